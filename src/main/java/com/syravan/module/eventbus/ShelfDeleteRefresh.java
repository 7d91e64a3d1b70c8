/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.syravan.module.eventbus;

/**
 * 书架删除用户更变
 */
public class ShelfDeleteRefresh {

    public ShelfDeleteRefresh(){

    }
}
