/*
 * Single-field reply; key is the only value kept from it.
 */
package com.syravan.module.model;

/**
 * 发送短信验证码的返回：key 为验证码id（verify_id）
 */
public class SendSms {
    public String key;
}
