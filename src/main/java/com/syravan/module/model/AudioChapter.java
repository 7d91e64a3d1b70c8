/*
 * ObjectBox entity for one audio chapter. It is linked to its book only through the plain audio_id
 * value, not through a relation. The neighbouring chapters are reached through the last_chapter
 * and next_chapter ids. Every field is public, yet most also have a getter and a setter, so
 * callers may use either style and both touch the same field.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * A chapter of an audio book (ObjectBox "AudioChapter", see AudioChapter_).
 */
@Entity
public class AudioChapter implements Serializable {
    /**
     * Assignable, so the chapter id supplied by the caller becomes the key. A put with an existing
     * chapter_id replaces that chapter.
     */
    @Id(assignable = true)
    public long chapter_id;
    /**
     * Plain id of the owning audio book. Nothing in this class ensures that an Audio with this id
     * exists.
     */
    public long audio_id;
    public int is_read;
    public long created_at;
    /** 播放进度 */
    public long read_progress;
    public String chapter_title;
    /** 音频地址 */
    public String content;
    /**
     * duration_time and duration_second are two separate fields with no link between them here.
     * Setting one leaves the other unchanged.
     */
    public String duration_time;
    public String play_num;
    public String update_time;
    public int duration_second;
    public int display_order;
    public int is_vip;
    public int can_read;
    public int is_preview;
    public int size;
    /**
     * Ids of the previous and next chapter. They are plain values, so deleting a chapter does not
     * update its neighbours.
     */
    public long last_chapter;
    public long next_chapter;
    public int status;
    /** 本地文件 */
    public String path;

    /**
     * No-argument constructor that ObjectBox uses to create instances when reading.
     */
    public AudioChapter() {
    }

    /**
     * The id has a getter but no setter. It is changed by assigning chapter_id directly.
     */
    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    /**
     * Every setter only assigns its field. Nothing is written to the store until the chapter is
     * put again.
     */
    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDuration_time() {
        return duration_time;
    }

    public void setDuration_time(String duration_time) {
        this.duration_time = duration_time;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getDuration_second() {
        return duration_second;
    }

    /**
     * Setting the seconds does not reformat duration_time. A caller that changes one must also set
     * the other.
     */
    public void setDuration_second(int duration_second) {
        this.duration_second = duration_second;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getCan_read() {
        return can_read;
    }

    public void setCan_read(int can_read) {
        this.can_read = can_read;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getLast_chapter() {
        return last_chapter;
    }

    /**
     * Updating one neighbour id does not touch the chapter it points to, so both sides of a link
     * must be set by the caller.
     */
    public void setLast_chapter(long last_chapter) {
        this.last_chapter = last_chapter;
    }

    public long getNext_chapter() {
        return next_chapter;
    }

    public void setNext_chapter(long next_chapter) {
        this.next_chapter = next_chapter;
    }
}
