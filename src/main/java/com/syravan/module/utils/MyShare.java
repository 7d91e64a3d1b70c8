/*
 * The builder-style setters store a product type and an id. Share turns them into request keys,
 * and both entry points then go through share(), which posts to the server, parses the reply into
 * a ShareBean and shows ShareDialogFragment. The Activity given to the constructor must be a
 * FragmentActivity for the sheet to open. Empty replies and errors end with nothing shown.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.syravan.module.constant.Api;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.ShareBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.ShareDialogFragment;

/**
 * Shares the app or a work: asks the server for the share content and opens the share sheet.
 * new MyShare(activity).setFlag(productType).setId(id).Share() shares a book (0), comic (1) or
 * audio book (2); ShareAPP() shares the app.
 */
public class MyShare {
    /** 是否发起了分享 */
    public static boolean IS_SHARE = false;
    private Activity activity;
    private int flag;
    private long id;

    public MyShare(Activity activity) {
        this.activity = activity;
    }

    /**
     * 分享是否可用（微信或QQ可用）
     */
    public static boolean isEnableShare(Context context) {
        // Requires the global share switch and at least one of the two platforms to be usable.
        return Constant.USE_SHARE && (Constant.isUseWeChat(context) || Constant.isUseQQ(context));
    }

    /**
     * @param flag 0 小说 1 漫画 2 有声
     */
    public MyShare setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public MyShare setId(long id) {
        this.id = id;
        return this;
    }

    /**
     * 分享作品
     */
    public void Share() {
        ReaderParams params = new ReaderParams(activity);
        // Any flag other than 1 or 2, including the default 0 when setFlag was never called, is
        // sent as book_id.
        if (flag == 1) {
            params.putExtraParams("comic_id", id);
        } else if (flag == 2) {
            params.putExtraParams("audio_id", id);
        } else {
            params.putExtraParams("book_id", id);
        }
        // The raw flag is also sent as product_type, next to the id key chosen above.
        params.putExtraParams("product_type", flag);
        share(Api.NOVEL_SHARE, params);
    }

    /**
     * 分享APP
     */
    public void ShareAPP() {
        share(Api.APP_SHARE, new ReaderParams(activity));
    }

    private void share(String url, ReaderParams params) {
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ShareBean shareBean = HttpUtils.getGson().fromJson(response, ShareBean.class);
                // The cast requires a FragmentActivity; a plain Activity throws ClassCastException
                // here, once the reply has arrived.
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                new ShareDialogFragment(fragmentActivity, shareBean).show(fragmentActivity.getSupportFragmentManager(), "ShareDialogFragment");
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }
}
