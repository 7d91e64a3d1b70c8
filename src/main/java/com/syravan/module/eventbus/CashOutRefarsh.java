/*
 * Has no fields, so only the object's class conveys anything.
 */
package com.syravan.module.eventbus;

/**
 * 我的钱包提现成功返回
 */
public class CashOutRefarsh {
    public CashOutRefarsh(){

    }
}
