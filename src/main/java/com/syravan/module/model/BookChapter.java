/*
 * ObjectBox entity for one novel chapter. It is tied to its book only by the plain book_id value.
 * The order of chapters comes from display_order and the neighbour ids. The chapter text is
 * reached through the file named by chapter_path, while chapter_text is a separate stored field.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * A chapter of a novel (ObjectBox "BookChapter", see BookChapter_). last_chapter/next_chapter are
 * the neighbouring chapter ids, 0 when there is none.
 */
@Entity
public class BookChapter implements Serializable {
    /**
     * Assignable, so the chapter id supplied by the caller becomes the key. A put with an existing
     * id replaces that chapter.
     */
    @Id(assignable = true)
    public long chapter_id;
    public String chapter_title;
    public int is_vip;
    public int display_order;
    /** 1 试读 */
    public int is_preview;
    public int is_read;
    public String update_time;
    public long next_chapter;
    public long last_chapter;
    public long book_id;
    public long chapteritem_begin;
    /** 章节内容文件 */
    public String chapter_path;
    public String chapter_text;
    /**
     * Stored like every other field, so a changed page position persists only after the chapter is
     * put again.
     */
    public int PagePos;
    public String author_note;
    /**
     * These counts and the price are stored as text, not as numbers.
     */
    public String comment_num;
    public String ticket_num;
    public String reward_num;
    public String chapter_price;
    public String vip_note;
    public int group_id;

    /**
     * No-argument constructor that ObjectBox uses to create instances when reading.
     */
    public BookChapter() {
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_path() {
        return chapter_path;
    }

    public int getPagePos() {
        return PagePos;
    }
}
