/*
 * Plain mutable holder for one received gift: its name, icon and count. The getters and setters
 * store and return values exactly as given.
 */
package com.syravan.module.model;

/**
 * 收到的礼物（IM自定义消息 method=gift）
 */
public class ChatReceiveGiftBean {
    private String giftName;
    private String giftIcon;
    /**
     * No range check is applied; a bean that was never set reports 0.
     */
    private int giftCount;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
