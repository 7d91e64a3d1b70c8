/*
 * Keeps the tinker ApplicationLike in a static so the other methods can reach the Application. It
 * installs tinker at most once and can chain a handler for uncaught exceptions that counts quick
 * crashes of a patched app. setTinkerApplicationLike must run before setUpgradeRetryEnable, which
 * dereferences the ApplicationLike, whereas the crash handler copes with it being null. The crash
 * count is stored in the tinker_crash preferences, so it survives the death of the process.
 */
package com.syravan.module.utils.tinker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * Installs tinker for the application delegate and guards against a patch that makes the app
 * crash right after start.
 */
public class TinkerManager {
    /** 启动后多久内的崩溃算作补丁导致的快速崩溃 */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;
    /** 连续快速崩溃多少次后清除补丁 */
    private static final int MAX_CRASH_COUNT = 3;
    private static ApplicationLike applicationLike;
    private static boolean isInstalled = false;
    private static boolean crashProtect = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static ApplicationLike getTinkerApplicationLike() {
        return applicationLike;
    }

    /**
     * A crash within QUICK_CRASH_ELAPSE of start while a patch is loaded counts; after
     * MAX_CRASH_COUNT of them the patch is cleaned. The crash then goes on to the previous handler.
     */
    public static void initFastCrashProtect() {
        // Without this guard, a second call would wrap the handler again and each crash would be
        // counted twice.
        if (crashProtect) {
            return;
        }
        crashProtect = true;
        // The current handler is captured before it is replaced, so every crash still reaches it
        // afterwards.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // Everything must hold: the app started less than 10 s ago by elapsedRealtime,
                // tinker is installed, and a patch is loaded. A crash in an unpatched app or a
                // later crash leaves the count unchanged.
                if (applicationLike != null && applicationLike.getApplication() != null
                        && SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime() < QUICK_CRASH_ELAPSE
                        && Tinker.isTinkerInstalled() && Tinker.with(applicationLike.getApplication()).isTinkerLoaded()) {
                    SharedPreferences sp = applicationLike.getApplication().getSharedPreferences("tinker_crash", Context.MODE_PRIVATE);
                    // For example, a stored 2 gives a count of 3, which reaches MAX_CRASH_COUNT,
                    // so the patch is cleaned and 0 is stored; a stored 0 gives 1, which is simply
                    // stored.
                    int count = sp.getInt("fast_crash_count", 0) + 1;
                    if (count >= MAX_CRASH_COUNT) {
                        TinkerInstaller.cleanPatch(applicationLike.getApplication());
                        count = 0;
                    }
                    // commit writes synchronously because the process is about to die, and a write
                    // queued with apply could be lost.
                    sp.edit().putInt("fast_crash_count", count).commit();
                }
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        // Requires applicationLike to be set first, since getApplication is called on it.
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * 只安装一次
     */
    public static void installTinker(ApplicationLike appLike) {
        // Later calls return at once, so the ApplicationLike from the first call is the one that
        // gets installed.
        if (isInstalled) {
            return;
        }
        TinkerInstaller.install(appLike);
        isInstalled = true;
    }
}
