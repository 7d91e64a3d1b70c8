/*
 * Carries one int type code, given at construction.
 */
package com.syravan.module.eventbus;

/**
 * 黑夜模式的刷新
 */
public class DarkModeRefresh {
    public int type;
    public DarkModeRefresh(int type){
        this.type = type;
    }
}
