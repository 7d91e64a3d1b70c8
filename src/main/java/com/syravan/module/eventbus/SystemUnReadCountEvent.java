/*
 * Holds two unread counters that the constructor sets together; they are exposed both as public
 * fields and through accessors, so either route can read or change the values.
 */
package com.syravan.module.eventbus;

public class SystemUnReadCountEvent {
    public int mUnReadCount;
    public int mUnReadKfCount;
    public SystemUnReadCountEvent(int unReadCount,int unReadKfCount){
        mUnReadCount = unReadCount;
        mUnReadKfCount = unReadKfCount;
    }

    public int getUnReadCount() {
        return mUnReadCount;
    }

    public int getmUnReadKfCount() {
        return mUnReadKfCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.mUnReadCount = unReadCount;
    }

    public void setmUnReadKfCount(int mUnReadKfCount) {
        this.mUnReadKfCount = mUnReadKfCount;
    }
}
