/*
 * Pairs one IM SDK message with the UI state of its chat row. The SDK message supplies the
 * timestamp and, through its first element, the voice length or the custom JSON body. getGiftBean
 * and getChatInfoBean parse that body again on every call, and only when type is 5 or 6. Send
 * state and attached files or goods are plain fields that callers set. A time-line row has no SDK
 * message, so every element-based getter returns null or 0 for it.
 */
package com.syravan.module.model;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * A chat message for the chat list, wrapping the IM message. type: 1 text, 2 image, 3 voice,
 * 4 location, 5 gift, 6 call record, 7 revoked, 8 time line, 9 goods, 10 video. Gifts and call
 * records are custom messages with a JSON body. A new message is also posted as an EventBus event.
 */
public class ImMessageBean {
    private String uid;
    private TIMMessage timRawMessage;
    private int type;
    private boolean fromSelf;
    /** 毫秒 */
    private long time;
    private boolean loading;
    private boolean sendFail;
    private File imageFile;
    private File videoFile;
    private GoodShareBean.Good goodBean;

    /**
     * 时间线
     */
    public ImMessageBean(long time, int type) {
        // Only time and type are set here; uid and timRawMessage stay null, and getElem relies on
        // that to return null.
        this.time = time;
        this.type = type;
    }

    public ImMessageBean(String uid, TIMMessage timRawMessage, int type, boolean fromSelf) {
        this.uid = uid;
        this.timRawMessage = timRawMessage;
        this.type = type;
        this.fromSelf = fromSelf;
        // timRawMessage must be non-null because its timestamp is read here. The SDK value is in
        // seconds and is stored as milliseconds, so 90 becomes 90000.
        this.time = timRawMessage.timestamp() * 1000;
    }

    public String getUid() {
        return uid;
    }

    public TIMMessage getTimRawMessage() {
        return timRawMessage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }

    public long getTime() {
        return time;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(File videoFile) {
        this.videoFile = videoFile;
    }

    public GoodShareBean.Good getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodShareBean.Good goodBean) {
        this.goodBean = goodBean;
    }

    private TIMElem getElem() {
        // Only the first element is examined, so a message with several elements is classified by
        // that one alone.
        return timRawMessage == null ? null : timRawMessage.getElement(0);
    }

    private String getCustomJson() {
        TIMElem elem = getElem();
        if (elem instanceof TIMCustomElem) {
            // Custom element data is raw bytes and is read as UTF-8 JSON text.
            return new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * 语音时长（秒）
     */
    public int getVoiceDuration() {
        TIMElem elem = getElem();
        if (elem instanceof TIMSoundElem) {
            // The SDK duration is narrowed to int, and any message that is not voice reports 0.
            return (int) ((TIMSoundElem) elem).getDuration();
        }
        return 0;
    }

    /**
     * 礼物消息的礼物，其它消息为null
     */
    public ChatReceiveGiftBean getGiftBean() {
        String json = getCustomJson();
        // Both the type check and the custom-element check must pass. fastjson throws on malformed
        // JSON instead of returning null.
        if (type != 5 || json == null) {
            return null;
        }
        return JSON.parseObject(json, ChatReceiveGiftBean.class);
    }

    /**
     * 通话记录消息的内容，其它消息为null
     */
    public ChatInfoBean getChatInfoBean() {
        String json = getCustomJson();
        // Same rule as getGiftBean but with type 6, and the body is parsed afresh on each call.
        if (type != 6 || json == null) {
            return null;
        }
        return JSON.parseObject(json, ChatInfoBean.class);
    }
}
