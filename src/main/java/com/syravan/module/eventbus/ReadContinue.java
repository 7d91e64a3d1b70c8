/*
 * Wraps one Book reference, stored exactly as passed to the constructor.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.Book;

public class ReadContinue {
    public Book book;
    public ReadContinue(Book book){
        this.book = book;
    }
}
