/*
 * Adds conversation-list data to UserBean: last message text, id and time, unread count, and flags
 * for anchor, head and whether a conversation exists. Fields only hold values, and the head flag
 * is fixed by the constructor.
 */
package com.syravan.module.model;

public class ImUserBean extends UserBean {

    private String lastMessage;
    private String lastTime;
    private String lastMsgId;
    /**
     * Plain int with no lower bound; the setter accepts any value.
     */
    private int unReadCount;
    private boolean anchorItem; //作为锚点的item
    /**
     * Has no setter, so only the boolean constructor can make it true; the no-argument constructor
     * leaves it false.
     */
    private boolean mHead;
    private boolean hasConversation;
    /**
     * Kept apart from the lastTime string; setting one does not update the other.
     */
    private long lastTimeStamp;

    public ImUserBean(boolean head) {
        mHead = head;
    }

    public ImUserBean() {
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public String getLastTime() {
        return lastTime;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public boolean isAnchorItem() {
        return anchorItem;
    }

    public boolean isHasConversation() {
        return hasConversation;
    }

    public boolean isHead() {
        return mHead;
    }

    public void setAnchorItem(boolean anchorItem) {
        this.anchorItem = anchorItem;
    }

    public void setHasConversation(boolean hasConversation) {
        this.hasConversation = hasConversation;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
