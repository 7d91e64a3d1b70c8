/** Stand-in for LiteAVSDK's V2TXLivePusher (not runnable on a JVM). */
package com.tencent.live2;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePusher {

    void setObserver(V2TXLivePusherObserver observer);

    int setRenderView(TXCloudVideoView view);

    int startCamera(boolean frontCamera);

    int stopCamera();

    int startMicrophone();

    int stopMicrophone();

    int startPush(String url);

    int stopPush();

    /** 1 while pushing, else 0. */
    int isPushing();

    int pauseAudio();

    int pauseVideo();

    int resumeAudio();

    int resumeVideo();

    int stopScreenCapture();

    int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat,
                                 V2TXLiveDef.V2TXLiveBufferType bufferType);

    TXBeautyManager getBeautyManager();

    TXDeviceManager getDeviceManager();
}
