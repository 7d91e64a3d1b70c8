/*
 * Plain data holder: the public fields can be set directly, and the getters only read them back,
 * so nothing checks nums.
 */
package com.syravan.module.model;

/**
 * 礼物柜里的一种礼物：收到的数量
 */
public class GiftCabBean {
    public String icon;
    public String title;
    public int nums;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getNums() {
        return nums;
    }
}
