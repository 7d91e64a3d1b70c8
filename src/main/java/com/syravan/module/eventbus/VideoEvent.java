/*
 * Carries one flag, fixed at construction, saying whether profile-page video playback started or
 * stopped.
 */
package com.syravan.module.eventbus;

/**
 * 个人主页视频开始/停止播放
 */
public class VideoEvent {
    private boolean mPlaying;

    public VideoEvent(boolean playing) {
        mPlaying = playing;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
