/*
 * Transparent go-between activity for WeChat login or account binding. When started with isWeCate
 * it creates the WeChat API object; a WeChatLoginRefresh event carrying the authorization code
 * then sends that code to a login or bind endpoint chosen by isBind, and the response posts
 * refresh events and finishes. A FinishHandler closes the activity after 10 seconds, or keeps
 * re-checking every 5 seconds while it is not in the foreground; receiving the code cancels this
 * timer. A TripartiteAuthRefresh event, or a later resume while isIntoWeCatePage is false, also
 * finishes it.
 */
package com.syravan.module.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syravan.module.R;
import com.syravan.module.eventbus.LoginRefreshShelf;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshUserInfo;
import com.syravan.module.eventbus.TripartiteAuthRefresh;
import com.syravan.module.eventbus.WeChatLoginRefresh;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SystemUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三方登录openApp中转类
 */
public class TripartiteAuthActivity extends FragmentActivity {

    private IWXAPI iwxapi;
    private LoginUtils loginUtils;
    private Activity activity;
    private FinishHandler finishHandler;
    /**
     * isFromJg and isBind are read from the intent extras and re-read in onNewIntent.
     */
    private boolean isBind = false, isFromJg = false, isClickLogin = false;//是否是从极光登陆
    private boolean isFirstInto = true;//第一次进入这个APP
    /**
     * Static, so all instances share it; finish() clears it and onResume reads it.
     */
    public static boolean isIntoWeCatePage = false;//是否进来过微信登陆的页面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        //Android 8.0特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(R.layout.activity_transparent);

        StatusBarUtil.setFullScreen(activity, Color.TRANSPARENT);

        // Registered here and unregistered in onDestroy; both subscribers run on the main thread.
        EventBus.getDefault().register(this);
        finishHandler = new FinishHandler(this);
        // Message what=0 is the timeout; FinishHandler, getWeiXinLogin and onDestroy all act on
        // that same code.
        finishHandler.sendEmptyMessageDelayed(0, 10 * 1000);

        loginUtils = new LoginUtils(this);
        isFromJg = getIntent().getBooleanExtra("isFromJg", false);
        isBind = getIntent().getBooleanExtra("isBind", false);
        isClickLogin = true;
        if (getIntent().getBooleanExtra("isWeCate", false)) {
            weCateLogin();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in onResume, see the new
        // extras.
        setIntent(intent);
        isFromJg = getIntent().getBooleanExtra("isFromJg", false);
        isBind = getIntent().getBooleanExtra("isBind", false);
        if (!isClickLogin) {
            isClickLogin = true;
            if (getIntent().getBooleanExtra("isWeCate", false)) {
                weCateLogin();
            }
        }
    }

    //获取微信的 code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isWeChatLogin(WeChatLoginRefresh loginRefresh) {
        getWeiXinLogin(loginRefresh.code);
    }

    //销毁
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(TripartiteAuthRefresh refresh) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate is skipped; only later resumes, such as returning from
        // another app, reach the finish check.
        if (isFirstInto) {
            isFirstInto = false;
            return;
        }
        if (!isIntoWeCatePage) {
            if (getIntent().getBooleanExtra("isWeCate", false)) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the pending message stops the handler from finishing or re-posting after
        // destruction.
        if (finishHandler != null) {
            finishHandler.removeMessages(0);
            finishHandler = null;
        }
        if (iwxapi != null) {
            iwxapi = null;
        }
    }

    /**
     * 微信登录接口
     */
    private void weCateLogin() {
        iwxapi = WXAPIFactory.createWXAPI(this, "", true);
        iwxapi.registerApp("");
    }

    @Override
    public void finish() {
        super.finish();
        // Reset after super.finish() so the next instance starts with the flag false.
        isIntoWeCatePage = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //微信登陆
    private void getWeiXinLogin(String code) {
        // Stops the timeout so the activity stays open while the request is in flight.
        finishHandler.removeMessages(0);
        String url;
        if (!isBind) {
            url = "user/app-login-wechat";
        } else {
            url = "user/app-bind-wechat";
        }
        ReaderParams params = new ReaderParams(activity);
        // The code from the WeChat event is the only extra parameter added to the common request
        // parameters.
        params.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, url,
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String t) {
                        MyToash.setDelayedFinash(activity);
                    }

                    @Override
                    public void onResponse(String result) {
                        // Login path: handleLoginData processes the result, and the shelf refresh
                        // is posted only when the login did not come from isFromJg.
                        if (!isBind) {
                            loginUtils.handleLoginData(isFromJg, false, true, result);
                            if (!isFromJg) {
                                //刷新书架
                                EventBus.getDefault().post(new LoginRefreshShelf(true));
                            }
                        } else {
                            //更新个人信息
                            EventBus.getDefault().post(new RefreshMine(3));
                            EventBus.getDefault().post(new RefreshUserInfo(true));
                        }
                        // With isFromJg a success toast is shown and finish runs after 1000 ms;
                        // otherwise the activity finishes at once.
                        if (isFromJg) {
                            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string
                                    .LoginActivity_success));
                            MyToash.setDelayedHandle(1000, new MyToash.DelayedHandle() {
                                @Override
                                public void handle() {
                                    finish();
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Static, holding the activity through a WeakReference, so a queued message does not keep a
     * finished activity in memory.
     */
    private static class FinishHandler extends Handler {

        private final WeakReference<Activity> mActivityReference;

        public FinishHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Activity activity = mActivityReference.get();
                // Does nothing once the activity has been collected, is finishing, or is
                // destroyed, which also ends the re-post loop.
                if (activity != null && !activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        // Example: started at 0 s with the app in the background, the checks run
                        // at 10, 15, 20 s and so on, and the activity finishes at the first check
                        // that finds both the app and this activity in the foreground.
                        boolean isForeground = SystemUtil.isAppForeground(activity);
                        if (isForeground && SystemUtil.isForeground(activity, TripartiteAuthActivity.class
                                .getName())) {
                            activity.finish();
                        } else {
                            sendEmptyMessageDelayed(0, 5 * 1000);
                        }
                    }
                }
            }
        }
    }
}
