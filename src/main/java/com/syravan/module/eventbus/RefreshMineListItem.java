/*
 * Holds an optional mCutUri string, which is null when the empty constructor is used.
 */
package com.syravan.module.eventbus;

/**
 * 我的页面更新数据
 */
public class RefreshMineListItem {
    public String mCutUri;

    public RefreshMineListItem(String cutUri) {
        this.mCutUri = cutUri;
    }

    public RefreshMineListItem() {
    }
}
