/*
 * Shows the leaving page unmoved during a drag and changes page on release with no motion.
 * startAnim calls finishAnim directly, so draw falls back to drawStatic at once, and a cancelled
 * drag swaps the original page back.
 */
package com.syravan.module.ui.read.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 无动画翻页：松手后直接换页
 */
public class NonePageAnim extends HorizonPageAnim {

    public NonePageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(mNextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        //手指移动时仍显示原来的页面
        canvas.drawBitmap(mCurBitmap, 0, 0, null);
    }

    @Override
    public void startAnim() {
        finishAnim();
    }
}
