/*
 * Carries only the id of the user whose whole conversation was deleted, set once in the
 * constructor.
 */
package com.syravan.module.eventbus;

/**
 * 删除了与某人的全部消息
 */
public class ImRemoveAllMsgEvent {
    private String mToUid;

    public ImRemoveAllMsgEvent(String toUid) {
        mToUid = toUid;
    }

    public String getToUid() {
        return mToUid;
    }
}
