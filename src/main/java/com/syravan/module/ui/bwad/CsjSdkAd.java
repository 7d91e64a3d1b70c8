/*
 * Wraps the bytedance openadsdk ad loader for one slot key and hands results back through
 * callbacks held by the base class. init must run first to create mTTAdNative, which every load
 * method uses; only loadRewardVideoAd checks it for null. Banner and information-flow loads report
 * rendered views or errors to sdkAdLordResult. The reward video load reports whether a reward was
 * earned to onRewardVerify. The draw-feed load reports this instance to onDrawAdResult and keeps
 * the rendered view for getDrawFeedAdView. The three constructors take the callback of the
 * banner/flow, reward and draw-feed paths respectively.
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
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.cfg.VideoOption;
import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.UIUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

public class CsjSdkAd extends BaseSdkAdUtils {

    private static final String TAG = "CsjSdkAd";
    /**
     * Created by init and null until then; loadBannerAd, loadInformationFlowAd and loadDrawFeedAd
     * dereference it without a check, so init has to come first.
     */
    public TTAdNative mTTAdNative;

    public CsjSdkAd(Activity activity, BaseAd baseAd, String key, int flag, FrameLayout adView, BaseAd.GetAdShowBitmap getAdShowBitmap, SdkAdLordResult sdkAdLordResult) {
        super(activity, baseAd, key, flag, adView, getAdShowBitmap, sdkAdLordResult);
    }

    public CsjSdkAd(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        super(activity, adKey, advertId, onRewardVerify);
    }

    public CsjSdkAd(Activity activity, String adKey, String advertId, DrawAdUtils.OnDrawAdResult onDrawAdResult) {
        super(activity, adKey, advertId, onDrawAdResult);
    }

    @Override
    public void init() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    @Override
    public void loadBannerAd() {
        // Requests one banner whose express size is the ad_width and ad_height stored on baseAd,
        // alongside a fixed 360x200 image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(baseAd.ad_width, baseAd.ad_height)
                .setImageAcceptedSize(360, 200)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("HTTP2banner_error", flag + "---" + code + "---" + message);
                sdkAdLordResult.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without calling sdkAdLordResult, so the caller
                // gets neither a success nor an error in that case.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // Only the first ad is used; 30 * 1000 gives a slide interval of 30,000 ms.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // The listener is attached before render() because render outcomes arrive through
                // it as onRenderSuccess or onRenderFail.
                buildBannerListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    /**
     * Routes banner render results to sdkAdLordResult: a failure becomes onError(code, msg) and a
     * success passes the rendered view on, while clicks and shows are ignored.
     */
    private void buildBannerListener(TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
            }

            @Override
            public void onAdShow(View view, int i) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                sdkAdLordResult.onError(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                sdkAdLordResult.onRenderSuccess(view);
            }
        });
        // The dislike callback is registered only when Constant.USE_VIP() is false; choosing a
        // reason shows a success toast.
        if (!Constant.USE_VIP()) {
            mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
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



    @Override
    void loadRewardVideoAd() {
        // If init has not run, no load is attempted: onRewardVerify is told no reward was earned
        // and a load-error toast is shown.
        if (mTTAdNative == null) {
            if (onRewardVerify != null) {
                onRewardVerify.onReward(false, advertId);
            }
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
            return;
        }

        // The express view is sized to the full screen in dp, and one reward unit is declared for
        // a single requested ad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setSupportDeepLink(true)
                .setRewardName("免广告") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,激励视频场景，只要设置的值大于0即可
                .setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidthDP(), ScreenSizeUtils.getInstance(activity).getScreenHeightDP())
                .setUserID("user123")//用户id,必传参数
                .setOrientation(1)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        // A load error here is logged and reported to onRewardVerify as no reward earned.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyToash.Log("HTTP2video_error", adKey + "    " + code + "---" + msg);
                if (onRewardVerify != null) {
                    onRewardVerify.onReward(false, advertId);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Listener setup and showRewardVideoAd are posted to the activity's UI thread, so
                // they run on the main thread whichever thread delivers the load callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //监听视频广告，完成广告回调才发奖励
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

                                if (onRewardVerify != null) {
                                    // Closing reports whatever isRewardVerify holds at that
                                    // moment; within this listener it is set true only in
                                    // onRewardVerify.
                                    onRewardVerify.onReward(isRewardVerify, advertId);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onVideoError() {
                                // A playback error also reports the current isRewardVerify and
                                // then shows the load-error toast.
                                if (onRewardVerify != null) {
                                    onRewardVerify.onReward(isRewardVerify, advertId);
                                }
                                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                isRewardVerify = true;
                                MyToash.Log("HTTP2video_verify", "onRewardVerify" + rewardVerify);
                            }

                            @Override
                            public void onSkippedVideo() {
                            }

                            @Override
                            public void onRewardArrived(boolean b, int i, Bundle bundle) {

                            }
                        });
                        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });

    }

    /**
     * Used by loadInformationFlowAd: attaches render callbacks, starts rendering, then registers
     * the dislike handler. Unlike the banner path, a render failure is only logged and is not
     * passed to sdkAdLordResult.
     */
    public void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
            }

            @Override
            public void onAdShow(View view, int i) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                MyToash.Log("HTTP2render_error", msg + "  " + code);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                sdkAdLordResult.onRenderSuccess(view);
            }
        });
        //调用render方法后，ad触发onRenderSuccess()或者onRenderFailure()
        ad.render();
        bindDislike(ad);
    }

    /**
     * Registers the dislike handler with no VIP check and shows the same feedback toast when a
     * reason is chosen.
     */
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyToash.ToashSuccess(activity, "感谢您的反馈,我们将尽量减少此类广告推送");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }


    @Override
    public void loadInformationFlowAd() {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adKey)
                .setSupportDeepLink(true)
                .setAdCount(1);

        // The express size is derived from the stored ad size. For example, ad_width 300 and
        // ad_height 250 produce a request for 284 x 252.
        adSlotBuilder.setExpressViewAcceptedSize(baseAd.ad_width - 16, baseAd.ad_height + 2);

        AdSlot adSlot = adSlotBuilder.setImageAcceptedSize(640, 320).build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("HTTP2_error", "---" + code + "---" + message);
                sdkAdLordResult.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }

                // Math.random() lies in [0,1), so for 3 ads the product lies in [0,3) and the cast
                // yields 0, 1 or 2, which always stays within the list.
                TTNativeExpressAd mTTAd = ads.get((int) (Math.random() * ads.size()));

                bindAdListener(mTTAd);
            }
        });
    }


    /**
     * Set when a draw-feed ad renders successfully and returned by getDrawFeedAdView; it is null
     * before the first success.
     */
    private View expressFeedView;
    /**
     * Holds the most recently loaded draw-feed ad, and each load overwrites it.
     */
    private TTNativeExpressAd mTTFeedAd;

    @Override
    public View getDrawFeedAdView() {
        return expressFeedView;
    }

    @Override
    public void loadDrawFeedAd() {
        // The image size uses raw screen pixels while the express size uses the screen size in dp.
        // The mediation slot passes a VideoOption under key_gdt_video_option with muted autoplay
        // turned off.
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        int screenHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setImageAcceptedSize(screenWidth, screenHeight)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidthDP(), ScreenSizeUtils.getInstance(activity).getScreenHeightDP())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option",
                                new VideoOption.Builder().setAutoPlayMuted(false).setAutoPlayPolicy(1).build())
                        .build())
                .build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (onDrawAdResult != null) {
                    onDrawAdResult.onLoad(false, CsjSdkAd.this);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Empty results, or no onDrawAdResult, end here without a callback. An ad without
                // a mediation manager is neither rendered nor reported, so onDrawAdResult hears
                // nothing in that case either.
                if (ads == null || ads.size() <= 0 || onDrawAdResult == null) return;
                mTTFeedAd = ads.get(0);
                if (mTTFeedAd != null && mTTFeedAd.getMediationManager() != null) {
                    mTTFeedAd.setExpressInteractionListener(getExpressAdInteractionListener(mTTFeedAd));
                    mTTFeedAd.render();
                }
            }
        });
    }

    /**
     * On render success it stores the ad's express view and detaches it from any parent so a
     * caller can add it to its own layout, then reports onLoad(true, this). A render failure
     * reports onLoad(false, this).
     */
    private TTNativeExpressAd.ExpressAdInteractionListener getExpressAdInteractionListener(TTNativeExpressAd expressAd) {
        TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (expressAd != null) {
                    expressFeedView = expressAd.getExpressAdView();

                    UIUtils.removeFromParent(expressFeedView);
                    onDrawAdResult.onLoad(true, CsjSdkAd.this);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                onDrawAdResult.onLoad(false, CsjSdkAd.this);
            }

            @Override
            public void onAdDismiss() {

            }
        };
        return expressAdInteractionListener;
    }

}
