/*
 * Groups sign status, rules, calendar, extra awards and popup data; repair_info reuses the
 * SignExtraAwardBean type.
 */
package com.syravan.module.model;

import java.util.List;

public class SignBean {
    public SignDateBean sign;

    public  List<String> sign_rule;
    public List<SignCalendarBean> sign_calendar;
    public SignExtraAwardBean sign_extra_award;
    public SignExtraAwardBean repair_info;

    public  SignPopBean sign_pop;

}
