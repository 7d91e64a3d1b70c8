/** Stand-in for GDT's SplashAD (not served here): fetching answers "no ad" (onNoAD, posted on the main
 *  thread); showing adds nothing. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;

    /**
     * fetchDelay is ignored in this stub; in GDT it limits how long the fetch may wait.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }

    public void showFullScreenAd(ViewGroup container) {
    }
}
