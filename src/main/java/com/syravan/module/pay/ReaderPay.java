/*
 * Shared order flow for the pay channels. requestPayOrder sends the goods and channel to the
 * server and passes the raw reply to the subclass's startPay. Each subclass pulls the pay page out
 * of that reply with getPayUrl and opens it its own way.
 */
package com.syravan.module.pay;

import android.app.Activity;

import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付基类
 * Asks the server for an order ("pay/action" + channel code, or the older "pay/wxpay" and
 * "pay/alipay"), then hands the order to the payment service of the subclass. The hand-over never
 * reports a success: a payment counts as done only when it is confirmed, and the screens learn it
 * through RefreshMine type 2.
 */
public abstract class ReaderPay {

    /**
     * Used both as the request context and to launch the pay page; the caller owns its lifetime.
     */
    protected Activity activity;

    public ReaderPay(Activity activity) {
        this.activity = activity;
    }

    public interface PayListener {
        void onResult(boolean isSuccess);
    }

    /**
     * @param path        request path, e.g. "pay/actionwechat"
     * @param goodsId     goods id, or the order number for shop orders
     * @param channelId   pay channel id
     * @param price       amount as text
     * @param productType "coin", "vip" or "shop"
     */
    public void requestPayOrder(String path, String goodsId, String channelId, String price, String productType, final PayListener payListener) {
        // The four extras are added on top of the common token, uid and device fields.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("goods_id", goodsId);
        params.putExtraParams("channel_id", channelId);
        params.putExtraParams("price", price);
        params.putExtraParams("product_type", productType);
        // payListener must not be null: both branches below call it.
        HttpUtils.getInstance().sendRequestRequestParams(activity, path, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // startPay runs before the listener, so the pay page is already being opened when
                // the caller hears back.
                startPay(response);
                // false here means "handed over", not "failed".
                payListener.onResult(false);
            }

            @Override
            public void onErrorResponse(String ex) {
                payListener.onResult(false);
            }
        });
    }

    /**
     * The pay page the order names ("url"), or an empty string when it names none.
     */
    protected String getPayUrl(String order) {
        try {
            // Reply text that isn't a JSON object, or has no "url", both give "".
            return new JSONObject(order).optString("url", "");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 调起支付
     */
    protected abstract void startPay(String order);
}
