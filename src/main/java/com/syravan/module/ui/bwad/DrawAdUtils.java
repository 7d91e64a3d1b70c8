/*
 * Keeps a small queue of ready draw-feed ads, each either a server BaseAd or an SDK loader whose
 * ad has rendered. load fetches the ad config from the server, loadDrawAd turns it into an SDK
 * loader chosen by ad_type, and successful results are appended to adLists. getBaseSdkAdUtils pops
 * the newest entry and starts another load when fewer than two remain. Nothing loads unless the
 * stored ad_status_mvideo_check flag is true.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;

import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.VideoStorge;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

public class DrawAdUtils {
    private static final String TAG = "DrawExpressActivity";

    /**
     * Entries are added only in load's callback and removed only by getBaseSdkAdUtils. It holds
     * BaseAd and loader objects side by side, which is why the element type is Object.
     */
    private List<Object> adLists = new ArrayList<>();

    private static DrawAdUtils sInstance;

    public static DrawAdUtils getInstance() {
        if (sInstance == null) {
            synchronized (VideoStorge.class) {
                if (sInstance == null) {
                    sInstance = new DrawAdUtils();
                }
            }
        }
        return sInstance;
    }

    private interface OnDrawAd {
        void result(boolean isHad, BaseAd baseAd);
    }

    /**
     * Posts position 16 and type 6 to Advert/mvideoCheck and always reports isHad as true. An HTTP
     * error or an empty body yields a null BaseAd; otherwise the parsed Advert field is passed on.
     */
    private void getDraw(final Activity context, final OnDrawAd callback) {
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("position", "16");
        params.putExtraParams("type", "6");
        HttpUtils.getInstance().sendRequestRequestParams(context, "Advert/mvideoCheck", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                if (callback != null) {
                    callback.result(true, null);
                }
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    ReadAd ads = HttpUtils.getGson().fromJson(response, ReadAd.class);
                    if (callback != null) {
                        callback.result(true, ads.Advert);
                    }
                } else {
                    if (callback != null) {
                        callback.result(true, null);
                    }
                }
            }
        });
    }

    private void loadDrawAd(Activity context, OnDrawAdResult listener) {
        getDraw(context, new OnDrawAd() {
            @Override
            public void result(boolean isHad, BaseAd baseAd) {
                BaseSdkAdUtils baseSdkAdUtils = null;
                // An SDK ad needs a non-empty ad_android_key. Type 1 is reported at once, types 2,
                // 3 and 9 create loaders that report later through listener, and any other type
                // leaves the listener uncalled.
                if (isHad && baseAd != null && !TextUtils.isEmpty(baseAd.ad_android_key)) {
                    switch (baseAd.ad_type) {
                        case 1:
                            listener.onLoad(true, baseAd);
                            break;
                        case 2://头条
                            baseSdkAdUtils = new CsjSdkAd(context, baseAd.ad_android_key, baseAd.advert_id, listener);
                            break;
                        case 3://穿山甲
                            baseSdkAdUtils = new GromoreSdkAd(context, baseAd.ad_android_key, baseAd.advert_id, listener);
                            break;
                        case 9://广点通
                            baseSdkAdUtils = new GdtSdkAd(context, baseAd.ad_android_key, baseAd.advert_id, listener);
                            break;
                    }

                    if (baseSdkAdUtils != null) {
                        baseSdkAdUtils.loadDrawFeedAd();
                    }
                } else if (baseAd != null) {
                    listener.onLoad(true, baseAd);
                } else {
                    if (listener != null) {
                        listener.onLoad(false, null);
                    }
                }
            }
        });
    }

    public Object getBaseSdkAdUtils(Activity activity) {
        if (!adLists.isEmpty()) {
            // Takes the last entry, so the queue is consumed newest first. Taking it out can drop
            // the queue below two, which starts a refill.
            Object baseSdkAdUtils = adLists.get(adLists.size() - 1);
            adLists.remove(baseSdkAdUtils);

            if (adLists.size() < 2) {
                load(activity);
            }

            return baseSdkAdUtils;
        }
        return null;
    }

    public void load(Activity activity) {
        boolean ad_status_mvideo_check = ShareUitls.getBoolean(activity, "ad_status_mvideo_check", false);
        if (!ad_status_mvideo_check) return;

        // Returns early once more than two entries are queued; with two queued a load still runs,
        // so the queue can reach three.
        if (adLists != null && adLists.size() > 2) return;

        loadDrawAd(activity, new OnDrawAdResult() {
            @Override
            public void onLoad(boolean isSuccess, Object baseSdkAdUtils) {
                if (isSuccess && baseSdkAdUtils != null) {
                    adLists.add(baseSdkAdUtils);
                }
            }
        });
    }

    public interface OnDrawAdResult {
        void onLoad(boolean isSuccess, Object baseSdkAdUtils);
    }

}
