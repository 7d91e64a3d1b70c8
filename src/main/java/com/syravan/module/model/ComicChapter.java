/*
 * Persistent record of one comic chapter, stored through ComicChapterCursor under the property ids
 * in ComicChapter_. It holds the comic link, neighbouring chapter ids, access flags, local path
 * and the last image read.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * A chapter of a comic (ObjectBox "ComicChapter", see ComicChapter_). ImagesText keeps the
 * chapter's images as JSON.
 */
@Entity
public class ComicChapter implements Serializable {
    /**
     * The caller supplies this key; ComicChapterCursor.put returns the key used and stores it back
     * here.
     */
    @Id(assignable = true)
    public long chapter_id;
    public long comic_id;
    public String chapter_title;
    public String subtitle;
    public String small_cover;
    public int display_order;
    public int is_vip;
    public int is_preview;
    public String updated_at;
    public long last_chapter;
    public long next_chapter;
    public String display_label;
    public String ComicChapterPath;
    public boolean IsRead;
    public String ImagesText;
    public int current_read_img_order;
    public String current_read_img_image_id;
    /** 下载状态 */
    public int downStatus;
    public int can_read;

    public ComicChapter() {
    }
}
