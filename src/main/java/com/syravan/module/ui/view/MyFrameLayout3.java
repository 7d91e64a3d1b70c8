/*
 * A FrameLayout whose children can be blocked from touch by an InterceptCallback that is asked at
 * the start of each gesture.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可由外部决定是否拦截触摸事件的 FrameLayout（视频容器：不能观看时拦截点击并弹出付费）
 */
public class MyFrameLayout3 extends FrameLayout {

    public interface InterceptCallback {
        /**
         * @return true 拦截本次触摸
         */
        boolean intercept();
    }

    private InterceptCallback interceptCallback;

    public MyFrameLayout3(@NonNull Context context) {
        super(context);
    }

    public MyFrameLayout3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptCallback(InterceptCallback interceptCallback) {
        this.interceptCallback = interceptCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The callback is asked only on ACTION_DOWN. If it returns true there, children never
        // receive the gesture and it goes to this layout's own onTouchEvent, so a click listener
        // on the layout can react instead. Otherwise FrameLayout's normal interception applies.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && interceptCallback != null && interceptCallback.intercept()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
