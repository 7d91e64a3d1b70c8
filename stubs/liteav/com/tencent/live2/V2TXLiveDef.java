/** Stand-in for LiteAVSDK's V2TXLiveDef (not runnable on a JVM): the types the pusher uses. */
package com.tencent.live2;

public class V2TXLiveDef {

    /**
     * Only RTC is defined here; the SDK also has TXLiveMode_RTMP.
     */
    public enum V2TXLiveMode {
        TXLiveMode_RTC
    }

    public enum V2TXLivePixelFormat {
        V2TXLivePixelFormatTexture2D
    }

    public enum V2TXLiveBufferType {
        V2TXLiveBufferTypeTexture
    }

    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected,
        V2TXLivePushStatusConnecting,
        V2TXLivePushStatusConnectSuccess
    }

    public static class V2TXLiveTexture {
        public int textureId;
    }

    public static class V2TXLiveVideoFrame {
        public int width;
        public int height;
        public V2TXLiveTexture texture;
    }
}
