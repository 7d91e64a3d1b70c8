/*
 * Packs what an anchor's one-to-one call screen needs into a Parcelable so it can pass between
 * Android components. The sender fills the public fields, either directly or through the setters.
 * writeToParcel then flattens them, and CREATOR builds a fresh object from that data on the
 * receiving side. Seven strings (audience identity, session id, play and push stream addresses,
 * price), the int call type and the anchorActive flag always travel in one fixed order.
 */
package com.syravan.module.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主播端1v1通话参数（ARouter 以 "chatParamAnc" 传给主播通话页）
 */
public class ChatAnchorParam implements Parcelable {
    public String audienceID;
    public String audienceName;
    public String audienceAvatar;
    public String sessionId;
    public String anchorPlayUrl;
    public String anchorPushUrl;
    public String price;
    /** 1 视频 2 语音 */
    public int chatType;
    /** 主播主动发起 */
    public boolean anchorActive;

    public ChatAnchorParam() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. A Parcel stores no field names, so
     * reordering either side would silently shift values, for instance putting the push URL into
     * price.
     */
    protected ChatAnchorParam(Parcel in) {
        audienceID = in.readString();
        audienceName = in.readString();
        audienceAvatar = in.readString();
        sessionId = in.readString();
        anchorPlayUrl = in.readString();
        anchorPushUrl = in.readString();
        price = in.readString();
        chatType = in.readInt();
        // Any nonzero byte reads as true; the writer only ever sends 1 or 0.
        anchorActive = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audienceID);
        dest.writeString(audienceName);
        dest.writeString(audienceAvatar);
        dest.writeString(sessionId);
        dest.writeString(anchorPlayUrl);
        dest.writeString(anchorPushUrl);
        dest.writeString(price);
        dest.writeInt(chatType);
        dest.writeByte((byte) (anchorActive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0, since none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling, and fails to rebuild the object
     * without it.
     */
    public static final Creator<ChatAnchorParam> CREATOR = new Creator<ChatAnchorParam>() {
        @Override
        public ChatAnchorParam createFromParcel(Parcel in) {
            return new ChatAnchorParam(in);
        }

        @Override
        public ChatAnchorParam[] newArray(int size) {
            return new ChatAnchorParam[size];
        }
    };

    public void setAudienceID(String audienceID) {
        this.audienceID = audienceID;
    }

    public void setAudienceName(String audienceName) {
        this.audienceName = audienceName;
    }

    public void setAudienceAvatar(String audienceAvatar) {
        this.audienceAvatar = audienceAvatar;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAnchorPlayUrl(String anchorPlayUrl) {
        this.anchorPlayUrl = anchorPlayUrl;
    }

    public void setAnchorPushUrl(String anchorPushUrl) {
        this.anchorPushUrl = anchorPushUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setAnchorActive(boolean anchorActive) {
        this.anchorActive = anchorActive;
    }
}
