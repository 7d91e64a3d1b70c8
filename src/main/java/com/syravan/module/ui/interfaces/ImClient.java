/*
 * Defines the instant-messaging operations the app calls: login state, building and sending
 * messages, conversation and history management, and unread counts. Messages cross this boundary
 * as ImMessageBean and users as ImUserBean, except where Tencent IM callback types appear in the
 * signatures. Conversations are addressed by a string id throughout.
 */
package com.syravan.module.ui.interfaces;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMSendMsgToMultiUserCallback;
import com.syravan.module.model.IMVideoBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.ImMsgLocationBean;
import com.syravan.module.model.ImUserBean;

import java.io.File;
import java.util.List;

/**
 * IM 客户端，ImMessageUtil 把每个调用转给它
 */
public interface ImClient {

    void init();

    void loginImClient();

    boolean isLoginIM();

    void logoutImClient();

    void setOpenChatActivity(boolean openChatActivity);

    void setCloseChatMusic(boolean closeChatMusic);

    //消息已读回调
    void setVoiceMsgHasRead(ImMessageBean msgInfo, Runnable runnable);

    void displayImageFile(Context context, ImMessageBean imMessageBean, CommonCallback<File> callBack);

    void displayVideoFile(Context context, ImMessageBean imMessageBean, CommonCallback<IMVideoBean> callBack);

    ImMsgLocationBean getMessageLocation(ImMessageBean imMessageBean);

    String getMessageText(ImMessageBean imMessageBean);

    //获取某个聊天会话对应所有未读消息条数
    int getUnReadMsgCount(String id);

    void markAllConversationAsRead();

    void getVoiceFile(ImMessageBean imMessageBean, CommonCallback<File> callBack);

    void removeMessage(String id, ImMessageBean imMessageBean);

    void revokeMessage(String id, ImMessageBean imMessageBean);

    /**
     * The create methods return an ImMessageBean for conversation id, the same type that
     * sendMessage takes.
     */
    ImMessageBean createImageMessage(String id, String imagePath);

    ImMessageBean createTextMessage(String id, String message);

    ImMessageBean createVideoMessage(String id, String videoPath);

    ImMessageBean createLocationMessage(String id, double latitude, double longitude, int zoom, String desc);

    ImMessageBean createVoiceMessage(String id, File voiceFile, long recodeTime);

    /**
     * This overload has no callback; saveToStorage is passed through to the implementation.
     */
    void sendCustomMessage(String id, String customJson, boolean saveToStorage);

    /**
     * This overload delivers the result as a Tencent TIMMessage to a TIMValueCallBack.
     */
    void sendCustomMessage(String id, String customJson, TIMValueCallBack<TIMMessage> callBack);

    /**
     * The result goes to the app's own SendMsgResultCallback.
     */
    void sendMessage(String id, ImMessageBean message, SendMsgResultCallback callBack);

    //根据最新消息重新设置会话
    void refreshLastMessage(String id, ImMessageBean message);

    //移除某个会话
    void removeConversation(String id);

    void removeAllConversation();

    //删除会话里消息记录
    void removeAllMessage(String id);

    //获取全部会话
    String getConversationUids();

    //根据全部会话获取会话最后一条消息
    List<ImUserBean> getLastMsgInfoList(List<ImUserBean> userInfoList);

    //根据指定id发送消息到多个用户
    void sendMessageToMultiUsers(List<String> idList, String customJson, TIMSendMsgToMultiUserCallback callBack);

    //获取历史消息接口
    void getChatMessageList(String uid, CommonCallback<List<ImMessageBean>> callBack);

    //刷新所有消息的未读数量
    void refreshAllUnReadMsgCount();

    /**
     * The total unread count is returned as a String.
     */
    String getAllUnReadMsgCount();

    //全部标记为已读
    void markAllMessagesAsRead(String uid, boolean needRefresh);
}
