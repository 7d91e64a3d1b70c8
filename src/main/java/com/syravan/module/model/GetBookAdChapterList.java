/*
 * A single method that passes a BookChapter list, an InfoBook and an int position together.
 */
package com.syravan.module.model;

import java.util.List;

public interface GetBookAdChapterList {
    void getBookChapterList(List<BookChapter> chapterList, InfoBook infoBook, int position);
}
