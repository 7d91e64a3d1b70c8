/*
 * A single message entry with public fields, plus accessors for title, content and date.
 */
package com.syravan.module.model;

public class MessageListBean {
    /**
     * 标题
     */
    public String title;
    /**
     * 时间
     */
    public String date;
    /**
     * 类型:1图书ID2分类ID3书单ID4驿站ID5url
     */
    public int type;
    /**
     * 内容
     */
    public String content;
    /**
     * admin_group:1大V2 用户3系统
     */
    public int admin_group;
    /**
     * 0 已读 1 未读
     */
    public int is_read;
    /**
     * 创建时间时间戳
     */
    public long created_at;

    /**
     * Named setData but writes date; getData reads the same field, so both stay in step with the
     * public date field.
     */
    public void setData(String data) {
        this.date = data;
    }

    public String getData() {
        return date;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
