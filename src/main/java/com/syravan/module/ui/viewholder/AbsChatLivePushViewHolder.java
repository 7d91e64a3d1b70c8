/*
 * Defines the camera and push-stream contract for a one-to-one call view. Subclasses supply
 * capture, pushing, mute, camera switching and flash, and report progress through
 * LivePushListener.
 */
package com.syravan.module.ui.viewholder;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 1v1 通话的推流（摄像头预览、推流、闪光灯、静音）
 */
public abstract class AbsChatLivePushViewHolder extends AbsViewHolder {

    protected boolean mFlashOn;//闪光灯是否开启
    protected boolean mFrontCamera;//是否是前置摄像头
    protected boolean mPaused;
    protected LivePushListener mListener;

    public AbsChatLivePushViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Runs from the base constructor. Subclasses that override init should call this so they start
     * with the front camera and the flash off.
     */
    @Override
    public void init() {
        mFrontCamera = true;
        mFlashOn = false;
    }

    /**
     * 开始采集，pureVoice 为 true 时只采集声音
     */
    public abstract void onen(boolean pureVoice);

    /**
     * 大窗口（全屏）或小窗口
     */
    public abstract void setBig(boolean big);

    public abstract void setMute(boolean mute);

    public abstract void startPush(String pushUrl, boolean pureAudio);

    public abstract void stopPush();

    public abstract void toggleCamera();

    public abstract void toggleFlash();

    /**
     * Subclasses or callers store it in mListener; nothing in this class calls it.
     */
    public interface LivePushListener {
        void onPreviewStart();

        void onPushStart();

        void onPushFailed();
    }
}
