/*
 * Pairs a short video id with its view count. Both are fixed at construction.
 */
package com.syravan.module.eventbus;

/**
 * 短视频观看数
 */
public class VideoWatchEvent {
    private String mVideoId;
    /**
     * The view count is a String, not a number, so it can be shown as received.
     */
    private String mViewNum;

    public VideoWatchEvent(String videoId, String viewNum) {
        mVideoId = videoId;
        mViewNum = viewNum;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getViewNum() {
        return mViewNum;
    }
}
