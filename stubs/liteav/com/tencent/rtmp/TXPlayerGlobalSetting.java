/** Stand-in for LiteAVSDK's TXPlayerGlobalSetting (not runnable on a JVM): player cache settings, ignored. */
package com.tencent.rtmp;

public final class TXPlayerGlobalSetting {

    private TXPlayerGlobalSetting() {
    }

    public static void setCacheFolderPath(String path) {
    }

    public static void setMaxCacheSize(int sizeMB) {
    }
}
