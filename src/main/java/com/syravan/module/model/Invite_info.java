/*
 * Serializable holder for the sharing description, the user's referral code and a QR code string.
 */
package com.syravan.module.model;

import java.io.Serializable;

public class Invite_info implements Serializable {
    /**
     * desc : 分享后，好友注册绑定您的推荐码后 查看该好友的充值和阅读信息将解锁并获赠一个AI币 ,并进入升级倒计时, 本月内直接好友达到升级人数，即升级到下一阶段
     */

    public String desc;
    public String my_code;
    public String qr_code;
}
