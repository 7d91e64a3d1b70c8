/*
 * Describes one calendar day: date, days, award, a repair title and an int sign_status, as public
 * fields that also have getters and setters.
 */
package com.syravan.module.model;

public class SignCalendarBean {
    public String date;
    public  String repair_sign_title;
    /**
     * days and award are held as text, not numbers.
     */
    public String days;
    public String award;
    /**
     * An int status code; this class does not check its values.
     */
    public int sign_status;

    public String getAward() {
        return award;
    }

    public String getDate() {
        return date;
    }

    public String getDays() {
        return days;
    }

    public String getRepair_sign_title() {
        return repair_sign_title;
    }

    public int getSign_status() {
        return sign_status;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setRepair_sign_title(String repair_sign_title) {
        this.repair_sign_title = repair_sign_title;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }
}
