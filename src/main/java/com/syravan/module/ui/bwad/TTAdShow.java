/*
 * Loads third-party SDK ads into a host FrameLayout and runs rewarded-video checks. The
 * six-argument constructor picks a loader (CsjSdkAd, GromoreSdkAd or GdtSdkAd) by ad_type and
 * hands it a callback. getOpenAd then asks that loader for a banner when flag is 3, or for an
 * information-flow ad otherwise. The callback routes a rendered view to showAd, or an error to
 * lordAdError, which puts a placeholder in the container. loadRewardAd first asks the server
 * through getReward which ad to use, then builds a loader for it and starts its reward video.
 */
package com.syravan.module.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.AdClickDialog;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.page.PageStyle;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.SystemUtil;

public class TTAdShow {
    /**
     * Only the six-argument constructor sets this, and only for ad_type 2, 3 or 9. getOpenAd
     * dereferences it, so getOpenAd must be called on an instance built that way.
     */
    private BaseSdkAdUtils baseSdkAdUtils;
    /**
     * Layout mode. 3 means banner: the container's first child is kept and later children are
     * replaced. Any other value means the information-flow layout. -1 also forces the light
     * placeholder in lordAdError.
     */
    private int flag;
    private Activity activity;
    private BaseAd.GetAdShowBitmap getAdShowBitmap;
    private FrameLayout frameLayoutToday;


    /**
     * Internal result of getReward. isHad is true on every path there, so callers tell success by
     * whether baseAd is null.
     */
    private interface OnRewardAd {
        void result(boolean isHad, BaseAd baseAd);

    }

    public TTAdShow() {
    }

    public TTAdShow(Activity activity, FrameLayout frameLayoutToday) {
        this.activity = activity;
        this.frameLayoutToday = frameLayoutToday;
    }

