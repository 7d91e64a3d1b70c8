/*
 * Describes a book shelf update as either a list of books or one Book with an ADD code.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.Book;

import java.util.List;

/**
 * 书架数据更新
 */

public class RefreshBookSelf {
    public List<Book> Books;
    public Book Book;
    public boolean flag;
    /**
     * The list constructor leaves this at -1.
     */
    public int ADD = -1;//-1 解除 不处理  1 增加

    public RefreshBookSelf(List<Book> Books) {
        this.Books = Books;
    }

    public RefreshBookSelf(Book Book, int ADD) {
        this.Book = Book;
        this.ADD = ADD;
    }

}
