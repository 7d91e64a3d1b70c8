/*
 * Reports a like change for one short video: its id, the like state as an int and the updated like
 * count. All are fixed at construction.
 */
package com.syravan.module.eventbus;

/**
 * 短视频点赞状态变化
 */
public class VideoLikeEvent {
    private String mVideoId;
    private int mIsLike;
    /**
     * The like count is kept as a String, exactly as received, not as a number.
     */
    private String mLikeNum;

    public VideoLikeEvent(String videoId, int isLike, String likeNum) {
        mVideoId = videoId;
        mIsLike = isLike;
        mLikeNum = likeNum;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public int getIsLike() {
        return mIsLike;
    }

    public String getLikeNum() {
        return mLikeNum;
    }
}
