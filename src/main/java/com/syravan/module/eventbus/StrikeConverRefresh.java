/*
 * Holds no data, so only the object's class matters.
 */
package com.syravan.module.eventbus;

/**
 * 刷新漫画的封面
 */
public class StrikeConverRefresh {
    public StrikeConverRefresh(){

    }
}
