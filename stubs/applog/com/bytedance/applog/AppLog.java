/** Stand-in for RangersAppLog (not served here): analytics and attribution that send nothing; there is
 *  no device id. */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

public final class AppLog {

    private AppLog() {
    }

    /**
     * init ignores the config here; RangersAppLog's init starts the SDK with it.
     */
    public static void init(Context context, InitConfig config, Activity activity) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void addDataObserver(IDataObserver observer) {
    }

    public static String getDid() {
        return "";
    }

    public static void setHeaderInfo(String key, Object value) {
    }

    public static void onEventV3(String event) {
    }
}
