/*
 * Serializable record with public fields and a few getters. chapter_index is an int position while
 * total_chapters is kept as a String, so comparing the two needs a parse first.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * A read record of a work: the novel (book_id), comic (comic_id) or audio book (audio_id) and the
 * chapter reached.
 */
public class BaseReadHistory implements Serializable {
    public long book_id;
    public long comic_id;
    /**
     * Has no getter, unlike book_id and comic_id.
     */
    public long audio_id;
    public long chapter_id;
    /** 章节序号 */
    public int chapter_index;
    public String total_chapters;
    public String name;
    public String cover;
    public String description;

    /**
     * The getter is named getbook_id in lower case, unlike getComic_id, and callers must use that
     * exact name.
     */
    public long getbook_id() {
        return book_id;
    }

    public long getComic_id() {
        return comic_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }
}
