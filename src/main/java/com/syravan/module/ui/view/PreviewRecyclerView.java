/*
 * RecyclerView that stops intercepting touches once a second finger goes down, leaving
 * multi-finger gestures to its children, and resumes after the last finger lifts. The isLock flag
 * is updated in dispatchTouchEvent and again in onInterceptTouchEvent, which
 * super.dispatchTouchEvent may call for the same event.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PreviewRecyclerView extends RecyclerView {

    //是否被锁
    private boolean isLock;

    public PreviewRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                //多指操作，锁死RecyclerView滑动
                isLock = true;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // ACTION_UP ends the whole gesture, so the lock clears only when the last finger
                // lifts; an extra finger lifting sends ACTION_POINTER_UP and keeps it.
                isLock = false;
                break;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                //多指操作，锁死RecyclerView滑动
                isLock = true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                isLock = false;
                break;
            }
        }
        // While locked, RecyclerView's own interception, which would take the gesture for
        // scrolling, is skipped.
        if (isLock) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
