/*
 * Process-wide singleton holding app state, with every value except the foreground flag mirrored
 * into SpUtil. Setters update the field and storage together. Getters fill a null or zero field
 * from storage on first read and then return the cached value. The foreground flag lives only in
 * memory.
 */
package com.syravan.module.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonAppConfig {

    private boolean mFrontGround;
    private Long mLaunchTime;//应用启动时间
    private Boolean mLaunched;
    private double mLat;
    private double mLng;
    private Boolean mMhBeautyEnable;
    private CommonAppConfig() {
    }

    /**
     * The second null check under the class lock stops two threads that both passed the first
     * check from each building an instance.
     */
    public static CommonAppConfig getInstance() {
        if (sInstance == null) {
            synchronized (CommonAppConfig.class) {
                if (sInstance == null) {
                    sInstance = new CommonAppConfig();
                }
            }
        }
        return sInstance;
    }

    private static CommonAppConfig sInstance;

    public void setFrontGround(boolean frontGround) {
        mFrontGround = frontGround;
    }

    public boolean isFrontGround() {
        return mFrontGround;
    }

    public void setLaunchTime(Long launchTime) {
        SpUtil.getInstance().setLongValue("appLaunchTime", launchTime);
        mLaunchTime = launchTime;
    }

    public Long getLaunchTime() {
        // A null cache falls back to the stored value, which is 0 when nothing was saved.
        if (mLaunchTime == null) {
            mLaunchTime = SpUtil.getInstance().getLongValue("appLaunchTime", 0L);
        }
        return mLaunchTime;
    }

    public boolean isLaunched() {
        if (mLaunched == null) {
            mLaunched = SpUtil.getInstance().getBooleanValue("appLaunched");
        }
        return mLaunched;
    }

    public void setLaunched(boolean launched) {
        mLaunched = launched;
        SpUtil.getInstance().setBooleanValue("appLaunched", launched);
    }

    /**
     * 设置位置
     */
    public void setLocationInfo(double lng, double lat) {
        this.mLng = lng;
        this.mLat = lat;
        // Both coordinates are written as strings in one multi-value call.
        Map<String, String> map = new HashMap<>();
        map.put("locationLng", String.valueOf(lng));
        map.put("locationLat", String.valueOf(lat));
        SpUtil.getInstance().setMultiStringValue(map);
    }

    public double getLat() {
        // Zero also means "not loaded", so a real latitude of exactly 0 re-reads storage on every
        // call. An empty or unparsable stored string leaves the value at 0.
        if (mLat == 0) {
            String latStr = SpUtil.getInstance().getStringValue("locationLat");
            if (!TextUtils.isEmpty(latStr)) {
                try {
                    mLat = Double.parseDouble(latStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mLat;
    }

    public double getLng() {
        // Same lazy load as getLat, using the locationLng key; a longitude of exactly 0 is
        // likewise re-read each time.
        if (mLng == 0) {
            String lngStr = SpUtil.getInstance().getStringValue("locationLng");
            if (!TextUtils.isEmpty(lngStr)) {
                try {
                    mLng = Double.parseDouble(lngStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mLng;
    }

    public void setMhBeautyEnable(boolean mhBeautyEnable) {
        mMhBeautyEnable = mhBeautyEnable;
        SpUtil.getInstance().setBooleanValue("mhBeautyEnable", mhBeautyEnable);
    }

    public boolean isMhBeautyEnable() {
        if (mMhBeautyEnable == null) {
            mMhBeautyEnable = SpUtil.getInstance().getBooleanValue("mhBeautyEnable");
        }
        return mMhBeautyEnable;
    }
}
