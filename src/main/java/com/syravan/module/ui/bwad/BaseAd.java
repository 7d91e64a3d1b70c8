/*
 * A serializable ad-slot record filled from server data. setAd picks the renderer from ad_type and
 * makes the container visible before loading. Types 1 and 4 go to WebAdShow with this record.
 * Types 2, 3 and 9 go to TTAdShow with ad_android_key, and getOpenAd is called on it.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.io.Serializable;

/**
 * 服务端下发的广告位数据
 * ad_type：0 非广告，1 网络图片广告，2 穿山甲，3 聚合（GroMore），4 网络广告（点击时向服务端取链接），9 广点通
 */
public class BaseAd implements Serializable {

    public String advert_id;
    /**
     * 三方 SDK 的广告位 id
     */
    public String ad_android_key;
    public String ad_title;
    public String ad_skip_url;
    public String ad_image;
    public int ad_type;
    /**
     * 网络广告打开方式
     */
    public int ad_url_type;
    public int ad_width;
    public int ad_height;

    /**
     * 广告显示后把显示的 View 交给调用方（1 网络广告图片，2 SDK 渲染的 View）
     */
    public interface GetAdShowBitmap {
        void getAdShowBitmap(int type, View view);
    }

    /**
     * 把广告显示到容器中：网络广告直接加载图片，SDK 广告交给对应 SDK 加载
     *
     * @param flag 广告位置类型（3 为 banner，其它为信息流），见 WebAdShow / TTAdShow
     */
    public void setAd(Activity activity, FrameLayout frameLayout, int flag) {
        // Any other type, including 0, leaves the container untouched, so its visibility stays
        // whatever the caller last set.
        switch (ad_type) {
            case 1:
            case 4:
                frameLayout.setVisibility(View.VISIBLE);
                WebAdShow.webAdShow(activity, frameLayout, this, flag, null);
                break;
            case 2:
            case 3:
            case 9:
                frameLayout.setVisibility(View.VISIBLE);
                new TTAdShow(activity, this, ad_android_key, flag, frameLayout, null).getOpenAd();
                break;
        }
    }
}
