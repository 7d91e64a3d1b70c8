/*
 * Carries one int type code, passed to the constructor.
 */
package com.syravan.module.eventbus;

/**
 * 我的页面更新数据
 */
public class RefreshMine {
    public int type;
    public RefreshMine(int type){
        this.type = type;
    }
}
