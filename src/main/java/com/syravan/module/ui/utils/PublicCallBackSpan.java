/*
 * A clickable span that, when tapped, maps its type number to a stored preference key and a page
 * title. It reads the URL for that key through ShareUitls, falling back to an empty string. It
 * then opens WebViewActivity with url, title and isCanUseDarkMode extras. It draws no underline
 * and leaves the colour to whatever other span the caller applies.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.utils.ShareUitls;

/**
 * 协议文字的点击：打开对应的协议网页（地址由 UpdateApp 保存在 app_* 中）
 * type：1 隐私政策，2 用户协议，3 通知协议，4 注销协议，5 会员服务协议，6 会员服务协议（付费）
 */
public class PublicCallBackSpan extends ClickableSpan {

    private final Activity activity;
    private final int type;
    /**
     * 打开的网页是否跟随夜间模式
     */
    private final boolean isCanUseDarkMode;

    public PublicCallBackSpan(Activity activity, int type, boolean isCanUseDarkMode) {
        this.activity = activity;
        this.type = type;
        this.isCanUseDarkMode = isCanUseDarkMode;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String key;
        String title;
        // Any type other than 1 to 5, including 6, falls to the default key; types 5 and 6 share
        // the same title but read different keys.
        switch (type) {
            case 1:
                key = "app_privacy";
                title = "隐私政策";
                break;
            case 2:
                key = "app_user";
                title = "用户协议";
                break;
            case 3:
                key = "app_notify";
                title = "通知协议";
                break;
            case 4:
                key = "app_logoff";
                title = "注销协议";
                break;
            case 5:
                key = "app_vip_service";
                title = "会员服务协议";
                break;
            default:
                key = "app_hyfwxy";
                title = "会员服务协议";
                break;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        // When nothing is stored under the key, the page is still opened, with an empty url extra.
        intent.putExtra("url", ShareUitls.getString(activity, key, ""));
        intent.putExtra("title", title);
        intent.putExtra("isCanUseDarkMode", isCanUseDarkMode);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // 颜色由调用方的 ForegroundColorSpan 决定，这里只去掉下划线
        ds.setUnderlineText(false);
    }
}
