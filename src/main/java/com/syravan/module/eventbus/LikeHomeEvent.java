/*
 * Pairs a target uid with an int like state, in the same shape as the follow event, with getters
 * and setters named without the m prefix.
 */
package com.syravan.module.eventbus;

public class LikeHomeEvent {
    private String mToUid;
    private int mIsLike;

    public LikeHomeEvent(String toUid,int isLike){
        mToUid=toUid;
        mIsLike=isLike;
    }

    public int getIsLike() {
        return mIsLike;
    }

    public String getToUid() {
        return mToUid;
    }

    public void setIsLike(int mIsLike) {
        this.mIsLike = mIsLike;
    }

    public void setToUid(String mToUid) {
        this.mToUid = mToUid;
    }
}
