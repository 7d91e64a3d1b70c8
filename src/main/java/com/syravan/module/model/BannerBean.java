/*
 * Wraps the banner list. getBanner returns the list itself, not a copy, and that list is null when
 * nothing was filled in.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 短视频频道的轮播图
 */
public class BannerBean {
    private List<PublicIntent> banner;

    public List<PublicIntent> getBanner() {
        return banner;
    }
}
