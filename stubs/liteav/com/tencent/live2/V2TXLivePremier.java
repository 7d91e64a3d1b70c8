/** Stand-in for LiteAVSDK's V2TXLivePremier (not runnable on a JVM): the licence is not checked, and
 *  the observer is never called. */
package com.tencent.live2;

import android.content.Context;

public final class V2TXLivePremier {

    private V2TXLivePremier() {
    }

    public static void setLicence(Context context, String url, String key) {
    }

    public static void setObserver(V2TXLivePremierObserver observer) {
    }

    public abstract static class V2TXLivePremierObserver {

        public void onLicenceLoaded(int result, String reason) {
        }
    }
}
