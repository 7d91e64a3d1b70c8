/*
 * Carries one isRefresh flag, set by the constructor.
 */
package com.syravan.module.eventbus;

/**
 * 任务刷新
 */
public class RefreshTaskCenter {
    public boolean isRefresh;

    public RefreshTaskCenter(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
