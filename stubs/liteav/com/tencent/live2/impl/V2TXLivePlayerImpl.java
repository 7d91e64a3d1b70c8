/** Stand-in for LiteAVSDK's player (not runnable on a JVM): there is no stream to pull; starting answers
 *  -1 (failed), stopping 0, and it draws nothing. */
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    private static final int FAILED = -1;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        return FAILED;
    }

    @Override
    public int stopPlay() {
        return 0;
    }
}
