/*
 * Draws the slide page turn: the leaving and arriving pages move together, side by side, by the
 * drag distance clamped to one screen width. startAnim scrolls the rest of the way at 400 ms per
 * full width.
 */
package com.syravan.module.ui.read.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 平移翻页：两页一起移动
 */
public class SlidePageAnim extends HorizonPageAnim {

    public SlidePageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(mNextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        float dis = mTouchX - mStartX;
        if (mDirection == Direction.NEXT) {
            if (dis > 0) {
                dis = 0;
            }
            if (dis < -mScreenWidth) {
                dis = -mScreenWidth;
            }
            // With a -300 drag on a 1080 px screen, the leaving page sits at -300 and the next
            // page at 780, touching its right edge.
            canvas.drawBitmap(mCurBitmap, dis, 0, null);
            canvas.drawBitmap(mNextBitmap, dis + mScreenWidth, 0, null);
        } else {
            if (dis < 0) {
                dis = 0;
            }
            if (dis > mScreenWidth) {
                dis = mScreenWidth;
            }
            // Turning back, the previous page enters from the left exactly one width ahead of the
            // current page.
            canvas.drawBitmap(mNextBitmap, dis - mScreenWidth, 0, null);
            canvas.drawBitmap(mCurBitmap, dis, 0, null);
        }
    }

    @Override
    public void startAnim() {
        super.startAnim();
        float target;
        if (mDirection == Direction.NEXT) {
            target = isCancel ? mStartX : mStartX - mScreenWidth;
        } else {
            target = isCancel ? mStartX : mStartX + mScreenWidth;
        }
        int dx = (int) (target - mTouchX);
        int duration = (400 * Math.abs(dx)) / mScreenWidth;
        mScroller.startScroll((int) mTouchX, 0, dx, 0, duration);
    }
}
