/*
 * Holds a MediaPlayer and a playing flag for the voice introduction, and broadcasts changes of
 * that flag on the default EventBus as VoiceEvent. pause stops the player if it is running. It
 * posts VoiceEvent(false) only on a real change from playing to not playing, so repeated calls
 * post nothing. Detaching from the window releases the player and clears the flag without posting.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页的语音介绍播放控件，播放状态变化时发出 VoiceEvent
 */
public class VoicePlayView extends FrameLayout {

    private MediaPlayer mMediaPlayer;
    /**
     * Kept apart from the player's own state; it is what isPlaying reports and what decides
     * whether pause posts an event.
     */
    private boolean mPlaying;

    public VoicePlayView(@NonNull Context context) {
        super(context);
    }

    public VoicePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VoicePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        if (mPlaying) {
            mPlaying = false;
            EventBus.getDefault().post(new VoiceEvent(false));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release frees the player's resources. The field is then nulled so pause sees no player
        // rather than a released one.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlaying = false;
    }
}
