/*
 * Carries one isLoadSuccess flag, set once by the constructor.
 */
package com.syravan.module.eventbus;

/**
 * 弹出广告是否加载成功
 */
public class ReadCenterAdRefresh {
    public boolean isLoadSuccess;

    public ReadCenterAdRefresh(boolean isLoadSuccess) {
        this.isLoadSuccess = isLoadSuccess;
    }
}
