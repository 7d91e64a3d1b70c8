/*
 * WeChat channel: it opens the order's pay page through an ACTION_VIEW intent, leaving the system
 * to pick the handler for its scheme.
 */
package com.syravan.module.pay.wxpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syravan.module.pay.ReaderPay;
import com.syravan.module.ui.utils.MyToash;

/**
 * 微信支付
 * The app carries no WeChat pay SDK, so the order is handed on through the pay page it names.
 */
public class WXGoPay extends ReaderPay {

    public WXGoPay(Activity activity) {
        super(activity);
    }

    @Override
    protected void startPay(String order) {
        String url = getPayUrl(order);
        // With no "url" in the order there is nothing to launch, so the user only sees the toast.
        if (TextUtils.isEmpty(url)) {
            MyToash.ToashError(activity, "支付未完成");
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            MyToash.ToashError(activity, "支付未完成");
        }
    }
}
