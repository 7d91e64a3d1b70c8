/*
 * Cycles a TextSwitcher through a string array on the main thread. bindData shows the first entry
 * without animation. startSwitch schedules a self-repeating Runnable that advances index modulo
 * the array length and reposts itself every interval. Animations must be set before switching
 * starts to take effect, and detaching removes the pending Runnable.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * 循环滚动显示一组文字（如最近的开通记录）
 * 用法：setInAnimation(..).setOutAnimation(..).bindData(..).startSwitch(..)
 */
public class CustomTextSwitcher extends TextSwitcher {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] data;
    private int index;
    private long interval;

    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            // Empty or missing data ends the cycle, because nothing is reposted.
            if (data == null || data.length == 0) {
                return;
            }
            // Example: with three entries, index 2 wraps around to 0.
            index = (index + 1) % data.length;
            setText(data[index]);
            handler.postDelayed(this, interval);
        }
    };

    public CustomTextSwitcher(Context context) {
        this(context, null);
    }

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher needs two child views to animate between; the factory builds each one with
        // the same single-line grey style.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return textView;
        });
    }

    public CustomTextSwitcher setInAnimation(int animationResId) {
        setInAnimation(getContext(), animationResId);
        return this;
    }

    public CustomTextSwitcher setOutAnimation(int animationResId) {
        setOutAnimation(getContext(), animationResId);
        return this;
    }

    public CustomTextSwitcher bindData(String[] data) {
        this.data = data;
        index = 0;
        if (data != null && data.length > 0) {
            // setCurrentText changes the shown view without running the in or out animation.
            setCurrentText(data[0]);
        }
        return this;
    }

    /**
     * @param interval 每条显示的毫秒数
     */
    public CustomTextSwitcher startSwitch(long interval) {
        this.interval = interval;
        // Removing first ensures only one Runnable is pending when startSwitch is called again.
        handler.removeCallbacks(switchRunnable);
        // A single entry has nothing to switch to, so no cycle starts.
        if (data != null && data.length > 1) {
            handler.postDelayed(switchRunnable, interval);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing reposts the Runnable on reattach; startSwitch must be called again.
        handler.removeCallbacks(switchRunnable);
    }
}
