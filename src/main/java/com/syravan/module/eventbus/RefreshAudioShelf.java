/*
 * Describes an audio shelf update in one of three forms: a whole list, a single Audio with an ADD
 * code, or a bare flag.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.Audio;

import java.util.List;

public class RefreshAudioShelf {
    public List<Audio> audioList;
    public Audio audio;
    public boolean flag;
    /**
     * Only the single-Audio constructor sets this, so the list form and the flag form start with
     * -1.
     */
    public int ADD = -1;//-1 解除 不处理  1 增加
    public RefreshAudioShelf(List<Audio> Books){
        this.audioList=Books;
    }

    @Override
    public String toString() {
        return "RefreshComicShelf{" +
                "baseComics=" + audioList +
                ", baseComic=" + audio +
                ", flag=" + flag +
                ", ADD=" + ADD +
                '}';
    }
    public RefreshAudioShelf(Audio baseComic, int ADD){
        this.audio=baseComic;
        this.ADD = ADD;
    }

    public RefreshAudioShelf( boolean flag){
        this.flag=flag;
    }
}
