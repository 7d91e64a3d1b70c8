/*
 * Holds popup data: title, award, a need_pop int, an action and ad_button text.
 */
package com.syravan.module.model;

public class SignPopBean {
    public  String title;
    public  String award;
    public int need_pop;
    public  String action;
    public  String ad_button;

    public String getAward() {
        return award;
    }

    public String getTitle() {
        return title;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The only constructor, so there is no no-argument one; need_pop, action and ad_button keep
     * their defaults of 0 or null.
     */
    public SignPopBean(String title, String award) {
        this.title = title;
        this.award = award;
    }
}
