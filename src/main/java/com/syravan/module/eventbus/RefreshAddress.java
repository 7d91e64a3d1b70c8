/*
 * Carries one flag; the Boolean parameter is unboxed, so passing null throws a
 * NullPointerException.
 */
package com.syravan.module.eventbus;

public class RefreshAddress {
    public boolean isRefresh;

    public RefreshAddress(Boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
