/*
 * Draws the cover page turn: the page being turned away slides left over the arriving page, or the
 * previous page slides in from the left over the current one, with a narrow shadow on the moving
 * edge. drawMove turns the drag distance mTouchX - mStartX into a source and destination rect
 * pair. startAnim hands the rest of the distance to the inherited Scroller, whose positions return
 * as mTouchX on each frame.
 */
package com.syravan.module.ui.read.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 覆盖翻页
 */
public class CoverPageAnim extends HorizonPageAnim {

    private final Rect mSrcRect;
    private final Rect mDestRect;
    private final GradientDrawable mBackShadowDrawableLR;

    public CoverPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        mSrcRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
        mDestRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
        int[] mBackShadowColors = new int[]{0x66000000, 0x00000000};
        mBackShadowDrawableLR = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, mBackShadowColors);
        mBackShadowDrawableLR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(mNextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        int dis = (int) (mTouchX - mStartX);
        if (mDirection == Direction.NEXT) {
            //翻走的页面向左移出，露出下面的新页面
            if (dis > 0) {
                dis = 0;
            }
            if (dis < -mScreenWidth) {
                dis = -mScreenWidth;
            }
            // With a 1080 px screen and a -300 drag, the leaving page's region 300..1080 is drawn
            // into 0..780, so it looks pushed 300 px left and the shadow starts at 780.
            mSrcRect.left = -dis;
            mDestRect.right = mScreenWidth + dis;
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            canvas.drawBitmap(mCurBitmap, mSrcRect, mDestRect, null);
            addShadow(mScreenWidth + dis, canvas);
        } else {
            //上一页从左边盖进来
            if (dis < 0) {
                dis = 0;
            }
            if (dis > mScreenWidth) {
                dis = mScreenWidth;
            }
            // Dragging 400 px right draws the previous page's strip 680..1080 into 0..400, so its
            // right edge follows the finger.
            mSrcRect.left = mScreenWidth - dis;
            mDestRect.right = dis;
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            canvas.drawBitmap(mNextBitmap, mSrcRect, mDestRect, null);
            addShadow(dis, canvas);
        }
        // Both rects go back to full screen, so every frame starts from the constructor's state.
        mSrcRect.left = 0;
        mDestRect.right = mScreenWidth;
    }

    //添加阴影
    private void addShadow(int left, Canvas canvas) {
        // The shadow is a 30 px strip just right of the moving edge.
        mBackShadowDrawableLR.setBounds(left, 0, left + 30, mScreenHeight);
        mBackShadowDrawableLR.draw(canvas);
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
        //滑动速度保持一致
        int duration = (400 * Math.abs(dx)) / mScreenWidth;
        // The Scroller is linear, so 400 ms per full width keeps the speed equal: finishing 540 px
        // on a 1080 px screen takes 200 ms.
        mScroller.startScroll((int) mTouchX, 0, dx, 0, duration);
    }
}
