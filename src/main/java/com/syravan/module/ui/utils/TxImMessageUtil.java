package com.syravan.module.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.message.TIMSendMsgToMultiUserCallback;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.eventbus.ImMessagePromptEvent;
import com.syravan.module.eventbus.ImRemoveAllMsgEvent;
import com.syravan.module.eventbus.ImUnReadCountEvent;
import com.syravan.module.eventbus.ImUserMsgEvent;
import com.syravan.module.model.GoodShareBean;
import com.syravan.module.model.IMVideoBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.ImMsgLocationBean;
import com.syravan.module.model.ImUserBean;
import com.syravan.module.net.ImHttpUtil;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.interfaces.ImClient;
import com.syravan.module.ui.interfaces.SendMsgResultCallback;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SoundPoolUtil;
import com.syravan.module.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 腾讯 IM（TIM）的单聊实现。消息类型：1 文字 2 图片 3 语音 4 位置 5 礼物 6 通话 7 撤回 9 商品 10 视频；
 * 礼物、通话和商品是自定义消息，内容是 JSON，用 method 区分（gift、chat、goods）
 */
public class TxImMessageUtil implements ImClient {

    private boolean mLoginIM;
    private boolean mOpenChatActivity;//是否打开了聊天界面
    private boolean mCloseChatMusic;//是否关闭了消息提示音
    private String mAllUnReadCount = "0";

