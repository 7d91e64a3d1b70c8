/*
 * Handles touch and bitmap bookkeeping shared by the horizontal page turns. onTouchEvent fixes the
 * direction on the first drag past the touch slop and asks the listener whether that page exists.
 * On release it calls the subclass's startAnim, and scrollAnim then feeds Scroller positions back
 * into the touch point until finishAnim. draw uses drawMove while isRunning and drawStatic
 * otherwise. mCurBitmap holds the page being turned away and mNextBitmap the page shown at rest;
 * changePage swaps them.
 */
package com.syravan.module.ui.read.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 横向翻页动画：覆盖、仿真、平移、无动画
 * mCurBitmap 为翻走的页面，mNextBitmap 为翻到的页面（静止时显示的当前页）
 */
public abstract class HorizonPageAnim extends PageAnimation {

    protected Bitmap mCurBitmap;
    protected Bitmap mNextBitmap;
    //是否取消翻页
    protected boolean isCancel = false;

    //可以使用 mLast代替
    private float mMoveX = 0;
    private float mMoveY = 0;
    //是否移动了
    private boolean isMove = false;
    //是否翻阅下一页。true表示翻到下一页，false表示上一页。
    private boolean isNext = false;
    //是否没下一页或者上一页
    private boolean noNext = false;

    public HorizonPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        //创建图片
        mCurBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
        mNextBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * 转换页面，在显示下一章的时候，必须首先调用此方法
     */
    public void changePage() {
        // After the swap, the page on screen is in mCurBitmap and the old buffer becomes
        // mNextBitmap, ready to be drawn into; finishAnim swaps again on a cancelled turn to bring
        // the original page back.
        Bitmap bitmap = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = bitmap;
    }

    public abstract void drawStatic(Canvas canvas);

    public abstract void drawMove(Canvas canvas);

    /**
     * 翻到下一页（自动阅读时调用）
     */
    public void nextPage(boolean isAuto) {
        if (isRunning) {
            abortAnim();
        }
        // Start and touch points are both set to the bottom-right corner, so startAnim scrolls a
        // full width leftward, exactly like a finished drag to the next page.
        float x = mScreenWidth - 1;
        float y = mScreenHeight - 1;
        setStartPoint(x, y);
        setTouchPoint(x, y);
        isNext = true;
        isCancel = false;
        noNext = false;
        setDirection(Direction.NEXT);
        // The direction is set even when no next page exists, but then no animation starts.
        if (!mListener.hasNext(isAuto)) {
            return;
        }
        startAnim();
        mView.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取点击位置
        float x = event.getX();
        float y = event.getY();
        //设置触摸点
        setTouchPoint(x, y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //如果存在动画则先结束动画
                abortAnim();
                //移动的点击位置
                mMoveX = 0;
                mMoveY = 0;
                //是否移动
                isMove = false;
                //是否存在下一章
                noNext = false;
                //是下一章还是前一章
                isNext = false;
                //是否正在执行动画
                isRunning = false;
                //取消
                isCancel = false;
                //设置起始位置的触摸点
                setStartPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                final int slop = ViewConfiguration.get(mView.getContext()).getScaledTouchSlop();
                //判断是否移动了
                if (!isMove) {
                    // Once past the slop, isMove stays true for the rest of the gesture.
                    isMove = Math.abs(mStartX - x) > slop || Math.abs(mStartY - y) > slop;
                }

                if (isMove) {
                    //判断是否是准备移动的状态(将要移动但是还没有移动)
                    if (mMoveX == 0 && mMoveY == 0) {
                        //判断翻得是上一页还是下一页
                        if (x - mStartX > 0) {
                            //上一页的参数配置
                            isNext = false;
                            // A rightward drag means the previous page; the listener is asked only
                            // while mMoveX and mMoveY are still zero.
                            boolean hasPrev = mListener.hasPrev();
                            setDirection(Direction.PRE);
                            //如果上一页不存在
                            if (!hasPrev) {
                                // Returning before mMoveX is set leaves it zero, so each later
                                // move repeats the check; noNext keeps the release from starting
                                // an animation.
                                noNext = true;
                                return true;
                            }
                        } else {
                            //进行下一页的配置
                            isNext = true;
                            //判断是否下一页存在
                            boolean hasNext = mListener.hasNext(false);
                            //如果存在设置动画方向
                            setDirection(Direction.NEXT);

                            //如果不存在表示没有下一页了
                            if (!hasNext) {
                                noNext = true;
                                return true;
                            }
                        }
                    } else {
                        //判断是否取消翻页
                        if (isNext) {
                            // Once the direction is fixed, the turn counts as cancelled whenever
                            // the latest step goes back against it: turning forward, a step from x
                            // 500 to 520 sets isCancel, and a later step left clears it again.
                            isCancel = x - mMoveX > 0;
                        } else {
                            isCancel = x - mMoveX < 0;
                        }
                    }

                    mMoveX = x;
                    mMoveY = y;
                    // isRunning makes draw use drawMove while the finger is down.
                    isRunning = true;
                    mView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove) {
                    // A tap with no drag turns by screen half: on a 1080 px screen, x 540 or more
                    // goes to the next page.
                    isNext = x >= mScreenWidth / 2f;
                    if (isNext) {
                        //判断是否下一页存在
                        boolean hasNext = mListener.hasNext(false);
                        //设置动画方向
                        setDirection(Direction.NEXT);
                        if (!hasNext) {
                            return true;
                        }
                    } else {
                        boolean hasPrev = mListener.hasPrev();
                        setDirection(Direction.PRE);
                        if (!hasPrev) {
                            return true;
                        }
                    }
                }

                // 是否取消翻页
                if (isCancel) {
                    // The listener hears of the cancel at release; the bitmaps are swapped back
                    // only when finishAnim runs at the end of the return animation.
                    mListener.pageCancel();
                }

                // 开启翻页效果
                if (!noNext) {
                    startAnim();
                    mView.invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            drawStatic(canvas);
        }
    }

    @Override
    public void scrollAnim() {
        // Runs once per frame. When the Scroller reaches its final point the turn is finished, and
        // postInvalidate requests another frame either way.
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();

            setTouchPoint(x, y);

            if (mScroller.getFinalX() == x && mScroller.getFinalY() == y) {
                finishAnim();
            }
            mView.postInvalidate();
        }
    }

    @Override
    public void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            // Jumping to the final point lets a new touch, or nextPage, complete the running turn
            // at once instead of leaving it half drawn.
            setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
            finishAnim();
            mView.postInvalidate();
        }
    }

    /**
     * 动画结束：取消翻页时换回原来的页面
     */
    protected void finishAnim() {
        // Clearing isRunning sends draw back to drawStatic; on a cancelled turn the swap puts the
        // original page back in mNextBitmap.
        isRunning = false;
        if (isCancel) {
            changePage();
            isCancel = false;
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        return mNextBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }
}
