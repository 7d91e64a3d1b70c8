/*
 * Builds the app's full video player skin on top of MyJzvd: it binds every control, routes all
 * clicks through one debounced handler, and adds trial-preview paywalls, a screen lock, a clarity
 * picker, danmaku setup and a cached battery indicator. The host screen first feeds data through
 * setVideo and setAlter, because the buy, ticket, error-fallback and completion paths read
 * videoInfo and alter directly. When playback ends, onCompletion releases the media and hands off
 * to onStateAutoComplete, which picks one path: next chapter, the real video, the buy and ticket
 * layers, or the replay layer. Purchases post to "video/BuyConfirm" and report success to the
 * hosting activity. The battery percent and its last refresh time are static, so every instance
 * shares them.
 */
package com.syravan.module.ui.view.jzvideo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.JzvdStdSetInterface;
import com.syravan.module.model.VideoBuyInfoBean;
import com.syravan.module.model.VideoInfoBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.ShareActivity;
import com.syravan.module.ui.activity.VideoInfoLookActivity;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SwitchInfoUtil;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.HashMap;
import java.util.Timer;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The hosting context is cast to Activity in init and to VideoInfoLookActivity in the purchase and
 * completion paths, so this view only works inside that activity.
 */
public class MyJzvdStd extends MyJzvd {

    public ImageView posterImageView;
    public ImageView tinyBackImageView;
    public TextView replayTextView;
    protected TextView changeSourceView, selectEpisodeView;
    public TextView clarity;
    public ProgressBar bottomProgressBar;
    public TextView titleTextView;
    public ImageView voiceIv;
    public ImageView batteryLevel;
    public SeekBar bottom_seek_progress;
    public PopupWindow clarityPopWindow;
    public AudioManager audioManager;
    protected static Timer timer;
    public FrameLayout activity_videoinfolook_FrameLayout;
    public VideoTryToSeeView videoTryToSeeView;

    protected DismissControlViewTimerTask dismissControlViewTimerTask;
    public TextView videoCurrentTime, total;
    public LinearLayout batteryTimeLayout;

    private int setImgTomagin;
    /**
     * Time of the last accepted click, used by onClick to drop clicks that come too close
     * together.
     */
    long lastClickTime;

    public View mCoinUseLayer;
    public TextView mCoinTitle, mCoinDes, mCoinOriPrice, mCoinDisPrice;
    public View mTicketLayer;
    public TextView mTvTicketNum;

    /**
     * Shared by all instances and read by setBatteryLevel; it holds 70 until the first battery
     * broadcast arrives.
     */
    public static int LAST_GET_BATTERYLEVEL_PERCENT = 70;
    /**
     * Time the battery receiver was last registered; starting at 0 makes the first
     * setSystemTimeAndBattery call register it.
     */
    public static long LAST_GET_BATTERYLEVEL_TIME = 0;
    /**
     * Price and ticket data for the paywall; stays null until setAlter, and showTicketLayout
     * checks for that before showing tickets.
     */
    private VideoBuyInfoBean.Alter alter;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_jz_layout_std2;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Touch region treated as the back button: the top-left 58 by 48 dp rectangle, converted
        // to pixels.
        RectF rectF = new RectF(0, 0, ImageUtil.dp2px(activity, 58), ImageUtil.dp2px(activity,48));
        backButtonArea = rectF;
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        setImgTomagin = ImageUtil.dp2px(context, 20);
        batteryTimeLayout = (LinearLayout) findViewById(R.id.battery_time_layout);

        bottomProgressBar = (ProgressBar) findViewById(R.id.bottom_progressbar);
        titleTextView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        activity_videoinfolook_FrameLayout = findViewById(R.id.item_videotrytosee_layout_layout);
        posterImageView = (ImageView) findViewById(R.id.poster);
        tinyBackImageView = (ImageView) findViewById(R.id.back_tiny);
        batteryLevel = (ImageView) findViewById(R.id.battery_level);

