/*
 * Immutable event carrying whether the voice introduction is now playing; it is posted when that
 * state changes.
 */
package com.syravan.module.ui.view;

/**
 * 语音介绍播放状态变化（VoicePlayView 发出）
 */
public class VoiceEvent {

    private final boolean mPlaying;

    public VoiceEvent(boolean playing) {
        mPlaying = playing;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
