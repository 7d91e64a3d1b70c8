/*
 * A single method that hands a list of VideoChapter items to whatever implements it.
 */
package com.syravan.module.model;

import java.util.List;

public interface GetVideoChapterList {
    void getVideoChapterList(List<VideoChapter> chapterList);
}
