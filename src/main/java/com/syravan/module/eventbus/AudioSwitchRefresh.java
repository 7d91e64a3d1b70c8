/*
 * Describes an audio switch as a sound flag, an id, a chapter id and a chapter name, all set by
 * the four-argument constructor and each exposed through a getter and a setter.
 */
package com.syravan.module.eventbus;

public class AudioSwitchRefresh {


    /**
     * isSound : false
     * id : 0
     * chapterId : 0
     * chapterName :
     */

    private boolean isSound;
    private long id;
    private long chapterId;
    /**
     * No null check is made here, so chapterName is null whenever the caller passes null.
     */
    private String chapterName;

    public AudioSwitchRefresh(boolean isSound, long id, long chapterId, String chapterName) {
        this.isSound = isSound;
        this.id = id;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public long getId() {
        return id;
    }

    public boolean isSound() {
        return isSound;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSound(boolean sound) {
        isSound = sound;
    }
}
