/*
 * Thin wrappers around ImmersionBar; each method builds a configuration for the given activity and
 * applies it with init. Several methods follow the app's dark mode: setStatusStoreColor and both
 * setStatusTextColor overloads invert the requested dark-font flag when SystemUtil reports dark
 * mode, and setStatusWithTheme picks light text in dark mode. Colors are passed as resource ids
 * such as R.color.white.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.syravan.module.R;
import com.syravan.module.utils.SystemUtil;

/**
 * @noinspection all
 */
public class StatusBarUtil {


    //白色沉浸式(状态栏字体为白色)
    public static void setWhiteStatus(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .init();
    }

    //黑色沉浸式(状态栏字体为深色)
    public static void setBlackStatus(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * fitsSystemWindows keeps content below the status bar; the text stays light on the given
     * color.
     */
    public static void setColorStatus(Activity activity, int color) {
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false)
                .statusBarColor(color)
                .init();
    }

    /**
     * true gives a white bar with dark text; false gives a black_1b bar with light text.
     */
    public static void setFitsSystemWindows(Activity activity, boolean isShowTheme) {
        int color = R.color.black_1b;
        if (isShowTheme) color = R.color.white;
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(isShowTheme)
                .statusBarColor(color)
                .init();
    }


    /**
     * Zero applies the default configuration. Any other value hides both the status bar and the
     * navigation bar.
     */
    public static void setFullScreen(Activity activity, int systemVisibility) {
        if (systemVisibility == 0) {
            ImmersionBar.with(activity).init();
        } else {
            ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }


    // 状态栏透明
    public static void setStatusStoreColor(Activity activity, boolean isLightTheme) {
        // Example: in dark mode, isLightTheme true becomes false, which gives light text on the
        // transparent bar.
        boolean mIsLightTheme = isLightTheme;
        if (SystemUtil.isAppDarkMode(activity)) mIsLightTheme = !isLightTheme;
        ImmersionBar.with(activity)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(mIsLightTheme)   //状态栏字体是否为深色，不写默认为亮色
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * 沉浸式状态栏
     */
    public static void setStatusTextColor(boolean lightTheme, Activity activity) {
        if (activity != null) {
            boolean mLightTheme = lightTheme;
            if (SystemUtil.isAppDarkMode(activity)) mLightTheme = !lightTheme;
            ImmersionBar.with(activity)
                    .statusBarDarkFont(mLightTheme)
                    .init();
        }
    }

    /**
     * 沉浸式状态栏
     * 透明状态栏
     */
    public static void setStatusTextColor(Activity activity, boolean lightTheme) {
        if (activity != null) {
            boolean mLightTheme = lightTheme;
            if (SystemUtil.isAppDarkMode(activity)) mLightTheme = !lightTheme;
            ImmersionBar.with(activity)
                    .transparentStatusBar()  //状态栏透明，不写默认透明色
                    .statusBarDarkFont(mLightTheme)
                    .statusBarColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity))
                    .init();
        }
    }


    /**
     * Dark mode gets light status-bar text; otherwise the text is dark.
     */
    public static void setStatusWithTheme(Activity activity) {
        if (SystemUtil.isAppDarkMode(activity)) {
            setWhiteStatus(activity);
        } else {
            setBlackStatus(activity);
        }
    }

    /**
     * true gives light icons on black_bg; false gives dark icons on gray_bg.
     */
    public static void setNavigationBar(Activity activity, boolean mIsDarkMode) {
        int backGround = R.color.gray_bg;
        if (mIsDarkMode) backGround = R.color.black_bg;
        ImmersionBar.with(activity)
                .navigationBarDarkIcon(!mIsDarkMode)
                .navigationBarColor(backGround).init();
    }
}
