/*
 * Holds one SharedPreferences handle for the file named SpUtil inside a lazily created singleton,
 * so callers use getInstance() and pass no context. Each setter applies its own edit, except
 * setMultiStringValue, which collects all pairs in one editor and applies them once. Getters fall
 * back to an empty string, to false, or to a default the caller gives.
 */
package com.syravan.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syravan.module.base.BWNApplicationLike;

import java.util.Map;

/**
 * Preferences of the chat/live part (launch time, location, beauty), in the file "SpUtil".
 */
public class SpUtil {
    private static SpUtil sInstance;
    private SharedPreferences mSharedPreferences;

    /**
     * Reads BWNApplicationLike.applicationContext, so that field must be set before the first
     * getInstance call.
     */
    private SpUtil() {
        mSharedPreferences = BWNApplicationLike.applicationContext.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (SpUtil.class) {
                if (sInstance == null) {
                    sInstance = new SpUtil();
                }
            }
        }
        return sInstance;
    }

    public void setStringValue(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        // An absent key reads as an empty string, never as null.
        return mSharedPreferences.getString(key, "");
    }

    /**
     * 一次写入多个字符串
     */
    public void setMultiStringValue(Map<String, String> pairs) {
        // One editor for the whole map means a single apply, so readers see all the pairs together
        // and never only some of them.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Map.Entry<String, String> entry : pairs.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void setBooleanValue(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public void setLongValue(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLongValue(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }
}
