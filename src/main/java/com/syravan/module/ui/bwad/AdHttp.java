/*
 * Sends two ad requests through the shared HttpUtils client and reports results through the two
 * callback interfaces declared here. Each request is built from a ReaderParams bundle tied to the
 * activity. The video callback passes the raw response string to AdClick and ignores errors. The
 * video check parses the response into ReadAd and passes its Advert to GetBaseAd, or null on error
 * or parse failure; an empty response calls nothing.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;

import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;

public class AdHttp {

    /**
     * The four strings go into the request unchanged. Errors are swallowed, so the callback runs
     * only when a response arrives.
     */
    public static void advertVideoCallback(Activity activity, String type, String book_type, String bid, String chapterid, final AdClick callback) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        params.putExtraParams("book_type", book_type);
        params.putExtraParams("bid", bid);
        params.putExtraParams("chapterid", chapterid);
        HttpUtils.getInstance().sendRequestRequestParams(
                activity,
                "Advert/actionVideoCallback".trim(), params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {

                    }

                    @Override
                    public void onResponse(final String result) {
                        if (callback != null) {
                            callback.adClick(result);
                        }
                    }
                });
    }

    /**
     * type and position pick the ad slot; AdReadCachePool passes type 1 with position 12 for the
     * bottom ad and 14 for the center ad.
     */
    public static void getWebViewAD(Activity activity, int type, int position, final GetBaseAd callback) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        //广告的广告位

        params.putExtraParams("position", position);
        HttpUtils.getInstance().sendRequestRequestParams(
                activity,
                "Advert/videoCheck".trim(), params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        // An error reply still reaches the caller, as null, so the caller can
                        // treat it like "no ad".
                        if (callback != null) {
                            callback.getBaseAd(null);
                        }
                    }

                    @Override
                    public void onResponse(final String result) {
                        // An empty response skips the callback entirely, so the caller hears
                        // nothing, unlike the error path above.
                        if (!TextUtils.isEmpty(result)) {
                            // The response is parsed into ReadAd; if that fails, null is handed on.
                            // Only its Advert field is handed on, and that may itself be null.
                            ReadAd readAd = null;
                            try {
                                readAd = HttpUtils.getGson().fromJson(result,
                                        ReadAd.class
                                );
                            } catch (Exception e) {
                            }
                            if (callback != null) {
                                callback.getBaseAd(readAd != null ? readAd.Advert : null);
                            }
                        }
                    }
                });
    }

    public interface GetBaseAd {
        void getBaseAd(BaseAd baseAdd);
    }

    public interface AdClick {
        void adClick(String result);
    }

}
