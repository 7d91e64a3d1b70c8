/*
 * Reports a follow change: the other user's id, the follow state as an int, and whether the change
 * came from the video player page. All three values are fixed at construction because there are no
 * setters.
 */
package com.syravan.module.eventbus;

/**
 * 关注状态变化
 */
public class FollowEvent {
    private String mToUid;
    /**
     * Kept as an int exactly as the sender passed it; this class assigns no meaning to its values.
     */
    private int mIsAttention;
    /** 是否来自视频播放页 */
    private boolean mFromVideo;

    public FollowEvent(String toUid, int isAttention, boolean fromVideo) {
        mToUid = toUid;
        mIsAttention = isAttention;
        mFromVideo = fromVideo;
    }

    public String getToUid() {
        return mToUid;
    }

    public int getIsAttention() {
        return mIsAttention;
    }

    public boolean isFromVideo() {
        return mFromVideo;
    }
}
