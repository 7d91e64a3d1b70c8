/*
 * ObjectBox entity in which every public field is stored. Because the id is assignable, the
 * server's audio id is used as the key. Changing a field has no effect on the stored row until the
 * Audio is put again.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * An audio book on this device (ObjectBox "Audio", see Audio_): shelf state and listening progress.
 */
@Entity
public class Audio implements Serializable {
    /**
     * The caller sets this id before putting the object. A put with an audio_id that is already
     * stored replaces that row. setAudio_id is the only setter in the class.
     */
    @Id(assignable = true)
    public long audio_id;
    public String name;
    public int is_vip;
    public int is_baoyue;
    /** 1 在书架上 */
    public int is_collect;
    public String cover;
    public String author;
    public String hot_num;
    public int new_chapter;
    /**
     * Percentage kept as text, not as a number.
     */
    public String allPercent;
    public int total_chapter;
    /**
     * current_chapter_id, chapter_id and current_listen_chapter_id are three separate fields.
     * Updating one leaves the other two unchanged.
     */
    public long current_chapter_id;
    public long chapter_id;
    public long current_listen_chapter_id;
    public String current_chapter_text;
    public int is_read;
    /**
     * These two display orders are stored independently of the chapter ids above, so a caller
     * moving a position must update both the id and its order.
     */
    public int current_chapter_displayOrder;
    public int current_chapter_listen_displayOrder;
    public String Chapter_text;
    public String description;
    public int BookselfPosition;
    public String language;
    public String display_label;
    public String total_favors;
    public String play_num;
    public String finished;
    public int down_chapters;
    public String speed;
    public boolean isRecommend;

    /**
     * No-argument constructor that ObjectBox uses to create instances when reading.
     */
    public Audio() {
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }
}
