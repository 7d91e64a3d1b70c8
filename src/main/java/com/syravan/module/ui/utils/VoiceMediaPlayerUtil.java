/*
 * Plays one voice clip at a time through a single MediaPlayer, created lazily and reused. mStarted
 * means a clip has been handed to the player and has not yet ended or been stopped; mPaused tracks
 * a pause within that. startPlay always stops first, then sets the source and prepares
 * asynchronously. onPrepared starts playback only while mStarted is still set, so a stop during
 * preparation cancels it. Completion, errors and setup failures all go through playEnd, which
 * resets the player and notifies the listener; destroy releases the player.
 */
package com.syravan.module.ui.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * 播放语音消息、打招呼语音，同一时间只播放一个
 */
public class VoiceMediaPlayerUtil {

    private Context mContext;
    private MediaPlayer mPlayer;
    private boolean mStarted;
    private boolean mPaused;
    private ActionListener mActionListener;

    public VoiceMediaPlayerUtil(Context context) {
        mContext = context;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * 播放本地文件或网络地址，正在播放的先停止
     */
    public void startPlay(String path) {
        stopPlay();
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mStarted) {
                        mp.start();
                    }
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playEnd();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playEnd();
                    // Returning true marks the error handled, so the completion listener is not
                    // also called for it.
                    return true;
                }
            });
        }
        try {
            // Each path that clears mStarted after a source was set has also reset the player, so
            // a new source can be set here.
            mPlayer.setDataSource(path);
            mStarted = true;
            mPaused = false;
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            playEnd();
        }
    }

    private void playEnd() {
        mStarted = false;
        mPaused = false;
        if (mPlayer != null) {
            mPlayer.reset();
        }
        // Only natural end, errors and setup failures reach the listener; stopPlay does not call
        // it.
        if (mActionListener != null) {
            mActionListener.onPlayEnd();
        }
    }

    public void stopPlay() {
        if (mPlayer != null && mStarted) {
            try {
                // A failure in stop is logged, and reset still runs afterwards.
                mPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer.reset();
        }
        mStarted = false;
        mPaused = false;
    }

    public void pausePlay() {
        if (mPlayer != null && mStarted && !mPaused) {
            try {
                mPlayer.pause();
                mPaused = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resumePlay() {
        if (mPlayer != null && mStarted && mPaused) {
            // Resumes only after a successful pausePlay on the current clip.
            mPlayer.start();
            mPaused = false;
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void destroy() {
        // Stops and resets before release; after this, a startPlay call creates a new player but
        // no listener is attached.
        stopPlay();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mActionListener = null;
        mContext = null;
    }

    public interface ActionListener {
        void onPlayEnd();
    }
}
