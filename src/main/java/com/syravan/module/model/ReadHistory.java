/*
 * Reports the chapter a signed-in user reached in a work, and picks the endpoint and the id field
 * by product type.
 */
package com.syravan.module.model;

import android.app.Activity;

import com.syravan.module.constant.Api;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.utils.UserUtils;

/**
 * 阅读记录
 */
public class ReadHistory {

    /**
     * 上报阅读记录（仅登录用户）
     *
     * @param productType 0 小说 1 漫画 2 有声
     */
    public static void postReadLog(Activity activity, int productType, long id, long chapterId) {
        // Without a login, no request is made at all.
        if (!UserUtils.isLogin(activity)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        String url;
        if (productType == 1) {
            url = Api.COMIC_read_log_add;
            params.putExtraParams("comic_id", id);
        } else if (productType == 2) {
            url = Api.AUDIO_ADD_READ_LOG;
            params.putExtraParams("audio_id", id);
        } else {
            // Every type other than 1 and 2 is reported as a book, not only 0.
            url = Api.add_read_log;
            params.putExtraParams("book_id", id);
        }
        params.putExtraParams("chapter_id", chapterId);
        // The request is fire and forget: both the reply and any error are ignored, so a failed
        // report is lost.
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }
}
