/*
 * Carries one flag; the Boolean argument is unboxed, so passing null throws a
 * NullPointerException.
 */
package com.syravan.module.eventbus;

public class RefreshUserInfo {

    public boolean isRefresh;

    public RefreshUserInfo(Boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
