/*
 * Wraps the com.qq.e ad SDK behind the BaseSdkAdUtils hooks and loads four kinds of ad: rewarded
 * video, banner, native express (information flow) and a full-screen unified native ad. Each load
 * method builds an SDK object with a listener and starts the request. Results go back through
 * callbacks held by the base class: onRewardVerify for rewards, sdkAdLordResult for banner and
 * express ads, and onDrawAdResult for the full-screen ad. Some of these callbacks are called
 * without a null check, so each load method needs the constructor that supplies its callback. The
 * full-screen path inflates a layout, wraps it in ItemHolder, binds the ad through initADItemView
 * and setAdListener, and keeps the view for getDrawFeedAdView.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

    /**
     * 腾讯广告
     */
    public class GdtSdkAd extends BaseSdkAdUtils {
        private static final String TAG = GdtSdkAd.class.getSimpleName();

        /**
         * Constructor for the reward path; loadRewardVideoAd reports to the OnRewardVerify
         * callback when the ad closes or fails.
         */
        public GdtSdkAd(Activity activity, String ad_key, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
            super(activity, ad_key, advertId, onRewardVerify);
        }

        //信息流
        public GdtSdkAd(Activity activity, BaseAd baseAd, String adKey, int flag, FrameLayout frameLayoutToday, BaseAd.GetAdShowBitmap getAdShowBitmap, SdkAdLordResult sdkAdLordResult) {
            // Constructor for banner and information-flow ads. loadInformationFlowAd reads the
            // size and key from baseAd, and both paths report to sdkAdLordResult.
            super(activity, baseAd, adKey, flag, frameLayoutToday, getAdShowBitmap, sdkAdLordResult);
        }

        /**
         * Constructor for the full-screen ad, whose outcome loadDrawFeedAd reports through
         * onDrawAdResult.
         */
        public GdtSdkAd(Activity activity, String ad_key, String advertId, DrawAdUtils.OnDrawAdResult onRewardVerify) {
            super(activity, ad_key, advertId, onRewardVerify);
        }

        /**
         * 激励广告
         */
        private RewardVideoAD rewardVideoAD;
        /**
         * 信息流
         */
        private NativeExpressAD nativeExpressAD;
        /**
         * Rebuilt from baseAd on every loadInformationFlowAd call, but only used when
         * nativeExpressAD is first created.
         */
        private ADSize adSize;
        /**
         * 竖屏广告视图
         */
        private View view;
        /**
         * 竖屏广告
         */
        private NativeUnifiedAD mAdManager;


        @Override
        void loadRewardVideoAd() {
            rewardVideoAD = new RewardVideoAD(activity, adKey, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // Shows the ad as soon as it loads, so the caller never has to show it. The
                    // null check covers a callback that arrives before the field is assigned.
                    if (null != rewardVideoAD)
                        rewardVideoAD.showAD();
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    // Only records the reward here; the caller learns of it when the ad closes or
                    // fails.
                    isRewardVerify = true;
                }

                @Override
                public void onADClick() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onADClose() {
                    // Reports the flag on close. If onReward fired, it is true; if the user closed
                    // early, the flag keeps its earlier value.
                    if (onRewardVerify != null) onRewardVerify.onReward(isRewardVerify, advertId);
                }

                @Override
                public void onError(com.qq.e.comm.util.AdError adError) {
                    // Shows an error toast and still reports the reward flag, so the caller is not
                    // left waiting when the ad fails.
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                    if (onRewardVerify != null) onRewardVerify.onReward(isRewardVerify, advertId);
                }
            });
            rewardVideoAD.loadAD();

        }


        @Override
        public View getDrawFeedAdView() {
            // Null until onADLoaded receives at least one ad, so read it only after onDrawAdResult
            // reports true.
            return view;
        }

        /**
         * 横幅、banner广告、
         */
        @Override
        void loadBannerAd() {
            UnifiedBannerView banner = new UnifiedBannerView(activity, adKey, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // Failure goes to sdkAdLordResult with the SDK's own error code and message.
                    MyToash.Log("loadNativeExp_banner_tencent", adError.getErrorMsg());
                    sdkAdLordResult.onError(adError.getErrorCode(), adError.getErrorMsg());
                }

                @Override
                public void onADReceive() {

                }

                @Override
                public void onADExposure() {
                    MyToash.Log("loadNativeExp_banner_tencent", "onADExposure");
                }

                @Override
                public void onADClosed() {
                    MyToash.Log("loadNativeExp_banner_tencent", "onADClosed");
                }

                @Override
                public void onADClicked() {
                    MyToash.Log("loadNativeExp_banner_tencent", "onADClicked");
                }

                @Override
                public void onADLeftApplication() {
                    MyToash.Log("loadNativeExp_banner_tencent", "onADLeftApplication");

                }
            });
            // Passes 30000 as the banner's refresh setting before the request starts.
            banner.setRefresh(30000);
            banner.loadAD();

            // Hands the banner view to the caller right after the request starts, before any ad is
            // received. A later onNoAD still reports an error for the same banner.
            sdkAdLordResult.onRenderSuccess(banner);

        }

        @Override
        public void loadDrawFeedAd() {
            ScreenSizeUtils.getInstance(BWNApplicationLike.applicationContext).getScreenWidth();
            ScreenSizeUtils.getInstance(BWNApplicationLike.applicationContext).getScreenHeight();

            mAdManager = new NativeUnifiedAD(activity, adKey, new NativeADUnifiedListener() {


                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // Only the first returned ad is used. If the list is empty, no result
                    // reaches onDrawAdResult.
                    if (list != null && list.size() > 0) {
                        // Inflated with no parent; the caller attaches it after getting it through
                        // getDrawFeedAdView.
                        view = LayoutInflater.from(activity).inflate(R.layout.activity_native_unified_ad_full_screen, null, false);
                        final ItemHolder ganRecommendItemHolder = new ItemHolder(view);
                        initADItemView(ganRecommendItemHolder, list.get(0));
                        setAdListener(ganRecommendItemHolder, list.get(0));
                        // Reports success only after the view is built and bound, so
                        // getDrawFeedAdView already returns it inside this callback.
                        onDrawAdResult.onLoad(true, GdtSdkAd.this);
                    }
                }

                @Override
                public void onNoAD(AdError adError) {

                    // Reports failure with this instance, so view stays as it was and should not
                    // be shown.
                    onDrawAdResult.onLoad(false, GdtSdkAd.this);
                }
            });
            // Requests a single ad, matching the use of only list.get(0).
            mAdManager.loadData(1);
        }

        @Override
        void loadInformationFlowAd() {
            adSize = new ADSize(baseAd.ad_width, baseAd.ad_height);
            // The express SDK object is created once and reused. Later calls keep the first size
            // and ad_android_key even if baseAd changes.
            if (nativeExpressAD == null)
                nativeExpressAD = new NativeExpressAD(activity, adSize, baseAd.ad_android_key, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        if (null != list && !list.isEmpty()) {
                            NativeExpressADView expressADView = list.get(0);
                            // Nothing is handed over yet. render() leads to onRenderSuccess or
                            // onRenderFail, which do the reporting.
                            expressADView.render();
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        MyToash.Log("lordTencent-read", "onRenderFail");
                        // Reports a fixed code 0, since this callback gets no AdError.
                        sdkAdLordResult.onError(0, "");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        // The rendered view, not the raw load result, is what the caller receives.
                        sdkAdLordResult.onRenderSuccess(nativeExpressADView);
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        MyToash.Log("lordTencent-read", "onADExposure");
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        MyToash.Log("http2_ad222", baseAd.ad_width + "    " + baseAd.ad_height);
                        // Passes the SDK's error code and message through unchanged.
                        sdkAdLordResult.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                });
            // Asks for one ad. On the reused object, each call starts a new request.
            nativeExpressAD.loadAD(1);
        }

        /**
         * Holds the views of the full-screen layout, found by id. title, coverImage and videoView
         * are never assigned here, so they stay null.
         */
        public static class ItemHolder {

            public NativeAdContainer container;
            public MediaView mediaView;
            public RelativeLayout adInfoContainer;
            public ImageView poster;
            public NativeADUnifiedAdInfoView adInfoView;
            public TextView title;
            public ImageView coverImage;
            public CheckBox btnMute;
            public VideoView videoView;

            public ItemHolder(View view) {
                mediaView = view.findViewById(R.id.gdt_media_view);
                adInfoContainer = view.findViewById(R.id.ad_info_container);
                poster = view.findViewById(R.id.img_poster);
                container = view.findViewById(R.id.native_ad_container);
                adInfoView = view.findViewById(R.id.ad_info_view);
                btnMute = view.findViewById(R.id.btn_mute);

            }
        }

        /**
         * Pattern type 2 is video and shows the media view. Any other type shows the poster
         * instead, and only types 1 and 4 also make the poster clickable and bind the ad image
         * into it.
         */
        private void initADItemView(final ItemHolder holder, NativeUnifiedADData ad) {
            holder.adInfoView.setAdInfo(ad);
            if (ad.getAdPatternType() == 2) { // 视频素材
                holder.poster.setVisibility(View.INVISIBLE);
                holder.mediaView.setVisibility(View.VISIBLE);
            } else { // 图文混合
                holder.poster.setVisibility(View.VISIBLE);
                holder.mediaView.setVisibility(View.INVISIBLE);
            }

            holder.adInfoContainer.setVisibility(View.VISIBLE);

            List<View> clickableViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();

            // The info view supplies its own clickable children; the poster is added below only
            // for image types.
            clickableViews.addAll(holder.adInfoView.getClickableViews());
            List<ImageView> imageList = new ArrayList<>();
            if (ad.getAdPatternType() == 1
                    || ad.getAdPatternType() == 4) {
                clickableViews.add(holder.poster);
                imageList.add(holder.poster);
            }

            // Placement passed to bindAdToView: a 46 by 14 dp box in the container's bottom-end
            // corner, 10 dp from the right and bottom edges, with dp converted to pixels by
            // ScreenUtils.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(46), ScreenUtils.dpToPx(14));
            params.gravity = Gravity.END | Gravity.BOTTOM;
            params.rightMargin = ScreenUtils.dpToPx(10);
            params.bottomMargin = ScreenUtils.dpToPx(10);
            // Binds the ad to its container with the clickable views gathered above; creativeViews
            // is passed empty.
            ad.bindAdToView(activity, holder.container, params, clickableViews, creativeViews);

            // Runs only when the poster was added, that is for pattern types 1 and 4; index 0
            // binds the first image.
            if (!imageList.isEmpty()) ad.bindImageViews(imageList, 0);
            setAdListener(holder, ad);
            // Sets the action view from the ad's current status; later changes arrive through
            // onADStatusChanged.
            holder.adInfoView.updateAdAction(ad);
        }

        /**
         * Registers the event listener that keeps the action view in step with the ad's status.
         * For video ads it also binds the media view with fixed playback options.
         */
        private void setAdListener(final ItemHolder holder, final NativeUnifiedADData ad) {
            ad.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADError(AdError error) {

                }

                @Override
                public void onADStatusChanged() {
                    // Refreshes the action view each time the SDK reports a status change, so it
                    // shows the ad's current state.
                    holder.adInfoView.updateAdAction(ad);
                }
            });
            // Only video ads (pattern type 2) get a media binding; image ads rely on
            // bindImageViews in initADItemView.
            if (ad.getAdPatternType() == 2) {
                ad.setVideoMute(false);
                VideoOption.Builder builder = new VideoOption.Builder();
                builder.setAutoPlayPolicy(1);
                builder.setAutoPlayMuted(true);
                builder.setDetailPageMuted(true);
                builder.setNeedCoverImage(true);
                builder.setNeedProgressBar(true);
                builder.setEnableDetailPage(true);
                // User controls are off while the detail page is on, so the viewer cannot control
                // playback in the feed view itself.
                builder.setEnableUserControl(false);

                VideoOption option = builder.build();

                // Ties playback to holder.mediaView, the view initADItemView made visible for
                // video ads.
                ad.bindMediaView(holder.mediaView, option, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                    }

                    @Override
                    public void onVideoLoading() {
                    }

                    @Override
                    public void onVideoReady() {
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {

                    }

                    @Override
                    public void onVideoStart() {
                        // Shows and animates the info panel while the video plays.
                        holder.adInfoContainer.setVisibility(View.VISIBLE);
                        holder.adInfoView.playAnim();
                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {
                        // Hides and resets the panel when the video ends, so a replay starts from
                        // a clean panel.
                        holder.adInfoContainer.setVisibility(View.GONE);
                        holder.adInfoView.resetUI();
                    }

                    @Override
                    public void onVideoError(AdError error) {

                    }

                    @Override
                    public void onVideoStop() {
                    }

                    @Override
                    public void onVideoClicked() {

                    }
                });
            }

        }

        /**
         * Nothing to prepare; each load method creates its own SDK objects.
         */
        @Override
        void init() {

        }
    }
