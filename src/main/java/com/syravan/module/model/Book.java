/*
 * ObjectBox entity for a novel in which every public field is stored. The few setters only assign
 * a field, so a change lasts only after the Book is put again. Reading and listening positions are
 * kept in separate fields, so moving one leaves the other as it was.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * A novel on this device (ObjectBox "Book", see Book_): shelf state and reading progress.
 */
@Entity
public class Book implements Serializable {
    /**
     * Assignable: the server's book id is kept as it is.
     */
    @Id(assignable = true)
    public long book_id;
    public String name;
    /** 1 在书架上 */
    public int is_collect;
    public String cover;
    public String author;
    public int new_chapter;
    public String allPercent;
    public int total_chapter;
    /** 当前阅读的章节 */
    public long current_chapter_id;
    public long chapter_id;
    /**
     * Stored independently of current_chapter_id. Moving the reading position does not change it.
     */
    public long current_chapter_id_hasData;
    public String current_chapter_text;
    /** 当前听书的章节 */
    public long current_listen_chapter_id;
    public int is_read;
    public int current_chapter_displayOrder;
    public int current_chapter_listen_displayOrder;
    /**
     * Chapter_text, with a capital C, is the field behind getChapter_text and setChapter_text. It
     * is separate from current_chapter_text.
     */
    public String Chapter_text;
    public String description;
    public int BookselfPosition;
    public String language;
    public String speed;
    public boolean isRecommend;
    public long author_id;
    public String author_name;
    public String author_avatar;
    public String author_note;
    public boolean isLocal;

    /**
     * No-argument constructor that ObjectBox uses to create instances when reading.
     */
    public Book() {
    }

    public long getBook_id() {
        return book_id;
    }

    /**
     * setbook_id is in lower case while getBook_id is not; both touch book_id. Because book_id is
     * the store key, changing it makes the next put write a different row instead of updating the
     * old one.
     */
    public void setbook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTotal_chapter(int total_chapter) {
        this.total_chapter = total_chapter;
    }

    public long getCurrent_chapter_id() {
        return current_chapter_id;
    }

    /**
     * Only moves the reading chapter id. current_chapter_displayOrder and current_chapter_text are
     * not changed here.
     */
    public void setCurrent_chapter_id(long current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public String getChapter_text() {
        return Chapter_text;
    }

    /**
     * Assigns Chapter_text only, never current_chapter_text.
     */
    public void setChapter_text(String chapter_text) {
        Chapter_text = chapter_text;
    }
}
