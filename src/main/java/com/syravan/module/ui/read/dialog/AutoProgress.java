/*
 * Times auto reading on the main thread. A handler runnable fires every 100 ms, turns the elapsed
 * time into a progress of 0 to 1000 on the optional bar, and when a page's time is used up resets
 * and calls the callback's finish, then keeps ticking for the next page. It is a lazily created
 * singleton: start begins timing, pause and restart halt or reset the current page, and stop
 * clears the state and hides the bar.
 */
package com.syravan.module.ui.read.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 自动阅读的进度：每页用时 time 秒，进度走完回调 finish 后重新计时
 */
public class AutoProgress {

    private static final int MAX = 1000;
    private static final long TICK = 100;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile AutoProgress autoProgress;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    private ProgressCallback callback;
    private int time = 15;//每页秒数
    private int progress;
    private long elapsed;//本页已用毫秒
    private boolean isStarted;
    private boolean isStop = true;
    private boolean isPause;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isStarted || isPause) {
                return;
            }
            elapsed += TICK;
            // With 15 seconds per page, 1500 ms elapsed gives 1000 * 1500 / 15000 = 100, and the
            // page ends after 150 ticks.
            progress = (int) (MAX * elapsed / (time * 1000L));
            if (progress >= MAX) {
                progress = 0;
                elapsed = 0;
                setProgress();
                if (callback != null) {
                    callback.finish();
                }
            } else {
                setProgress();
            }
            // The runnable reposts itself, so it keeps running until pause, restart, start or stop
            // removes it.
            handler.postDelayed(this, TICK);
        }
    };

    public static AutoProgress getInstance() {
        if (autoProgress == null) {
            synchronized (AutoProgress.class) {
                if (autoProgress == null) {
                    autoProgress = new AutoProgress();
                }
            }
        }
        return autoProgress;
    }

    public interface ProgressCallback {
        void finish();
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setTime(int time) {
        // Values of zero or less become 1, which keeps the divisor in tick above zero.
        this.time = time > 0 ? time : 1;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public boolean isStop() {
        return isStop;
    }

    /**
     * 开始自动阅读，callback 为空时只记录状态（上下滚动模式由列表自行滚动）
     */
    public void start(ProgressCallback callback) {
        this.callback = callback;
        elapsed = 0;
        isStarted = true;
        isStop = false;
        isPause = false;
        progress = 0;
        // Pending ticks are removed first, so a repeated start never runs two chains at double
        // speed.
        handler.removeCallbacks(tick);
        if (callback != null) {
            if (progressBar != null) {
                progressBar.setMax(MAX);
                progressBar.setVisibility(View.VISIBLE);
            }
            setProgress();
            handler.postDelayed(tick, TICK);
        }
    }

    public void pause() {
        isPause = true;
        handler.removeCallbacks(tick);
    }

    /**
     * 从头开始本页的计时（翻页或继续阅读时）
     */
    public void restart() {
        // Nothing happens unless timing has started; a paused timer resumes from zero.
        if (!isStarted) {
            return;
        }
        isPause = false;
        progress = 0;
        elapsed = 0;
        setProgress();
        handler.removeCallbacks(tick);
        if (callback != null) {
            handler.postDelayed(tick, TICK);
        }
    }

    public void stop() {
        isStarted = false;
        isStop = true;
        isPause = false;
        progress = 0;
        handler.removeCallbacks(tick);
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
        }
        callback = null;
    }

    private void setProgress() {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