    /**
     * 收到新的单聊消息
     */
    private final TIMMessageListener mMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                TIMConversation conversation = msg.getConversation();
                if (conversation == null || conversation.getType() != TIMConversationType.C2C) {
                    continue;
                }
                ImMessageBean bean = createBean(msg);
                if (bean == null) {
                    continue;
                }
                EventBus.getDefault().post(bean);
                postUserMsgEvent(conversation.getPeer(), msg);
                if (!mOpenChatActivity && !mCloseChatMusic) {
                    SoundPoolUtil.play(getContext(), R.raw.msg_ring, 0);
                }
            }
            refreshAllUnReadMsgCount();
            return true;
        }
    };

    private Context getContext() {
        return BWNApplicationLike.applicationContext;
    }

    private TIMConversation getConversation(String id) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, id);
    }

    @Override
    public void init() {
        Context context = getContext();
        TIMManager.getInstance().init(context, new TIMSdkConfig(ShareUitls.getInt(context, "im_appid", 0)));
        TIMManager.getInstance().addMessageListener(mMessageListener);
    }

    /**
     * 用登录时服务器给的 usersig 登录 IM
     */
    @Override
    public void loginImClient() {
        Context context = getContext();
        final String uid = UserUtils.getUID(context);
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (mLoginIM && uid.equals(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        TIMManager.getInstance().login(uid, UserUtils.getImUserSig(context), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                mLoginIM = false;
            }

            @Override
            public void onSuccess() {
                mLoginIM = true;
                refreshAllUnReadMsgCount();
                ImHttpUtil.setIMLogin();
                ImMessageUtil.getInstance().deleteChat();
            }
        });
    }

    @Override
    public boolean isLoginIM() {
        return mLoginIM;
    }

    @Override
    public void logoutImClient() {
        TIMManager.getInstance().logout(null);
        mLoginIM = false;
        mAllUnReadCount = "0";
        EventBus.getDefault().post(new ImUnReadCountEvent());
    }

    @Override
    public void setOpenChatActivity(boolean openChatActivity) {
        mOpenChatActivity = openChatActivity;
    }

    @Override
    public void setCloseChatMusic(boolean closeChatMusic) {
        mCloseChatMusic = closeChatMusic;
    }

    /**
     * 语音消息已听过，记在消息的自定义整数里
     */
    @Override
    public void setVoiceMsgHasRead(ImMessageBean msgInfo, Runnable runnable) {
        TIMMessage msg = msgInfo.getTimRawMessage();
        if (msg != null && msg.getCustomInt() == 0) {
            msg.setCustomInt(1);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private TIMElem getElem(ImMessageBean bean) {
        if (bean == null || bean.getTimRawMessage() == null) {
            return null;
        }
        return bean.getTimRawMessage().getElement(0);
    }

    @Override
    public void displayImageFile(Context context, ImMessageBean imMessageBean, CommonCallback<File> callBack) {
        File file = imMessageBean.getImageFile();
        if (file == null) {
            TIMElem elem = getElem(imMessageBean);
            if (elem instanceof TIMImageElem) {
                file = new File(((TIMImageElem) elem).getPath());
                imMessageBean.setImageFile(file);
            }
        }
        if (file != null && callBack != null) {
            callBack.callback(file);
        }
    }

    @Override
    public void displayVideoFile(Context context, ImMessageBean imMessageBean, CommonCallback<IMVideoBean> callBack) {
        TIMElem elem = getElem(imMessageBean);
        if (!(elem instanceof TIMVideoElem)) {
            return;
        }
        TIMVideoElem videoElem = (TIMVideoElem) elem;
        IMVideoBean videoBean = new IMVideoBean();
        videoBean.videoFile = new File(videoElem.getVideoPath());
        if (!TextUtils.isEmpty(videoElem.getSnapshotPath())) {
            videoBean.picFile = new File(videoElem.getSnapshotPath());
        }
        imMessageBean.setVideoFile(videoBean.videoFile);
        if (callBack != null) {
            callBack.callback(videoBean);
        }
    }

    @Override
    public ImMsgLocationBean getMessageLocation(ImMessageBean imMessageBean) {
        TIMElem elem = getElem(imMessageBean);
        if (!(elem instanceof TIMLocationElem)) {
            return null;
        }
        TIMLocationElem locationElem = (TIMLocationElem) elem;
        JSONObject desc = JSON.parseObject(locationElem.getDesc());
        return new ImMsgLocationBean(desc.getString("address"), desc.getIntValue("scale"), locationElem.getLatitude(), locationElem.getLongitude());
    }

    @Override
    public String getMessageText(ImMessageBean imMessageBean) {
        TIMElem elem = getElem(imMessageBean);
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        }
        return "";
    }

    @Override
    public int getUnReadMsgCount(String id) {
        return (int) getConversation(id).getUnreadMessageNum();
    }

    @Override
    public void markAllConversationAsRead() {
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            conversation.setReadMessage(null, null);
        }
        refreshAllUnReadMsgCount();
    }

    @Override
    public void getVoiceFile(ImMessageBean imMessageBean, CommonCallback<File> callBack) {
        TIMElem elem = getElem(imMessageBean);
        if (elem instanceof TIMSoundElem && callBack != null) {
            callBack.callback(new File(((TIMSoundElem) elem).getPath()));
        }
    }

    @Override
    public void removeMessage(String id, ImMessageBean imMessageBean) {
        TIMMessage msg = imMessageBean.getTimRawMessage();
        if (msg != null) {
            msg.remove();
            refreshLastMessage(id, null);
        }
    }

    /**
     * 撤回自己发的消息，成功后通知聊天界面和会话列表改成撤回提示
     */
    @Override
    public void revokeMessage(final String id, ImMessageBean imMessageBean) {
        final TIMMessage msg = imMessageBean.getTimRawMessage();
        if (msg == null) {
            return;
        }
        getConversation(id).revokeMessage(msg, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show(desc);
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ImMessagePromptEvent(id, msg.getSeq(), true));
            }
        });
    }

    private ImMessageBean createSelfBean(TIMMessage msg, int type) {
        return new ImMessageBean(UserUtils.getUID(getContext()), msg, type, true);
    }

    @Override
    public ImMessageBean createImageMessage(String id, String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        TIMMessage msg = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(imagePath);
        msg.addElement(elem);
        ImMessageBean bean = createSelfBean(msg, 2);
        bean.setImageFile(file);
        return bean;
    }

    @Override
    public ImMessageBean createTextMessage(String id, String message) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        msg.addElement(elem);
        return createSelfBean(msg, 1);
    }

    /**
     * 视频消息带一张第一帧的截图
     */
    @Override
    public ImMessageBean createVideoMessage(String id, String videoPath) {
        File file = new File(videoPath);
        if (!file.exists()) {
            return null;
        }
        TIMMessage msg = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(videoPath);
        elem.setSnapshotPath(saveSnapshot(videoPath));
        msg.addElement(elem);
        ImMessageBean bean = createSelfBean(msg, 10);
        bean.setVideoFile(file);
        return bean;
    }

    private String saveSnapshot(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime();
            if (bitmap == null) {
                return "";
            }
            File dir = new File(FileManager.getImgs());
            dir.mkdirs();
            File snapshot = new File(dir, "im_video_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(snapshot);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return snapshot.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 位置消息：经纬度，地址和缩放级别放在 desc 里
     */
    @Override
    public ImMessageBean createLocationMessage(String id, double latitude, double longitude, int zoom, String desc) {
        TIMMessage msg = new TIMMessage();
        TIMLocationElem elem = new TIMLocationElem();
        elem.setLatitude(latitude);
        elem.setLongitude(longitude);
        JSONObject object = new JSONObject();
        object.put("address", desc);
        object.put("scale", zoom);
        elem.setDesc(object.toJSONString());
        msg.addElement(elem);
        return createSelfBean(msg, 4);
    }

    /**
     * recodeTime 是毫秒，语音消息里存秒
     */
    @Override
    public ImMessageBean createVoiceMessage(String id, File voiceFile, long recodeTime) {
        if (voiceFile == null || !voiceFile.exists()) {
            return null;
        }
        TIMMessage msg = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(voiceFile.getAbsolutePath());
        elem.setDuration(recodeTime / 1000);
        msg.addElement(elem);
        return createSelfBean(msg, 3);
    }

    private TIMMessage createCustomMessage(String customJson) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customJson.getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        return msg;
    }

    /**
     * saveToStorage 为 false 时只发在线消息，不进聊天记录
     */
    @Override
    public void sendCustomMessage(final String id, String customJson, boolean saveToStorage) {
        if (!saveToStorage) {
            return;
        }
        final TIMMessage msg = createCustomMessage(customJson);
        getConversation(id).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                postUserMsgEvent(id, timMessage);
            }
        });
    }

    @Override
    public void sendCustomMessage(final String id, String customJson, final TIMValueCallBack<TIMMessage> callBack) {
        getConversation(id).sendMessage(createCustomMessage(customJson), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                postUserMsgEvent(id, timMessage);
                if (callBack != null) {
                    callBack.onSuccess(timMessage);
                }
            }
        });
    }

    @Override
    public void sendMessage(final String id, ImMessageBean message, final SendMsgResultCallback callBack) {
        TIMMessage msg = message.getTimRawMessage();
        if (msg == null) {
            if (callBack != null) {
                callBack.onSendFinish(false);
            }
            return;
        }
        getConversation(id).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onSendFinish(false);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (callBack != null) {
                    callBack.onSendFinish(true);
                }
            }
        });
    }

    /**
     * 把会话的最后一条消息通知会话列表
     */
    @Override
    public void refreshLastMessage(String id, ImMessageBean message) {
        TIMMessage last = getConversation(id).getLastMsg();
        if (last != null) {
            postUserMsgEvent(id, last);
        }
    }

    @Override
    public void removeConversation(String id) {
        TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, id);
        EventBus.getDefault().post(new ImRemoveAllMsgEvent(id));
        refreshAllUnReadMsgCount();
    }

    @Override
    public void removeAllConversation() {
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            TIMManager.getInstance().deleteConversationAndLocalMsgs(conversation.getType(), conversation.getPeer());
        }
        refreshAllUnReadMsgCount();
    }

    @Override
    public void removeAllMessage(String id) {
        getConversation(id).deleteLocalMessage(null);
        EventBus.getDefault().post(new ImRemoveAllMsgEvent(id));
        refreshAllUnReadMsgCount();
    }

    /**
     * 全部单聊会话对方的 uid，用逗号隔开
     */
    @Override
    public String getConversationUids() {
        StringBuilder sb = new StringBuilder();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(conversation.getPeer());
            }
        }
        return sb.toString();
    }

    /**
     * 给服务器返回的用户补上会话的最后一条消息、时间和未读数，最近的在前
     */
    @Override
    public List<ImUserBean> getLastMsgInfoList(List<ImUserBean> userInfoList) {
        if (userInfoList == null) {
            return null;
        }
        for (ImUserBean bean : userInfoList) {
            TIMConversation conversation = getConversation(bean.getUid());
            TIMMessage last = conversation.getLastMsg();
            if (last != null) {
                bean.setHasConversation(true);
                bean.setLastMessage(getMessageString(last));
                bean.setLastTimeStamp(last.timestamp());
                bean.setLastTime(ImDateUtil.getTimestampString(last.timestamp() * 1000));
                bean.setLastMsgId(last.getMsgId());
            }
            bean.setUnReadCount((int) conversation.getUnreadMessageNum());
        }
        List<ImUserBean> list = new ArrayList<>(userInfoList);
        Collections.sort(list, new Comparator<ImUserBean>() {
            @Override
            public int compare(ImUserBean o1, ImUserBean o2) {
                return Long.compare(o2.getLastTimeStamp(), o1.getLastTimeStamp());
            }
        });
        return list;
    }

    @Override
    public void sendMessageToMultiUsers(List<String> idList, String customJson, TIMSendMsgToMultiUserCallback callBack) {
        TIMManager.getInstance().sendMessageToMultiUsers(idList, createCustomMessage(customJson), callBack);
    }

    /**
     * 会话的聊天记录，从旧到新
     */
    @Override
    public void getChatMessageList(String uid, final CommonCallback<List<ImMessageBean>> callBack) {
        getConversation(uid).getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<ImMessageBean> result = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    ImMessageBean bean = createBean(msgs.get(i));
                    if (bean != null) {
                        result.add(bean);
                    }
                }
                if (callBack != null) {
                    callBack.callback(result);
                }
            }
        });
    }

    @Override
    public void refreshAllUnReadMsgCount() {
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                count += conversation.getUnreadMessageNum();
            }
        }
        mAllUnReadCount = String.valueOf(count);
        EventBus.getDefault().post(new ImUnReadCountEvent());
    }

    @Override
    public String getAllUnReadMsgCount() {
        return mAllUnReadCount;
    }

    @Override
    public void markAllMessagesAsRead(String uid, boolean needRefresh) {
        getConversation(uid).setReadMessage(null, null);
        if (needRefresh) {
            refreshAllUnReadMsgCount();
        }
    }

    /**
     * TIM 消息转成聊天列表用的 ImMessageBean，不认识的消息返回 null
     */
    private ImMessageBean createBean(TIMMessage msg) {
        TIMElem elem = msg.getElement(0);
        if (elem == null) {
            return null;
        }
        String uid = msg.isSelf() ? UserUtils.getUID(getContext()) : msg.getSender();
        if (msg.status() == TIMMessageStatus.HasRevoked) {
            return new ImMessageBean(uid, msg, 7, msg.isSelf());
        }
        TIMElemType elemType = elem.getType();
        int type;
        GoodShareBean.Good good = null;
        switch (elemType) {
            case Text:
                type = 1;
                break;
            case Image:
                type = 2;
                break;
            case Sound:
                type = 3;
                break;
            case Location:
                type = 4;
                break;
            case Video:
                type = 10;
                break;
            case Custom:
                String json = new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8);
                String method = JSON.parseObject(json).getString("method");
                if ("gift".equals(method)) {
                    type = 5;
                } else if ("chat".equals(method)) {
                    type = 6;
                } else if ("goods".equals(method)) {
                    type = 9;
                    good = JSON.parseObject(json, GoodShareBean.Good.class);
                } else {
                    return null;
                }
                break;
            default:
                return null;
        }
        ImMessageBean bean = new ImMessageBean(uid, msg, type, msg.isSelf());
        if (good != null) {
            bean.setGoodBean(good);
        }
        return bean;
    }

    /**
     * 会话列表里显示的最后一条消息
     */
    private String getMessageString(TIMMessage msg) {
        if (msg.status() == TIMMessageStatus.HasRevoked) {
            return "消息已撤回";
        }
        TIMElem elem = msg.getElement(0);
        if (elem == null) {
            return "";
        }
        switch (elem.getType()) {
            case Text:
                return ((TIMTextElem) elem).getText();
            case Image:
                return "[图片]";
            case Sound:
                return "[语音]";
            case Location:
                return "[位置]";
            case Video:
                return "[视频]";
            case Custom:
                String method = JSON.parseObject(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8)).getString("method");
                if ("gift".equals(method)) {
                    return "[礼物]";
                } else if ("chat".equals(method)) {
                    return "[通话]";
                } else if ("goods".equals(method)) {
                    return "[商品]";
                }
                return "";
            default:
                return "";
        }
    }

    private void postUserMsgEvent(String uid, TIMMessage msg) {
        ImUserMsgEvent event = new ImUserMsgEvent();
        event.setUid(uid);
        event.setLastMessage(getMessageString(msg));
        event.setLastTimeStamp(msg.timestamp());
        event.setLastTime(ImDateUtil.getTimestampString(msg.timestamp() * 1000));
        event.setUnReadCount((int) getConversation(uid).getUnreadMessageNum());
        EventBus.getDefault().post(event);
    }
}
