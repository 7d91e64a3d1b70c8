/*
 * Asks the reader to jump to bookChapter and supplies the replacement chapter list. The
 * constructor does not set activity and leaves it null. A sender that wants a specific Activity to
 * handle the jump must assign the field afterwards.
 */
package com.syravan.module.eventbus;

import android.app.Activity;

import com.syravan.module.model.BookChapter;

import java.util.List;

/**
 * 阅读页跳到某一章（如从目录）；activity 为空时由阅读页处理，bookChapterList 为新的章节目录
 */
public class RefreshPageFactoryChapter {
    public Activity activity;
    public BookChapter bookChapter;
    public List<BookChapter> bookChapterList;

    public RefreshPageFactoryChapter(BookChapter bookChapter, List<BookChapter> bookChapterList) {
        this.bookChapter = bookChapter;
        this.bookChapterList = bookChapterList;
    }
}
