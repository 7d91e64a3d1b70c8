/*
 * Looks up the platform's status_bar_height dimension once, when the lazily created singleton is
 * built, and returns the cached pixel value afterwards.
 */
package com.syravan.module.utils;

import android.content.res.Resources;

import com.syravan.module.base.BWNApplicationLike;

/**
 * Status bar height.
 */
public class ScreenDimenUtil {
    private static ScreenDimenUtil sInstance;
    private int mStatusBarHeight;

    private ScreenDimenUtil() {
        Resources resources = BWNApplicationLike.applicationContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists; the height then stays 0, so
        // callers get no offset.
        if (resourceId > 0) {
            mStatusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
    }

    public static ScreenDimenUtil getInstance() {
        if (sInstance == null) {
            synchronized (ScreenDimenUtil.class) {
                if (sInstance == null) {
                    sInstance = new ScreenDimenUtil();
                }
            }
        }
        return sInstance;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }
}
