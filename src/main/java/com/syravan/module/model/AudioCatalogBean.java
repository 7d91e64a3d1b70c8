/*
 * Holds an audio catalog: a chapter count and a list of AudioChapter objects, with plain getters
 * and setters; the count's accessors are named total_chapter while the field is total_chapters.
 */
package com.syravan.module.model;

import java.util.List;

public class AudioCatalogBean {
    private int total_chapters;
    private List<AudioChapter> chapter_list;

    public List<AudioChapter> getChapter_list() {
        return chapter_list;
    }

    public int getTotal_chapter() {
        return total_chapters;
    }

    public void setChapter_list(List<AudioChapter> chapter_list) {
        this.chapter_list = chapter_list;
    }

    public void setTotal_chapter(int total_chapter) {
        this.total_chapters = total_chapter;
    }
}
