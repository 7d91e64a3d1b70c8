/*
 * Reads the active network from ConnectivityManager to decide whether the device is connected, and
 * shows an error toast with the no-network text when it is not.
 */
package com.syravan.module.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syravan.module.R;
import com.syravan.module.ui.utils.MyToash;

/**
 * Network state.
 */
public class InternetUtils {

    /**
     * 是否有网络
     */
    public static boolean internet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and this counts as
        // offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 无网络时提示
     */
    public static void internett(Context context) {
        if (!internet(context)) {
            MyToash.ToashError(context, LanguageUtil.getString(context, R.string.splashactivity_nonet));
        }
    }
}
