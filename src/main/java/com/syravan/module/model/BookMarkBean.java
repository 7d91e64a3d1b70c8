/*
 * Bookmark entity stored by ObjectBox that links a book id and chapter id to a text snippet,
 * title, position, coordinate and time stamp. Its ordering looks only at chapter_id and addTime,
 * so two marks equal in both compare as 0 even when their other fields differ.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BookMarkBean implements Comparable<BookMarkBean>{
    /**
     * The id is assignable: a nonzero mark_id set by the caller becomes the stored id, while 0
     * lets ObjectBox assign one, which BookMarkBeanCursor writes back through setMark_id.
     */
    @Id(assignable = true)
    private long mark_id;
    private long book_id;
    private long chapter_id;
    private String content;
    private long addTime;
    private int position;
    private String title;
    private int coordinate;

    public long getAddTime() {
        return this.addTime;
    }

    public long getBook_id() {
        return this.book_id;
    }

    public long getChapter_id() {
        return this.chapter_id;
    }

    public String getContent() {
        return this.content;
    }

    public int getCoordinate() {
        return this.coordinate;
    }

    public long getMark_id() {
        return this.mark_id;
    }

    public int getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public void setMark_id(long mark_id) {
        this.mark_id = mark_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BookMarkBean{mark_id=" + this.mark_id + ", book_id=" + this.book_id + ", chapter_id=" + this.chapter_id + ", content='" + this.content + '\'' + ", addTime=" + this.addTime + ", position=" + this.position + ", title=" + this.title + "', coordinate=" + this.coordinate + '}';
    }

    // Ascending by chapter, newest bookmark first within a chapter
    @Override
    public int compareTo(BookMarkBean o) {
        // Long.compare avoids subtraction, so widely separated values cannot overflow into the
        // wrong sign. For example, marks (chapter 1, time 3), (chapter 2, time 5) and (chapter 1,
        // time 9) sort as (1, 9), (1, 3), (2, 5).
        int result = Long.compare(this.chapter_id, o.chapter_id);
        return result != 0 ? result : Long.compare(o.addTime, this.addTime);
    }
}
