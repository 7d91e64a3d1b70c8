/*
 * Base for page-turn animations. It holds the screen size, host view, listener, direction and the
 * start, current and previous touch points, and owns a linearly interpolated Scroller whose motion
 * subclasses turn into redraws. Subclasses implement touch handling, drawing, scrolling and abort;
 * startAnim here only raises isRunning, and does nothing if a turn is already running.
 */
package com.syravan.module.ui.read.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * 翻页动画的基类
 */
public abstract class PageAnimation {

    //正在使用的View
    protected View mView;
    //滑动装置
    protected Scroller mScroller;
    //监听器
    protected OnPageChangeListener mListener;
    //移动方向
    protected Direction mDirection = Direction.NONE;

    /**
     * Raised when a turn starts or a drag moves, and cleared when a turn finishes; draw and
     * startAnim check it.
     */
    protected boolean isRunning = false;

    //屏幕的尺寸
    protected int mScreenWidth;
    protected int mScreenHeight;

    //起始点
    protected float mStartX;
    protected float mStartY;
    //触碰点
    protected float mTouchX;
    protected float mTouchY;
    //上一个触碰点
    protected float mLastX;
    protected float mLastY;

    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        mScreenWidth = w;
        mScreenHeight = h;
        mView = view;
        mListener = listener;
        // Linear interpolation keeps the scroll speed constant, so subclasses can make duration
        // proportional to distance.
        mScroller = new Scroller(mView.getContext(), new LinearInterpolator());
    }

    public void setStartPoint(float x, float y) {
        mStartX = x;
        mStartY = y;
        mLastX = mStartX;
        mLastY = mStartY;
    }

    public void setTouchPoint(float x, float y) {
        // The current point moves into mLast before the new one is stored, so mLast holds the
        // previous touch point rather than the start.
        mLastX = mTouchX;
        mLastY = mTouchY;
        mTouchX = x;
        mTouchY = y;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 开启翻页动画
     */
    public void startAnim() {
        if (isRunning) {
            return;
        }
        isRunning = true;
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public Direction getDirection() {
        return mDirection;
    }

    /**
     * 点击事件的处理
     */
    public abstract boolean onTouchEvent(MotionEvent event);

    /**
     * 绘制图形
     */
    public abstract void draw(Canvas canvas);

    /**
     * 滚动动画，在 View 的 computeScroll 中调用
     */
    public abstract void scrollAnim();

    /**
     * 取消动画
     */
    public abstract void abortAnim();

    /**
     * 获取背景板
     */
    public abstract Bitmap getBgBitmap();

    /**
     * 获取内容显示版面
     */
    public abstract Bitmap getNextBitmap();

    public enum Direction {
        NONE, NEXT, PRE
    }

    /**
     * hasPrev and hasNext are asked before a turn begins, and false stops it; pageCancel is called
     * when a drag is released as a cancel.
     */
    public interface OnPageChangeListener {
        boolean hasPrev();

        boolean hasNext(boolean isAuto);

        void pageCancel();
    }
}
