/*
 * Pairs a product type code with a RefreshBookSelf object. The constructor stores both unchanged
 * in public fields.
 */
package com.syravan.module.eventbus;

/**
 * 加入书架：productType 0 小说 1 漫画 2 有声
 */
public class RefreshShelf {
    public int productType;
    public RefreshBookSelf refreshBookSelf;

    public RefreshShelf(int productType, RefreshBookSelf refreshBookSelf) {
        this.productType = productType;
        this.refreshBookSelf = refreshBookSelf;
    }
}
