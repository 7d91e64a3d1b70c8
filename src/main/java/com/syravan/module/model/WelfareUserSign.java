/*
 * Sign-in card texts and status; the gold balance is kept as text.
 */
package com.syravan.module.model;

public class WelfareUserSign {
    public String title, sign_tips, goldRemain, sign_word;
    public int sign_status; //1:签到
}