    //信息流
    public TTAdShow(Activity activity, BaseAd baseAd, String ad_inventory_id, int flag, FrameLayout frameLayoutToday, BaseAd.GetAdShowBitmap getAdShowBitmap) {
        this.activity = activity;
        this.flag = flag;
        this.frameLayoutToday = frameLayoutToday;
        this.getAdShowBitmap = getAdShowBitmap;
        // The loader reports back here. Errors are logged with the slot details and turned into a
        // placeholder. A rendered view is placed by showAd, with any exception caught and printed
        // so it does not reach the SDK callback.
        SdkAdLordResult sdkAdLordResult = new SdkAdLordResult() {
            @Override
            public void onError(int code, String m) {
                MyToash.Log("http2_ad---", flag + "   " + baseAd.ad_type + "   " + baseAd.ad_android_key + "   " + code + "  " + m);
                lordAdError(code, m);
            }

            @Override
            public void onRenderSuccess(View view) {
                if (view != null) {
                    try {
                        showAd(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Any other ad_type leaves baseSdkAdUtils null.
        switch (baseAd.ad_type) {
            case 2://穿山甲
                baseSdkAdUtils = new CsjSdkAd(activity, baseAd, ad_inventory_id, flag, frameLayoutToday, getAdShowBitmap, sdkAdLordResult);
                break;
            case 3://聚合
                baseSdkAdUtils = new GromoreSdkAd(activity, baseAd, ad_inventory_id, flag, frameLayoutToday, getAdShowBitmap, sdkAdLordResult);
                break;
            case 9://广点通
                baseSdkAdUtils = new GdtSdkAd(activity, baseAd, ad_inventory_id, flag, frameLayoutToday, getAdShowBitmap, sdkAdLordResult);
                break;
        }
    }

    public interface OnRewardVerify {
        void onReward(boolean isHas, String count);
    }


    //激励视频
    public static void loadRewardAd(Activity activity, int postion, OnRewardVerify onRewardVerify) {
        getReward(activity, postion, new OnRewardAd() {
            @Override
            public void result(boolean isHad, BaseAd baseAd) {
                // An ad record with a non-empty key is needed. A missing record, from a network
                // error or an empty or unparsable response, reports onReward(false, "").
                if (isHad && baseAd != null && !TextUtils.isEmpty(baseAd.ad_android_key)) {
                    String ad_inventory_id = baseAd.ad_android_key;
                    BaseSdkAdUtils baseSdkAdUtils = null;
                    // For an ad_type other than 2, 3 or 9 no loader is made, and onRewardVerify is
                    // never called.
                    switch (baseAd.ad_type) {
                        case 2://穿山甲
                            baseSdkAdUtils = new CsjSdkAd(activity, ad_inventory_id, baseAd.advert_id, onRewardVerify);
                            break;
                        case 3://聚合
                            baseSdkAdUtils = new GromoreSdkAd(activity, ad_inventory_id, baseAd.advert_id, onRewardVerify);
                            break;
                        case 9://广点通
                            baseSdkAdUtils = new GdtSdkAd(activity, ad_inventory_id, baseAd.advert_id, onRewardVerify);
                            break;
                    }
                    if (baseSdkAdUtils != null) {
                        baseSdkAdUtils.loadRewardVideoAd();
                    }
                } else {
                    if (onRewardVerify != null) {
                        onRewardVerify.onReward(false, "");
                    }
                }
            }
        });

    }

    /**
     * Asks the Advert/videoCheck endpoint which ad serves this position. A parse failure is
     * swallowed and, like a network error or an empty body, yields a null ad.
     */
    private static void getReward(Activity activity, int postion, OnRewardAd onRewardAd) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("position", postion);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Advert/videoCheck", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                if (onRewardAd != null) {
                    onRewardAd.result(true, null);
                }
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    ReadAd readAd = null;
                    try {
                        readAd = HttpUtils.getGson().fromJson(response, ReadAd.class);
                    } catch (Exception e) {
                    }
                    if (onRewardAd != null) {
                        onRewardAd.result(true, readAd != null ? readAd.Advert : null);
                    }
                } else {
                    if (onRewardAd != null) {
                        onRewardAd.result(true, null);
                    }
                }
            }
        });
    }

    /**
     * Only acts while the container exists and the activity is not finishing. Non-banner slots get
     * all children replaced by a single placeholder image with 8dp bottom padding and a rounded
     * 8dp background, dark or light by app theme unless flag is -1. The banner slot keeps its
     * first child and drops the rest. Either way a click only logs flag, code and message.
     */
    private void lordAdError(int code, String m) {
        if (frameLayoutToday != null) {
            if (activity != null && !activity.isFinishing()) {
                if (flag != 3) {
                    if (frameLayoutToday.getChildCount() != 0) {
                        frameLayoutToday.removeAllViews();
                    }
                    frameLayoutToday.setPadding(0, 0, 0, ImageUtil.dp2px(activity, 8.0F));//四周不同，上面距离顶部高度为0
                    FrameLayout.LayoutParams framep = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                    frameLayoutToday.addView(imageView, framep);
                    if (SystemUtil.isAppDarkMode(activity) && flag != -1) {
                        imageView.setImageResource(R.mipmap.icon_def_ad_black_bg);
                        frameLayoutToday.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.black_ad)));
                    } else {
                        imageView.setImageResource(R.mipmap.icon_def_ad_white_bg);
                        frameLayoutToday.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.white_ad)));
                    }
                    frameLayoutToday.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyToash.Log("HTTP2error", flag+"---"+code + "---" + m);
                        }
                    });
                } else {
                    if (frameLayoutToday != null) {
                        if (activity != null && !activity.isFinishing()) {
                            int childCount = frameLayoutToday.getChildCount();
                            if (childCount > 1) {
                                frameLayoutToday.removeViews(1, childCount - 1);
                            }
                            frameLayoutToday.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyToash.Log("HTTP2banner_error",flag+ "---" + code + "---" + m);
                                }
                            });
                        }
                    }
                }
            }
        }

    }

    private void setLayoutBgColor(FrameLayout frameLayout) {
        if (activity == null) {
            return;
        }
        // Night mode or the BG_7 page style both select the dark background.
        if (BWNApplicationLike.applicationLike.isUseNightMode() || ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_7) {
            frameLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_bg));
        } else {
            frameLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    //信息流
    public void addAdView(View adView) {
        //设置等宽
        int padding = ImageUtil.dp2px(activity, 8.0F);
        // Horizontal 8dp padding with zero vertical, plus the white rounded background. The ad is
        // centered at full width, then addAllView lays the corner overlays on top, because later
        // FrameLayout children are drawn above earlier ones.
        frameLayoutToday.setPadding(padding, 0, padding, 0);
        frameLayoutToday.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.white)));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        //添加到容器中
        frameLayoutToday.addView(adView, layoutParams);
        addAllView(activity,frameLayoutToday);
    }

    public void getOpenAd() {
        MyToash.Log("http2_getOpenAd",flag+"");
        if (flag != 3) {
            baseSdkAdUtils.loadInformationFlowAd();
        } else {
            baseSdkAdUtils.loadBannerAd();
        }
    }

    public void showAd(View adView) {
        // Non-banner: addAdView, then getAdShowBitmap receives type 2 with the view, where
        // WebAdShow passes 1 for its image ads.
        if (flag != 3) {
            addAdView(adView);
            if (getAdShowBitmap != null) {
                getAdShowBitmap.getAdShowBitmap(2, adView);
            }
        } else {
            // Banner: keeps child 0 and removes the rest, so repeated renders do not stack ads.
            // For example, 4 children gives removeViews(1, 3), leaving one.
            int childCount = frameLayoutToday.getChildCount();
            if (childCount > 1) {
                frameLayoutToday.removeViews(1, childCount - 1);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            //添加到容器中
            frameLayoutToday.addView(adView, layoutParams);
            // Only the two top corners get 40dp overlays here, against four 50dp ones for
            // information flow.
            addView(activity, frameLayoutToday, 40, Gravity.TOP, Gravity.LEFT);
            addView(activity, frameLayoutToday, 40, Gravity.TOP, Gravity.RIGHT);
            // An empty listener still makes the container clickable and replaces the logging
            // listener that a previous lordAdError set.
            frameLayoutToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * Does nothing unless Constant.USE_VIP() is true. Otherwise it adds a transparent square of
     * size dp (for example, 50dp becomes dp2px(50) pixels per side), pinned by the combined
     * gravity to one corner. Added after the ad, it sits on top and catches taps in that corner,
     * which open AdClickDialog instead of the ad.
     */
    private static void addView(Activity activity, FrameLayout frameLayout, int size, int UP_DOWN, int LEFT_RIGHT) {
        if (Constant.USE_VIP()) {
            int Px = ImageUtil.dp2px(activity, size);
            View view_p = new View(activity);
            view_p.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            FrameLayout.LayoutParams framep = new FrameLayout.LayoutParams(Px, Px);
            framep.gravity = UP_DOWN | LEFT_RIGHT;
            frameLayout.addView(view_p, framep);
            view_p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdClickDialog.showDialog(activity);
                }
            });
        }
    }

    public static void addAllView(Activity activity, FrameLayout frameLayout) {
        addView(activity, frameLayout, 50, Gravity.TOP, Gravity.LEFT);
        addView(activity, frameLayout, 50, Gravity.TOP, Gravity.RIGHT);
        addView(activity, frameLayout, 50, Gravity.BOTTOM, Gravity.LEFT);
        addView(activity, frameLayout, 50, Gravity.BOTTOM, Gravity.RIGHT);
    }
}
