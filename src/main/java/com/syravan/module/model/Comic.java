/*
 * Persistent record of one comic kept on the device. ObjectBox stores every public field through
 * ComicCursor under the ids listed in Comic_, so shelf flag, read position, download count and
 * shelf order survive between runs. The setters only assign, and other code may also write the
 * public fields directly.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * A comic on this device (ObjectBox "Comic", see Comic_): shelf state and reading progress.
 */
@Entity
public class Comic implements Serializable {
    /**
     * Assignable id: the caller's comic_id is used as the key, and ComicCursor.put writes the key
     * it gets back into this field.
     */
    @Id(assignable = true)
    public long comic_id;
    public String name;
    public String vertical_cover;
    public int total_chapters;
    public int new_chapter;
    public String description;
    /** 1 在书架上 */
    public int is_collect;
    public String author;
    public long current_chapter_id;
    public long chapter_id;
    public int is_read;
    public int current_display_order;
    public String current_chapter_name;
    public String Chapter_text;
    public String last_chapter_time;
    public int down_chapters;
    public int BookselfPosition;
    /**
     * Persisted as the long 1 or 0.
     */
    public boolean isRecommend;

    public Comic() {
    }

    public void setComic_id(long comic_id) {
        this.comic_id = comic_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTotal_chapters(int total_chapters) {
        this.total_chapters = total_chapters;
    }

    public void setCurrent_chapter_id(long current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public void setCurrent_display_order(int current_display_order) {
        this.current_display_order = current_display_order;
    }
}
