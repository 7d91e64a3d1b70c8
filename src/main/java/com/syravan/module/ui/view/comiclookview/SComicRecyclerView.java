/*
 * Reports single taps on a comic-reading list without changing how it scrolls. Every touch event
 * first goes through a GestureDetector and then through normal RecyclerView dispatch. A confirmed
 * single tap is passed with its coordinates to the listener set through setOnSingleTapListener.
 */
package com.syravan.module.ui.view.comiclookview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 看漫画的列表：单击时回调（显示或隐藏菜单），滑动照常
 */
public class SComicRecyclerView extends RecyclerView {

    private OnSingleTapListener onSingleTapListener;
    private final GestureDetector gestureDetector;

    public interface OnSingleTapListener {
        void onSingleTap(float x, float y);
    }

    public SComicRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SComicRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SComicRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // onSingleTapConfirmed fires only after the double-tap timeout passes without a second
        // tap, so a quick double tap gives no callback. With no listener set, the tap is dropped
        // but still counts as handled.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTap(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and the event always continues to super, so drags and
        // flings still scroll the list.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
