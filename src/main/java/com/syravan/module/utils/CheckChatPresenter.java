/*
 * chatAudToAncStart posts the chosen call type and the anchor's uid to live/checklive and branches
 * on the reply's code. Code 0 builds a ChatAudienceParam from the caller's UserBean and the
 * session fields of info, then routes to the audience screen. Code 800 shows a booking dialog
 * whose confirm calls audSubscribeAnc. Any other code shows the server message as a toast. The one
 * Activity held here is used for every request, dialog and intent, so the presenter is meant to
 * live only as long as that screen.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.model.ChatAudienceParam;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.ToastUtil;

/**
 * Starts a 1v1 call from the audience side: asks live/checklive whether the anchor can take it and
 * opens the audience screen with the session it returns. A busy anchor (800) can be booked; too
 * little gold (802) opens the recharge screen.
 */
public class CheckChatPresenter {
    private Activity activity;

    public CheckChatPresenter(Context context) {
        // The cast requires an Activity; any other Context, such as the application context,
        // throws ClassCastException here.
        this.activity = (Activity) context;
    }

    /**
     * 观众发起1v1聊天
     *
     * @param chatType 1 视频 2 语音
     */
    public void chatAudToAncStart(final String toUid, final int chatType, final UserBean toUserBean) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", chatType);
        params.putExtraParams("liveuid", toUid);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "live/checklive", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // An empty body ends the call silently: no toast and no screen.
                if (TextUtils.isEmpty(result)) return;
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    // From here on obj is the nested info object, so the top-level code and msg
                    // can no longer be read through it.
                    obj = JSON.parseObject(obj.getString("info"));
                    ChatAudienceParam audienceParam = new ChatAudienceParam();
                    audienceParam.setAnchorID(toUid);
                    // Name, avatar and level come from the caller's toUserBean, not from the
                    // reply, so toUserBean must be non-null on this path.
                    audienceParam.setAnchorName(toUserBean.getNickname());
                    audienceParam.setAnchorAvatar(toUserBean.getAvatar());
                    audienceParam.setAnchorLevel(toUserBean.getLevel_anchor());
                    audienceParam.setSessionId(obj.getString("showid"));
                    audienceParam.setAudiencePlayUrl(obj.getString("pull"));
                    audienceParam.setAudiencePushUrl(obj.getString("push"));
                    audienceParam.setAnchorPrice(obj.getString("total"));
                    // The chat type is read from the reply, not from the chatType argument, so the
                    // server's value decides the screen's mode.
                    audienceParam.setChatType(obj.getIntValue("type"));
                    audienceParam.setAudienceActive(true);
                    RouteUtil.forwardAudienceActivity(audienceParam);
                } else if (obj.getIntValue("code") == 800) {
                    // On code 800 the dialog shows the server's msg; only a confirm books the same
                    // uid and type.
                    PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(activity, R.string.im_appointment),
                            obj.getString("msg"), new PublicDialog.OnPublicListener() {
                                @Override
                                public void onClickConfirm(boolean isConfirm) {
                                    if (isConfirm) {
                                        // audSubscribeAnc sends with no listener, so the success
                                        // toast follows as soon as the request is queued, not when
                                        // a reply arrives.
                                        audSubscribeAnc(toUid, chatType);
                                        ToastUtil.show(R.string.chat_subcribe_success);
                                    }
                                }

                                @Override
                                public void onClose() {
                                }
                            });
                } else {
                    ToastUtil.show(obj.getString("msg"));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Failures arrive as a string; only "802" opens the recharge screen, and every
                // other error ends with no message.
                if ("802".equals(error)) {
                    Intent intent = new Intent(activity, BuyGlodActivity.class);
                    intent.putExtra("chapterType", 0);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 观众预约主播
     */
    private void audSubscribeAnc(String ancId, int chatType) {
        // Uses the same liveuid and type keys as the check request, posted to
        // Subscribe/setSubscribe with a null callback, so neither result nor failure comes back
        // here.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("liveuid", ancId);
        params.putExtraParams("type", chatType);
        OkHttp3.getInstance(activity).postAsyncHttp("Subscribe/setSubscribe", params.generateParamsJson(), null);
    }
}
