/*
 * Collects message summary data for one uid: the last message, the last time as both a long stamp
 * and a string, and an unread count. It has only the default constructor, so callers fill it
 * through the setters, and unset fields stay null or 0.
 */
package com.syravan.module.eventbus;

public class ImUserMsgEvent {
    private String uid;
    /**
     * The stamp and the string time are set separately, so nothing keeps the two consistent.
     */
    private long lastTimeStamp;
    private String lastTime;
    private int unReadCount;
    private String lastMessage;

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public String getUid() {
        return uid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
