/*
 * Keeps a started, unbound service running for audio playback and listens on the default EventBus.
 * When an AudioServiceRefresh event reports a cancel, it calls onCancel(false) on the AudioManager
 * instance and then stops itself.
 */
package com.syravan.module.ui.audio.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.syravan.module.eventbus.AudioServiceRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 听书的后台服务：离开听书页面后继续播放，收到关闭事件时停止播放并结束服务
 */
public class Mp3Service extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so events stop reaching the service once
        // it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android will not recreate this service by itself if the system kills it.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AudioServiceRefresh refresh) {
        if (refresh.isCancel()) {
            AudioManager.getInstance(null).onCancel(false);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
