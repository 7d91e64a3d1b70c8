/*
 * Response for a video page: the VideoInfo detail, suggested videos, an ad, purchase info and
 * comments. toString prints only the ad.
 */
package com.syravan.module.model;

import com.syravan.module.ui.bwad.BaseAd;

import java.util.List;

public class VideoInfoBeen {
    public List<BaseVideo> guess_like;
    public VideoInfo info;
    public BaseAd advert;
    public VideoInfoPurchaseinfo purchase_info;
    public List<Comment> comments;

    /**
     * Only advert appears in the output; the info, the lists and the purchase info are left out.
     */
    @Override
    public String toString() {
        return "VideoInfoBeen{" +
                "advert=" + advert +
                '}';
    }
}
