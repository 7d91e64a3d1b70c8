/*
 * Carries only the id of the short video that was bought, set once in the constructor.
 */
package com.syravan.module.eventbus;

/**
 * 付费短视频已购买
 */
public class VideoPayEvent {
    private String mVideoId;

    public VideoPayEvent(String videoId) {
        mVideoId = videoId;
    }

    public String getVideoId() {
        return mVideoId;
    }
}
