/*
 * Shows a remaining time as HH:MM:SS and counts it down once per second with a CountDownTimer,
 * calling OnCountDownListener.onEnd when it reaches zero. start replaces any running timer.
 * Detaching the view cancels it, so no ticks reach a removed view.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：时:分:秒
 */
public class CountDownView extends AppCompatTextView {

    public interface OnCountDownListener {
        void onEnd();
    }

    private CountDownTimer countDownTimer;
    private OnCountDownListener countDownListener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * @param seconds 剩余秒数
     */
    public void start(long seconds) {
        // Cancelling first means repeated calls never leave two timers writing to the same text.
        cancel();
        showTime(seconds);
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds because ticks arrive slightly early: 4980 ms left
                // shows as 5, not 4.
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (countDownListener != null) {
                    countDownListener.onEnd();
                }
            }
        };
        countDownTimer.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showTime(long seconds) {
        // Example: 3725 seconds gives 01:02:05. Hours are not capped at 24, so 90000 seconds shows
        // 25:00:00.
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }
}
