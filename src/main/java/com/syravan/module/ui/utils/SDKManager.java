/*
 * Starts the app's third-party SDKs once per process from ids held in an AppUpdate's app_config:
 * crash reporting, two ad SDKs, an attribution logger and the live-video licence. init(Context)
 * rebuilds that AppUpdate from the JSON cached under the "Update" key. init(Context, AppUpdate)
 * does the work and then sets the static sdkInit flag, so later calls return at once.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.live2.V2TXLivePremier;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.AppUpdate;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.bwad.TTAdManagerHolder;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class SDKManager {
    private static SDKManager instance = null;
    /**
     * Set only after every SDK step has run; if any step throws, the flag stays false and a later
     * call repeats the whole sequence.
     */
    private static boolean sdkInit = false;

    private SDKManager() {
    }

    public static SDKManager getInstance() {
        if (instance == null) {
            synchronized (SDKManager.class) {
                if (instance == null) {
                    instance = new SDKManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the AppLog config from the given id and the channel string resource. Every config
     * setter must run before AppLog.init reads the config; the attribution header is set only
     * after init.
     */
    private void initApplog(Context applicationContext, Activity activity, String mCsj_AdCall_APPID) {
        // 此处为您的媒体应用的channel
        InitConfig config = new InitConfig(mCsj_AdCall_APPID, LanguageUtil.getString(applicationContext, R.string.channel_code));
        config.setUriConfig(0);
        // 关闭加密与压缩（协议明文传输）
        AppLog.setEncryptAndCompress(false);
        // 关闭日志
        config.setLogEnable(false);
        // 深度链接回调
        AppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onALinkData(@Nullable Map<String, String> map,
                                    @Nullable Exception exception) {
                // alink 回调
            }

            @Override
            public void onAttributionData(@Nullable Map<String, String> attribution,
                                          @Nullable Exception exception) {
                // attribution 回调
            }

        });

        // 添加观察者。
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onRemoteConfigGet(boolean success, JSONObject config) {
                // 1.获取远程配置信息。
            }

            @Override
            public void onAbVidsChange(String vids, String extVids) {
                // 2.获取ABTEST实验ID
            }

            @Override
            public void onRemoteIdGet(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
                // Fires when the logger gets its remote ids; the logger's device id is then stored
                // under "bd_did" through ShareUitls with the activity as context.
                String bd_did = AppLog.getDid();
                ShareUitls.putString(activity, "bd_did", bd_did);
            }

            @Override
            public void onRemoteAbConfigGet(boolean hasUpdate, JSONObject config) {
                //3.获取ABTEST配置
                JSONObject data = config;
                data.toString();
            }

            @Override
            public void onIdLoaded(String s, String s1, String s2) {

            }
        });
        // 自动开始采集日志
        config.setAutoStart(true);
        // 关闭自动捕获页面事件
        config.setAutoTrackEnabled(false);
        //开启延迟深度链接功能
        config.enableDeferredALink();
        AppLog.init(applicationContext, config, activity);

        //初始化过程完成后，设置归因信息回传
        AppLog.setHeaderInfo("csj_attribution", 1);
    }

    /**
     * Applies the same licence url and key to both TXLiveBase and V2TXLivePremier. It then enables
     * console logging at level 1 and sets up the player cache.
     */
    private static void initTxLive(Context context, String liveLicenceUrl, String liveLicenceKey) {
        TXLiveBase.getInstance().setLicence(context, liveLicenceUrl, liveLicenceKey);
        V2TXLivePremier.setObserver(new V2TXLivePremier.V2TXLivePremierObserver() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
            }
        });
        V2TXLivePremier.setLicence(context, liveLicenceUrl, liveLicenceKey);
        // TXLiveBase 是用于设置 SDK 全局状态，以及获取基础状态信息的接口。
        // 1. 启用/禁用控制台日志打印
        TXLiveBase.setConsoleEnabled(true);

        // 2. 设置 SDK 日志等级
        TXLiveBase.setLogLevel(1);

        File sdcardDir = context.getApplicationContext().getExternalFilesDir(null);
        // getExternalFilesDir(null) returns null when shared storage is unavailable, and the
        // player then keeps its default cache settings.
        if (sdcardDir != null) {
            TXPlayerGlobalSetting.setCacheFolderPath(sdcardDir.getPath() + "/PlayerCache");
            TXPlayerGlobalSetting.setMaxCacheSize(1024);
        }
    }

    public void init(Context context) {
        if (sdkInit) {
            return;
        }
        // With no cached "Update" string (null or empty), nothing starts and the flag stays unset,
        // so the two-argument overload has to be called later.
        String update = ShareUitls.getString(context, "Update", null);
        if (!TextUtils.isEmpty(update)) {
            AppUpdate appUpdate = HttpUtils.getGson().fromJson(update, AppUpdate.class);
            init(context, appUpdate);
        }
    }

    /**
     * Requires appUpdate and its app_config to be non-null. The order is crash reporting, ad SDKs,
     * the logger (which needs the current activity from BWNApplicationLike), then the live
     * licence.
     */
    public void init(Context context, AppUpdate appUpdate) {
        if (sdkInit) {
            return;
        }

        // 初始化Bugly组件
        CrashReport.initCrashReport(context, appUpdate.app_config.appbuglyid, false);

        // 穿山甲广告sdk
        TTAdManagerHolder.init(context, appUpdate.app_config.appttadid);

        // 优量汇广告sdk
        GDTAdSdk.initWithoutStart(context, appUpdate.app_config.appylhadid);
        // start must follow initWithoutStart, which has already given the SDK its app id.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailed(Exception e) {
                e.toString();
            }
        });
        // 回调监测服务sdk
        initApplog(context, BWNApplicationLike.applicationLike.getActivity(), appUpdate.app_config.appadcallud);

        // 腾讯云直播视频组件
        initTxLive(context, appUpdate.app_config.applivelicenceurl, appUpdate.app_config.livelicencekey);

        sdkInit = true;
    }


}
