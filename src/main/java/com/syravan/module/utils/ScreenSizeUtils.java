/*
 * A singleton built from the first Context it is given caches the display width, height and
 * density from the application resources. The getters return those cached values, and the dp
 * getters divide by the density. Clipboard copy and window alpha act on the Activity passed to
 * each call.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.syravan.module.R;
import com.syravan.module.ui.utils.MyToash;

/**
 * Screen size in pixels and dp, clipboard copy and window dimming.
 */
public class ScreenSizeUtils {
    private static ScreenSizeUtils instance;
    private int screenWidth, screenHeight;
    private float density;

    private ScreenSizeUtils(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    /**
     * The first caller creates the instance and later contexts are ignored, so the sizes stay
     * those measured at that moment, even after rotation.
     */
    public static ScreenSizeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenSizeUtils(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidthDP() {
        // The division truncates: 1080 px at density 2.75 is 392.7, which gives 392 dp.
        return (int) (screenWidth / density);
    }

    public int getScreenHeightDP() {
        return (int) (screenHeight / density);
    }

    /**
     * 复制到剪贴板
     */
    public void copy(Activity activity, String text, boolean showToast) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is "text"; the string is stored as plain text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.copy_success));
        }
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha runs from 0 (transparent) to 1 (opaque) and applies to the whole window, so 0.5f
        // makes it half transparent and 1f restores it.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
