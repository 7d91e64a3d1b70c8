/*
 * Launch screen that decides where the app goes after start-up: MainActivity, FirstStartActivity,
 * LoaclMainActivity, or simply closing itself. onCreate sets the theme, binds views and calls
 * initView. For a normal cold start, initView shows the access dialog, then runs the update check,
 * then FirstStartApp. FirstStartApp fetches config, stores its settings with ShareUitls and hands
 * the result to getCheckSetting and showSplashAd, which either shows an ad or picks a jump type.
 * The isJump flag lets the 30-second fallback, the skip button and the ad flow all call
 * gotoMainActivity while only the first call starts a screen.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meihu.beautylibrary.MHSDK;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.FinaShActivity;
import com.syravan.module.model.AppUpdate;
import com.syravan.module.model.PublicIntent;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.MainHttpTask;
import com.syravan.module.ui.dialog.AuthorityDialogFragment;
import com.syravan.module.ui.localshell.localapp.LoaclMainActivity;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SDKManager;
import com.syravan.module.ui.utils.SplashActivityUtils;
import com.syravan.module.utils.AppIconUtils;
import com.syravan.module.utils.CommonAppConfig;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UpdateApp;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends FragmentActivity {
    @BindView(R.id.activity_splash_layout)
    public RelativeLayout adSplashLayout;           //广告启动页
    @BindView(R.id.activity_splash_im)
    public ImageView activity_splash_im;
    /**
     * Skip button: initView places it below the notch, and a tap sends jump type 1.
     */
    @BindView(R.id.activity_home_viewpager_sex_next)
    public TextView activity_home_viewpager_sex_next;
    /**
     * Set only after startActivity in gotoMainActivity, so every later gotoMainActivity call
     * returns early.
     */
    public boolean isJump=false; //是否跳转 true跳转
    private FragmentActivity activity;
    private AuthorityDialogFragment dialogFragment;//首次进入应用显示自身隐私授权页
    private SplashActivityUtils splashActivityUtils;
    private UpdateApp updateApp;//版本更新
    /**
     * Read from the "HOME_AD" intent extra in initView. When true, initView skips the dialog and
     * the network and replays the saved config, and finish() fades out instead of using the
     * default transition.
     */
    public boolean HOME_AD;//防止应用中断后应用冷启动时 也执行首页广告显示
    private final int permissionCode = 0;
    /**
     * Read from the "isfirst" preference, defaulting to true, only on the cold-start path. While
     * true, gotoMainActivity turns every type except 4 into 2, and offline starts keep retrying.
     */
    public boolean isFirst;//是否为第一次进入应用
    /**
     * With network, requests config and stores it in the callback, then arms a 30-second fallback
     * jump. Offline, a first install retries later, while other starts fall back to the cached
     * config through getCheckSetting(null).
     */
    private void FirstStartApp(){
        if(InternetUtils.internet(activity)) { //有网络返回默认数据
            updateApp.getRequestData(true, false, (message, dataBean) -> {
                if (dataBean != null) {
                    SDKManager.getInstance().init(BWNApplicationLike.applicationContext, dataBean);
                    //首次启动获取系统全局数据 ，存到本地
                    ShareUitls.putInt(activity, "check_status", dataBean.system_setting.getCheck_status());
                    ShareUitls.putString(activity, "kefu", dataBean.system_setting.getWsurl());
                    ShareUitls.putString(activity,"mymakemoneyurl",dataBean.system_setting.getMymakemoneyurl());
                    ShareUitls.putString(activity,"sharemakemoneyurl",dataBean.system_setting.getSharemakemoneyurl());
                    UserUtils.putCutopen(activity,dataBean.system_setting.getCutopen());
                    ShareUitls.putString(activity, "apiurl",dataBean.system_setting.upapiset.apiurl);
                    ShareUitls.putString(activity, "apiappid",dataBean.system_setting.upapiset.apiappid);
                    ShareUitls.putString(activity, "ckkey",dataBean.system_setting.upapiset.ckkey);
                    ShareUitls.putLong(activity, "file_size",dataBean.system_setting.upapiset.file_size);
                    ShareUitls.putString(activity, "im_apply_tan",dataBean.system_setting.im_apply_tan);
                    ShareUitls.putInt(activity, "check_zr_auth",dataBean.system_setting.check_zr_auth);
                    ShareUitls.putInt(activity, "im_appid",dataBean.system_setting.im_appid);
                    ShareUitls.putString(activity, "im_tips",dataBean.system_setting.im_tips);
                    ImMessageUtil.getInstance().init(); //初始化IM
                    // When check_app is absent, the previously stored "check_app" value is left as
                    // it was.
                    if (dataBean.check_app != null)
                        ShareUitls.putInt(activity, "check_app",dataBean.check_app.check);
                    // A single meihu_enable == 1 test drives both the beauty flag and MHSDK.init
                    // with the meiyan app id and key; any other value only clears the flag.
                    CommonAppConfig.getInstance().setMhBeautyEnable(dataBean.system_setting.meihu_enable == 1);
                    if (dataBean.system_setting.meihu_enable == 1) {
                        MHSDK.init(this,dataBean.system_setting.zb_meiyan_appid,dataBean.system_setting.zb_meiyan_key);
                    }
                    //聊天室IM群id
                    if (!TextUtils.isEmpty(dataBean.system_setting.im_group_id)) {
                        // An empty group id keeps whatever "im_group_id" was stored before.
                        ShareUitls.putString(activity, "im_group_id", dataBean.system_setting.im_group_id);
                    }
                    //配置三条客服线路
                    if (dataBean.kefu_links != null) {
                        ShareUitls.putString(activity, "kefu1", dataBean.kefu_links.kefu_1);
                        ShareUitls.putString(activity, "kefu2", dataBean.kefu_links.kefu_2);
                        ShareUitls.putString(activity, "kefu3", dataBean.kefu_links.kefu_3);
                    } else {
                        // Without kefu_links, each line is derived from wsurl, e.g. a wsurl of
                        // "X?" gives "X?admin_group=1&", "X?admin_group=2&" and
                        // "X?admin_group=3&".
                        ShareUitls.putString(activity, "kefu1", dataBean.system_setting.getWsurl() + "admin_group=1&");
                        ShareUitls.putString(activity, "kefu2", dataBean.system_setting.getWsurl() + "admin_group=2&");
                        ShareUitls.putString(activity, "kefu3", dataBean.system_setting.getWsurl() + "admin_group=3&");
                    }
                    //客服地址
                    if (!TextUtils.isEmpty(dataBean.kefu_url)) {
                        Constant.setNewKefuUrl(activity, dataBean.kefu_url);
                    }
                    // A non-null response skips the cached "Update" lookup in getCheckSetting.
                    getCheckSetting(dataBean);
                } else {
                    // A null response falls back to the cached config, as in the offline case.
                    getCheckSetting(null);
                }
            });
            //保底，30秒后跳转
            MyToash.setDelayedHandle(30000, () -> {
                // Fires even when the callback already navigated. isJump, or the finishing check,
                // then makes it do nothing. On a first install, type 1 becomes 2.
                gotoMainActivity(1);
            });
        }else {
            if (isFirst){
                // Offline first install: tries again after 1000 ms, repeating until the network
                // is up or the splash is closed.
                MyToash.setDelayedHandle(1000, () -> {
                    if (!activity.isFinishing() && !activity.isDestroyed()) FirstStartApp();
                });
            }else {
                // Offline but not the first start: continue with the cached config.
                getCheckSetting(null);
            }
        }
    }
    /**
     * For a null dataBean, parses the cached "Update" JSON. If that succeeds, the device is online
     * and check_status is 0, it also starts MainHttpTask. With no cache at all, showSplashAd(null)
     * ends in jump type 1.
     */
    private void getCheckSetting(AppUpdate dataBean) {
        if (dataBean == null) {
            String appUpdateJson = ShareUitls.getString(activity, "Update", "");
            if (!TextUtils.isEmpty(appUpdateJson)) {
                dataBean = HttpUtils.getGson().fromJson(appUpdateJson, AppUpdate.class);
            }
            if (dataBean != null && InternetUtils.internet(activity) && dataBean.system_setting.getCheck_status() == 0) {
                MainHttpTask.getInstance().InitHttpData(activity);
            }
        }
        showSplashAd(dataBean, false);

    }

    /**
     * 请配置启动页的内容：action ，params，必填
     *
     * @return true 走广告界面 false 走home
     */
    private boolean showAd(AppUpdate dataBean) {
        // The caller has already checked dataBean for null. Returns true only when online,
        // start_page is present with a non-zero action, and lordAd reports the ad was taken.
        if(InternetUtils.internet(activity)) {
            PublicIntent start_page = dataBean.start_page;
            if (start_page != null && start_page.action != 0) {
                splashActivityUtils.setStartPage(start_page);
                return splashActivityUtils.lordAd();
            }
        }
        return false;
    }

    /**
     * 是否显示广告
     *
     * @param dataBean
     * @param isAdSplash false 为冷启动 true 为热启动
     */
    private void showSplashAd(AppUpdate dataBean, boolean isAdSplash) {
        // Decision table: check_status 1 gives type 4 on a cold start or 3 on a hot one. Otherwise
        // a shown ad returns and leaves navigation to the ad flow. Otherwise the result is type 1
        // on a cold start or 3 on a hot one.
        if (dataBean != null) {
            if (dataBean.system_setting != null && dataBean.system_setting.getCheck_status() == 1) { //开启 进入本地模式
                if (isAdSplash) {
                    gotoMainActivity(3); //finish
                } else {
                    gotoMainActivity(4);
                }
                return;
            }
            if (showAd(dataBean)) { //广告接口
                return;
            }
        }
        if (isAdSplash) {
            gotoMainActivity(3);
        } else {
            gotoMainActivity(1);
        }

    }

    @Override
    public void finish() {
        // super.finish runs first. The dialog is then dismissed allowing state loss, so closing
        // after onSaveInstanceState does not throw.
        super.finish();
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
        if (splashActivityUtils != null) {
            splashActivityUtils.finish();
        }
        if (HOME_AD)
            overridePendingTransition(0, R.anim.activity_alpha_close);
    }


    /**
     * Types: 1 and 2 open FirstStartActivity or MainActivity with isDefaultOpen; 3 just closes; 4
     * opens LoaclMainActivity and then closes. The image is disabled before the isJump check, so
     * repeated calls still disable it. Example: first install, type 3 becomes 2 and opens
     * FirstStartActivity.
     */
    public void gotoMainActivity(int type) {
        if(activity==null||activity.isDestroyed()||activity.isFinishing()) return;
        activity_splash_im.setEnabled(false);
        if(isJump) return;
        // On first install types 1 and 3 both become 2, so even a close request opens
        // FirstStartActivity (then MainActivity); only 4 is kept.
        if (isFirst&& type!=4) type = 2; //第一次安装时除本地模式外按类型2处理
        Intent intent = new Intent();
        switch (type){
            case 1:
            case 2:
                intent.setClass(activity, isFirst ? FirstStartActivity.class : MainActivity.class);
                intent.putExtra("isDefaultOpen",true);
                break;
            case 3: //直接关闭启动页
                finish();
                return;
            case 4: //本地模式
                intent.setClass(activity, LoaclMainActivity.class);
        }
        //更换icon判断
        if (ShareUitls.getInt(this, "ChangeApp", 0) == 1 && !AppIconUtils.isChane(this)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            startActivity(intent);
            finish();
        }else{
            startActivity(intent);
        }
        overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_stay);
        // Set after starting, so a later timer or click cannot start a second copy.
        isJump = true;
        //本地模式跳转后关闭启动页
        if (type==4) finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //根据锁定状态切换启动主题
        if (Constant.isLock(this)){
            // The theme must be set before super.onCreate and setContentView to apply to this
            // window.
            setTheme(R.style.AppTheme_LauncherPro);
        }else {
            setTheme(R.style.AppTheme_Launcher);
        }
        super.onCreate(savedInstanceState);
        if (UserUtils.getCutopen(this) == 1) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_splash);
        this.activity = this;
        ButterKnife.bind(this);
        splashActivityUtils = new SplashActivityUtils(this);
        BWNApplicationLike.applicationLike.setActivity(activity);
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Registered here and unregistered in onDestroy; refresh depends on it.
        EventBus.getDefault().register(this);
        Constant.GETNotchHeight(activity);
        initView();
    }

    @Override
    protected void onDestroy() {
        splashActivityUtils.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the user cannot back out of the splash.
        if ((keyCode == KeyEvent.KEYCODE_BACK)||(keyCode == KeyEvent.KEYCODE_HOME)) {
            return true; //禁用返回键
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (splashActivityUtils != null) {
            splashActivityUtils.onNewIntent(intent);
        }
    }
    //收到关闭通知时结束启动页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(FinaShActivity refreshMine) {
        finish();
    }
    @OnClick({R.id.activity_home_viewpager_sex_next, R.id.activity_splash_im})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_home_viewpager_sex_next: {
                gotoMainActivity(1);
                break;
            }
            case R.id.activity_splash_im: {
                if(activity!=null&&!activity.isFinishing()) {
                    splashActivityUtils.onClick();
                }
                break;
            }
        }
    }

    public void initView() {
        InternetUtils.internett(activity);
        updateApp = new UpdateApp(activity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity_home_viewpager_sex_next.getLayoutParams();
        // Top margin is the notch height plus 20dp; e.g. a notch of 80 and a dp2px result of 60
        // give 140.
        layoutParams.topMargin= Constant.GETNotchHeight(activity)+ImageUtil.dp2px(activity,20);
        activity_home_viewpager_sex_next.setLayoutParams(layoutParams);
        // "#80000000" is black at about half opacity, drawn as a shape with a 30dp radius.
        activity_home_viewpager_sex_next.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,30),"#80000000"));

        if (getIntent() != null) {
            HOME_AD = getIntent().getBooleanExtra("HOME_AD", false);
        }
        if (!HOME_AD) {
            // A relaunch that only brings the existing task forward closes the splash before
            // isFirst is read or any dialog is shown.
            if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//app的回退不经过闪屏页 直接finish()
                finish();
                return;
            }
                isFirst = ShareUitls.getBoolean(activity,"isfirst",true);
                // Each step starts only from the previous callback: the access dialog, then
                // PoolCheck, then FirstStartApp. A dialog that never calls Next stops the flow
                // here.
                splashActivityUtils.showAccessDialog(new UpdateApp.UpdateAppInterface() {
                    @Override
                    public void Next(String message, AppUpdate dataBean) {
                        updateApp.PoolCheck(activity, new UpdateApp.UpdateAppInterface() {
                            @Override
                            public void Next(String message, AppUpdate dataBean) {
                                FirstStartApp();
                            }
                        });
                    }
                });

        } else {
            // Hot start: an empty saved config closes the splash (type 3) without navigating.
            String appUpdateJson = ShareUitls.getString(activity, "Update", "");//保存的配置数据
            if (!TextUtils.isEmpty(appUpdateJson)) {
                AppUpdate dataBean = HttpUtils.getGson().fromJson(appUpdateJson, AppUpdate.class);
                showSplashAd(dataBean, true);
            } else {
                gotoMainActivity(3);
            }
        }
    }
}
