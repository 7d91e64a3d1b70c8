/*
 * Converts between sp, dp and pixels using the application context's display metrics; every result
 * is truncated to an int.
 */
package com.syravan.module.ui.read.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.syravan.module.base.BWNApplicationLike;

public class ScreenUtils {

    public static int spToPx(int sp) {
        // Truncates: 15 sp at scale 1.5 gives 22.5, returned as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }

    public static int pxToSp(int px) {
        // Divides by scaledDensity and truncates: 35 px at 2.5 gives 14.
        return (int) (px / getDisplayMetrics().scaledDensity);
    }

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    public static DisplayMetrics getDisplayMetrics() {
        return BWNApplicationLike.applicationContext.getResources().getDisplayMetrics();
    }
}
