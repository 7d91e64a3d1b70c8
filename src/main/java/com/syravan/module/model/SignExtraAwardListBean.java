/*
 * Describes one extra award step: days, award, a receive_status code, a title, icon_type,
 * repair_way and tips.
 */
package com.syravan.module.model;

public class SignExtraAwardListBean {
    public String days;
    public  String award;
    public int receive_status;

    /**
     * title, icon_type and repair_way have no getters or setters and are reached only through
     * their public fields.
     */
    public  String title;

    public int icon_type;

    public  String repair_way;
    public String sign_tips;

    public String getAward() {
        return award;
    }

    public String getDays() {
        return days;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public String getSign_tips() {
        return sign_tips;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public void setSign_tips(String sign_tips) {
        this.sign_tips = sign_tips;
    }
}
