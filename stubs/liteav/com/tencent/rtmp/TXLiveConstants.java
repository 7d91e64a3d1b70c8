/** Stand-in for LiteAVSDK's TXLiveConstants (not runnable on a JVM). */
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int PLAY_EVT_PLAY_END = 2006;
}
