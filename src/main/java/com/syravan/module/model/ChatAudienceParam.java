/*
 * Audience-side call parameter bundle, packed as a Parcelable. The caller sets the public fields,
 * writeToParcel writes them one after another, and CREATOR builds a new instance from that stream
 * on the receiving side. It carries the anchor's id, name, avatar, level and price, the session
 * id, the audience's play and push addresses, the call type, and whether the audience started the
 * call.
 */
package com.syravan.module.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 观众端1v1通话参数（ARouter 以 "chatParamAud" 传给观众通话页）
 */
public class ChatAudienceParam implements Parcelable {
    public String anchorID;
    public String anchorName;
    public String anchorAvatar;
    public int anchorLevel;
    public String sessionId;
    public String audiencePlayUrl;
    public String audiencePushUrl;
    public String anchorPrice;
    /** 1 视频 2 语音 */
    public int chatType;
    /** 观众主动发起 */
    public boolean audienceActive;

    public ChatAudienceParam() {
    }

    /**
     * Must mirror writeToParcel field for field. Parcel values are positional, so dropping or
     * moving one read would make every later field read the wrong bytes.
     */
    protected ChatAudienceParam(Parcel in) {
        anchorID = in.readString();
        anchorName = in.readString();
        anchorAvatar = in.readString();
        // anchorLevel is the only int among the leading strings, so its readInt must sit between
        // the readString calls exactly where writeInt sits in writeToParcel.
        anchorLevel = in.readInt();
        sessionId = in.readString();
        audiencePlayUrl = in.readString();
        audiencePushUrl = in.readString();
        anchorPrice = in.readString();
        chatType = in.readInt();
        // A byte of 0 means false and anything else means true.
        audienceActive = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anchorID);
        dest.writeString(anchorName);
        dest.writeString(anchorAvatar);
        dest.writeInt(anchorLevel);
        dest.writeString(sessionId);
        dest.writeString(audiencePlayUrl);
        dest.writeString(audiencePushUrl);
        dest.writeString(anchorPrice);
        dest.writeInt(chatType);
        dest.writeByte((byte) (audienceActive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * The framework looks this up by name to recreate single instances and typed arrays.
     */
    public static final Creator<ChatAudienceParam> CREATOR = new Creator<ChatAudienceParam>() {
        @Override
        public ChatAudienceParam createFromParcel(Parcel in) {
            return new ChatAudienceParam(in);
        }

        @Override
        public ChatAudienceParam[] newArray(int size) {
            return new ChatAudienceParam[size];
        }
    };

    public void setAnchorID(String anchorID) {
        this.anchorID = anchorID;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAudiencePlayUrl(String audiencePlayUrl) {
        this.audiencePlayUrl = audiencePlayUrl;
    }

    public void setAudiencePushUrl(String audiencePushUrl) {
        this.audiencePushUrl = audiencePushUrl;
    }

    public void setAnchorPrice(String anchorPrice) {
        this.anchorPrice = anchorPrice;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setAudienceActive(boolean audienceActive) {
        this.audienceActive = audienceActive;
    }
}
