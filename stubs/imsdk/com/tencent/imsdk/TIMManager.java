/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): entry point of the SDK. Login succeeds locally; conversations live in memory
 *  for the life of the process, most recently used first. */
package com.tencent.imsdk;

import android.content.Context;

import com.tencent.imsdk.ext.message.TIMSendMsgToMultiUserCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMSdkConfig config;
    private String loginUser = "";
    private long seq;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always returns true in this stub and ignores context; Tencent IM's init can fail and return
     * false.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        this.config = config;
        return true;
    }

    /**
     * userSig is never checked in this stub; Tencent IM verifies it with its server before login
     * succeeds.
     */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (config == null) {
            cb.onError(6013, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty()) {
            cb.onError(6017, "invalid identifier");
            return;
        }
        loginUser = identifier;
        cb.onSuccess();
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        if (cb != null) {
            cb.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Conversations holding at least one message, most recent first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.getLastMsg() != null) {
                list.add(0, conversation);
            }
        }
        return list;
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.remove(type + "/" + peer);
        if (conversation != null) {
            conversation.deleteLocalMessage(null);
        }
        return conversation != null;
    }

    /** Sends a copy of the message to each user. */
    public void sendMessageToMultiUsers(List<String> users, TIMMessage msg, final TIMSendMsgToMultiUserCallback cb) {
        final TIMBatchOprDetailInfo detailInfo = new TIMBatchOprDetailInfo();
        for (final String user : users) {
            TIMMessage copy = new TIMMessage();
            for (int i = 0; i < msg.getElementCount(); i++) {
                copy.addElement(msg.getElement(i));
            }
            getConversation(TIMConversationType.C2C, user).sendMessage(copy, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    detailInfo.getFailedIds().add(user);
                }

                @Override
                public void onSuccess(TIMMessage message) {
                }
            });
        }
        if (cb == null) {
            return;
        }
        if (detailInfo.getFailedIds().isEmpty()) {
            cb.onSuccess();
        } else {
            cb.onError(6020, "send failed", detailInfo);
        }
    }

    synchronized long nextSeq() {
        return ++seq;
    }

    /** Moves the conversation to the most recent place. */
    synchronized void conversationUsed(TIMConversation conversation) {
        String key = conversation.getType() + "/" + conversation.getPeer();
        conversations.remove(key);
        conversations.put(key, conversation);
    }
}
