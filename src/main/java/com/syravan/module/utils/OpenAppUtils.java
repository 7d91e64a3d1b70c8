/*
 * Routes a product link to a matching installed shopping client, or to the in-app web view.
 * openUrl picks a client package by searching the URL for a host fragment. openClient then sends a
 * VIEW intent bound to that package when the install check passes, and otherwise falls back to
 * openWebView.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syravan.module.R;
import com.syravan.module.ui.activity.WebViewActivity;

public class OpenAppUtils {
    /**
     * 打开电商客户端
     * @param packageName com.taobao.taobao
     *                    com.jingdong.app.mall
     *                    com.xunmeng.pinduoduo
     */
    public static void openClient(Activity activity,String packageName, String url) {
        // When the install check fails, the same URL opens in the in-app web view, so the link
        // still opens without the client.
        if (SystemUtil.checkAppInstalled(activity,packageName)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Binding the intent to the package keeps the chooser from appearing and routes the
            // link to that client alone.
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            openWebView(activity, url);
        }
    }

    public static void openUrl(Activity activity, String goodsUrl) {
        // Null or empty URLs are dropped silently.
        if (TextUtils.isEmpty(goodsUrl))return;
        if (goodsUrl.contains("jd.com")){
            //京东
            openClient(activity, "com.jingdong.app.mall", goodsUrl);
        }else if (goodsUrl.contains("taobao.com")){
            //淘宝
            openClient(activity, "com.taobao.taobao", goodsUrl);
        }else if (goodsUrl.contains("yangkeduo.com")){
            //拼多多
            openClient(activity, "com.xunmeng.pinduoduo", goodsUrl);
        }else{
            openWebView(activity, goodsUrl);
        }
    }


    public static void openWebView(Activity activity,String url){
        Intent intent = new Intent();
        intent.setClass(activity, WebViewActivity.class);
        // The web view reads these three extras: a localized title, the target URL and a flag set
        // to true.
        intent.putExtra("title", LanguageUtil.getString(R.string.goods_detial));
        intent.putExtra("url", url);
        intent.putExtra("is_otherBrowser", true);
        activity.startActivity(intent);
    }
}
