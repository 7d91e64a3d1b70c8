/*
 * Resolves string resources from a given Context, falls back to the application's resources when
 * the Context is null, and joins two strings.
 */
package com.syravan.module.utils;

import android.content.Context;

import com.syravan.module.base.BWNApplicationLike;

/**
 * String resources and joining of texts.
 */
public class LanguageUtil {

    public static String getString(Context context, int resId) {
        if (context == null) {
            // Callers that have no Context still get the string, through the application-wide
            // resources.
            return getString(resId);
        }
        return context.getResources().getString(resId);
    }

    /**
     * 使用Application的资源
     */
    public static String getString(int resId) {
        return BWNApplicationLike.applicationLike.getMyResources().getString(resId);
    }

    /**
     * 拼接字符串
     */
    public static String contact(String first, String second) {
        // StringBuilder.append writes a null argument as the text null, so contact(null, "a")
        // gives "nulla".
        return new StringBuilder().append(first).append(second).toString();
    }
}
