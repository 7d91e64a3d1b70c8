/*
 * Process-wide cache of raw response strings, keyed by page name. getResultString serves a cached
 * string at once when allowed; otherwise it requests, stores and then passes on the answer.
 * InitHttpData fills the cache without a listener. clean empties the map and drops the singleton,
 * so the next getInstance starts fresh.
 */
package com.syravan.module.net;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and keeps the main pages' data ("Mine" = user/index). InitHttpData prefetches it at start;
 * getResultString answers from the kept data unless asked to refresh or nothing is kept yet.
 */
public class MainHttpTask {
    private static MainHttpTask mainHttpTask;
    private Map<String, String> resultMap = new HashMap<>();

    public static MainHttpTask getInstance() {
        if (mainHttpTask == null) {
            synchronized (MainHttpTask.class) {
                if (mainHttpTask == null) {
                    mainHttpTask = new MainHttpTask();
                }
            }
        }
        return mainHttpTask;
    }

    public interface GetHttpData {
        void getHttpData(String result);
    }

    /**
     * Every key, not only Mine, maps to the same path.
     */
    private String getUrl(String key) {
        switch (key) {
            case "Mine":
            default:
                return "user/index";
        }
    }

    /**
     * 预加载首页数据
     */
    public void InitHttpData(Activity activity) {
        httpData(activity, "Mine", null);
    }

    /**
     * @param refresh true: ask the server again
     */
    public void getResultString(Activity activity, boolean refresh, String key, GetHttpData getHttpData) {
        String result = resultMap.get(key);
        // A refresh, or a key with nothing stored, goes to the network. Otherwise the listener is
        // called at once on the calling thread.
        if (!refresh && result != null) {
            getHttpData.getHttpData(result);
            return;
        }
        httpData(activity, key, getHttpData);
    }

    private void httpData(Activity activity, final String key, final GetHttpData getHttpData) {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, getUrl(key), params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The reply is stored before the listener runs, so a later call for this key
                // without refresh returns it.
                resultMap.put(key, response);
                if (getHttpData != null) {
                    getHttpData.getHttpData(response);
                }
            }

            // On error nothing is stored and the listener is never called.
            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    public void clean() {
        resultMap.clear();
        mainHttpTask = null;
    }
}
