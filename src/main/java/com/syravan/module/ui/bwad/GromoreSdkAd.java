/*
 * Loads and shows ads through the mediation ad SDK in four formats: rewarded video, banner, draw
 * video feed and information-flow feed. init() must run first to create mTTAdNative, because every
 * load method goes through it; only loadRewardVideoAd checks for null and reports failure instead
 * of dereferencing it. The results go out through callbacks held in inherited fields. Rewarded
 * video reports through onRewardVerify, banner and feed ads through sdkAdLordResult with the
 * rendered view, and draw ads through onDrawAdResult. After a successful draw result,
 * getDrawFeedAdView returns the stored view. Which constructor was used decides which of these
 * callbacks is set.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;
import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.UIUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

//Gromore 广告请求工具类
public class GromoreSdkAd extends BaseSdkAdUtils {
    private static final String TAG = "GromoreSdkAd";
    /**
     * Created by init() and null before it; all four load methods issue their requests through
     * this one loader.
     */
    public TTAdNative mTTAdNative;
    /**
     * Holds the rendered draw-ad view, already detached from any parent, that getDrawFeedAdView
     * hands out; it stays null until a draw ad renders.
     */
    private View expressFeedView;
    /**
     * Holds the first ad from the latest draw-ad result and is overwritten by each successful
     * load.
     */
    private TTFeedAd mTTFeedAd;

    /**
     * Constructor for rewarded video, where the result comes back only through onRewardVerify
     * together with advert_id.
     */
    public GromoreSdkAd(Activity activity, String adkey, String advert_id, TTAdShow.OnRewardVerify onRewardVerify) {
        super(activity, adkey, advert_id, onRewardVerify);
    }

    /**
     * Constructor for banner and feed ads; baseAd supplies the requested size, and sdkAdLordResult
     * receives the rendered view or the error.
     */
    public GromoreSdkAd(Activity activity, BaseAd adBean, String adkey, int flag, FrameLayout frameLayoutAd, BaseAd.GetAdShowBitmap getAdShowBitmap, SdkAdLordResult sdkAdLordResult) {
        super(activity, adBean, adkey, flag, frameLayoutAd, getAdShowBitmap, sdkAdLordResult);
    }

    /**
     * Constructor for draw ads, whose outcome is reported through onDrawAdResult.
     */
    public GromoreSdkAd(Activity activity, String adkey, String advert_id, DrawAdUtils.OnDrawAdResult onDrawAdResult) {
        super(activity, adkey, advert_id, onDrawAdResult);
    }

    @Override
    void loadRewardVideoAd() {
        // Without init() there is no loader, so a failed reward is reported for advertId and the
        // load-error toast is shown right away.
        if (mTTAdNative == null) {
            if (onRewardVerify != null)
                onRewardVerify.onReward(false, advertId);
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
            return;
        }
        // Bid notification is turned on for the mediation request; the same setting is used for
        // banner and feed requests.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setBidNotify(true).build();
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setSupportDeepLink(true)
                .setRewardName("免广告") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setAdCount(1) //广告数量
                .setMediationAdSlot(mediationAdSlot)
                //设置广告加载方式
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidthDP(), ScreenSizeUtils.getInstance(activity).getScreenHeightDP())//激励视频场景，只要设置的值大于0即可
                .setUserID("user123")//用户id
                .setOrientation(1)  //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        //step3:调用loadRewardVideoAd加载激励视频广告，注册相关的广告加载监听
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                MyToash.Log("HTTP2video_error", adKey + "    " + i + "---" + s);
                // The callback and the toast are posted with runOnUiThread so that both run on the
                // main thread whatever thread the SDK calls back on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onRewardVerify != null)
                            onRewardVerify.onReward(false, advertId);
                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // The ad is shown as soon as it loads; no cached copy is kept for later. The
                // interaction listener is registered before showRewardVideoAd so that no event
                // from the playback is missed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //step4:注册激励视频的交互监听
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                MyToash.Log("HTTP2video_close", "close");
                                // Closing reports whether either reward callback fired during
                                // playback, using the inherited isRewardVerify flag.
                                if (onRewardVerify != null)
                                    onRewardVerify.onReward(isRewardVerify, advertId);//关闭回调
                            }

                            //视频播放完成回调
                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {
                                // A playback error reports the current flag, so a reward earned
                                // before the error still counts, and then shows the load-error
                                // toast.
                                if (onRewardVerify != null)
                                    onRewardVerify.onReward(isRewardVerify, advertId);//视频错误
                                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                            }

                            //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                // The flag becomes true whatever value rewardVerify has; the
                                // argument is only written to the log.
                                isRewardVerify = true;
                                MyToash.Log("HTTP2video_verify", "onRewardVerify" + rewardVerify);
                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                // As with onRewardVerify, the flag is set regardless of
                                // isRewardValid.
                                isRewardVerify = true;
                            }
                        });

                        //step5:在获取到广告后展示
                        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });

            }
        });
    }

    /**
     * Render listener used only for draw ads. On success it stores the ad's view and reports true
     * to onDrawAdResult; on failure it reports false and keeps no view.
     */
    private MediationExpressRenderListener getExpressAdInteractionListener(final TTFeedAd ad) {
        return new MediationExpressRenderListener() {

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                String errMsg = "feed express render fail, errCode: " + code + ", errMsg: " + msg;
                onDrawAdResult.onLoad(false, GromoreSdkAd.this);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                if (ad != null) {
                    expressFeedView = ad.getAdView();
                    // The view is detached from any parent here, because Android refuses to add a
                    // view that already has a parent to another container.
                    UIUtils.removeFromParent(expressFeedView);
                    onDrawAdResult.onLoad(true, GromoreSdkAd.this);
                }

            }
        };
    }

    /**
     * Wiring for information-flow ads. The render listener passes the ad's view to
     * sdkAdLordResult, rendering starts, and then the dislike callback is attached.
     */
    public void bindAdListener(TTFeedAd feedAd) {
        feedAd.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                if (feedAd != null) {
                    View buildHeader = feedAd.getAdView();
                    sdkAdLordResult.onRenderSuccess(buildHeader);
                }
            }
        });
        // The listener is set before render() is called, so the render result reaches
        // sdkAdLordResult.
        feedAd.render();


        bindDislike(feedAd);
    }

    /**
     * Shows a thank-you toast when the user picks a dislike reason; the show and cancel events do
     * nothing.
     */
    private void bindDislike(TTFeedAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyToash.ToashSuccess(activity, "感谢您的反馈,我们将尽量减少此类广告推送");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public View getDrawFeedAdView() {
        // Returns null until a draw ad has rendered successfully through
        // getExpressAdInteractionListener.
        return expressFeedView;
    }

    @Override
    public void init() {
        // Must be called before any load method; it replaces any loader created earlier.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    @Override
    public void loadBannerAd() {
        // The banner asks for one ad at baseAd's ad_width by ad_height in dp. Load errors go
        // straight to sdkAdLordResult.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setBidNotify(true).build();
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setMediationAdSlot(mediationAdSlot)
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(baseAd.ad_width, baseAd.ad_height)
                .setImageAcceptedSize(360, 200)
                .build();
        //step3:调用loadBannerExpressAd加载广告，注册相关的广告加载监听，回调onNativeExpressAdLoad
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int errcode, String message) {
                MyToash.Log("HTTP2banner_error", flag + "---" + errcode + "---" + message);
                sdkAdLordResult.onError(errcode, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns here without calling sdkAdLordResult at all.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // 30 * 1000 gives a 30000 ms interval between banner rotations.
                ad.setSlideIntervalTime(30 * 1000);
                buildBannerListener(ad);
                // Rendering starts only after buildBannerListener has attached the listeners that
                // report its result.
                ad.render();
            }
        });
    }

    /**
     * Forwards render failure and render success to sdkAdLordResult. The dislike callback is
     * registered only when Constant.USE_VIP() returns false.
     */
    private void buildBannerListener(TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                sdkAdLordResult.onError(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (expressAd != null) {
                    View buildHeader = expressAd.getExpressAdView();
                    sdkAdLordResult.onRenderSuccess(buildHeader);
                }
            }
        });

        // 非会员时注册 dislike 回调
        if (!Constant.USE_VIP()) {
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    MyToash.ToashSuccess(activity, "感谢您的反馈,我们将尽量减少此类广告推送");
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    //draw视频广告
    @Override
    public void loadDrawFeedAd() {
        // The image size is given in pixels, while the express size below uses the same screen in
        // dp. The video option asks for autoplay with sound.
        int imgW = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        int imgH = ScreenSizeUtils.getInstance(activity).getScreenHeight();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey) //广告位id
                .setImageAcceptedSize(imgW, imgH)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidthDP(), ScreenSizeUtils.getInstance(activity).getScreenHeightDP())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(false)
                                .setAutoPlayPolicy(1)
                                .build())
                        .build())
                .build();


        mTTAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                String errMsg = "draw load fail, errCode: " + i + ", errMsg: " + s;
                // A load error reports false, but only when onDrawAdResult is set.
                if (onDrawAdResult != null)
                    onDrawAdResult.onLoad(false, GromoreSdkAd.this);
                //加载错误
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ad) {
                // Only the first ad is used. If no onDrawAdResult is set, mTTFeedAd is left
                // unchanged.
                if (ad != null && ad.size() > 0) {
                    if (onDrawAdResult != null) {
                        mTTFeedAd = ad.get(0);
                        if (mTTFeedAd != null) {
                            // 仅模板广告在此渲染
                            MediationNativeManager manager = mTTFeedAd.getMediationManager();
                            // Only template ads, the ones whose mediation manager reports
                            // isExpress, are rendered here; for any other ad no result is
                            // reported.
                            if (manager != null && manager.isExpress()) {
                                mTTFeedAd.setExpressRenderListener(getExpressAdInteractionListener(mTTFeedAd));
                                mTTFeedAd.render();
                            }

                        }
                    }
                }
            }
        });
    }
    @Override
    public void loadInformationFlowAd() {
        // The express size is adjusted from baseAd: a 360 by 200 setting becomes a request for 344
        // by 202 dp.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setBidNotify(true).build();
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setSupportDeepLink(true)
                .setMediationAdSlot(mediationAdSlot)
                .setAdCount(1)
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(baseAd.ad_width - 16, baseAd.ad_height + 2)
                .setImageAcceptedSize(640, 320)
                .build();
        //step3:调用loadFeedAd加载信息流广告，注册相关的广告加载监听，回调onFeedAdLoad
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int errcode, String message) {
                sdkAdLordResult.onError(errcode, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list returns without any callback.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                int adsize = ads.size();
                // Math.random() lies in [0, 1), so the cast floors it to an index from 0 to size -
                // 1; with three ads, 0.7 * 3 = 2.1 gives index 2.
                int adNum = (int) (Math.random() * adsize);
                TTFeedAd ad = ads.get(adNum);
                bindAdListener(ad);
            }
        });
    }


}
