/*
 * Public-field record of the member's nickname, avatar, status flag and expiry text.
 */
package com.syravan.module.model;

/**
 * 会员中心的用户信息
 */
public class BaoyueUser {
    public String nickname;
    public String avatar;
    /** 1 会员 */
    public int baoyue_status;
    public String expired_time;
}
