/*
 * The constructor sets only PRODUCT. SHELF_DELETE_OPEN, oneScroll and IsOneScroll start false and
 * must be assigned by the sender before the object is passed on.
 */
package com.syravan.module.eventbus;

/**
 * 切换书城频道：PRODUCT 为频道（-1 只显示/隐藏底部导航，SHELF_DELETE_OPEN 时隐藏）；
 * oneScroll 时按 IsOneScroll 向后/向前翻一页
 */
public class ToStore {
    public int PRODUCT;
    public boolean SHELF_DELETE_OPEN;
    public boolean oneScroll;
    public boolean IsOneScroll;

    public ToStore(int PRODUCT) {
        this.PRODUCT = PRODUCT;
    }
}
