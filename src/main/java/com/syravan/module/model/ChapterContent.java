/*
 * Read-only record of one chapter's content: an audio id, the chapter id and a content string,
 * exposed only through getters and Serializable as a whole.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * 章节内容：有声书章节的 content 为音频地址
 */
public class ChapterContent implements Serializable {
    private long audio_id;
    private long chapter_id;
    private String content;

    public long getAudio_id() {
        return audio_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getContent() {
        return content;
    }
}
