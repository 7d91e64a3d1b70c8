/*
 * Anchor side of a one-to-one call. It copies the anchor-side fields of ChatAnchorParam into
 * AbsChatLiveActivity's state and supplies the state key and the answer and hang URLs.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syravan.module.constant.Api;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.ChatAnchorParam;
import com.syravan.module.utils.RouteUtil;

/**
 * 主播端1v1通话：用户接通后用 live/anchorAnswer 应答，挂断用 live/anchorHang
 */
@Route(path = RouteUtil.MAIN_CHAT_ANCHOR)
public class ChatAnchorActivity extends AbsChatLiveActivity {

    @Override
    protected void readParam(Intent intent) {
        ChatAnchorParam param = intent.getParcelableExtra(Constant.CHAT_PARAM_ANC);
        // A missing param returns early and leaves every field at its inherited value.
        if (param == null) return;
        mSessionId = param.sessionId;
        mToUid = param.audienceID;
        mToName = param.audienceName;
        mToAvatar = param.audienceAvatar;
        mPrice = param.price;
        mChatType = param.chatType;
        // The anchor's own push and play URLs are used, not the audience's.
        mPushUrl = param.anchorPushUrl;
        mPlayUrl = param.anchorPlayUrl;
    }

    @Override
    protected String getStateKey() {
        // Differs from the audience side's "chatCallAudData", so the two roles keep separate saved
        // state.
        return "chatCallAncData";
    }

    @Override
    protected String getAnswerUrl() {
        return Api.anchorAnswer;
    }

    @Override
    protected String getHangUrl() {
        return Api.anchorHang;
    }
}
