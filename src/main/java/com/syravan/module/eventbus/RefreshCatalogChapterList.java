/*
 * Pairs a Book with a list of BookChapter and keeps the list reference itself, so later changes to
 * that list show through this object.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;

import java.util.List;

public class RefreshCatalogChapterList {
    public Book book;
    public List<BookChapter> bookChapterList;

    public RefreshCatalogChapterList(Book book, List<BookChapter> bookChapterList) {
        this.book = book;
        this.bookChapterList = bookChapterList;
    }
}
