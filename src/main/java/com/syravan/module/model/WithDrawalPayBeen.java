package com.syravan.module.model;

/**
 * account carries a channel key such as "alipay", and name holds its display label.
 */
public class WithDrawalPayBeen { //提现支付
    //pal_account =
    //{
    //  "name": "支付宝",
    //  "account": "alipay"
    //}
    public String name,account;
}
