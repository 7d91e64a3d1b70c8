/*
 * Carries the WeChat authorization code in a public field set by the constructor.
 */
package com.syravan.module.eventbus;

/**
 * 微信授权返回的code
 */
public class WeChatLoginRefresh {
    public String code;

    public WeChatLoginRefresh(String code) {
        this.code = code;
    }
}
