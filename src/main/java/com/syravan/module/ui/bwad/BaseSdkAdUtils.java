/*
 * Base for SDK ad helpers: each constructor stores the activity, key and callbacks for one kind of
 * ad, then calls the abstract init(). The first constructor takes a BaseAd, flag, FrameLayout,
 * bitmap callback and load-result callback. The other two take an advert id plus either a
 * reward-verify or a Draw-result callback. Subclasses implement loading for reward video, banner,
 * information-flow and Draw feed ads, and return the Draw feed view for the caller to attach.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseSdkAdUtils {
    public Activity activity;
    public BaseAd baseAd;
    public String adKey;
    public String advertId;
    public int flag;

    public boolean isRewardVerify;

    public TTAdShow.OnRewardVerify onRewardVerify;
    public DrawAdUtils.OnDrawAdResult onDrawAdResult;

    public FrameLayout frameLayoutToday;
    public BaseAd.GetAdShowBitmap getAdShowBitmap;
    public SdkAdLordResult sdkAdLordResult;


    public BaseSdkAdUtils(Activity activity, BaseAd baseAd,
                          String adKey,
                          int flag,
                          FrameLayout frameLayoutToday,
                          BaseAd.GetAdShowBitmap getAdShowBitmap,
                          SdkAdLordResult sdkAdLordResult) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.adKey = adKey;
        this.flag = flag;
        this.sdkAdLordResult = sdkAdLordResult;
        this.frameLayoutToday = frameLayoutToday;
        this.getAdShowBitmap = getAdShowBitmap;
        // init() runs inside the base constructor, before subclass field initializers and
        // constructor bodies, so subclass fields still hold defaults when it runs.
        init();
    }

    /**
     * On this path baseAd, flag, the frame, bitmap and load-result fields stay null or zero, so
     * init() must not rely on them.
     */
    public BaseSdkAdUtils(Activity activity,
                          String adKey,
                          String advertId,
                          TTAdShow.OnRewardVerify onRewardVerify) {
        this.activity = activity;
        this.adKey = adKey;
        this.onRewardVerify = onRewardVerify;
        this.advertId = advertId;
        init();
    }

    /**
     * Same as the reward constructor but with a Draw callback; onRewardVerify stays null here.
     */
    public BaseSdkAdUtils(Activity activity,
                          String adKey,
                          String advertId,
                          DrawAdUtils.OnDrawAdResult onDrawAdResult) {
        this.activity = activity;
        this.adKey = adKey;
        this.onDrawAdResult = onDrawAdResult;
        this.advertId = advertId;
        init();
    }


    abstract void init();


    abstract void loadRewardVideoAd();

    abstract void loadBannerAd();

    /**
     * 信息流
     */
    abstract void loadInformationFlowAd();

    /*
     * Draw 信息流广告
     * */
    abstract void loadDrawFeedAd();
    /*
    * 获取 Draw 信息流广告 view，由调用方添加
    * */
    public abstract View getDrawFeedAdView();
}
