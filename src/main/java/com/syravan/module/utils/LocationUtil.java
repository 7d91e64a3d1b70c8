/*
 * One lazily created instance holds the system LocationManager obtained from the application
 * context. startLocation subscribes the single shared listener to every enabled provider, once.
 * Every fix overwrites the stored longitude and latitude. A posted event is one-shot: the flag is
 * cleared when it fires, so each wanted event needs its own setNeedPostLocationEvent(true) before
 * the fix arrives. stopLocation removes the listener from all providers and allows a later start.
 */
package com.syravan.module.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.eventbus.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Location of the device from the system's network/GPS providers. A fix is kept in
 * CommonAppConfig; when asked for (setNeedPostLocationEvent(true)) a LocationEvent is posted.
 */
public class LocationUtil {
    private static LocationUtil sInstance;
    private LocationManager mLocationManager;
    /**
     * Guards against registering twice; it becomes true only once at least one provider has been
     * registered.
     */
    private boolean mLocationStarted;
    private boolean mNeedPostLocationEvent;

    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Longitude is passed first, both here and in the event.
            CommonAppConfig.getInstance().setLocationInfo(location.getLongitude(), location.getLatitude());
            if (mNeedPostLocationEvent) {
                // Cleared before posting, so one request yields exactly one event.
                mNeedPostLocationEvent = false;
                EventBus.getDefault().post(new LocationEvent(location.getLongitude(), location.getLatitude()));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtil() {
        mLocationManager = (LocationManager) BWNApplicationLike.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtil getInstance() {
        if (sInstance == null) {
            synchronized (LocationUtil.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtil();
                }
            }
        }
        return sInstance;
    }

    public void setNeedPostLocationEvent(boolean needPostLocationEvent) {
        mNeedPostLocationEvent = needPostLocationEvent;
    }

    /**
     * 开始定位（需要定位权限，没有权限时不定位）
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        // A second start while running is ignored, so the interval and distance stay as first
        // registered.
        if (mLocationStarted || mLocationManager == null) {
            return;
        }
        try {
            // getProviders(true) lists only enabled providers; with none, the loop does nothing
            // and mLocationStarted stays false, so a later call tries again.
            for (String provider : mLocationManager.getProviders(true)) {
                // Updates come no more often than once a minute (60 * 1000 ms) and need a move of
                // at least 100 metres.
                mLocationManager.requestLocationUpdates(provider, 60 * 1000, 100, mLocationListener);
                mLocationStarted = true;
            }
        } catch (SecurityException e) {
            // Without the location permission, requestLocationUpdates throws SecurityException,
            // and the flag is reset so no running listener is assumed.
            mLocationStarted = false;
        }
    }

    public void stopLocation() {
        if (mLocationStarted && mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        // Reset even when nothing was started, so the next startLocation always gets past its
        // guard.
        mLocationStarted = false;
    }
}
