/*
 * Sends fire-and-forget reports to the server using the application context. Both methods build
 * ReaderParams from that context, POST them through OkHttp3, and ignore the reply and any failure,
 * so callers learn nothing about the outcome.
 */
package com.syravan.module.net;

import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.utils.ShareUitls;

import okhttp3.Request;

public class ImHttpUtil {

    /**
     * 上报IM信息，isauthor_auth为1时跳过
     */
    public static void setIMLogin() {
        // A missing preference reads as -1, so the report is sent unless the stored value is
        // exactly 1.
        boolean is_author = ShareUitls.getInt(BWNApplicationLike.applicationContext,"isauthor_auth",-1)==1;
        if(is_author)return;
        ReaderParams params = new ReaderParams(BWNApplicationLike.applicationContext);
        OkHttp3.getInstance(BWNApplicationLike.applicationContext).postAsyncHttp("dazhaohu/imup", params.generateParamsJson(), new ResultCallback() {

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(String str) {
            }

        });
    }
    /**
     * 上报用户在线离线状态
     */
    public static void setOnlineStatus(int online) {
        ReaderParams params = new ReaderParams(BWNApplicationLike.applicationContext);
        // The online value is sent as an extra parameter, alongside whatever ReaderParams
        // generates by default.
        params.putExtraParams("online", online);
        // Both callback bodies are empty, so a rejected status or a network error is silently
        // lost.
        OkHttp3.getInstance(BWNApplicationLike.applicationContext).postAsyncHttp("anuser/setUserOnline", params.generateParamsJson(), new ResultCallback() {

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(String str) {
            }

        });
    }
}
