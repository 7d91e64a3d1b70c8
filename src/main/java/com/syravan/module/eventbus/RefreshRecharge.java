/*
 * Carries one int resp value, given to the constructor.
 */
package com.syravan.module.eventbus;

/**
 * 充值回掉
 */
public class RefreshRecharge {
    public int resp;
    public RefreshRecharge(int resp){
        this.resp = resp;
    }
}
