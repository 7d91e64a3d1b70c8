/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): a conversation with one peer. It keeps in memory the messages this process sent
 *  (oldest first) and answers history, last message and unread count from them. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Stores the message as sent by the logged-in user; fails when nobody is logged in. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        // Nothing leaves the process in this stub; Tencent IM delivers the message to the peer
        // through its server.
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser().isEmpty()) {
            if (cb != null) {
                cb.onError(6014, "not logged in");
            }
            return;
        }
        if (msg == null || msg.getElementCount() == 0) {
            if (cb != null) {
                cb.onError(6001, "empty message");
            }
            return;
        }
        msg.stored(this, manager.getLoginUser(), true, manager.nextSeq());
        synchronized (messages) {
            messages.add(msg);
        }
        manager.conversationUsed(this);
        if (cb != null) {
            cb.onSuccess(msg);
        }
    }

    /** Up to count messages older than lastMsg (all when lastMsg is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        if (cb != null) {
            cb.onSuccess(result);
        }
    }

    public TIMMessage getLastMsg() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public long getUnreadMessageNum() {
        long num = 0;
        synchronized (messages) {
            for (TIMMessage message : messages) {
                if (!message.isRead()) {
                    num++;
                }
            }
        }
        return num;
    }

    /** Marks every message up to fromMsg (all when null) as read. */
    public void setReadMessage(TIMMessage fromMsg, TIMCallBack cb) {
        synchronized (messages) {
            int end = fromMsg == null ? messages.size() : messages.indexOf(fromMsg) + 1;
            for (int i = 0; i < end; i++) {
                messages.get(i).setRead(true);
            }
        }
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /** Revokes one of the user's own messages; it stays in the history as revoked. */
    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        boolean found;
        synchronized (messages) {
            found = messages.contains(msg);
        }
        if (!found || !msg.isSelf()) {
            if (cb != null) {
                cb.onError(6223, "message not found");
            }
            return;
        }
        msg.setStatus(TIMMessageStatus.HasRevoked);
        if (cb != null) {
            cb.onSuccess();
        }
    }

    public void deleteLocalMessage(TIMCallBack cb) {
        synchronized (messages) {
            messages.clear();
        }
        if (cb != null) {
            cb.onSuccess();
        }
    }

    boolean removeMessage(TIMMessage msg) {
        synchronized (messages) {
            return messages.remove(msg);
        }
    }
}
