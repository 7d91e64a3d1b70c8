/*
 * Holds no state, so its class alone identifies the signal.
 */
package com.syravan.module.eventbus;

/**
 * 第三方认证返回
 */
public class TripartiteAuthRefresh {
    public TripartiteAuthRefresh(){

    }
}
