/*
 * Base activity for short-video pages. It keeps the current video list holder and stops it on
 * release. It gates paid videos behind a coin-purchase confirmation, then buys them through the
 * server. It opens a gift sheet for a creator and starts one-to-one video or voice calls. The
 * shared activity field is set before super.onCreate, and mChargeDialogShowing keeps a single
 * charge dialog open at a time. For a purchase the path is showChargeDialog, then confirmation,
 * then buyVideo. For a call it is chatClick, then chatStart, then the permission check, then a
 * lazily created CheckChatPresenter.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.syravan.module.R;
import com.syravan.module.eventbus.VideoPayEvent;
import com.syravan.module.model.UserBean;
import com.syravan.module.model.VideoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.ChatGiftDialogFragment;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.viewholder.VideoScrollViewHolder;
import com.syravan.module.utils.CheckChatPresenter;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.PermissionUtils;
import com.syravan.module.utils.ScreenDimenUtil;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 短视频播放页的基类：付费观看、送礼物、1v1 通话
 */
public abstract class AbsVideoPlayActivity extends AbsActivity implements ChatGiftDialogFragment.ActionListener {

    /**
     * Alias of this, used as the Context for dialogs, requests and intents, including inside
     * anonymous callbacks.
     */
    protected AbsVideoPlayActivity activity;
    protected String videoKey;
    protected VideoScrollViewHolder scrollViewHolder;
    /**
     * Created on the first call whose permissions are granted, then reused for every later call
     * from this activity.
     */
    private CheckChatPresenter mCheckChatPresenter;
    /**
     * True while the purchase dialog is open; both dialog callbacks reset it, so a tap made while
     * it is open is ignored.
     */
    private boolean mChargeDialogShowing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so any override reached during the base setup already
        // sees a non-null activity.
        activity = this;
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onInitialize() {
        // 非沉浸时内容从状态栏下面开始
        if (!isFullScreen() && !isImmersive()) {
            // Pads the content root by the status bar height only when the page is neither full
            // screen nor immersive, so its views start below the bar.
            View content = findViewById(android.R.id.content);
            content.setPadding(0, ScreenDimenUtil.getInstance().getStatusBarHeight(), 0, 0);
        }
        // Views are set up before data is loaded, so initData can fill views that already exist.
        setupViews();
        initData();
    }

    protected void setupViews() {
    }

    protected void initData() {
    }

    /**
     * 隐藏状态栏
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 内容显示在状态栏下面
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * 当前显示的短视频列表
     */
    public void setScrollViewHolder(VideoScrollViewHolder scrollViewHolder) {
        this.scrollViewHolder = scrollViewHolder;
    }

    /**
     * 停止播放，离开页面前调用
     */
    protected void release() {
        // Null when no list was registered through setScrollViewHolder; then there is nothing to
        // stop.
        if (scrollViewHolder != null) {
            scrollViewHolder.release();
        }
    }

    /**
     * 付费视频：确认后用金币购买
     */
    public void showChargeDialog(final VideoBean videoBean) {
        // A null video, or a dialog that is already showing, returns at once, so repeated taps
        // open only one dialog.
        if (videoBean == null || mChargeDialogShowing) {
            return;
        }
        // When LoginUtils.goToLogin returns false, no dialog is shown and the flag stays false.
        if (!LoginUtils.goToLogin(activity)) {
            return;
        }
        // Set before the dialog is shown, so a second call during display hits the early return.
        mChargeDialogShowing = true;
        String content = "观看该视频需要支付" + videoBean.getCoin() + LanguageUtil.getString(R.string.glod);
        PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(R.string.app_tips), content,
                LanguageUtil.getString(R.string.app_cancel), LanguageUtil.getString(R.string.app_confirm), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean isSure) {
                        // The flag is cleared for either button; only a confirmed choice (isSure)
                        // starts the purchase.
                        mChargeDialogShowing = false;
                        if (isSure) {
                            buyVideo(videoBean);
                        }
                    }

                    @Override
                    public void onClose() {
                        mChargeDialogShowing = false;
                    }
                });
    }

    private void buyVideo(final VideoBean videoBean) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("videoid", videoBean.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "myvideo/buyVideo", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // On success the video is marked viewable on this same object, and a VideoPayEvent
                // with its id is posted for EventBus subscribers.
                videoBean.setCansee(1);
                EventBus.getDefault().post(new VideoPayEvent(videoBean.getId()));
            }

            @Override
            public void onErrorResponse(String error) {
                // 金币不足
                if ("802".equals(error)) {
                    Intent intent = new Intent(activity, BuyGlodActivity.class);
                    intent.putExtra("chapterType", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 给视频作者送礼物
     */
    public void openGiftWindow(String uid) {
        // An empty uid or a failed login check opens nothing.
        if (TextUtils.isEmpty(uid) || !LoginUtils.goToLogin(activity)) {
            return;
        }
        ChatGiftDialogFragment fragment = new ChatGiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", uid);
        bundle.putString("chatSessionId", "0");
        fragment.setArguments(bundle);
        // This activity receives the fragment's onChargeClick through
        // ChatGiftDialogFragment.ActionListener.
        fragment.setActionListener(this);
        fragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
    }

    @Override
    public void onChargeClick() {
        // Opens the top-up page without the chapterType extra, unlike the purchase error path.
        startActivity(new Intent(activity, BuyGlodActivity.class));
    }

    /**
     * 和视频作者 1v1 通话，视频和语音都开着时让用户选择
     */
    public void chatClick(final UserBean userBean) {
        if (userBean == null || !LoginUtils.goToLogin(activity)) {
            return;
        }
        // Calling yourself is ignored; getUid() must not be null here or equals throws.
        if (userBean.getUid().equals(UserUtils.getUID(activity))) {
            return;
        }
        // isdisturb 1 shows a toast and stops before any call type is considered.
        if (userBean.getIsdisturb() == 1) {
            ToastUtil.show(R.string.user_home_disturb);
            return;
        }
        // Call type selection: if both flags are 1, a bottom menu maps position 0 to type 1
        // (video) and position 1 to type 2 (voice). If only one flag is 1, that type starts
        // directly. If neither is 1, a toast is shown.
        boolean videoOpen = userBean.getIsvideo() == 1;
        boolean voiceOpen = userBean.getIsvoice() == 1;
        if (videoOpen && voiceOpen) {
            new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{"视频通话", "语音通话"}, new SCOnItemClickListener() {
                @Override
                public void OnItemClickListener(int flag, int position, Object object) {
                    chatStart(userBean, position == 0 ? 1 : 2);
                }

                @Override
                public void OnItemLongClickListener(int flag, int position, Object object) {
                }
            });
        } else if (videoOpen) {
            chatStart(userBean, 1);
        } else if (voiceOpen) {
            chatStart(userBean, 2);
        } else {
            ToastUtil.show(R.string.user_home_close_all);
        }
    }

    // chatType: 1 视频 2 语音
    private void chatStart(final UserBean userBean, final int chatType) {
        String[] permissions;
        // A video call also needs the camera; a voice call asks only for audio recording and phone
        // state.
        if (chatType == 1) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
        } else {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
        }
        PermissionUtils.checkPermissions(activity, permissions, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean granted) {
                // If permissions are denied nothing happens; if granted, the presenter starts the
                // call with the uid, the type and the whole user bean.
                if (granted) {
                    if (mCheckChatPresenter == null) {
                        mCheckChatPresenter = new CheckChatPresenter(activity);
                    }
                    mCheckChatPresenter.chatAudToAncStart(userBean.getUid(), chatType, userBean);
                }
            }
        });
    }
}
