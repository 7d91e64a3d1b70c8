/*
 * Extends the JzvdStd player for the video detail page with loading and error layouts, a
 * fullscreen lock, a larger back hit area and danmaku views. JzvdStd state callbacks switch those
 * layouts and are forwarded to jzvdStateListener, which also hears each playback second and
 * whether the control bars show. Bars are hidden 2500 ms after startDismissControlViewTimer by a
 * DismissControlViewTimerTask calling dissmissControlView. Several view fields are only read here
 * and must be assigned before the callbacks that use them run.
 */
package com.syravan.module.ui.view.jzvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syravan.module.R;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.JzvdStdSetInterface;
import com.syravan.module.model.VideoInfoBeen;

import java.util.Timer;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 视频详情页的播放器：在 JzvdStd 上加了试看、锁屏、弹幕、加载和出错界面，
 * 播放状态通过 JzvdStdSetInterface 通知页面
 */
public abstract class MyJzvd extends JzvdStd {

    /**
     * 视频详情页正在播放
     */
    public static boolean IS_VIDEOINFO_PLAYING;
    /**
     * 播放的是本地下载的视频
     */
    public static boolean IS_local;

    public Activity activity;
    public BaseVideo baseVideo;
    public VideoInfoBeen videoInfo;
    public JzvdStdSetInterface jzvdStateListener;
    /**
     * Refreshed by every setUp from the data source's current URL, or null when there is none.
     */
    public String currentUrl;
    public long current_time;//当前播放位置（毫秒）
    public boolean ScreenFullscreen;
    public boolean LocalUrlToHttpUrl;//本地地址播放失败时改播网络地址
    public boolean isTrialLocked;//全屏锁定
    public boolean isAdOrTrySee;
    public boolean isDanmu;
    public boolean TrySeeOver;
    public boolean volumeOpen;
    public AudioManager playerAudioManager;
    public DanmakuContext danmakuContext;
    public DanmakuView my_gsy_danmuku;
    public ImageView danmuImageView;
    public ImageView spareImageView;
    /**
     * Read only while isTrialLocked is true, in onClickUiToggle and dissmissControlView, so it
     * must be assigned before locking.
     */
    public ImageView fullscreenMenuView;
    public View gsySettingButton;
    public View tryseeBackView;
    public View loadingProgressBarLayout;
    /**
     * This and my_player_success_layout are read by the state callbacks but never assigned here,
     * so both must be set before playback starts.
     */
    public View video_loading_error_layout;
    public LinearLayout my_player_success_layout;
    public View spareView;
    /**
     * Hit rectangle in this view's coordinates for the fullscreen back gesture in onTouch; null
     * turns that gesture off.
     */
    public RectF backButtonArea;
    /**
     * Last whole second sent to the listener. Starting at -1 makes the first progress callback,
     * even at position 0, report second 0.
     */
    private long mLastProgressSecond = -1;

    public MyJzvd(Context context) {
        super(context);
    }