        videoCurrentTime = (TextView) findViewById(R.id.video_current_time);
        replayTextView = (TextView) findViewById(R.id.replay_text);
        clarity = (TextView) findViewById(R.id.clarity);
        total = (TextView) findViewById(R.id.total);
        mRetryLayout = (LinearLayout) findViewById(R.id.retry_layout);
        fullscreenMenuView = findViewById(R.id.my_jz_suo);
        changeSourceView = findViewById(R.id.my_gsy_huanyuan);
        selectEpisodeView = findViewById(R.id.my_gsy_xuanji);
        spareImageView = (ImageView) findViewById(R.id.my_gsy_danmu);
        danmuImageView = (ImageView) findViewById(R.id.my_gsy_send_danmu);
        video_loading_error_layout = findViewById(R.id.video_loading_error_layout);
        my_player_success_layout = (LinearLayout) findViewById(R.id.my_player_success_layout);
        spareView = findViewById(R.id.video_retry_btn);
        my_gsy_danmuku = (DanmakuView) findViewById(R.id.my_gsy_danmuaku);

        mCoinUseLayer = findViewById(R.id.my_jz_layout_std2_rl_buy);
        mTicketLayer = findViewById(R.id.my_jz_layout_std2_rl_ticket);
        mCoinTitle = findViewById(R.id.my_jz_layout_std2_tv_coin_title);
        mCoinDes = findViewById(R.id.my_jz_layout_std2_tv_des);
        mCoinOriPrice = findViewById(R.id.my_jz_layout_std2_tv_ori_price);
        mCoinDisPrice = findViewById(R.id.my_jz_layout_std2_tv_dis_price);
        mTvTicketNum = findViewById(R.id.my_jz_layout_std2_tv_ticket_num);

        // Draws the original price with a strike-through so it reads as the price before discount.
        mCoinOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        findViewById(R.id.my_jz_layout_std2_tv_free_look).setOnClickListener(this);
        // The free-look button stays clickable but is removed from the layout when
        // Constant.isUseShare reports that sharing is off.
        if (!Constant.isUseShare(activity)) {
            findViewById(R.id.my_jz_layout_std2_tv_free_look).setVisibility(GONE);
        }
        findViewById(R.id.my_jz_layout_std2_tv_buy).setOnClickListener(this);
        findViewById(R.id.my_jz_layout_tv_ticket_yes).setOnClickListener(this);
        findViewById(R.id.my_jz_layout_tv_ticket_no).setOnClickListener(this);

