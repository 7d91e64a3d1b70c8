/*
 * Drives one call from ringing to hang-up on the main-thread Handler. While waiting,
 * mCheckRunnable polls every two seconds and mWaitEndRunnable stands by as a timeout. Once the
 * other side accepts, answer confirms, and startChat cancels both and starts the per-second
 * mTimeRunnable. endChat is the single exit: it stops every posted task, tells the server, clears
 * the saved state and finishes. Subclasses supply the session fields and the answer and hang URLs,
 * and may bill in onChatMinute.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.constant.Api;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.ChatGiftDialogFragment;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.viewholder.ChatLivePushTxViewHolder;
import com.syravan.module.ui.viewholder.GiftAnimViewHolder;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SpUtil;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * 1v1 通话页（观众端、主播端共用）：先等对方接通（最长 Constant.CHAT_WAIT_TIME，其间用 live/checkConversa 询问），
 * 接通后推自己的流、播对方的流并计时，挂断时告诉服务器挂断类型。
 * 通话状态（会话、是否在通话、开始时间、已计分钟）存在 SpUtil 的 getStateKey() 下，页面重建时从那里接着通话。
 */
public abstract class AbsChatLiveActivity extends BaseLifeActivity implements ChatGiftDialogFragment.ActionListener {

    /**
     * Gap in milliseconds between two acceptance polls, and between a failed poll and its retry.
     */
    private static final long CHECK_INTERVAL = 2000;

    protected String mSessionId;
    protected String mToUid;
    protected String mToName;
    protected String mToAvatar;
    protected String mPrice;
    protected int mChatType;
    protected String mPushUrl;
    protected String mPlayUrl;

    private ViewGroup mRoot;
    private View mWaitGroup;
    private View mWaitTip;
    private TextView mChatTime;
    private TextView mBtnMute;
    private ChatLivePushTxViewHolder mLivePushViewHolder;
    private V2TXLivePlayer mLivePlayer;
    private GiftAnimViewHolder mGiftAnimViewHolder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * mChatting turns true once in startChat; mEnded turns true once in endChat. Late network
     * replies check both so they don't restart a finished call.
     */
    private boolean mChatting;
    private boolean mEnded;
    private boolean mMicOpen = true;
    /**
     * This is a SystemClock.elapsedRealtime value, not wall time, so the timer can't jump when the
     * clock is changed.
     */
    private long mStartTime;
    // 已计费的分钟数
    protected int mMinutes;

    /**
     * 从 intent 读出通话参数，填 mSessionId、mToUid 等
     */
    protected abstract void readParam(Intent intent);

    /**
     * 通话状态在 SpUtil 里的键
     */
    protected abstract String getStateKey();

    /**
     * 对方接通后本端确认的接口
     */
    protected abstract String getAnswerUrl();

    /**
     * 本端挂断的接口
     */
    protected abstract String getHangUrl();

    /**
     * 通话开始时和之后每满一分钟调用一次
     */
    protected void onChatMinute() {
    }

    @Override
    public int initContentView() {
        isfullScreen = true;
        return R.layout.activity_chat_live;
    }

