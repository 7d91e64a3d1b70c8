/*
 * Reports a recalled IM message: the chat partner's id, the id of the recalled message and the
 * isSelf flag. All three are fixed at construction and are read only through the getters.
 */
package com.syravan.module.eventbus;

/**
 * IM消息撤回提示
 */
public class ImMessagePromptEvent {
    private String mToUid;
    private long mMsgId;
    private boolean mIsSelf;

    public ImMessagePromptEvent(String toUid, long msgId, boolean isSelf) {
        mToUid = toUid;
        mMsgId = msgId;
        mIsSelf = isSelf;
    }

    public String getToUid() {
        return mToUid;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public boolean isSelf() {
        return mIsSelf;
    }
}
