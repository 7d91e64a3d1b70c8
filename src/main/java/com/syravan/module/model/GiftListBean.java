/*
 * Holds one gift entry. Its fields are public and also wrapped by accessors, so both paths reach
 * the same storage. chose has no accessor at all and is read or written directly.
 */
package com.syravan.module.model;

public class GiftListBean {

    public String title;
    public String icon;
    public String flag;
    public int gift_id;
    public String gift_price;
    public boolean chose;

    /**
     * The Award_money accessors read and write gift_price. setAward_money("5") makes gift_price
     * "5", and no separate award_money field exists.
     */
    public String getAward_money() {
        return gift_price;
    }

    public String getFlag() {
        return flag;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setAward_money(String award_money) {
        this.gift_price = award_money;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
