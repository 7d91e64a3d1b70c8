/*
 * Pairs a BaseVideo with a VideoSource so both arrive together; either may be null, because
 * nothing here checks them.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.VideoSource;

public class RefarshVideoInfo {
    public BaseVideo baseVideo;
    public VideoSource videoSource;

    public RefarshVideoInfo(BaseVideo baseVideo, VideoSource videoSource) {
        this.baseVideo = baseVideo;
        this.videoSource = videoSource;
    }
}
