/*
 * Runs the splash screen: it shows either a static promo image with a skip countdown or a
 * third-party splash ad, then hands off to the main screen. setStartPage must run before lordAd,
 * because lordAd reads startPage without a null check and the countdown text uses skipText. One
 * handler carries two kinds of messages: message 0 is the once-a-second countdown tick, and
 * message 3 is the ad timeout; both end in gotoMainActivity(1). Separately, showAccessDialog gates
 * SDK setup behind a one-time permission dialog and then runs the OpenInstall lookup, which
 * continues through updateAppInterface.Next. finish clears pending messages and drops the handler.
 */
package com.syravan.module.ui.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.face.api.ZIMFacade;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.fm.openinstall.Configuration;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.PublicIntent;
import com.syravan.module.net.m3u8server.M3u8KeyServer;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.activity.SplashActivity;
import com.syravan.module.ui.bwad.TTAdManagerHolder;
import com.syravan.module.ui.dialog.AuthorityDialogFragment;
import com.syravan.module.ui.push.PushBeanManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UpdateApp;
import com.syravan.module.utils.UserUtils;

import org.json.JSONObject;

public class SplashActivityUtils {

    public SplashActivity activity;
    /**
     * In milliseconds. It is used twice: as the handler's message-3 delay and as the load timeout
     * passed to the CSJ splash request.
     */
    public int AdOutTime = 5 * 1000; //广告超时时间
    public String adKey; //广告位key
    public PublicIntent startPage;
    public RelativeLayout adSplashLayout;
    /**
     * Starts one above the first visible number because the first tick fires immediately and
     * decrements it. Trace: 0 s shows "5 ", then 4, 3 and 2, 4 s shows "1 ", 5 s shows only
     * skipText, and 6 s goes to the main screen.
     */
    private int time = 6;//倒计时秒数s
    public String skipText;
    private boolean hasPaused = false;

    public SplashActivityUtils(SplashActivity activity) {
        this.activity = activity;
        this.adSplashLayout = activity.adSplashLayout;
    }

    /**
     * Static and taking the Application, so it can run before any splash instance exists. It sets
     * up DNS, the m3u8 key server, device identifiers, routing, OpenInstall with ads enabled, and
     * the face SDK.
     */
    public static void initAdSdk(Application application) {
        DNSUtil.init(application);
        M3u8KeyServer.execute();
        DeviceIdentifier.register(application);
        SDKManager.getInstance().init(application);
        ARouter.init(application);
        OpenInstall.init(application, new Configuration.Builder().adEnabled(true).build());
        ZIMFacade.install(application);
    }