    @Override
    public void initView() {
        readParam(getIntent());
        // With no session, the page closes before any view or player is made; onDestroy
        // null-checks the player for this case.
        if (TextUtils.isEmpty(mSessionId)) {
            finish();
            return;
        }
        mRoot = findViewById(R.id.root);
        mWaitGroup = findViewById(R.id.wait_group);
        mWaitTip = findViewById(R.id.wait_tip);
        mChatTime = findViewById(R.id.chat_time);
        mBtnMute = findViewById(R.id.btn_mute);
        MyGlide.GlideCicleHead(this, mToAvatar, (ImageView) findViewById(R.id.avatar));
        ((TextView) findViewById(R.id.name)).setText(mToName);
        ((TextView) findViewById(R.id.price)).setText(String.format(LanguageUtil.getString(isVoice()
                ? R.string.user_home_price_voice : R.string.user_home_price_video), LanguageUtil.contact(mPrice, LanguageUtil.getString(R.string.glod))));
        findViewById(R.id.btn_camera).setVisibility(isVoice() ? View.GONE : View.VISIBLE);
        mBtnMute.setOnClickListener(v -> {
            mMicOpen = !mMicOpen;
            // The new mic state is what gets passed to setMute.
            mLivePushViewHolder.setMute(mMicOpen);
            mBtnMute.setText(mMicOpen ? "静音" : "取消静音");
        });
        findViewById(R.id.btn_camera).setOnClickListener(v -> mLivePushViewHolder.toggleCamera());
        findViewById(R.id.btn_gift).setOnClickListener(v -> openGift());
        findViewById(R.id.btn_hang).setOnClickListener(v -> hang());

        mLivePushViewHolder = new ChatLivePushTxViewHolder(mContext, (ViewGroup) findViewById(R.id.container));
        mLivePushViewHolder.addToParent();
        mLivePushViewHolder.subscribeActivityLifeCycle();
        mLivePushViewHolder.onen(isVoice());
        mLivePlayer = new V2TXLivePlayerImpl(mContext);
        mLivePlayer.setRenderView((TXCloudVideoView) findViewById(R.id.play_view));

        // 同一会话已在通话中（页面重建）：接着计时，不再确认
        JSONObject state = JSON.parseObject(SpUtil.getInstance().getStringValue(getStateKey()));
        // State is reused only for the same session and only once it was chatting. A saved wait
        // state is overwritten, and the wait restarts from zero.
        if (state != null && mSessionId.equals(state.getString("sessionId")) && state.getBooleanValue("chatting")) {
            mMinutes = state.getIntValue("minutes");
            startChat(state.getLongValue("startTime"));
        } else {
            // The wait state is saved with chatting false, which replaces any older session under
            // this key.
            saveState();
            mHandler.postDelayed(mCheckRunnable, CHECK_INTERVAL);
            mHandler.postDelayed(mWaitEndRunnable, Constant.CHAT_WAIT_TIME);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String info) {
    }

    protected boolean isVoice() {
        return mChatType == Constant.CHAT_TYPE_VOICE;
    }

    /**
     * A fresh ReaderParams per request, so the "hangtype" extra added in endChat never leaks into
     * a poll.
     */
    private ReaderParams sessionParams() {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("showid", mSessionId);
        return params;
    }

    /**
     * 等待中：问服务器对方是否已接通
     */
    private final Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            HttpUtils.getInstance().sendRequestRequestParams(AbsChatLiveActivity.this, Api.checkConversa, sessionParams().generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String result) {
                    // A reply arriving after the call began or ended is dropped, so polling
                    // doesn't restart.
                    if (mEnded || mChatting) return;
                    JSONObject obj = JSON.parseObject(result);
                    // Acceptance needs code 0 and status 1 inside "info"; anything else schedules
                    // the next poll. Only one poll is ever pending, because each reply posts the
                    // next one.
                    if (obj != null && obj.getIntValue("code") == 0 && JSON.parseObject(obj.getString("info")).getIntValue("status") == 1) {
                        answer();
                    } else {
                        mHandler.postDelayed(mCheckRunnable, CHECK_INTERVAL);
                    }
                }

                @Override
                public void onErrorResponse(String error) {
                    if (!mEnded) {
                        // Network errors keep polling; only the wait timeout or a hang-up stops
                        // it.
                        mHandler.postDelayed(mCheckRunnable, CHECK_INTERVAL);
                    }
                }
            });
        }
    };

    /**
     * 等满 CHAT_WAIT_TIME 对方还没接通
     */
    private final Runnable mWaitEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mChatting) {
                endChat(Constant.CHAT_HANG_TYPE_WAIT_END);
            }
        }
    };

    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, 125 seconds shows "02:05".
            long seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
            mChatTime.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            // mMinutes counts minutes already started. From 0 it becomes 1 at second 0, then 2 at
            // second 60, so onChatMinute runs at 0, 60 and 120 s. A restored call with mMinutes 3
            // at 150 s waits until 180 s.
            if (seconds / 60 >= mMinutes) {
                mMinutes++;
                // The count is saved before onChatMinute, so a rebuilt page doesn't charge the
                // same minute twice.
                saveState();
                onChatMinute();
            }
            mHandler.postDelayed(mTimeRunnable, 1000);
        }
    };

    private void answer() {
        HttpUtils.getInstance().sendRequestRequestParams(this, getAnswerUrl(), sessionParams().generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // The start time is taken when the confirmation arrives, not when the other side
                // accepted.
                if (!mEnded && !mChatting) {
                    startChat(SystemClock.elapsedRealtime());
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * 接通：推自己的流（语音只推声音），播对方的流，开始计时
     */
    private void startChat(long startTime) {
        mChatting = true;
        mStartTime = startTime;
        // Both waiting tasks are removed so neither can end or re-answer a call that has started.
        mHandler.removeCallbacks(mCheckRunnable);
        mHandler.removeCallbacks(mWaitEndRunnable);
        // chatting true and the start time go to storage before anything visible changes, so a
        // rebuild from here resumes the call.
        saveState();
        mWaitTip.setVisibility(View.GONE);
        // A voice call keeps the avatar group and a full-size push view; only video hides them and
        // shrinks the local preview.
        if (!isVoice()) {
            mWaitGroup.setVisibility(View.GONE);
            mLivePushViewHolder.setBig(false);
        }
        mLivePushViewHolder.startPush(mPushUrl, isVoice());
        mLivePlayer.startLivePlay(mPlayUrl);
        mChatTime.setVisibility(View.VISIBLE);
        mHandler.post(mTimeRunnable);
    }

    private void saveState() {
        JSONObject state = new JSONObject();
        state.put("sessionId", mSessionId);
        state.put("chatting", mChatting);
        state.put("startTime", mStartTime);
        state.put("minutes", mMinutes);
        // Written on entry, on start and each minute. endChat clears it.
        SpUtil.getInstance().setStringValue(getStateKey(), state.toJSONString());
    }

    /**
     * 挂断：等待中为 CHAT_HANG_TYPE_WAITING，通话中为 CHAT_HANG_TYPE_CHAT
     */
    protected void hang() {
        // The hang type tells the server whether the caller gave up during ringing or ended a live
        // call.
        endChat(mChatting ? Constant.CHAT_HANG_TYPE_CHAT : Constant.CHAT_HANG_TYPE_WAITING);
    }

    protected void endChat(String hangType) {
        // Hang button, back press and the wait timeout can all arrive; only the first one acts.
        if (mEnded) return;
        mEnded = true;
        // This stops the poll, the timeout and the timer together, so none can fire while the page
        // closes.
        mHandler.removeCallbacksAndMessages(null);
        ReaderParams params = sessionParams();
        params.putExtraParams("hangtype", hangType);
        // The hang request is sent without a callback, so a failure is not seen here and the page
        // closes anyway.
        OkHttp3.getInstance(this).postAsyncHttp(getHangUrl(), params.generateParamsJson(), null);
        mLivePushViewHolder.stopPush();
        mLivePlayer.stopPlay();
        // Clearing the key means a later page for any session starts fresh instead of resuming
        // this call.
        SpUtil.getInstance().setStringValue(getStateKey(), "");
        finish();
    }

    private void openGift() {
        ChatGiftDialogFragment fragment = new ChatGiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mToUid);
        // The gift dialog needs both the receiver and the session so the gift is charged to this
        // call.
        bundle.putString(Constant.CHAT_SESSION_ID, mSessionId);
        fragment.setArguments(bundle);
        fragment.setActionListener(this);
        fragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
    }

    @Override
    public void onChargeClick() {
        startActivity(new Intent(mContext, BuyGlodActivity.class));
    }

    /**
     * 对方送的礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageBean(ImMessageBean imMessageBean) {
        // Only gifts sent by the other party animate; other messages and gift-less messages are
        // ignored.
        if (mToUid != null && mToUid.equals(imMessageBean.getUid()) && imMessageBean.getGiftBean() != null) {
            if (mGiftAnimViewHolder == null) {
                // The animation holder is made on the first gift and reused for later ones.
                mGiftAnimViewHolder = new GiftAnimViewHolder(mContext, mRoot);
                mGiftAnimViewHolder.addToParent();
            }
            mGiftAnimViewHolder.showGiftAnim(imMessageBean.getGiftBean());
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the call through hang rather than leaving it open in the background.
        hang();
    }

    @Override
    protected void onDestroy() {
        // Destroying the page doesn't hang up or clear the stored state, so a rebuilt page picks
        // the call up from SpUtil.
        mHandler.removeCallbacksAndMessages(null);
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
        }
        if (mGiftAnimViewHolder != null) {
            mGiftAnimViewHolder.release();
        }
        super.onDestroy();
    }
}
