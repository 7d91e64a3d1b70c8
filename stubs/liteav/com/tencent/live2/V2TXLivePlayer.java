/** Stand-in for LiteAVSDK's V2TXLivePlayer (not runnable on a JVM). */
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {

    int setRenderView(TXCloudVideoView view);

    int startLivePlay(String url);

    int stopPlay();
}