    /**
     * Shared by the non-first-launch branch of initOpenInstall and by onNewIntent. Wake-ups that
     * carry empty data are ignored.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            if (!TextUtils.isEmpty(appData.getData())) {
                setAppData(appData);
            }
        }
    };

    /**
     * On first launch the install query is asynchronous, and Next runs only inside its callback,
     * after any invite code is stored. Otherwise the wake-up is requested and Next runs
     * immediately, without waiting for it.
     */
    private void initOpenInstall(boolean isFirst, UpdateApp.UpdateAppInterface updateAppInterface) {
        if (isFirst) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    if (!TextUtils.isEmpty(appData.getData())) {
                        setAppData(appData);
                    }
                    updateAppInterface.Next("", null);
                }
            });
        } else {
            OpenInstall.getWakeUp(activity.getIntent(),wakeUpAdapter);
            updateAppInterface.Next("", null);
        }
    }

    /**
     * Only an "invite_code" key is read. Malformed JSON is caught and printed, and nothing is
     * stored.
     */
    private void setAppData(AppData appData) {
        try {
            JSONObject jsonObject = new JSONObject(appData.getData());
            if (jsonObject.has("invite_code")) {
                UserUtils.setOpenInstallValue(activity, jsonObject.getString("invite_code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 0 counts down and reschedules itself every 1000 ms. Any other message, in practice
     * the message-3 ad timeout, jumps straight to the main screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((activity == null)) return;
            if (msg.what == 0) {
                if (time > 0) {
                    time--;
                    // With time at 3 this shows "3 " followed by skipText. At 0 the number and its
                    // space are dropped.
                    activity.activity_home_viewpager_sex_next.setText((time == 0 ? "" : time + " ") + skipText);
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    activity.gotoMainActivity(1);
                }
            } else {
                activity.gotoMainActivity(1);
            }
        }
    };


    /**
     * Setting handler to null makes the ad callbacks and loadImgAd skip their handler calls once
     * the splash is closing.
     */
    public void finish() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(3);
            handler = null;
        }
    }

    /**
     * Returns true when an image or an ad path was started and false when there is nothing to
     * show. Actions 1 and 2 with an image take the image path. Otherwise a non-empty ad key
     * selects CSJ for actions 3 and 5 or GDT for action 4; any other action with a key only arms
     * the timeout.
     */
    public boolean lordAd() {
        if (startPage.action == 1 || startPage.action == 2) {
            if (!TextUtils.isEmpty(startPage.image)) {
                loadImgAd();
                return true;
            }
        }

        if (!TextUtils.isEmpty(startPage.ad_android_key)) {
            adKey = startPage.ad_android_key;
            // Only the image path shows the countdown label, so it is hidden while an ad loads.
            activity.activity_home_viewpager_sex_next.setVisibility(View.GONE);
            switch (startPage.action) {
                case 3:
                    loadCsjAd();
                    break;
                case 4:
                    loadGdtAd();
                    break;
                case 5:
                    loadCsjAd();
                    break;
            }
            // Removing first keeps a single pending timeout even if this runs twice. Message 3
            // leaves after AdOutTime (5000 ms) unless render success or ad present cancels it.
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, AdOutTime);
            return true;
        }
        return false;
    }

    /**
     * Requests one splash ad sized to the full screen. A load failure, a render failure or the ad
     * closing each go to the main screen. A render success cancels the timeout and puts the ad's
     * view into adSplashLayout.
     */
    private void loadCsjAd() {
        int w = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        int h = ScreenSizeUtils.getInstance(activity).getScreenHeight();
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setBidNotify(true)
                .build();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adKey)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setMediationAdSlot(mediationAdSlot);
        AdSlot adSlot = builder
                .setImageAcceptedSize(w, h)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Nothing is shown on load; display waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                activity.gotoMainActivity(1);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The null check covers the case where finish has already run.
                if (handler != null)
                    handler.removeMessages(3);
                if (ad == null) {
                    activity.gotoMainActivity(1);
                    return;
                }
                adSplashLayout.removeAllViews();
                adSplashLayout.addView(ad.getSplashView());
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        activity.gotoMainActivity(1);
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                activity.gotoMainActivity(1);
            }
        }, AdOutTime);
    }

    /**
     * splashHolder lets the listener reach the SplashAD created in the same statement, where the
     * variable is not yet assigned. It is filled before fetchFullScreenAdOnly, which only fetches;
     * showing happens in onADLoaded. onADPresent cancels the timeout, and dismissal or no ad goes
     * to the main screen.
     */
    private void loadGdtAd() {
        final SplashAD[] splashHolder = new SplashAD[1];
        SplashAD splashAD = new SplashAD(activity, adKey, new SplashADListener() {
            @Override
            public void onADDismissed() {
                activity.gotoMainActivity(1);
            }

            @Override
            public void onNoAD(AdError adError) {
                activity.gotoMainActivity(1);
            }

            @Override
            public void onADPresent() {
                if (handler != null)
                    handler.removeMessages(3);
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                splashHolder[0].showFullScreenAd(adSplashLayout);
            }
        }, 0);
        splashHolder[0] = splashAD;
        splashAD.fetchFullScreenAdOnly();
    }

    private void loadImgAd() {

        // The initial label has no space after the number, unlike the ticks, and is replaced by
        // the first tick at 0 ms.
        activity.activity_home_viewpager_sex_next.setText("5" + skipText);
        MyGlide.GlideImageNoSize(activity, startPage.image, activity.activity_splash_im);
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Combines a circle crop with center-crop and full disk caching for the second image load.
        RequestOptions options = RequestOptions.circleCropTransform().apply(requestOptions);
        MyGlide.setGlide(activity, startPage.image, activity.activity_splash_im, options);
        activity.activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);
        // A delay of 0 makes the first tick, 6 to 5, run as soon as the queue is processed.
        if (handler != null) handler.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * The flag IsShowAccessPermission defaults to true, so the dialog appears until it is
     * confirmed once. Confirming clears the flag, initializes the SDKs and starts OpenInstall.
     * Later launches go straight to OpenInstall. Posting through adSplashLayout defers showing the
     * dialog to the view's message queue.
     */
    public void showAccessDialog(UpdateApp.UpdateAppInterface updateAppInterface) {
        if (ShareUitls.getBoolean(activity, "IsShowAccessPermission", true)) {
            adSplashLayout.post(() -> {
                AuthorityDialogFragment mBottomSheetDialog = new AuthorityDialogFragment(activity, () -> {
                    ShareUitls.putBoolean(activity, "IsShowAccessPermission", false);
                    BWNApplicationLike.applicationLike.initSdk();
                    initOpenInstall(activity.isFirst, updateAppInterface);
                });
                mBottomSheetDialog.show(activity.getSupportFragmentManager(), "AuthorityDialogFragment");
            });
        } else {
            initOpenInstall(activity.isFirst, updateAppInterface);
        }
    }

    public void onDestroy() {
    }

    /**
     * Acts only for image actions 1 and 2 that have content. If HOME_AD is set, the target is
     * opened directly and the splash finishes even when no intent was built. Otherwise the target
     * is stored in PushBeanManager and MainActivity opens with isDefaultOpen, so the main screen
     * can handle it.
     */
    public void onClick() {
        if (startPage != null && (startPage.action == 1 || startPage.action == 2)) {
            if (!TextUtils.isEmpty(startPage.content)) {
                if (activity.HOME_AD) {
                    Intent intent = PublicIntent.intentTo(activity, startPage.action, startPage.content, startPage.title, startPage.advert_id);
                    if (intent != null) {
                        // Disabling the image blocks a second tap while the next screen starts.
                        activity.activity_splash_im.setEnabled(false);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                } else {
                    // If a push target is already pending, the tap is ignored, which stops
                    // repeated taps from launching MainActivity again.
                    if (PushBeanManager.getInstance().getPushManager() != null) return;
                    activity.activity_splash_im.setEnabled(false);
                    PushBeanManager.getInstance().setPushManager(startPage.title, startPage.content, String.valueOf(startPage.action), startPage.advert_id);
                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    intent.putExtra("isDefaultOpen", true);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_stay);
                    activity.isJump = true;
                }
            }
        }
    }

    /**
     * Handles links delivered to this already-running activity through the same wake-up adapter.
     */
    public void onNewIntent(Intent intent) {
         OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * Marks USE_AD_HOME as true and loads the localized skip text that every countdown label
     * appends.
     */
    public void setStartPage(PublicIntent startPage) {
        ShareUitls.putBoolean(activity, "USE_AD_HOME", true);
        this.startPage = startPage;
        skipText = LanguageUtil.getString(activity, R.string.splashactivity_skip);
    }
}
