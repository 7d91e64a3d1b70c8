/*
 * start registers this object as a global layout listener on the view's tree. On each layout pass
 * it measures the window's visible frame against the root view's height, and it calls the listener
 * only when the derived keyboard height differs from the last one. release unregisters the
 * listener and drops the view and listener, after which layout passes are ignored, so call start
 * and then release when the screen ends.
 */
package com.syravan.module.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.syravan.module.base.KeyBoardHeightChangeListener;

/**
 * Watches the window's visible frame under a root view and reports the soft keyboard's height to
 * the listener when it changes.
 */
public class KeyBoardHeightUtil implements ViewTreeObserver.OnGlobalLayoutListener {
    private Context mContext;
    private View mParent;
    private KeyBoardHeightChangeListener mListener;
    /**
     * Starts at 0, so layout passes with no keyboard report nothing until a keyboard first
     * appears.
     */
    private int mLastKeyBoardHeight;
    private boolean mSoftInputShowed;
    private Rect mRect = new Rect();

    public KeyBoardHeightUtil(Context context, View parent, KeyBoardHeightChangeListener listener) {
        mContext = context;
        mParent = parent;
        mListener = listener;
    }

    public void start() {
        if (mParent != null) {
            mParent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void release() {
        if (mParent != null) {
            mParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        mParent = null;
        mListener = null;
    }

    public boolean isSoftInputShowed() {
        return mSoftInputShowed;
    }

    @Override
    public void onGlobalLayout() {
        if (mParent == null || mListener == null) {
            return;
        }
        mParent.getWindowVisibleDisplayFrame(mRect);
        int screenHeight = mParent.getRootView().getHeight();
        // Everything below the visible frame's bottom counts as keyboard: with a root 2400 px tall
        // and a frame ending at 1500, the height is 900.
        int keyBoardHeight = screenHeight - mRect.bottom;
        // 小于屏幕高度1/5的差值是导航栏等，不算键盘
        if (keyBoardHeight < screenHeight / 5) {
            keyBoardHeight = 0;
        }
        if (keyBoardHeight != mLastKeyBoardHeight) {
            mLastKeyBoardHeight = keyBoardHeight;
            // The flag is updated before the callback, so a listener calling isSoftInputShowed
            // sees the new value.
            mSoftInputShowed = keyBoardHeight > 0;
            mListener.onKeyBoardHeightChanged(screenHeight, keyBoardHeight);
        }
    }
}
