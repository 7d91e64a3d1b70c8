/*
 * Audience side of a one-to-one call. It fills AbsChatLiveActivity's state from the anchor fields
 * of ChatAudienceParam and supplies the user answer and hang URLs. It also overrides onChatMinute,
 * so each call sends a timeCharge request for this session.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syravan.module.constant.Api;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.ChatAudienceParam;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.utils.RouteUtil;

/**
 * 观众端1v1通话：主播接通后用 live/userAnswer 确认，通话开始时和之后每分钟 live/timeCharge 扣费，金币不足（802）结束通话去充值
 */
@Route(path = RouteUtil.MAIN_CHAT_AUDIENCE)
public class ChatAudienceActivity extends AbsChatLiveActivity {

    @Override
    protected void readParam(Intent intent) {
        ChatAudienceParam param = intent.getParcelableExtra(Constant.CHAT_PARAM_AUD);
        // A missing param returns early and leaves every field at its inherited value.
        if (param == null) return;
        mSessionId = param.sessionId;
        mToUid = param.anchorID;
        mToName = param.anchorName;
        mToAvatar = param.anchorAvatar;
        // The rate charged is the anchor's price taken from the param.
        mPrice = param.anchorPrice;
        mChatType = param.chatType;
        mPushUrl = param.audiencePushUrl;
        mPlayUrl = param.audiencePlayUrl;
    }

    @Override
    protected String getStateKey() {
        return "chatCallAudData";
    }

    @Override
    protected String getAnswerUrl() {
        return Api.userAnswer;
    }

    @Override
    protected String getHangUrl() {
        return Api.userHang;
    }

    @Override
    protected void onChatMinute() {
        ReaderParams params = new ReaderParams(this);
        // The session id is sent under the key "showid".
        params.putExtraParams("showid", mSessionId);
        HttpUtils.getInstance().sendRequestRequestParams(this, Api.timeCharge, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            // A successful charge needs no handling on the screen.
            @Override
            public void onResponse(String result) {
            }

            @Override
            public void onErrorResponse(String error) {
                // Only the error string "802" is handled; any other error leaves the call running.
                if ("802".equals(error)) {
                    Intent intent = new Intent(ChatAudienceActivity.this, BuyGlodActivity.class);
                    intent.putExtra("chapterType", 0);
                    startActivity(intent);
                    // The call ends right after the purchase screen is started, with the chat hang
                    // type.
                    endChat(Constant.CHAT_HANG_TYPE_CHAT);
                }
            }
        });
    }
}
