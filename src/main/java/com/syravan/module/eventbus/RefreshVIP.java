/*
 * Has no state, so the object's class alone is the message.
 */
package com.syravan.module.eventbus;

/**
 * 兑换vip更新我的余额信息
 */
public class RefreshVIP {
    public RefreshVIP(){

    }
}
