/** Stand-in for the MeiHu beauty SDK (not served here): there is no beauty filter, so init does nothing. */
package com.meihu.beautylibrary;

import android.content.Context;

public final class MHSDK {

    private MHSDK() {
    }

    public static void init(Context context, String appId, String key) {
    }
}
