/*
 * Sends add-to-shelf and remove-from-shelf requests, choosing the URL and id parameter by product
 * type. Both methods share a shape: check login, build ReaderParams with one id extra, send
 * through HttpUtils, and act only in onResponse. The error callbacks are empty, so on failure no
 * listener, event or toast runs. When not logged in, adding returns at once without calling the
 * listener, while removing calls the listener straight away.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;

import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.AddShelfSuccess;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 书架的服务器操作：加入、移出书架（未登录时只保存在本地）
 */
public class ShelfOperationUtil {

    public interface OnShelfOperationListener {
        void onSuccess();
    }

    /**
     * 加入书架
     *
     * @param productType 0 小说，1 漫画，2 有声书
     * @param ids         作品id，多个用逗号分隔
     * @param isNotify    成功后发出 AddShelfSuccess
     * @param isShowToast 成功后提示
     */
    public static void addBeanIntoShelf(Activity activity, int productType, String ids, boolean isNotify, boolean isShowToast,
                                        OnShelfOperationListener listener) {
        if (!UserUtils.isLogin(activity)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        String url;
        // Type 1 is comic, 2 is audio, and any other value, including 0, is a book.
        switch (productType) {
            case 1:
                url = Api.COMIC_SHELF_ADD;
                params.putExtraParams("comic_id", ids);
                break;
            case 2:
                url = Api.AUDIO_FAV_ADD;
                params.putExtraParams("audio_id", ids);
                break;
            default:
                url = Api.mBookAddCollectUrl;
                params.putExtraParams("book_id", ids);
                break;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (isNotify) {
                    // Each comma-separated part is trimmed and parsed as a long, and one event is
                    // posted per id; "12, 34" gives two events.
                    for (String id : ids.split(",")) {
                        EventBus.getDefault().post(new AddShelfSuccess(productType, Long.parseLong(id.trim())));
                    }
                }
                if (isShowToast) {
                    // Goes through MyToash, which moves to the main thread if the callback arrives
                    // elsewhere.
                    MyToash.ToashSuccess(activity, "已加入书架");
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * 移出书架
     */
    public static void removeBeanFromShelf(Activity activity, int productType, String ids, OnShelfOperationListener listener) {
        if (!UserUtils.isLogin(activity)) {
            // The caller gets the same success callback here as after a server removal.
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        String url;
        switch (productType) {
            case 1:
                url = Api.COMIC_SHELF_DEL;
                params.putExtraParams("comic_id", ids);
                break;
            case 2:
                url = Api.AUDIO_FAV_DEL;
                params.putExtraParams("audio_id", ids);
                break;
            default:
                url = Api.mBookDelCollectUrl;
                params.putExtraParams("book_id", ids);
                break;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }
}
