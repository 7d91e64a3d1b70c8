/*
 * Carries a product type, a background-change flag and a scroll offset, all from the constructor.
 */
package com.syravan.module.eventbus;

import android.widget.TextView;

/**
 * 书街当前滚动的状态
 */
public class StoreScrollStatus {

    public int productType;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public TextView textView;
    public boolean isChangeBg;
    public int scrollY;
    public StoreScrollStatus(int productType,boolean isChange,int scrollY){
        this.productType = productType;
        this.scrollY = scrollY;
        this.isChangeBg = isChange;
    }
    public boolean status;

}
