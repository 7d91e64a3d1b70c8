/** Stand-in for OpenInstall (not served here): reports nothing, and the install and wake-up queries
 *  answer with empty data (posted on the main thread), as for a plain install. */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.listener.ResultCallback;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {

    private OpenInstall() {
    }

    public static void init(Context context, Configuration configuration) {
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData(""));
            }
        });
    }

    /**
     * The intent is ignored, whereas OpenInstall reads the wake-up parameters from it.
     */
    public static void getWakeUp(Intent intent, final AppWakeUpAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onWakeUp(new AppData(""));
            }
        });
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
    }

    /**
     * The callback is never called here, whereas OpenInstall answers the report through it.
     */
    public static void reportShare(String shareCode, SharePlatform platform, ResultCallback<Void> callback) {
    }
}
