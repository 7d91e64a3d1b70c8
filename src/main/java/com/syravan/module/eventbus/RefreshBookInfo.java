/*
 * Pairs the Book that was just read with a flag saying whether it has already been saved. Both
 * fields are public and can be reassigned.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.Book;

/**
 * 阅读后刷新书籍详情
 */
public class RefreshBookInfo {
    public Book book;
    /** 书籍已保存 */
    public boolean isSave;

    public RefreshBookInfo(Book book, boolean isSave) {
        this.book = book;
        this.isSave = isSave;
    }
}
