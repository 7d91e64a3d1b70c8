/*
 * A process-wide singleton that runs a verification-code countdown and drives a button's text and
 * enabled state. Screens attach their button, and optionally a phone field, through setActivity.
 * Since the instance outlives screens, a running countdown carries over, and a newly attached
 * button is disabled while IsRunIng. startCountTimer cancels any earlier timer first. When the
 * countdown ends or is stopped, resetView restores the text and enables the button according to
 * the phone field. View updates are skipped once the attached Activity is finishing.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.syravan.module.utils.RegularUtlis;

/**
 * 短信验证码倒计时
 */
public class TimeCount {

    private static TimeCount timeCount;

    /**
     * 是否正在倒计时
     */
    public boolean IsRunIng;

    private Activity activity;
    private TextView textView;
    /**
     * 手机号输入框：倒计时结束时号码无效则按钮保持不可点
     */
    private EditText phoneEdit;
    private CountDownTimer countDownTimer;

    public static TimeCount getInstance() {
        if (timeCount == null) {
            timeCount = new TimeCount();
        }
        return timeCount;
    }

    /**
     * @param textView 获取验证码按钮
     */
    public void setActivity(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
        if (IsRunIng) {
            textView.setEnabled(false);
        }
    }

    public void setActivity(EditText phoneEdit) {
        this.phoneEdit = phoneEdit;
    }

    public void startCountTimer(long millisInFuture) {
        stopCountTimer();
        IsRunIng = true;
        if (textView != null) {
            textView.setEnabled(false);
        }
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (textView != null && !isFinishing()) {
                    // Whole seconds, truncated: 59999 ms remaining shows "59s".
                    textView.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                IsRunIng = false;
                countDownTimer = null;
                resetView();
            }
        };
        countDownTimer.start();
    }

    public void stopCountTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Resets the view only if a countdown was running, so stopping an idle timer leaves the
        // button alone.
        if (IsRunIng) {
            IsRunIng = false;
            resetView();
        }
    }

    private void resetView() {
        if (textView == null || isFinishing()) {
            return;
        }
        textView.setText("重新获取");
        // Spaces are removed before checking the number; with no phone field attached the button
        // is simply enabled.
        textView.setEnabled(phoneEdit == null || RegularUtlis.isMobile(phoneEdit.getText().toString().replaceAll(" ", "")));
    }

    private boolean isFinishing() {
        return activity != null && activity.isFinishing();
    }
}
