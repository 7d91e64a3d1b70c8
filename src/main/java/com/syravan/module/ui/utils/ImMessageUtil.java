/*
 * Process-wide facade for instant messaging: a lazily created singleton holds one ImClient and
 * forwards login, message, conversation and unread-count calls to it. Each forwarding method
 * checks that client first and, when it is absent, returns a neutral value instead: null for
 * created messages, locations and last-message lists, an empty string for text and conversation
 * ids, 0 or "0" for unread counts, false for login state. deleteChat has its own logic: it asks
 * the server which users' chats to clear and feeds each id back into removeConversation.
 */
package com.syravan.module.ui.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMSendMsgToMultiUserCallback;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.IMVideoBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.ImMsgLocationBean;
import com.syravan.module.model.ImUserBean;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.interfaces.ImClient;
import com.syravan.module.ui.interfaces.SendMsgResultCallback;

import java.io.File;
import java.util.List;

import okhttp3.Request;

public class ImMessageUtil {
    public static final String TAG = "ImMessageUtil";
    /**
     * Backend that receives all forwarded calls; it is set once in the private constructor and not
     * reassigned anywhere in this class.
     */
    private ImClient mImClient;

    private ImMessageUtil() {
        mImClient = new TxImMessageUtil();
    }

    private static ImMessageUtil sInstance;

