/*
 * Holds one cached ad: its view, ad data, time added, book and chapter ids, and slot position.
 * Equality and hash use only position, so a hash-based collection keeps at most one entry per
 * position.
 */
package com.syravan.module.ui.bwad;

import android.view.View;

import androidx.annotation.Nullable;

public class AdPoolBeen {
    /**
     * 广告view
     */
    public View view;
    /**
     * 广告数据
     */
    public BaseAd baseAd;
    /**
     * 加入缓存的时间
     */
    public long addTime;


    public long book_id;
    public long chapter_id;
    /**
     * 广告位置
     */
    public int position;

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null or non-AdPoolBeen argument throws inside the try and is reported as unequal.
        try {
            if (this.position == ((AdPoolBeen) obj).position) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {

        return this.position;
    }
}