    public MyJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The context must be an Activity; any other context fails on this cast.
        activity = (Activity) context;
        super.init(context);
        // These lookups follow super.init, so the layout loaded there must contain these ids; a
        // missing tryseeBackView fails at once on the next call.
        gsySettingButton = findViewById(R.id.my_gsy_setting);
        tryseeBackView = findViewById(R.id.my_jz_trysee_back);
        loadingProgressBarLayout = findViewById(R.id.my_jz_loading_layout);
        tryseeBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fullscreen the back view only leaves fullscreen; otherwise it goes through
                // the activity's own back handling instead of finishing it directly.
                if (screen == SCREEN_FULLSCREEN) {
                    backPress2();
                } else {
                    activity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        Object url = jzDataSource.getCurrentUrl();
        // getCurrentUrl returns an Object, so it is converted with toString; a null URL leaves
        // currentUrl null.
        currentUrl = url == null ? null : url.toString();
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Falls back to the system audio service when the player has no mAudioManager, so
        // playerAudioManager is set after every start.
        playerAudioManager = mAudioManager != null ? mAudioManager : (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 退出全屏（非全屏时不处理）
     */
    /**
     * 返回：全屏时退出全屏，否则关闭页面（返回键、返回按钮都走这里）
     */
    public void backPress2() {
        // Shared by the back view, toggleFullScreen and the back gesture. Outside fullscreen it
        // finishes the activity, and does nothing when activity is null.
        if (screen == SCREEN_FULLSCREEN) {
            gotoNormalScreen();
        } else if (activity != null) {
            activity.finish();
        }
    }

    public void toggleFullScreen() {
        if (screen == SCREEN_FULLSCREEN) {
            backPress2();
        } else {
            gotoFullscreen();
        }
    }

    /**
     * 顶部栏和底部栏一起显示或隐藏
     */
    public void setTopButtomShow(int visibility) {
        topContainer.setVisibility(visibility);
        bottomContainer.setVisibility(visibility);
        // The listener gets true only for VISIBLE; INVISIBLE and GONE both report the bars as
        // hidden.
        if (jzvdStateListener != null) {
            jzvdStateListener.jzvdUiINVISIBLE(visibility == VISIBLE);
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Preparing shows the loading layout and hides both the error and success layouts, so a
        // retry after an error starts from a plain screen.
        loadingProgressBarLayout.setVisibility(VISIBLE);
        video_loading_error_layout.setVisibility(GONE);
        my_player_success_layout.setVisibility(GONE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The success layout is left as it is; playing only clears the loading and error layouts.
        loadingProgressBarLayout.setVisibility(GONE);
        video_loading_error_layout.setVisibility(GONE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        loadingProgressBarLayout.setVisibility(GONE);
        video_loading_error_layout.setVisibility(VISIBLE);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (jzvdStateListener != null) {
            jzvdStateListener.onError();
        }
    }

    /**
     * 记录播放位置，每秒通知一次页面（试看和观看任务计时）
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        current_time = position;
        // Integer division groups positions into seconds: 1000 to 1999 all give 1, so each second
        // is reported once however often progress arrives. Seeking back to an earlier second
        // reports it again.
        long second = position / 1000;
        if (second != mLastProgressSecond) {
            mLastProgressSecond = second;
            if (jzvdStateListener != null) {
                jzvdStateListener.progrssTime(second);
            }
        }
    }

    @Override
    public void onClickUiToggle() {
        // 锁定时只显示或隐藏锁按钮
        if (isTrialLocked) {
            // While locked, a tap toggles only the lock button and restarts the hide timer, so the
            // normal bars stay hidden and the listener is not told.
            fullscreenMenuView.setVisibility(fullscreenMenuView.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
            startDismissControlViewTimer();
            return;
        }
        super.onClickUiToggle();
        if (jzvdStateListener != null) {
            // Bottom-bar visibility after super's toggle is taken as the shown or hidden flag for
            // the listener.
            jzvdStateListener.jzvdUiINVISIBLE(bottomContainer.getVisibility() == VISIBLE);
        }
    }

    @Override
    public void startDismissControlViewTimer() {
        // Cancelling first leaves at most one pending hide task, so each call pushes the hide back
        // to 2500 ms from now.
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        // JzvdStd 也有一个同名的内部类
        DISMISS_CONTROL_VIEW_TIMER.schedule(new com.syravan.module.ui.view.jzvideo.DismissControlViewTimerTask(this), 2500);
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // In the normal, error and auto-complete states the listener is not told the bars are
        // hidden, and the lock button is left as it is.
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            if (isTrialLocked) {
                fullscreenMenuView.setVisibility(INVISIBLE);
            }
            if (jzvdStateListener != null) {
                jzvdStateListener.jzvdUiINVISIBLE(false);
            }
        }
    }

    /**
     * 全屏时左上角返回区域比返回按钮大，方便点击
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only finger-up is checked, so a press that ends inside the area counts even if it
        // started elsewhere. It is skipped while locked, and returning true keeps super from also
        // handling the tap.
        if (event.getAction() == MotionEvent.ACTION_UP && screen == SCREEN_FULLSCREEN && !isTrialLocked
                && backButtonArea != null && backButtonArea.contains(event.getX(), event.getY())) {
            backPress2();
            return true;
        }
        return super.onTouch(v, event);
    }
}
