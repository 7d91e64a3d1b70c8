/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): a message of a conversation. The stand-in gives it sender, seconds timestamp and
 *  sequence number when its conversation stores it. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender = "";
    private boolean self;
    private boolean read;
    private long timestamp = System.currentTimeMillis() / 1000;
    private long seq;
    private int customInt;
    private TIMMessageStatus status = TIMMessageStatus.Sending;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Seconds since 1970. */
    public long timestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public String getMsgId() {
        // The id here is only the sequence number as text, so every message not yet stored gives
        // "0"; the IM SDK gives each message its own id.
        return String.valueOf(seq);
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read || self;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Deletes the message from its conversation. */
    public boolean remove() {
        if (conversation == null) {
            return false;
        }
        status = TIMMessageStatus.HasDeleted;
        return conversation.removeMessage(this);
    }

    void stored(TIMConversation conversation, String sender, boolean self, long seq) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        this.seq = seq;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.status = TIMMessageStatus.SendSucc;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }
}
