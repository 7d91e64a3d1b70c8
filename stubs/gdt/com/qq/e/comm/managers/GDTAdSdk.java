/** Stand-in for GDT's GDTAdSdk (not served here): init and start succeed; its ads never fill. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    /**
     * Empty in this stub; GDT records the app id and sets the SDK up here before start().
     */
    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(final OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStartSuccess();
            }
        });
    }

    public interface OnStartListener {

        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
