/*
 * A single method that hands a list of BookChapter items to whatever implements it.
 */
package com.syravan.module.model;

import java.util.List;

public interface GetBookChapterList {
    void getBookChapterList(List<BookChapter> chapterList);
}
