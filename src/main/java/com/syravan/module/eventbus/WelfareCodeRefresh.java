/*
 * Carries the reward text for a redeemed code.
 */
package com.syravan.module.eventbus;

/**
 * 兑换码领取成功：tips 为奖励提示
 */
public class WelfareCodeRefresh {
    public String tips;

    /**
     * The constructor argument is named reward, but it is stored in tips.
     */
    public WelfareCodeRefresh(String reward) {
        this.tips = reward;
    }
}
