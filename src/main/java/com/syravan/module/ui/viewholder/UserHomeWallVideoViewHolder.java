/*
 * Plays one video URL on a loop inside the user home photo wall, with a mute switch and a
 * first-frame callback. startPlay sets the VideoView source and posts a VideoEvent(true). stopPlay
 * tears playback down and posts VideoEvent(false), and mPlaying gates both so a repeated call does
 * nothing. The MediaPlayer is only known after onPrepared, so the mute state is kept in mMute and
 * applied again there. onPause and onResume pause and restart only a video that this holder paused
 * itself.
 */
package com.syravan.module.ui.viewholder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.syravan.module.R;
import com.syravan.module.eventbus.VideoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户主页照片墙里的视频，循环播放
 */
public class UserHomeWallVideoViewHolder extends AbsViewHolder {

    private VideoView mVideoView;
    /**
     * Captured in onPrepared and cleared by stopPlay; while it is null, volume changes are only
     * recorded in mMute.
     */
    private MediaPlayer mMediaPlayer;
    private ActionListener mActionListener;
    private String mUrl;
    private boolean mMute;
    private boolean mPlaying;
    /**
     * True only when onPause paused a video that was playing, so onResume never starts a video
     * that was stopped or never started.
     */
    private boolean mPausedByLife;

    public UserHomeWallVideoViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_user_home_wall_video;
    }

    @Override
    public void init() {
        mVideoView = (VideoView) findView(R.id.video_view);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                mp.setLooping(true);
                // A setMute call made before preparation had no player to act on, so the stored
                // flag is applied here.
                applyMute();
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
                mPlaying = false;
                // Returning true marks the error as handled, so VideoView skips its own error
                // handling; clearing mPlaying lets the same URL be started again.
                return true;
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The same URL is already playing, and calling setVideoURI again would reset the VideoView
        // source.
        if (url.equals(mUrl) && mPlaying) {
            return;
        }
        mUrl = url;
        mPlaying = true;
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
        EventBus.getDefault().post(new VideoEvent(true));
    }

    public void stopPlay() {
        if (mPlaying) {
            mPlaying = false;
            mVideoView.stopPlayback();
            mMediaPlayer = null;
            EventBus.getDefault().post(new VideoEvent(false));
        }
    }

    /**
     * 静音或打开声音
     */
    public void setMute(boolean mute) {
        mMute = mute;
        applyMute();
    }

    public boolean isMute() {
        return mMute;
    }

    private void applyMute() {
        if (mMediaPlayer != null) {
            try {
                float volume = mMute ? 0f : 1f;
                mMediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        if (mPlaying && mVideoView.isPlaying()) {
            mVideoView.pause();
            mPausedByLife = true;
        }
    }

    @Override
    public void onResume() {
        if (mPausedByLife) {
            mPausedByLife = false;
            mVideoView.start();
        }
    }

    @Override
    public void release() {
        stopPlay();
        mActionListener = null;
    }

    public interface ActionListener {
        void onFirstFrame();
    }
}