        spareView.setOnClickListener(this);
        my_player_success_layout.setOnClickListener(this);
        fullscreenMenuView.setOnClickListener(this);
        gsySettingButton.setOnClickListener(this);
        changeSourceView.setOnClickListener(this);
        selectEpisodeView.setOnClickListener(this);
        bottom_seek_progress = (SeekBar) findViewById(R.id.bottom_seek_progress);
        posterImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tinyBackImageView.setOnClickListener(this);
        clarity.setOnClickListener(this);
        mCoinUseLayer.setOnClickListener(this);
        mTicketLayer.setOnClickListener(this);
        // Danmaku controls exist only for remote playback; they are wired, and the danmaku engine
        // is set up, only when isDanmu is already on. Local playback hides the settings button
        // instead.
        if (!IS_local) {
            if (!isDanmu) {
                spareImageView.setVisibility(GONE);
                my_gsy_danmuku.setVisibility(GONE);
                danmuImageView.setVisibility(GONE);
            } else {
                spareImageView.setOnClickListener(this);
                danmuImageView.setOnClickListener(this);
                initDanmaku();
            }
        } else {
            gsySettingButton.setVisibility(GONE);
        }
    }

    public void setVideo(BaseVideo baseVideo) {
        this.baseVideo = baseVideo;
    }

    /**
     * videoInfo must be non-null here, because it is dereferenced right away.
     */
    public void setVideo(VideoInfoBeen videoInfo) {
        this.videoInfo = videoInfo;
        // True only when purchase info exists and probation equals 1; any other probation value,
        // or missing purchase info, gives false.
        isAdOrTrySee = videoInfo.purchase_info != null
                && videoInfo.purchase_info.probation == 1 ? true : false;
    }

    public void setAlter(VideoBuyInfoBean.Alter alter) {
        this.alter = alter;
        if(alter != null) {
            mCoinTitle.setText(alter.title);
            mCoinDes.setText(alter.desc);
            // This is a substring test. Original "100" with discount "100" hides the original
            // price, and so does "120" with "20"; "100" with "80" keeps it shown. Nothing here
            // sets it visible again.
            if (alter.ori_price.contains(alter.dis_price)) {
                mCoinOriPrice.setVisibility(View.GONE);
            }
            mCoinOriPrice.setText(alter.ori_price);
            mCoinDisPrice.setText(alter.dis_price);
            // The ticket count text is filled in only for a positive count; otherwise the label
            // keeps whatever text it already had.
            if (alter.ticket_num > 0) {
                mTvTicketNum.setText(String.format(LanguageUtil.getString(activity, R.string.ticket_title), alter.ticket_num));
            }
        }
    }

    @Override
    public void clickStart() {
        // Playback controls act only when the data source has at least one URL and a current URL;
        // otherwise a "no URL" toast is shown.
        if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
            if (state == Jzvd.STATE_NORMAL) {
                // On a remote stream without Wi-Fi, the first start shows the Wi-Fi prompt and
                // returns without starting playback.
                if (!LocalUrlToHttpUrl && !IS_local && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
            } else if (state == Jzvd.STATE_PLAYING) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == Jzvd.STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
            } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                startVideo();
            }
            return;
        }
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Debounce: any click within 700 ms of the last accepted click is dropped, and the
        // timestamp moves only on accepted clicks. Clicks at 1000, 1500 and 1800 ms run the first
        // and the third, since 1800 is 800 ms after 1000.
        long l = System.currentTimeMillis();
        if (l - lastClickTime <= 700) {
            return;
        }
        lastClickTime = l;
        int i = v.getId();
        if (i == R.id.my_jz_layout_std2_tv_free_look) {
            // Each purchase action runs only when LoginUtils.goToLogin returns true. The buy
            // button sends pay_type 1 and the ticket-confirm button sends pay_type 2.
            if (LoginUtils.goToLogin((Activity) activity))
                ShareActivity.startShareActivity(activity, SwitchInfoUtil.getInstance().getType_id("video"), 0);
        } else if (i == R.id.my_jz_layout_std2_tv_buy) {
            if (LoginUtils.goToLogin((Activity) activity)) {
                buyVideo(videoInfo.info.video_id, 1);
            }
        } else if (i == R.id.my_jz_layout_tv_ticket_yes) {
            if (LoginUtils.goToLogin((Activity) activity)) {
                buyVideo(videoInfo.info.video_id, 2);
            }
        } else if (i == R.id.my_jz_layout_tv_ticket_no) {
            showTicketLayout(false);
        } else if (i == R.id.start) {
            clickStart();
        } else if (i == R.id.fullscreen) {
            toggleFullScreen();
        } else if (i == R.id.my_jz_suo) {
            // Flips the fullscreen lock. Locking hides the top and bottom bars, the trial back
            // view, the voice button and the trial back layout, and starts the auto-dismiss timer;
            // unlocking shows them again, the same way setLock does.
            isTrialLocked = !isTrialLocked;
            if (isTrialLocked) {
                startDismissControlViewTimer();
                fullscreenMenuView.setImageResource(R.mipmap.ic_video_suo_close);
                setTopButtomShow(INVISIBLE);
                tryseeBackView.setVisibility(INVISIBLE);
                videoTryToSeeView.showVoiceButton(INVISIBLE);
                videoTryToSeeView.getViewHolder().item_videotrytosee_trysee_back_layout.setVisibility(INVISIBLE);
            } else {
                tryseeBackView.setVisibility(VISIBLE);
                fullscreenMenuView.setImageResource(R.mipmap.ic_video_suo_open);
                setTopButtomShow(VISIBLE);
                videoTryToSeeView.showVoiceButton(VISIBLE);
                videoTryToSeeView.getViewHolder().item_videotrytosee_trysee_back_layout.setVisibility(VISIBLE);
            }
        } else if (i == R.id.my_gsy_setting) {
            // Settings, source change and episode selection are all handed to the listener;
            // nothing happens if no listener is set.
            if (jzvdStateListener != null)
                jzvdStateListener.set();
        } else if (i == R.id.my_gsy_huanyuan) {
            if (jzvdStateListener != null)
                jzvdStateListener.changeSource();
        } else if (i == R.id.my_gsy_xuanji) {
            if (jzvdStateListener != null)
                jzvdStateListener.changeOption();
        } else if (i == R.id.poster) {
            // The poster uses the same URL guard and Wi-Fi prompt as clickStart, but on a
            // completed video it only toggles the controls instead of restarting.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (state == Jzvd.STATE_NORMAL) {
                if (!LocalUrlToHttpUrl && !IS_local && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
            } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (i == R.id.surface_container) {
            // A tap on the video surface restarts the timer that hides the controls.
            startDismissControlViewTimer();
        } else if (i == R.id.back) {
            backPress2();
        } else if (i == R.id.back_tiny) {
            clearFloatScreen();
        } else if (i == R.id.clarity) {
            // The clarity menu is rebuilt on every tap. Each item is tagged with its URL index,
            // and the current one is shown in the highlight color while the others are white.
            final LinearLayout clarityLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.jz_layout_clarity, null);

            View.OnClickListener clarityClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    // Saving the position before switching the index lets the new URL resume where
                    // the old one was. The index must be set before onStatePreparingChangeUrl so
                    // that the chosen source is the one loaded.
                    seekToInAdvance = getCurrentPositionWhenPlaying();
                    jzDataSource.currentUrlIndex = index;
                    onStatePreparingChangeUrl();
                    clarity.setText(jzDataSource.getCurrentKey().toString());
                    for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                        if (j == jzDataSource.currentUrlIndex) {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }

                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            };
            for (int j = 0; j < jzDataSource.urlsMap.size(); j++) {
                String key = jzDataSource.getKeyFromDataSource(j);
                TextView clarityItem = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                clarityItem.setText(key);
                clarityItem.setTag(j);
                clarityLayout.addView(clarityItem, j);
                clarityItem.setOnClickListener(clarityClickListener);
                if (j == jzDataSource.currentUrlIndex) {
                    clarityItem.setTextColor(Color.parseColor("#fff85959"));
                }
            }

            clarityPopWindow = new PopupWindow(clarityLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            clarityPopWindow.setContentView(clarityLayout);
            clarityPopWindow.showAsDropDown(clarity);
            // measure(0, 0) measures the menu with no limits, so its size is known before layout.
            // The popup is then shifted left and up by a third of the clarity label and made twice
            // the menu's width. For example, a 90 by 45 label gives offsets of 30 and 15, and a
            // 120-wide menu becomes 240 wide.
            clarityLayout.measure(0, 0);
            int offsetX = clarity.getMeasuredWidth() / 3;
            int offsetY = clarity.getMeasuredHeight() / 3;
            clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());
        } else if (i == R.id.my_gsy_send_danmu) {
            if (ScreenFullscreen) {//如果是全屏状态
                int screenHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight();
                int notchHeight = Constant.GETNotchHeight(activity);
            } else {
                int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            }
        } else if (i == R.id.my_gsy_danmu) {
            // Toggles danmaku display. The view is shown or hidden only when its visibility
            // actually needs to change, and setisDanmuIma receives the new flag.
            if (isDanmu) {
                isDanmu = false;
                if (my_gsy_danmuku.isShown()) {
                    my_gsy_danmuku.hide();
                }
            } else {
                isDanmu = true;
                if (!my_gsy_danmuku.isShown()) {
                    my_gsy_danmuku.show();
                }
            }
            setisDanmuIma(isDanmu);
        } else if (i == R.id.video_retry_btn) {
            // Retry checks run in order: a URL must exist, then the network must be up, then the
            // Wi-Fi prompt applies. Messages go through a system Toast in fullscreen and through
            // MyToash otherwise.
            if (currentUrl == null) {
                if (ScreenFullscreen) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                } else {
                    MyToash.ToashError(activity, R.string.no_url);
                }
                return;
            }
            if (!InternetUtils.internet(activity)) {
                if (ScreenFullscreen) {
                    Toast.makeText(getContext(), getResources().getString(R.string.VideoRetry_no_net), Toast.LENGTH_SHORT).show();
                } else {
                    MyToash.ToashError(activity, R.string.VideoRetry_no_net);
                }
                return;
            }
            video_loading_error_layout.setVisibility(GONE);
            if (!IS_local && !LocalUrlToHttpUrl && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            // A paused player is resumed by setting state directly, without onStatePlaying; any
            // other state restarts the video.
            if (state == Jzvd.STATE_PAUSE) {
                mediaInterface.start();
                state = Jzvd.STATE_PLAYING;
            } else {
                startVideo();
            }
        } else if (i == R.id.my_player_success_layout) {
            my_player_success_layout.setVisibility(GONE);
            // Resetting the seek target makes the replay start from the beginning instead of a
            // saved position.
            seekToInAdvance = 0;
            startVideo();
        }

    }

    /**
     * Does nothing for a video without a trial (probation 0). It requires videoInfo.purchase_info
     * to be non-null.
     */
    public void showBuyLayout(boolean isBuy) {
        if (isBuy) {
            if (videoInfo.purchase_info.probation == 0) {
                return;
            }
            mCoinUseLayer.setVisibility(View.VISIBLE);
        } else {
            mCoinUseLayer.setVisibility(View.GONE);
        }
    }

    public void showTicketLayout(boolean isShow) {
        if (isShow) {
            // The ticket layer appears only when alter exists and holds at least one ticket;
            // hiding it is unconditional.
            if (alter == null || alter.ticket_num <= 0) {
                return;
            }
            mTicketLayer.setVisibility(View.VISIBLE);
        } else {
            mTicketLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a wait dialog and posts the video id and pay type; both the success and error
     * callbacks close it.
     */
    private void buyVideo(long videoId, final int type) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("video_id", videoId);
        params.putExtraParams("pay_type", type);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "video/BuyConfirm", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                // Error code "802" opens the recharge screen with the discounted price, the video
                // name and chapterType 3; any other error only closes the dialog.
                if ("802".equals(ex)) {
                    Intent intent = new Intent(activity, BuyGlodActivity.class);
                    intent.putExtra("ChapterPrice", alter.dis_price);
                    intent.putExtra("RechargeTitle", videoInfo.info.getVideo_name());
                    intent.putExtra("chapterType", 3);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onResponse(String response) {
                // On success the hosting activity must be a VideoInfoLookActivity, which is told
                // through buySuccess.
                WaitDialogUtils.dismissDialog();
                ((VideoInfoLookActivity) activity).buySuccess();
            }
        });
    }

    /**
     * Kept here so onPrepared can apply the mute choice again; setVolumeOpen also sets the
     * inherited volumeOpen field.
     */
    boolean isVolumeOpen;

    public void setVolumeOpen(boolean open) {
        isVolumeOpen = volumeOpen = open;
        if (open) {
            // Gain 1 on both channels is full volume and 0 is silence; nothing in between is used.
            mediaInterface.setVolume(1, 1);
        } else {
            mediaInterface.setVolume(0, 0);
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Copied after super.startVideo so it takes the audio manager that super leaves in
        // playerAudioManager.
        audioManager = playerAudioManager;
    }

    @Override
    public void onCompletion() {
        // A fullscreen, non-review completion leaves fullscreen first. Any exception there is
        // caught so that the cleanup below still runs.
        if (videoTryToSeeView != null && !videoTryToSeeView.isReview && screen == 1) {
            try {
                gotoNormalCompletion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Runtime.getRuntime().gc();
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        // The media is released before onStateAutoComplete, which may start the real video or hand
        // off to the next chapter.
        mediaInterface.release();
        onStateAutoComplete();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Applies the mute choice made through setVolumeOpen to each newly prepared source.
        mediaInterface.setVolume(isVolumeOpen ? 1 : 0, isVolumeOpen ? 1 : 0);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // A progress of 0 leaves the bottom bar at its last value instead of emptying it; buffer
        // progress is handled the same way.
        if (progress != 0) bottomProgressBar.setProgress(progress);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        if (bufferProgress != 0) bottomProgressBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // One fallback from the local-to-HTTP URL: the flag is cleared first, so a second error
        // does not loop. The remote resource_url is set up with the title "name   chapter" and
        // screen 1 for fullscreen or 0 otherwise, and playback starts only if that gives a
        // non-empty URL.
        if (LocalUrlToHttpUrl) {
            LocalUrlToHttpUrl = false;
            int screend = ScreenFullscreen ? 1 : 0;
            setUp(videoInfo.info.resource_url, videoInfo.info.getVideo_name() + "   " + videoInfo.info.chapter_title, screend);
            if (!TextUtils.isEmpty(currentUrl)) {
                startVideo();
            }
        }
    }

    public void setJzvdStdSetInterface(JzvdStdSetInterface jzvdStateListener) {
        this.jzvdStateListener = jzvdStateListener;
    }

    @Override
    public void onStateAutoComplete() {
        // Remote playback with a next chapter is handed to the listener. A finished trial preview
        // plays the real video when probation is 0, or shows the paywall otherwise. Anything else
        // shows the controls and the replay layer. The preview branches require
        // videoInfo.purchase_info to be non-null.
        if (!IS_local && baseVideo != null && baseVideo.next_chapter != 0) {
            if (jzvdStateListener != null)
                jzvdStateListener.onStateAutoComplete();
        } else if (videoTryToSeeView != null && videoTryToSeeView.isReview && videoInfo.purchase_info.probation == 0) {
            videoTryToSeeView.getViewHolder().playRealVideo();
        } else if (videoTryToSeeView != null && videoTryToSeeView.isReview && videoInfo.purchase_info.probation != 0) {
            videoTryToSeeView.getViewHolder().item_videotrytosee_trysee_next_layout.setVisibility(View.GONE);
            showBuyLayout(true);
            showTicketLayout(true);
            ((VideoInfoLookActivity) activity).mTimeUtils.pause(activity, 0);
            if (screen == 1) {
                // The lock is cleared before leaving fullscreen so the controls are usable in the
                // normal layout.
                setLock(false);
                this.backPress2();
            }
        } else {
            ((VideoInfoLookActivity) activity).mTimeUtils.pause(activity, 0);
            setTopButtomShow(View.VISIBLE);
            bottomProgressBar.setVisibility(INVISIBLE);
            my_player_success_layout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onStatePreparingPlaying() {
        // Each state change runs the base behavior first and then notifies the listener, if one is
        // set.
        super.onStatePreparingPlaying();
        if (jzvdStateListener != null)
            jzvdStateListener.onStatePreparingPlaying();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (jzvdStateListener != null)
            jzvdStateListener.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (jzvdStateListener != null)
            jzvdStateListener.onStatePause();
    }

    /**
     * Unlike the click path, this checks videoTryToSeeView for null, so it can be called before
     * the trial view exists.
     */
    public void setLock(boolean isTrialLocked) {
        this.isTrialLocked = isTrialLocked;
        if (isTrialLocked) {
            startDismissControlViewTimer();
            fullscreenMenuView.setImageResource(R.mipmap.ic_video_suo_close);
            setTopButtomShow(INVISIBLE);
            tryseeBackView.setVisibility(INVISIBLE);
            if (videoTryToSeeView != null) {
                videoTryToSeeView.showVoiceButton(INVISIBLE);
                videoTryToSeeView.getViewHolder().item_videotrytosee_trysee_back_layout.setVisibility(INVISIBLE);
            }
        } else {
            tryseeBackView.setVisibility(VISIBLE);
            fullscreenMenuView.setImageResource(R.mipmap.ic_video_suo_open);
            setTopButtomShow(VISIBLE);
            if (videoTryToSeeView != null) {
                videoTryToSeeView.showVoiceButton(VISIBLE);
                videoTryToSeeView.getViewHolder().item_videotrytosee_trysee_back_layout.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // Fullscreen uses 30 dp side padding. For remote video, episode selection appears only
        // with more than one video and source switching only with more than one source.
        bottomContainer.setPadding(ImageUtil.dp2px(activity, 30), 0, ImageUtil.dp2px(activity, 30), 0);
        titleTextView.setVisibility(VISIBLE);
        ScreenFullscreen = true;
        if (jzvdStateListener != null) jzvdStateListener.setScreenFullscreen(ScreenFullscreen);
        fullscreenMenuView.setVisibility(View.VISIBLE);
        if (!IS_local) {
            topContainer.setPadding(ImageUtil.dp2px(activity, 30), 0, ImageUtil.dp2px(activity, 30), 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) danmuImageView.getLayoutParams();
            layoutParams.rightMargin = ImageUtil.dp2px(activity, 30);
            danmuImageView.setLayoutParams(layoutParams);
            if (videoInfo != null && videoInfo.info != null) {
                if (videoInfo.info.videos != null && videoInfo.info.videos.size() > 1) {
                    selectEpisodeView.setVisibility(View.VISIBLE);
                }
                if (videoInfo.info.source != null && videoInfo.info.source.size() > 1) {
                    changeSourceView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            topContainer.setPadding(ImageUtil.dp2px(activity, 10), 0, ImageUtil.dp2px(activity, 30), 0);
        }
    }

    @Override
    public void setScreenNormal() {
        // The normal layout goes back to 10 dp padding, clears the lock, hides the lock button,
        // episode and source views, and always hides the settings button.
        super.setScreenNormal();
        titleTextView.setVisibility(INVISIBLE);
        bottomContainer.setPadding(ImageUtil.dp2px(activity, 10), 0, ImageUtil.dp2px(activity, 10), 0);
        topContainer.setPadding(ImageUtil.dp2px(activity, 10), 0, ImageUtil.dp2px(activity, 10), 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) danmuImageView.getLayoutParams();
        layoutParams.rightMargin = ImageUtil.dp2px(activity, 15);
        danmuImageView.setLayoutParams(layoutParams);
        ScreenFullscreen = false;
        if (jzvdStateListener != null) jzvdStateListener.setScreenFullscreen(ScreenFullscreen);
        isTrialLocked = false;
        fullscreenMenuView.setVisibility(INVISIBLE);
        tryseeBackView.setVisibility(View.VISIBLE);
        if (!IS_local) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) gsySettingButton.getLayoutParams();
            layoutParams1.topMargin = 0;
            gsySettingButton.setLayoutParams(layoutParams1);
            if (selectEpisodeView.getVisibility() == VISIBLE) {
                selectEpisodeView.setVisibility(GONE);
            }
            if (changeSourceView.getVisibility() == VISIBLE) {
                changeSourceView.setVisibility(GONE);
            }
        }
        gsySettingButton.setVisibility(GONE);
    }

    public void setisDanmuIma(boolean isdanmuima) {
    }

    /**
     * The parser yields an empty Danmakus collection, so the danmaku view starts with no preloaded
     * comments.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {

        return new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Scrolling comments are capped at 3 lines, overlap prevention is on for scrolling and
     * top-fixed comments, duplicate merging is off, and scroll speed and text size are scaled by
     * 1.2.
     */
    private void initDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        danmakuContext = DanmakuContext.create();
        danmakuContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)//设置滚动速度
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (my_gsy_danmuku != null) {
            BaseDanmakuParser parser = getDefaultDanmakuParser();
            // Drawing starts only after the danmaku view reports that it is prepared; the other
            // callbacks are not used.
            my_gsy_danmuku.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    my_gsy_danmuku.start();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }
            });
            my_gsy_danmuku.prepare(parser, danmakuContext);
            my_gsy_danmuku.enableDanmakuDrawingCache(true);
        }
    }

    private void addDanMu(boolean D_or_S, String content) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || my_gsy_danmuku == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 8;
        danmaku.isLive = D_or_S;
        danmaku.setTime(my_gsy_danmuku.getCurrentTime() + 500);
        danmaku.textSize = ImageUtil.dp2px(activity, 14);
        danmaku.textColor = Color.WHITE;
        my_gsy_danmuku.addDanmaku(danmaku);

    }

    /**
     * Sets the local-playback layout: it hides the loading, danmaku, fullscreen and trial views
     * and forces the fullscreen state (screen 1) with adjusted title and top margins.
     */
    public void setLocalUIGone() {
        loadingProgressBarLayout.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        danmuImageView.setVisibility(GONE);
        spareImageView.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
        screen = 1;
        ScreenFullscreen = true;
        findViewById(R.id.item_videotrytosee_layout_layout).setVisibility(GONE);
        LinearLayout.LayoutParams titleTextLayout = (LinearLayout.LayoutParams) titleTextView.getLayoutParams();
        titleTextLayout.leftMargin = ImageUtil.dp2px(activity, 10);
        titleTextView.setLayoutParams(titleTextLayout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams.leftMargin = ImageUtil.dp2px(activity, 20);
        topContainer.setLayoutParams(layoutParams);
    }

    /**
     * 系统时间和电池电量显示
     */

    @Override
    public void setSystemTimeAndBattery() {
        // The battery level is cached for 30 seconds. After that, the receiver is registered again
        // to get a fresh value; within that window the cached percent is drawn.
        super.setSystemTimeAndBattery();
        long getBatteryLevelTime = System.currentTimeMillis();
        if (getBatteryLevelTime - LAST_GET_BATTERYLEVEL_TIME > 30 * 1000) {
            LAST_GET_BATTERYLEVEL_TIME = getBatteryLevelTime;
            //获取电池电量信息需要注册广播
            getContext().registerReceiver(
                    battertReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            setBatteryLevel();
        }
    }

    private BroadcastReceiver battertReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

                // 获取当前电量
                LAST_GET_BATTERYLEVEL_PERCENT = intent.getIntExtra("level", 0) * 100
                        / intent.getIntExtra("scale", 100);

                setBatteryLevel();
                // Unregisters after the first delivery, so each registration yields one reading; a
                // failure to unregister is caught.
                try {
                    getContext().unregisterReceiver(battertReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void setBatteryLevel() {

        // Buckets the percent into icons: below 15 uses the 10 icon, 15–39 the 30 icon, 40–59 the
        // 50, 60–79 the 70, 80–94 the 90, and 95–100 the 100. For example, 57 shows the 50 icon. A
        // value above 100 leaves the current icon unchanged.
        int percent = LAST_GET_BATTERYLEVEL_PERCENT;
        if (percent < 15) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_10);
        } else if (percent >= 15 && percent < 40) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_30);
        } else if (percent >= 40 && percent < 60) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_50);
        } else if (percent >= 60 && percent < 80) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_70);
        } else if (percent >= 80 && percent < 95) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_90);
        } else if (percent >= 95 && percent <= 100) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_100);
        }
    }
}
