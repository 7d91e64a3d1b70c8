/*
 * Message object with one public boolean, set by the constructor, telling the catalog or bookmark
 * page whether to refresh.
 */
package com.syravan.module.eventbus;

/**
 * 刷新目录/书签页
 */
public class BookCatalogMarkRefresh {
    public boolean isRefresh;

    public BookCatalogMarkRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
