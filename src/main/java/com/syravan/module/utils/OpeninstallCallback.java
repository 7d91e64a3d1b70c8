/*
 * Reports attribution conversion points to the OpenInstall and AppLog SDKs, but only when the
 * app's server approves each one. http asks the server about a given point type ("1" activation,
 * "2" registration, "3" payment, "4" day-2 retention) and reports that point if the reply status
 * is 1. sendRebacktype instead lets the server choose which point to report, then confirms it
 * through upRestatus. A stored "Rebacktype" value of 2 switches that query off for good, and the
 * static selectTime spaces queries at least five seconds apart. Every request is asynchronous and
 * failures are ignored.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.fm.openinstall.OpenInstall;
import com.syravan.module.constant.Constant;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;

import okhttp3.Request;

import org.json.JSONObject;

public class OpeninstallCallback {
    /**
     * Starts at 0, so the first sendRebacktype call always passes the five-second check.
     */
    private static long selectTime;//上次查询归因的时间,避免重复查询

    /**
     * 统计激活点
     */
    public static void activity(Activity activity){
        http(activity,"1");
    }

    /**
     * 统计注册点
     */
    public static void register(Activity activity){
        // Registration sends the registration query and then, right away, the day-2 retention
        // query, after setting the next-day flag.
        http(activity,"2");
        //设置次日上传
        UserUtils.setEnableUpdateNextDay(activity, true);
        retentionDay2(activity);
    }
    /**
     * 统计支付点
     */
    public static void pay(Activity activity){
        http(activity,"3");
    }
    /**
     * 统计留存2日点
     */
    public static void retentionDay2(Activity activity){
        http(activity,"4");
    }

    /**
     * The reply must hold a "data" value that parses as a JSON object with an integer "status". A
     * missing field or bad JSON throws, is caught and only printed, so nothing is reported. A
     * kltype outside "1" to "4" matches no case and reports nothing.
     */
    public static void http(Activity activity,String kltype){
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("kltype",kltype);
        String params = readerParams.generateParamsJson();
        OkHttp3.getInstance(activity).postAsyncHttp("Adbackset/getOutstatus", params, new ResultCallback() {
            @Override
            public void onResponse(String reponse) {
                try{
                    JSONObject jsonObject = new JSONObject(reponse);
                    String data = jsonObject.getString("data");
                    JSONObject dataJson = new JSONObject(data);
                    int status = dataJson.getInt("status"); // 1 回调
                    if (status != 1){
                        return;         //不回调
                    }
                    // Each case sends the same point to both SDKs, with OpenInstall given an
                    // effect value of 200.
                    switch (kltype) {
                        case "1":           //激活点
                            OpenInstall.reportEffectPoint("activity", 200);
                            AppLog.onEventV3("grown_attribution_event_custom_activition");
                            break;
                        case "2":   //注册点
                            OpenInstall.reportEffectPoint("register", 200);
                            AppLog.onEventV3("grown_attribution_event_register");
                            break;
                        case "3":   //支付点
                            OpenInstall.reportEffectPoint("pay", 200);
                            AppLog.onEventV3("grown_attribution_event_purchase");
                            break;
                        case "4":   //留存2日
                            OpenInstall.reportEffectPoint("retention_2d", 200);
                            AppLog.onEventV3("grown_attribution_event_retention_2d");
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    /**
     * 查看是否需要启动深度回调,并进行回调
     */
    public static synchronized void sendRebacktype(Activity activity){
        // A stored value of 2 means the server already answered status 2, so every later call
        // returns here without a request. An empty base URL also skips the query.
        if (TextUtils.isEmpty(Constant.getBaseUrl()) || ShareUitls.getInt(activity,"Rebacktype",0) == 2)return;      //未配置地址或已初始化,无需再初始化
        long currentTime = System.currentTimeMillis();
        // For example, with selectTime at 10000, a call at 13000 returns (3000 < 5000) and one at
        // 15000 goes ahead. The method is synchronized, so two threads cannot both pass this
        // check. selectTime is set before the request, so a failed request also blocks retries for
        // five seconds.
        if (currentTime - selectTime <5 * 1000)return;    //防止抖动短时间内多次请求
        selectTime = currentTime;
        ReaderParams readerParams = new ReaderParams(activity);
        String params = readerParams.generateParamsJson();
        OkHttp3.getInstance(activity).postAsyncHttp("Adbackset/getRebacktype", params, new ResultCallback() {
            @Override
            public void onResponse(String reponse) {
                try{
                    JSONObject jsonObject = new JSONObject(reponse);
                    String data = jsonObject.getString("data");
                    JSONObject dataJson = new JSONObject(data);
                    final int status = dataJson.getInt("status"); // 1 回调  2 已初始化启动
                    // Status 2 is saved before returning, which turns on the early return in the
                    // first check above.
                    if (status == 2) {
                        ShareUitls.putInt(activity,"Rebacktype",status);
                        return;         //已初始化
                    }
                    if (status != 1){
                        return;         //不回调
                    }
                    // Here the server chooses the point type as an integer, unlike http, where the
                    // caller passes it as a string.
                    final int kltype = dataJson.getInt("kltype");       // 1：激活点 2：注册点 3：支付点 4：留存2日
                    switch (kltype) {
                        case 1:           //激活点
                            OpenInstall.reportEffectPoint("activity", 200);
                            AppLog.onEventV3("grown_attribution_event_custom_activition");
                            // The confirmation request reports the same kltype back to the server.
                            upRestatus(activity,kltype);        //回调后要再次访问这个接口进行确认
                            break;
                        case 2:   //注册点
                            OpenInstall.reportEffectPoint("register", 200);
                            AppLog.onEventV3("grown_attribution_event_register");
                            upRestatus(activity,kltype);        //回调后要再次访问这个接口进行确认
                            break;
                        case 3:   //支付点
                            OpenInstall.reportEffectPoint("pay", 200);
                            AppLog.onEventV3("grown_attribution_event_purchase");
                            upRestatus(activity,kltype);        //回调后要再次访问这个接口进行确认
                            break;
                        case 4:   //留存2日
                            OpenInstall.reportEffectPoint("retention_2d", 200);
                            AppLog.onEventV3("grown_attribution_event_retention_2d");
                            upRestatus(activity,kltype);        //回调后要再次访问这个接口进行确认
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }


    /**
     * 更新回调状态的
     * @param kltype 回调类型
     */
    private static void upRestatus(final Activity activity, final int kltype){
        final ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("kltype",kltype);
        String params = readerParams.generateParamsJson();
        OkHttp3.getInstance(activity).postAsyncHttp("Adbackset/upRestatus", params, new ResultCallback() {
            @Override
            public void onResponse(String reponse) {

            }
            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }
}
