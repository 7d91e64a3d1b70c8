/*
 * Counts started activities to tell when the whole app moves between foreground and background,
 * and acts only at those two moments. Going to the background records the time and sends online
 * status 0 for a logged-in user. Coming back sends status 1 and compares the elapsed time with
 * HOME_AD_TIME to decide whether to put SplashActivity in front. Resume events go to
 * OpeninstallCallback. The two memory methods are not lifecycle callbacks; they release Glide's
 * in-memory images.
 */
package com.syravan.module.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.net.ImHttpUtil;
import com.syravan.module.ui.activity.SplashActivity;
import com.syravan.module.utils.CommonAppConfig;
import com.syravan.module.utils.OpeninstallCallback;
import com.syravan.module.utils.UserUtils;

/**
 * Follows the app's activities: whether the app is in the foreground (CommonAppConfig, the user's
 * online state), and after a stay in the background of HOME_AD_TIME or more it shows the splash
 * ad again (SplashActivity with HOME_AD) when a splash ad is configured. Memory warnings clear
 * Glide's memory cache.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /** 后台停留多久后回到前台再显示开屏广告 */
    private static final long HOME_AD_TIME = 30 * 1000L;
    /**
     * Number of activities between onStart and onStop; 0 means no screen of the app is visible.
     */
    private int startedCount;
    /**
     * When the count last fell to 0, in milliseconds since the epoch; it is 0 until the first trip
     * to the background and is set back to 0 after each return.
     */
    private long backgroundTime;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        // Only the step from 0 to 1 counts as coming back. Moving between screens of the app
        // starts the next one before the last stops, so the count never reaches 0 then.
        if (startedCount == 1) {
            CommonAppConfig.getInstance().setFrontGround(true);
            if (UserUtils.isLogin(activity)) {
                ImHttpUtil.setOnlineStatus(1);
            }
            // Example: stopped at 10 000 ms and started at 45 000 ms gives 35 000 ≥ 30 000, so the
            // splash is shown. On the first start backgroundTime is 0, so no splash is shown.
            if (backgroundTime != 0 && System.currentTimeMillis() - backgroundTime >= HOME_AD_TIME
                    && !(activity instanceof SplashActivity) && Constant.getUSE_AD_HOME(activity)) {
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra("HOME_AD", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_stay);
            }
            backgroundTime = 0;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        OpeninstallCallback.sendRebacktype(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            backgroundTime = System.currentTimeMillis();
            CommonAppConfig.getInstance().setFrontGround(false);
            if (UserUtils.isLogin(activity)) {
                ImHttpUtil.setOnlineStatus(0);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public void onLowMemory() {
        Glide.get(BWNApplicationLike.applicationContext).clearMemory();
    }

    public void onTrimMemory(int level) {
        // From TRIM_MEMORY_MODERATE upward the whole memory cache is dropped; lower levels are
        // passed to Glide, which trims by level itself.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            Glide.get(BWNApplicationLike.applicationContext).clearMemory();
        } else {
            Glide.get(BWNApplicationLike.applicationContext).trimMemory(level);
        }
    }
}
