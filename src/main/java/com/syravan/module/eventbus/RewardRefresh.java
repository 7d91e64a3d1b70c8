/*
 * Holds no state, so an instance carries only its type.
 */
package com.syravan.module.eventbus;

/**
 * 打赏返回更新
 */
public class RewardRefresh {
    public RewardRefresh(){

    }
}
