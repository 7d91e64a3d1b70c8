/*
 * Pairs a target uid string with an int attention state; the constructor sets both, and the
 * getters and setters expose them under names without the m prefix.
 */
package com.syravan.module.eventbus;

public class FollowHomeEvent {
    private String mToUid;
    private int mIsAttention;
    public FollowHomeEvent(String toUid,int isAttention){
        this.mToUid=toUid;
        this.mIsAttention=isAttention;
    }

    public int getIsAttention() {
        return mIsAttention;
    }

    public String getToUid() {
        return mToUid;
    }

    public void setIsAttention(int mIsAttention) {
        this.mIsAttention = mIsAttention;
    }

    public void setToUid(String mToUid) {
        this.mToUid = mToUid;
    }
}
