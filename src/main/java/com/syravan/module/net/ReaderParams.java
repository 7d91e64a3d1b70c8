/*
 * Builds the JSON body sent with a request. generateParamsJson reads the session and device fields
 * at the moment it is called, then writes whatever the caller stored with putExtraParams
 * afterwards. Because the extras come last, an extra of the same name replaces the common value.
 * Callers build an instance, fill it, serialise it and may then clear it with destroy.
 */
package com.syravan.module.net;

import android.content.Context;
import android.provider.Settings;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters. generateParamsJson() gives the common parameters (token, uid, version,
 * channel, device id, time) followed by the ones put with putExtraParams, which win over a common
 * one of the same name (e.g. a "token" of another account).
 */
public class ReaderParams {
    private Context context;
    private Map<String, Object> extraParams = new LinkedHashMap<>();

    public ReaderParams(Context context) {
        // A null context falls back to the application context, so code without an Activity can
        // still build params.
        this.context = context != null ? context : BWNApplicationLike.applicationContext;
    }

    public void putExtraParams(String key, Object value) {
        extraParams.put(key, value);
    }

    public String generateParamsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", UserUtils.getToken(context));
            json.put("uid", UserUtils.getUID(context));
            json.put("version", UserUtils.getAppVersionName(context));
            json.put("channel_code", LanguageUtil.getString(context, R.string.channel_code));
            json.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            json.put("os", "android");
            // The time is in seconds, not milliseconds: 1234567 ms becomes 1234.
            json.put("time", System.currentTimeMillis() / 1000L);
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                // This loop runs after the common fields, so an extra "uid" replaces the one
                // above. In org.json, putting a null value drops that key.
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // On a JSONException, the fields put before the failure are still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    public void destroy() {
        extraParams.clear();
        // After this call the instance can't build params again, because generateParamsJson would
        // call getContentResolver on a null context.
        context = null;
    }
}