    /**
     * Checks outside the lock for the common already-created case, then again inside it so that a
     * thread which waited on the lock does not build a second instance.
     */
    public static ImMessageUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImMessageUtil.class) {
                if (sInstance == null) {
                    sInstance = new ImMessageUtil();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        if (mImClient != null) {
            mImClient.init();
        }
    }

    public void loginImClient() {
        if (mImClient != null) {
            mImClient.loginImClient();
        }
    }

    /**
     * Reports false when there is no client, so callers see that case as logged out.
     */
    public boolean isLoginIM() {
        if (mImClient != null) {
            return mImClient.isLoginIM();
        }
        return false;
    }

    public void logoutImClient() {
        if (mImClient != null) {
            mImClient.logoutImClient();
        }
    }

    public void setOpenChatActivity(boolean openChatActivity) {
        if (mImClient != null) {
            mImClient.setOpenChatActivity(openChatActivity);
        }
    }

    public void setCloseChatMusic(boolean closeChatMusic) {
        if (mImClient != null) {
            mImClient.setCloseChatMusic(closeChatMusic);
        }
    }

    //消息已读回调
    public void setVoiceMsgHasRead(ImMessageBean msgInfo, Runnable runnable) {
        if (mImClient != null) {
            mImClient.setVoiceMsgHasRead(msgInfo, runnable);
        }
    }

    /**
     * Without a client callBack is never invoked, so a caller waiting on it gets no response at
     * all.
     */
    public void displayImageFile(final Context context, final ImMessageBean imMessageBean, final CommonCallback<File> callBack) {
        if (mImClient != null) {
            mImClient.displayImageFile(context, imMessageBean, callBack);
        }
    }

    public void displayVideoFile(final Context context, final ImMessageBean imMessageBean, final CommonCallback<IMVideoBean> callBack) {
        if (mImClient != null) {
            mImClient.displayVideoFile(context, imMessageBean, callBack);
        }
    }

    public ImMsgLocationBean getMessageLocation(ImMessageBean mImMessageBean) {
        if (mImClient != null) {
            return mImClient.getMessageLocation(mImMessageBean);
        }
        return null;
    }

    public String getMessageText(ImMessageBean mImMessageBean) {
        if (mImClient != null) {
            return mImClient.getMessageText(mImMessageBean);
        }
        // An empty string rather than null lets callers use the returned text directly.
        return "";
    }

    //获取某个聊天会话对应所有未读消息条数
    public int getUnReadMsgCount(String id) {
        if (mImClient != null) {
            return mImClient.getUnReadMsgCount(id);
        }
        return 0;
    }

    public void markAllConversationAsRead() {
        if (mImClient != null) {
            mImClient.markAllConversationAsRead();
        }
    }

    public void getVoiceFile(ImMessageBean mImMessageBean, final CommonCallback<File> callBack) {
        if (mImClient != null) {
            mImClient.getVoiceFile(mImMessageBean, callBack);
        }
    }

    public void removeMessage(String id, ImMessageBean mImMessageBean) {
        if (mImClient != null) {
            mImClient.removeMessage(id, mImMessageBean);
        }
    }

    public void revokeMessage(String id, ImMessageBean mImMessageBean) {
        if (mImClient != null) {
            mImClient.revokeMessage(id, mImMessageBean);
        }
    }


    /**
     * The create methods return null when there is no client; check the result before handing it
     * to sendMessage.
     */
    public ImMessageBean createImageMessage(String id, String imagePath) {
        if (mImClient != null) {
            return mImClient.createImageMessage(id, imagePath);
        }
        return null;
    }

    public ImMessageBean createTextMessage(String id, String message) {
        if (mImClient != null) {
            return mImClient.createTextMessage(id, message);
        }
        return null;
    }

    public ImMessageBean createVideoMessage(String id, String imagePath) {
        if (mImClient != null) {
            return mImClient.createVideoMessage(id, imagePath);
        }
        return null;
    }

    public ImMessageBean createLocationMessage(String id, double latitude, double longitude, int zoom, String desc) {
        if (mImClient != null) {
            return mImClient.createLocationMessage(id, latitude, longitude, zoom, desc);
        }
        return null;
    }


    public ImMessageBean createVoiceMessage(String id, File voiceFile, long recodeTime) {
        if (mImClient != null) {
            return mImClient.createVoiceMessage(id, voiceFile, recodeTime);
        }
        return null;
    }


    public void sendCustomMessage(String id, String customJson) {
        // Shorthand that always asks for the message to be saved to storage.
        sendCustomMessage(id, customJson, true);
    }

    public void sendCustomMessage(String id, String customJson, boolean saveToStorage) {
        if (mImClient != null) {
            mImClient.sendCustomMessage(id, customJson, saveToStorage);
        }
        String log = "ChatIM-----发送--toUid--> " + id + "----> " + customJson;
    }

    /**
     * Overload that hands the SDK value callback through, so the caller sees the sent TIMMessage
     * or the failure directly.
     */
    public void sendCustomMessage(String id, String customJson, TIMValueCallBack<TIMMessage> mSendCustomCallback) {
        if (mImClient != null) {
            mImClient.sendCustomMessage(id, customJson, mSendCustomCallback);
        }
        String log = "ChatIM-----发送--toUid--> " + id + "----> " + customJson;
    }

    /**
     * The outcome reaches callBack only through the client; with no client the callback is never
     * called.
     */
    public void sendMessage(final String id, ImMessageBean message, SendMsgResultCallback callBack) {
        if (mImClient != null) {
            mImClient.sendMessage(id, message, callBack);
        }
    }

    //根据最新消息重新设置会话
    public void refreshLastMessage(String id, ImMessageBean message) {
        if (mImClient != null) {
            mImClient.refreshLastMessage(id, message);
        }
    }

    //移除某个会话
    public void removeConversation(String id) {
        if (mImClient != null) {
            mImClient.removeConversation(id);
        }
    }

    public void removeAllConversation() {
        if (mImClient != null) {
            mImClient.removeAllConversation();
        }
    }

    //删除会话里消息记录
    public void removeAllMessage(String id) {
        if (mImClient != null) {
            mImClient.removeAllMessage(id);
        }
    }

    //获取全部会话
    public String getConversationUids() {
        if (mImClient != null) {
            return mImClient.getConversationUids();
        }
        return "";
    }

    //根据全部会话获取会话最后一条消息
    public List<ImUserBean> getLastMsgInfoList(List<ImUserBean> userInfoList) {
        if (mImClient != null) {
            return mImClient.getLastMsgInfoList(userInfoList);
        }
        return null;
    }

    //根据指定id发送消息到多个用户
    public void sendMessageToMultiUsers(List<String> idList, String customJson, TIMSendMsgToMultiUserCallback callBack) {
        if (mImClient != null) {
            mImClient.sendMessageToMultiUsers(idList, customJson, callBack);
        }
    }

    //获取历史消息接口
    public void getChatMessageList(String uid, CommonCallback<List<ImMessageBean>> callBack) {
        // The history list arrives asynchronously through callBack, and only when a client is
        // present.
        if (mImClient != null) {
            mImClient.getChatMessageList(uid, callBack);
        }
    }

    //刷新所有消息的未读数量
    public void refreshAllUnReadMsgCount() {
        if (mImClient != null) {
            mImClient.refreshAllUnReadMsgCount();
        }
    }

    /**
     * Unread total is returned as a string, "0" when there is no client.
     */
    public String getAllUnReadMsgCount() {
        if (mImClient != null) {
            return mImClient.getAllUnReadMsgCount();
        }
        return "0";
    }

    //全部标记为已读
    public void markAllMessagesAsRead(String uid, boolean needRefresh) {
        if (mImClient != null) {
            mImClient.markAllMessagesAsRead(uid, needRefresh);
        }
    }

    //移除服务端返回的用户列表对应的会话
    public void deleteChat() {
        // Builds the standard request parameters from the application-wide context and posts them
        // to user/getClearuser.
        ReaderParams reader = new ReaderParams(BWNApplicationLike.applicationContext);
        OkHttp3.getInstance(BWNApplicationLike.applicationContext).postAsyncHttp("user/getClearuser", reader.generateParamsJson(), new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects a body such as {"data":{"userlist":[12,34]}}; each id is turned into
                    // a string, so that example removes conversations "12" and "34".
                    JSONObject object = JSON.parseObject(response);
                    JSONObject data = object.getJSONObject("data");
                    List<Integer> uidList = JSON.parseArray(data.getString("userlist"), Integer.class);
                    for (int i = 0; i < uidList.size(); i++) {
                        removeConversation("" + uidList.get(i));
                    }
                } catch (Exception e) {
                    // A body without data or userlist throws inside the try and is only printed,
                    // leaving every conversation in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }
}
