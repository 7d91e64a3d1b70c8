/*
 * Sets up the ad SDK once per process. init passes the app ID to doInit, which builds a TTAdConfig
 * through buildConfig and getTTCustomController, calls TTAdSdk.init and then TTAdSdk.start, and
 * sets the static sInit flag so later calls do nothing. get returns the SDK's ad manager straight
 * from TTAdSdk.
 */
package com.syravan.module.ui.bwad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;

public class TTAdManagerHolder {
    private final static String TAG = "TTAdManagerHolder";
    /**
     * Set once the init/start pair has been issued and stays true for the life of the process, so
     * a second init with a different ID is ignored.
     */
    private static boolean sInit;


    //穿山甲
    private static TTAdConfig buildConfig(String mTTAdID) {

        // The app name is read from BWNApplicationLike.applicationLike's resources at build time.
        // useMediation(true) turns on the SDK's aggregation mode, and the custom controller limits
        // which device data the SDK may read.
        return new TTAdConfig.Builder()
                .appId(mTTAdID)
                .allowShowNotify(true)
                .appName(BWNApplicationLike.applicationLike.getMyResources().getString(R.string.appName))
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)//是否支持多进程，true支持
                .useMediation(true)    //是否开启聚合

                .customController(getTTCustomController())    //可选，自定义控制器部分信息的获取权限
                .build();

    }

    //初始化穿山甲广告sdk，只执行一次
    private static void doInit(Context context, String mTTAdID) {
        // sInit is set right after start is requested, not in success, so a start that later
        // reports fail is not retried by another init call.
        if (!sInit) {
          TTAdSdk.init(context, buildConfig(mTTAdID));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int i, String s) {
                    String m = "fail:  code = " + i + " msg = " + s;
                }
            });
            sInit = true;
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    private static TTCustomController getTTCustomController() {

        return new TTCustomController() {

            @Override
            public boolean alist() {
                // alist simply reports Constant.isLock for the application context.
                return Constant.isLock(BWNApplicationLike.applicationContext);
            }

            @Override
            public boolean isCanUseAndroidId() {
                // The SDK is refused the Android ID; the getters below only call super and keep
                // the SDK defaults.
                return false;
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();

            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();

            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Both overrides defer to super, so this object behaves like a default
                // MediationPrivacyConfig; a new one is made on every call.
                MediationPrivacyConfig customAdapterJson = new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }

                };

                return customAdapterJson;
            }

        };

    }

    public static void init(final Context context, String mTTAdID) {
        doInit(context, mTTAdID);
    }

}
