/*
 * One shared short-video player whose view is moved between page containers by addToParent, so
 * only one video plays at a time. startPlay resolves the URL, resets the landscape and pause
 * state, and starts a main-thread loop that reports progress to a BaseVideoActivity host every 500
 * ms; stopPlay ends both playback and that loop. Two flags hold playback paused: mPaused from user
 * taps and mLifePaused from pausePlay, and resumePlay and startPlay only call start when the
 * relevant flag allows it. onPrepared measures the video to decide whether the landscape button
 * shows.
 */
package com.syravan.module.ui.viewholder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.VideoView;

import com.syravan.module.R;
import com.syravan.module.model.VideoBean;
import com.syravan.module.net.NetfileCheck;
import com.syravan.module.ui.activity.BaseVideoActivity;

/**
 * 短视频播放器，在各个页面之间移动，同一时间只播放一个视频
 */
public class VideoPlayViewHolder extends AbsViewHolder implements View.OnClickListener {

    /**
     * Milliseconds between progress reports.
     */
    private static final long PROGRESS_INTERVAL = 500;
    private VideoView mVideoView;
    private View mBtnPlay;
    private View mBtnLandscape;
    private VideoBean mVideoBean;
    private ActionListener mActionListener;
    private Handler mHandler;
    private boolean mStarted;
    private boolean mPaused;//用户点击暂停
    private boolean mLifePaused;//页面不可见时暂停
    private boolean mLandscape;
    private boolean mVideoLandscape;//视频本身是横屏的

    /**
     * Reports position as a fraction of duration, e.g. 3000 of 12000 ms gives 0.25, then
     * reschedules itself. The loop stops once mStarted is false or release has nulled the handler.
     * A duration of 0 or less, before the source is ready, skips the report but keeps polling.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mVideoView != null && mStarted) {
                int duration = mVideoView.getDuration();
                if (duration > 0 && mContext instanceof BaseVideoActivity) {
                    ((BaseVideoActivity) mContext).onPlayProgress((float) mVideoView.getCurrentPosition() / duration);
                }
                if (mHandler != null) {
                    mHandler.postDelayed(this, PROGRESS_INTERVAL);
                }
            }
        }
    };

    public VideoPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_play;
    }

    @Override
    public void init() {
        mHandler = new Handler(Looper.getMainLooper());
        mVideoView = (VideoView) findView(R.id.video_view);
        mBtnPlay = findView(R.id.btn_play);
        mBtnLandscape = findView(R.id.btn_landscape);
        mBtnLandscape.setOnClickListener(this);
        mContentView.setOnClickListener(this);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                // Width greater than height, e.g. 1280x720, counts as a landscape video; a square
                // video does not.
                mVideoLandscape = mp.getVideoWidth() > mp.getVideoHeight();
                showLandscapeButton();
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && mActionListener != null) {
                            mActionListener.onFirstFrame();
                        }
                        return false;
                    }
                });
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mStarted = false;
                return true;
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * 当前所在的页面容器
     */
    public ViewGroup getParentContainer() {
        ViewParent parent = mContentView.getParent();
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    /**
     * 移到另一个容器里（横屏时移到全屏容器）
     */
    public void addToParent(ViewGroup parent) {
        // A view can have only one parent, so it is detached first; adding a view that still has a
        // parent throws IllegalStateException.
        if (parent == null || mContentView.getParent() == parent) {
            return;
        }
        removeFromParent();
        parent.addView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void changeVideoLandscape(boolean landscape) {
        mLandscape = landscape;
        showLandscapeButton();
    }

    private void showLandscapeButton() {
        // Visible only for a landscape video shown in portrait inside a BaseVideoActivity, the
        // only host that onClick can pass the landscape request to.
        mBtnLandscape.setVisibility(mVideoLandscape && !mLandscape && mContext instanceof BaseVideoActivity ? View.VISIBLE : View.GONE);
    }

    public void startPlay(VideoBean videoBean) {
        if (videoBean == null || TextUtils.isEmpty(videoBean.getHref())) {
            return;
        }
        mVideoBean = videoBean;
        // A check_user_up of 1 plays href as given; otherwise href is passed through
        // NetfileCheck.changeUrl.
        String url = videoBean.getCheck_user_up() == 1 ? videoBean.getHref() : NetfileCheck.getInstance().changeUrl(videoBean.getHref(), 2);
        // Cleared until the new video's onPrepared measures it, so the previous video's button
        // state does not carry over.
        mVideoLandscape = false;
        showLandscapeButton();
        mPaused = false;
        mBtnPlay.setVisibility(View.INVISIBLE);
        mStarted = true;
        mVideoView.setVideoURI(Uri.parse(url));
        // While the page is paused for lifecycle, the source is set but not started; resumePlay
        // starts it later because mStarted is already true.
        if (!mLifePaused) {
            mVideoView.start();
        }
        // Removing first keeps only one progress loop running when startPlay is called again.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    public VideoBean getVideoBean() {
        return mVideoBean;
    }

    public void stopPlay() {
        mStarted = false;
        mPaused = false;
        // A null bean tells VideoScrollViewHolder.setPlay that nothing is loaded and a fresh start
        // is needed.
        mVideoBean = null;
        if (mHandler != null) {
            mHandler.removeCallbacks(mProgressRunnable);
        }
        mVideoView.stopPlayback();
        mBtnPlay.setVisibility(View.INVISIBLE);
    }

    /**
     * 按进度（0-100）跳转
     */
    public void seekPlay(int progress) {
        int duration = mVideoView.getDuration();
        if (mStarted && duration > 0) {
            // The long cast keeps duration * progress from overflowing int; e.g. a duration of
            // 200000 ms and progress 50 seek to 100000 ms.
            mVideoView.seekTo((int) ((long) duration * progress / 100));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_landscape) {
            ((BaseVideoActivity) mContext).setLandscape();
            return;
        }
        // Taps before a video starts, or after an error cleared mStarted, do nothing.
        if (!mStarted) {
            return;
        }
        if (mPaused) {
            mPaused = false;
            mVideoView.start();
            mBtnPlay.setVisibility(View.INVISIBLE);
        } else {
            mPaused = true;
            mVideoView.pause();
            mBtnPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页面不可见时暂停
     */
    public void pausePlay() {
        mLifePaused = true;
        // A user-paused video is already paused; mLifePaused is still set so that a later
        // startPlay does not start playback at once.
        if (mStarted && !mPaused) {
            mVideoView.pause();
        }
    }

    public void resumePlay() {
        mLifePaused = false;
        // Does not override a user pause: the play button stays shown and playback waits for a
        // tap.
        if (mStarted && !mPaused) {
            mVideoView.start();
        }
    }

    @Override
    public void release() {
        stopPlay();
        if (mHandler != null) {
            // A null token clears every pending callback on this handler; nulling the handler also
            // keeps the progress runnable from rescheduling.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        mActionListener = null;
    }

    public interface ActionListener {
        void onFirstFrame();
    }
}
