/*
 * Runs the countdown on the main looper, so onTick and onFinish always arrive on the main thread
 * whichever thread calls start. start always restarts from the full count, and cancel stops it for
 * good. onPause and onResume only remove and re-post the pending tick.
 */
package com.syravan.module.ui.view.jzvideo;

import android.os.Handler;
import android.os.Looper;

/**
 * 可以暂停的倒计时：从 countDown 开始，每隔 countDownInterval 毫秒减 1，
 * 每次调用 onTick（剩余数），到 0 时调用 onFinish
 */
public abstract class MyCountDownTimer {

    private final long mCountDown;
    private final long mInterval;
    private long mRemaining;
    private boolean mRunning;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // Example with countDown 3 and interval 1000: ticks with 3 at once, 2 after 1 s and 1
            // after 2 s, then onFinish about 3 s after start. A countDown of 0 or less finishes on
            // the first run with no tick.
            if (mRemaining <= 0) {
                mRunning = false;
                onFinish();
                return;
            }
            onTick(mRemaining);
            mRemaining--;
            mHandler.postDelayed(this, mInterval);
        }
    };

    public MyCountDownTimer(long countDown, long countDownInterval) {
        mCountDown = countDown;
        mInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public MyCountDownTimer start() {
        // Removing any pending tick first keeps a second start from running two tick chains at
        // once.
        mHandler.removeCallbacks(mTick);
        mRemaining = mCountDown;
        mRunning = true;
        mHandler.post(mTick);
        return this;
    }

    public void cancel() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * 暂停，剩余数不变
     */
    public void onPause() {
        mHandler.removeCallbacks(mTick);
    }

    /**
     * 从暂停处继续
     */
    public void onResume() {
        // mRunning stays true through a pause, so resume works after onPause but does nothing
        // after cancel or finish. The next tick comes one full interval later.
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(mTick, mInterval);
        }
    }
}
