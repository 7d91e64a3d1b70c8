/*
 * Fetches the reader's bottom and center ads through AdHttp.getWebViewAD and forwards any non-null
 * ad to the caller's listener. Each fetch runs only when its Constant flag is set. A lazily
 * created singleton also holds the last activity passed to the bottom-ad call and a public list of
 * AdPoolBeen entries. A missing center ad sets adShow to false on a ReadActivity; a missing bottom
 * ad is dropped without notice.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;

import com.syravan.module.constant.Constant;
import com.syravan.module.ui.read.ReadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告缓存池
 */
public class AdReadCachePool {
    public List<AdPoolBeen> veradPoolBeenList = new ArrayList<>();


    public Activity activity;

    private static volatile AdReadCachePool adReadCachePool;

    /**
     * Double-checked locking; the volatile field makes the new instance visible to threads that
     * pass the first null check.
     */
    public static AdReadCachePool getInstance() {
        if (adReadCachePool == null) {
            synchronized (AdReadCachePool.class) {
                if (adReadCachePool == null) {
                    adReadCachePool = new AdReadCachePool();
                }
            }
        }
        return adReadCachePool;
    }

    public interface OnAdLoadListener {
        void onAdLoadResult(BaseAd baseAdd);
    }

    /**
     * The activity is stored on the singleton before the flag check, so it is replaced even when
     * no request is sent.
     */
    public void getReadButtonAd(Activity activity, final OnAdLoadListener listener) {
        this.activity = activity;
        if (Constant.getIsReadBottomAd(activity)) {
            AdHttp.getWebViewAD(activity, 1, 12, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAdd) {
                    if (baseAdd != null) {
                        // listener is not null-checked, so callers must pass one.
                        listener.onAdLoadResult(baseAdd);
                    }
                }

            });
        }
    }

    public void getReadCenterAd(Activity activity, final OnAdLoadListener listener) {
        if (Constant.getIsReadCenterAd(activity)) {
            AdHttp.getWebViewAD(activity, 1, 14, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAdd) {
                    if (baseAdd != null) {
                        listener.onAdLoadResult(baseAdd);
                    } else {
                        // The cast fails for any activity other than ReadActivity; the exception
                        // is only printed and no flag changes.
                        try {
                            ((ReadActivity) activity).adShow = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
        }
    }


    public void onCancel() {

    }

}
