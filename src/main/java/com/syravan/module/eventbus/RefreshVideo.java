/*
 * Carries a type code, and mVideoBean stays null unless it is set after construction.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.VideoBean;

public class RefreshVideo {
    public int type;

    public RefreshVideo(int type) {
        this.type = type;
    }
    public VideoBean mVideoBean;
}
