/*
 * Persistent record of one download option for a book, stored by ObjectBox. It keeps the chapter
 * range as a start chapter, a count and order bounds, how many chapters are done, and book display
 * data. tag and isDowning are @Transient, so they hold screen state only and are never stored.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

import java.io.Serializable;

/**
 * A download option of a book (a range of chapters) and its download state (ObjectBox
 * "Downoption", see Downoption_).
 */
@Entity
public class Downoption implements Serializable {
    /**
     * Assigned by the store (put with 0).
     */
    @Id
    public long id;
    /** 标签，如"后50章" */
    public String label;
    /** 起始章节 */
    public long s_chapter;
    /** 章节数 */
    public int down_num;
    /** 已下载章节数 */
    public int down_cunrrent_num;
    /**
     * Indexed, so lookups by file_name can find options without scanning every record.
     */
    @Index
    public String file_name;
    /** 是否已下载 */
    public boolean isdown;
    public long book_id;
    public String cover;
    public String bookname;
    public String description;
    public String downoption_size;
    public long downoption_date;
    public int start_order;
    public int end_order;
    public boolean showHead;
    public long downTime;
    /** 标记，如"免费" */
    @Transient
    public String tag;
    /** 是否正在下载 */
    @Transient
    public boolean isDowning;

    public Downoption() {
    }
}
