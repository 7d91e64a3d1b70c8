/*
 * Shows ads from the app's own server as images and opens their links. webAdShow prepares or
 * reuses an ImageView in the host FrameLayout, sets a placeholder and background by ad_status and
 * theme, and calls lordImage, which loads the image through Glide and wires the click. Every click
 * path goes through ClickWebAd. It first reports the click with adClickUp, then opens
 * WebViewActivity, fetching the URL from the server first for ad_type 4. The static ClickTime is
 * shared by all these listeners to drop taps that come within 700 ms of the last accepted one.
 */
package com.syravan.module.ui.bwad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syravan.module.R;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.SystemUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WebAdShow {
    /**
     * Time in ms of the last accepted ad click, shared across all ads and both listeners. For
     * example, an accepted tap at 1000 blocks a tap at 1500 but not one at 1701.
     */
    private static long ClickTime = 0;

    /**
     * 点击网络广告，打开广告链接
     *
     * @param activity  上下文
     * @param ad        广告实体类数据
     * @param ad_status 广告位置类型
     */
    public static void ClickWebAd(Activity activity, BaseAd ad, int ad_status) {
        //上报服务的广告点击量
        adClickUp(activity, ad.advert_id);
        //该类型需先向服务器请求跳转链接
        if (ad.ad_type == 4) {
            // A wait dialog covers the request and is dismissed on both outcomes. The response
            // must carry a url; otherwise an error toast is shown instead of opening the page.
            WaitDialogUtils.showDialog(activity, 1);
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("advert_id", ad.advert_id);
            HttpUtils.getInstance().sendRequestRequestParams(activity, "Advert/geturl", params.generateParamsJson(),
                    new HttpUtils.ResponseListener() {
                        @Override
                        public void onErrorResponse(String ex) {
                            WaitDialogUtils.dismissDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            WaitDialogUtils.dismissDialog();
                            JSONObject data = JSON.parseObject(response);
                            if (data.getString("url") != null) {
                                Intent intent = new Intent();
                                intent.setClass(activity, WebViewActivity.class);
                                intent.putExtra("url", data.getString("url"));
                                intent.putExtra("title", ad.ad_title);
                                intent.putExtra("advert_id", ad.advert_id);
                                intent.putExtra("ad_url_type", ad.ad_url_type);
                                // ad_url_type 1 sets is_otherBrowser true; any other value sets it
                                // false.
                                intent.putExtra("is_otherBrowser", ad.ad_url_type == 1 ? true : false);
                                activity.startActivity(intent);
                            } else {
                                MyToash.ToashError(activity, R.string.web_ad_url_error);
                            }
                        }
                    });
        } else {
            // Other ad types open ad_skip_url directly and need it non-empty.
            if (!TextUtils.isEmpty(ad.ad_skip_url)) {
                Intent intent = new Intent();
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", ad.ad_skip_url);
                intent.putExtra("title", ad.ad_title);
                intent.putExtra("advert_id", ad.advert_id);
                intent.putExtra("ad_url_type", ad.ad_url_type);
                intent.putExtra("is_otherBrowser", ad.ad_url_type == 1 ? true : false);
                activity.startActivity(intent);
            } else {
                MyToash.ToashError(activity, R.string.web_ad_url_error);
            }
        }

    }

    /**
     * 上报广告点击量
     *
     * @param context    上下文对象
     * @param advert_id #advert_id#
     */
    private static void adClickUp(Activity context, String advert_id) {
        // The click is reported with no handling of the result, so a failed report never blocks
        // opening the ad.
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("advert_id", advert_id);
        HttpUtils.getInstance().sendRequestRequestParams(context, "Advert/click", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    private static void lordImage(Activity activity, FrameLayout frameLayoutToday, BaseAd baseAd, int ad_status, BaseAd.GetAdShowBitmap getAdShowBitmap, ImageView ad_view, int imgId) {
        // The placeholder image also serves as the error image. Corners are rounded by 8dp except
        // for ad_status 3, which stays square, and whose container keeps its background.
        RequestOptions options = new RequestOptions()
                // 图片加载中显示的图片
                .placeholder(imgId)
                // 图片加载出错后，显示的图片
                .error(imgId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCornersTransformation(ad_status == 3 ? 0 : ImageUtil.dp2px(activity, 8.0F), 0));
        MyGlide.setGlide(activity, baseAd.ad_image, ad_view, options);
        if (ad_status != 3) {
            frameLayoutToday.setBackground(MyShape.setMyShape(activity, 8));
        }
        // ad_status 0 hands the view to getAdShowBitmap with type 1. ad_status 3 instead stretches
        // the image to fill the container both ways, overriding any ad_width or ad_height set in
        // webAdShow.
        if (ad_status == 0 && getAdShowBitmap != null) {
            getAdShowBitmap.getAdShowBitmap(1, ad_view);
        } else if(ad_status==3){
            ViewGroup.LayoutParams layoutParams1 = ad_view.getLayoutParams();
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ad_view.setLayoutParams(layoutParams1);
        }
        ad_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long current = System.currentTimeMillis();
                // Same 700 ms gate on the shared ClickTime as the container listener.
                if (current - ClickTime > 700) {
                    ClickTime = current;
                    ClickWebAd(activity, baseAd, ad_status);
                }

            }
        });
    }

    @SuppressLint("CheckResult")
    public static void webAdShow(Activity activity, FrameLayout frameLayoutToday, BaseAd mData, int ad_status, BaseAd.GetAdShowBitmap getAdShowBitmap) {
        if (activity != null && !activity.isFinishing()) {
            int imgId = R.mipmap.icon_def_ad_white_bg;
            // An ImageView already carrying list_ad_view_img is reused as is. Otherwise the
            // container is cleared (all children, or all but the first for ad_status 3) and a new
            // ImageView is added.
            ImageView ad_view = frameLayoutToday.findViewById(R.id.list_ad_view_img);
            if (ad_view == null) {
                int childCount = frameLayoutToday.getChildCount();
                if (ad_status != 3) {
                    if (childCount > 0) {
                        frameLayoutToday.removeAllViews();
                    }
                } else {
                    if (childCount > 1) {
                        // 从后往前移除，保留第一个子view
                        for (int i = childCount - 1; i >= 1; i--) {
                            if (frameLayoutToday.getChildAt(i) != null) {
                                frameLayoutToday.removeViewAt(i);
                            }
                        }
                    }
                }
                ad_view = new ImageView(activity);
                ad_view.setScaleType(ImageView.ScaleType.FIT_END);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // A zero ad_width or ad_height keeps MATCH_PARENT for that side. For example,
                // width 300 and height 0 gives a 300px-wide view at full container height.
                if (mData.ad_width != 0) {
                    layoutParams.width = mData.ad_width;
                }
                if (mData.ad_height != 0) {
                    layoutParams.height = mData.ad_height;
                }
                frameLayoutToday.addView(ad_view, layoutParams);
            }
            ad_view.setVisibility(View.VISIBLE);
            // Statuses other than 0, 3 and -1 take the theme background and, in dark mode, the
            // black placeholder, which is also passed to lordImage. Statuses 0, 3 and -1 always
            // use the light placeholder and the white_ad background.
            if (ad_status != 0 && ad_status != 3 && ad_status != -1) {
                frameLayoutToday.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
                if (SystemUtil.isAppDarkMode(activity)) {
                    imgId = R.mipmap.icon_def_ad_black_bg;
                    ad_view.setImageResource(R.mipmap.icon_def_ad_black_bg);
                } else {
                    ad_view.setImageResource(R.mipmap.icon_def_ad_white_bg);
                }
            } else {
                frameLayoutToday.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_ad));
                ad_view.setImageResource(R.mipmap.icon_def_ad_white_bg);
            }
            lordImage(activity, frameLayoutToday, mData, ad_status, getAdShowBitmap, ad_view, imgId);
            // For ad_status other than 0 the whole container is clickable too. This path checks
            // ad_skip_url before calling ClickWebAd, so an ad without one shows the error toast
            // whatever its ad_type.
            if (ad_status != 0) {
                frameLayoutToday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(mData.ad_skip_url)) {
                            long current = System.currentTimeMillis();
                            if (current - ClickTime > 700) {
                                ClickTime = current;
                                ClickWebAd(activity, mData, ad_status);
                            }
                        } else {
                            MyToash.ToashError(activity, R.string.web_ad_url_error);
                        }
                    }
                });
            }
        }
    }

}
