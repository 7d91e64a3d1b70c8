/*
 * Web channel: it opens the order's pay page inside the app's WebViewActivity, titled "支付".
 */
package com.syravan.module.pay.webviewpay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.syravan.module.pay.ReaderPay;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.ui.utils.MyToash;

/**
 * 网页支付
 * Opens the pay page of the order in WebViewActivity.
 */
public class WebViewGoPay extends ReaderPay {

    public WebViewGoPay(Activity activity) {
        super(activity);
    }

    @Override
    protected void startPay(String order) {
        String url = getPayUrl(order);
        // Nothing is opened when the server's order has no "url".
        if (TextUtils.isEmpty(url)) {
            MyToash.ToashError(activity, "支付未完成");
            return;
        }
        // WebViewActivity reads the "url" and "title" extras.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "支付");
        activity.startActivity(intent);
    }
}
