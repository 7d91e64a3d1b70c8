/** Stand-in for Alipay's ZIM face verification (not served here): it cannot verify anyone, so verify
 *  always answers with code 1001 (not passed), posted on the main thread. */
package com.alipay.face.api;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {

    ZIMFacade() {
    }

    public static void install(Application application) {
    }

    /** The device description sent to the server before a verification. */
    public static String getMetaInfos(Context context) {
        try {
            // The SDK's own meta info carries more device data than these three fields.
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, final ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(new ZIMResponse(1001));
            }
        });
    }
}
