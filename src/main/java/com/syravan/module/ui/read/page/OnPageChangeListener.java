package com.syravan.module.ui.read.page;

import com.syravan.module.model.BookChapter;

import java.util.List;

/**
 * 翻页和章节变化的监听
 */
public interface OnPageChangeListener {
    /**
     * 章节切换
     */
    void onChapterChange(BookChapter bookChapter);

    /**
     * 请求加载章节内容
     */
    void requestChapters(List<BookChapter> requestChapters);

    /**
     * 目录加载完成
     */
    void onCategoryFinish(List<BookChapter> chapters);

    /**
     * 本章页数变化
     */
    void onPageCountChange(int count);

    /**
     * 当前页变化
     */
    void onPageChange(long pos);
}
