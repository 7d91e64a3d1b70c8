/*
 * One laid-out page of a chapter: its lines, with the first titleLines lines holding the title,
 * plus its position and style.
 */
package com.syravan.module.ui.read.page;

import java.util.List;

/**
 * 一页的内容
 * pageStyle：0 正文，1 正文后接购买（试读章节的最后一页），2 书籍首页（封面），3 广告页（跳转时跳过），4 空白/加载失败页
 */
public class TxtPage {
    public int position;//在本章页面中的序号
    public String title;
    public int titleLines; //当前 lines 中为 title 的行数。
    public List<String> lines;
    public long chapterId;
    public int pageStyle;
    public boolean isAuthorPage;//是否带章末的打赏、月票、评论栏
    public int coordinate;//本页首字在章节正文中的位置

    /**
     * 正文各行连成的文字（不含标题）
     */
    public String getLineTexts() {
        StringBuilder builder = new StringBuilder();
        if (lines != null) {
            for (int i = titleLines; i < lines.size(); i++) {
                builder.append(lines.get(i));
            }
        }
        return builder.toString();
    }
}
