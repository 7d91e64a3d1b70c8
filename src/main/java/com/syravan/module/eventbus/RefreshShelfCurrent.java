/*
 * Carries the Book whose reading progress changed, together with its product type. The constructor
 * stores both unchanged.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.Book;

/**
 * 书架上的书阅读进度变化：productType 0 小说
 */
public class RefreshShelfCurrent {
    public int productType;
    public Book book;

    public RefreshShelfCurrent(int productType, Book book) {
        this.productType = productType;
        this.book = book;
    }
}
