/*
 * Reader page view that joins a PageLoader, which renders page content into bitmaps, with a
 * PageAnimation built for the current PageMode, which draws those bitmaps and scrolls them.
 * onTouchEvent sorts each gesture into a tap, a drag or a long press. Taps go to page buttons, to
 * the centre menu, or else to the animation; drags go to the animation; long presses start text
 * selection. During a turn the animation asks back through mPageAnimListener whether a previous or
 * next page exists, and a yes also draws that page and reports it to TouchListener. Touches do
 * nothing until setTouchListener and getPageLoader have run, and no animation exists until the
 * view has a non-zero size.
 */
package com.syravan.module.ui.read.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.syravan.module.model.Book;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.animation.CoverPageAnim;
import com.syravan.module.ui.read.animation.HorizonPageAnim;
import com.syravan.module.ui.read.animation.NonePageAnim;
import com.syravan.module.ui.read.animation.PageAnimation;
import com.syravan.module.ui.read.animation.SimulationPageAnim;
import com.syravan.module.ui.read.animation.SlidePageAnim;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.manager.TouchListener;
import com.syravan.module.ui.read.util.ScreenUtils;

/**
 * 翻页阅读的控件：显示当前页，处理点击、翻页动画和长按选字
 */
public class PageView extends View {

    /**
     * 页面上附加的视图（首页、购买、打赏栏、重试）和页眉电量
     */
    public AddPageViewUtils addPageViewUtils;
    /**
     * 长按选中的文字
     */
    public SelectMoveTextUtils selectMoveTextUtils;
    /**
     * 选中文字后显示的复制、搜索、分享布局
     */
    public LinearLayout ReadActivity_long_click_select_layout;
    /**
     * 翻页动画
     */
    public PageAnimation mPageAnim;

    /**
     * Replaced on each getPageLoader call, which closes the previous book first; while it is null,
     * touches are swallowed and nothing is drawn.
     */
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    /**
     * Kept so that a size change rebuilds an animation of the same kind; it is stored even before
     * the view has a size.
     */
    private PageMode mPageMode;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    /**
     * Painted under the animation on every onDraw; getPageLoader overwrites it with the loader's
     * colour.
     */
    private int mBgColor = Color.WHITE;
    /**
     * The down point; the long-press runnable also tests this point, not the latest finger
     * position.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    /**
     * Becomes true once the finger has moved past the touch slop and stays true for the rest of
     * the gesture, turning it from a tap into a drag.
     */
    private boolean isMove = false;
    // 本次触摸是否可以翻页
    private boolean canTouch = true;
    // 是否在长按选字
    private boolean isLongPress = false;
    // 唤醒菜单的区域
    private RectF mCenterRect = null;
    /**
     * Delivers longPressRunnable on the main thread after the long-press timeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted on ACTION_DOWN and removed on a move past the slop, on up or cancel, and on detach,
     * so it only runs if the finger is held still long enough.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing while a page turn is animating, because the shown lines would not match
            // what is on screen.
            if (mPageLoader == null || selectMoveTextUtils == null || (mPageAnim != null && mPageAnim.isRunning())) {
                return;
            }
            // Selection starts only if the down point lies inside a character box; the redraw lets
            // onDraw paint the highlight.
            if (selectMoveTextUtils.startSelect(mPageLoader.getShowLines(), mStartX, mStartY)) {
                isLongPress = true;
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                invalidate();
            }
        }
    };

    // 动画监听类
    private final PageAnimation.OnPageChangeListener mPageAnimListener = new PageAnimation.OnPageChangeListener() {
        @Override
        public boolean hasPrev() {
            // These callbacks have side effects: a yes also draws the target page and notifies
            // TouchListener, so the animation must call each one only once per turn.
            return PageView.this.hasPrevPage();
        }

        @Override
        public boolean hasNext(boolean isAuto) {
            return PageView.this.hasNextPage(isAuto);
        }

        @Override
        public void pageCancel() {
            PageView.this.pageCancel();
        }
    };

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the mode is read here; the animation is built in setPageMode once onSizeChanged
        // knows the size.
        mPageMode = ReadSettingManager.getInstance().getPageMode();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // Sizes are stored even when zero, so setPageMode and getPageLoader can see that the view
        // is not ready yet.
        if (w == 0 || h == 0) {
            return;
        }
        // The menu area is the middle three fifths of the width and the middle third of the
        // height; for example, 1080×1920 gives (216,640)-(864,1280).
        mCenterRect = new RectF(mViewWidth / 5f, mViewHeight / 3f, mViewWidth * 4 / 5f, mViewHeight * 2 / 3f);
        // 重置图片的大小,由于 w,h 可能比原始的 Bitmap 更大，所以如果使用 Bitmap.setWidth/Height() 是会报错的。
        setPageMode(mPageMode);
        // The loader lays its pages out again for the new size.
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /**
     * 屏幕尺寸变化后重新设置，宽度为 0 时保持原来的宽度
     */
    public void initScreenSize(int width, int height, boolean isRefresh) {
        // Width comes from the argument, then the current width, then the stored width; height
        // prefers the current height over the argument. For example, initScreenSize(0, 2000, true)
        // on a laid-out 1080×1920 view uses 1080×1920.
        int w = width > 0 ? width : (getWidth() > 0 ? getWidth() : mViewWidth);
        int h = getHeight() > 0 ? getHeight() : height;
        if (w <= 0 || h <= 0) {
            return;
        }
        mViewWidth = w;
        mViewHeight = h;
        mCenterRect = new RectF(mViewWidth / 5f, mViewHeight / 3f, mViewWidth * 4 / 5f, mViewHeight * 2 / 3f);
        setPageMode(mPageMode);
        // Pages are laid out again only when isRefresh is true; otherwise only the animation and
        // the menu area follow the new size.
        if (isRefresh && mPageLoader != null) {
            mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
        }
    }

    /**
     * 设置翻页的模式
     */
    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        //视图未初始化的时候，禁止调用
        if (mViewWidth == 0 || mViewHeight == 0) {
            return;
        }
        // Every call builds a new animation and drops the old one, together with any turn in
        // progress.
        switch (mPageMode) {
            case SIMULATION:
                mPageAnim = new SimulationPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case SLIDE:
                mPageAnim = new SlidePageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case NONE:
                mPageAnim = new NonePageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case COVER:
            default:
                //上下滚动模式由列表显示，这里用覆盖翻页
                mPageAnim = new CoverPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
        }
        // The new animation's bitmap starts empty, so the current page is drawn into it at once.
        drawCurPage(false);
    }

    void setBgColor(int color) {
        mBgColor = color;
    }

    /**
     * 设置触摸监听，并创建页面附加视图的工具
     */
    public void setTouchListener(ReadActivity activity, TouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
        // A new AddPageViewUtils is made on each call, bound to this listener.
        addPageViewUtils = new AddPageViewUtils(activity, this, mTouchListener);
        selectMoveTextUtils = new SelectMoveTextUtils(Color.argb(80, 0x1E, 0x90, 0xFF));
    }

    /**
     * 获取 PageLoader
     */
    public PageLoader getPageLoader(ReadActivity activity, Book book, long markId) {
        if (mPageLoader != null) {
            mPageLoader.closeBook();
        }
        mPageLoader = new NetPageLoader(activity, this, book);
        mPageLoader.setMarkId(markId);
        // Whenever a chapter finishes loading, any selection is cleared, because the shown lines
        // change.
        mPageLoader.setPageLordInterface(new PageLordInterFace() {
            @Override
            public void lordFinish(boolean isSuccess) {
                clearSelect();
            }
        });
        mBgColor = mPageLoader.getBgColor();
        // 判断是否 PageView 已经初始化完成
        if (mViewWidth != 0 || mViewHeight != 0) {
            mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
        }
        return mPageLoader;
    }

    PageLoader getPageLoader() {
        return mPageLoader;
    }

    /**
     * 绘制当前页
     */
    public void drawCurPage(boolean isUpdate) {
        if (mPageLoader == null || mPageAnim == null) {
            return;
        }
        // With isUpdate false, a running animation is aborted before the page is redrawn; with
        // true, the content is redrawn under a running animation.
        if (!isUpdate && mPageAnim.isRunning()) {
            mPageAnim.abortAnim();
        }
        mPageLoader.drawPage(mPageAnim.getNextBitmap());
        invalidate();
    }

    /**
     * 绘制翻到的页
     */
    private void drawNextPage() {
        // For horizontal animations, changePage runs before the target page is drawn into the next
        // bitmap.
        if (mPageAnim instanceof HorizonPageAnim) {
            ((HorizonPageAnim) mPageAnim).changePage();
        }
        mPageLoader.drawPage(mPageAnim.getNextBitmap());
    }

    /**
     * 判断是否存在上一页
     */
    private boolean hasPrevPage() {
        if (mPageLoader == null) {
            return false;
        }
        boolean hasPrev = mPageLoader.hasPrevPage(true);
        if (hasPrev) {
            drawNextPage();
            mTouchListener.prePage();
        }
        return hasPrev;
    }

    /**
     * 判断是否下一页存在，没有下一页时看是否读到了书的末尾
     */
    private boolean hasNextPage(boolean isAuto) {
        if (mPageLoader == null) {
            return false;
        }
        // The loader is asked for the next page; if there is none, TouchListener hears
        // nextPage(false, …) only at the end of the book.
        boolean hasNext = mPageLoader.hasNextPage(true);
        if (hasNext) {
            drawNextPage();
            mTouchListener.nextPage(true, isAuto);
        } else if (mPageLoader.isBookEnd()) {
            mTouchListener.nextPage(false, isAuto);
        }
        return hasNext;
    }

    private void pageCancel() {
        // On a cancelled turn, the listener is told first and then the loader.
        mTouchListener.cancel(false);
        mPageLoader.pageCancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制背景
        canvas.drawColor(mBgColor);
        //绘制动画
        if (mPageAnim != null) {
            mPageAnim.draw(canvas);
            // The selection highlight is drawn over the page only while no turn is animating.
            if (isLongPress && !mPageAnim.isRunning()) {
                selectMoveTextUtils.draw(canvas);
            }
        }
    }

    @Override
    public void computeScroll() {
        //进行滑动
        if (mPageAnim != null) {
            // Each computeScroll frame advances the animation's scroller.
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every path returns true, so the view keeps receiving the move and up events of a gesture
        // it has started.
        super.onTouchEvent(event);
        if (mPageLoader == null || mPageAnim == null || mTouchListener == null) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                // 选中文字时，点击取消选择
                if (isLongPress) {
                    clearSelect();
                    // canTouch false makes the move and up events of this gesture do nothing, so
                    // the tap that cancels a selection never turns a page.
                    canTouch = false;
                    return true;
                }
                // The listener can veto the gesture; a vetoed gesture neither turns a page nor
                // starts a long press.
                canTouch = mTouchListener.onTouch();
                if (canTouch) {
                    mPageAnim.onTouchEvent(event);
                    handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While selecting, moves extend the selection instead of turning the page.
                if (isLongPress) {
                    selectMoveTextUtils.moveSelect(x, y);
                    invalidate();
                    return true;
                }
                // 判断是否大于最小滑动值。
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isMove) {
                    isMove = Math.abs(mStartX - event.getX()) > slop || Math.abs(mStartY - event.getY()) > slop;
                }
                // 如果滑动了，则进行翻页。
                if (isMove) {
                    // A real move cancels the pending long press before the animation gets the
                    // event.
                    handler.removeCallbacks(longPressRunnable);
                    if (canTouch) {
                        mPageAnim.onTouchEvent(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                // Releasing after a long press keeps the selection and shows the action layout
                // over it.
                if (isLongPress) {
                    showSelectLayout();
                    return true;
                }
                if (!canTouch) {
                    return true;
                }
                // A tap is tried as a page button first, then as a menu tap; any other tap falls
                // through to the animation, which turns the page.
                if (!isMove) {
                    //设置中间区域范围
                    if (mCenterRect == null) {
                        // This fallback is only reached before the view has a size, so the
                        // rectangle may be empty.
                        mCenterRect = new RectF(mViewWidth / 5f, mViewHeight / 3f,
                                mViewWidth * 4 / 5f, mViewHeight * 2 / 3f);
                    }
                    //是否点击了页面上的按钮
                    if (addPageViewUtils != null && addPageViewUtils.onClick(x, y)) {
                        return true;
                    }
                    //是否点击了中间
                    if (mCenterRect.contains(x, y)) {
                        mTouchListener.center(true);
                        return true;
                    }
                }
                // Drags and taps outside the centre area finish here.
                mPageAnim.onTouchEvent(event);
                break;
        }
        return true;
    }

    /**
     * 在选中的文字上方显示复制、搜索、分享
     */
    private void showSelectLayout() {
        RectF rect = selectMoveTextUtils.getSelectRect();
        // With no selected characters or no layout to show, the selection is dropped instead.
        if (rect == null || ReadActivity_long_click_select_layout == null) {
            clearSelect();
            return;
        }
        View layout = ReadActivity_long_click_select_layout;
        layout.setVisibility(View.VISIBLE);
        // A layout that has not been laid out yet is measured unconstrained, so its size is known
        // before the first layout pass.
        if (layout.getHeight() == 0) {
            layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        int layoutHeight = layout.getHeight() > 0 ? layout.getHeight() : layout.getMeasuredHeight();
        int layoutWidth = layout.getWidth() > 0 ? layout.getWidth() : layout.getMeasuredWidth();
        int space = ScreenUtils.dpToPx(10);
        // The layout is placed 10dp above the selection, or below it if that would go past the
        // top. For example, a selection top of 50px, a 120px layout and a 30px gap give -100, so
        // the layout goes to rect.bottom + 30.
        float top = rect.top - layoutHeight - space;
        if (top < 0) {
            top = rect.bottom + space;
        }
        layout.setY(top);
        // It is centred across the width of the view.
        layout.setX((mViewWidth - layoutWidth) / 2f);
    }

    /**
     * 取消选择文字
     */
    private void clearSelect() {
        isLongPress = false;
        if (selectMoveTextUtils != null) {
            selectMoveTextUtils.clear();
        }
        if (ReadActivity_long_click_select_layout != null) {
            ReadActivity_long_click_select_layout.setVisibility(View.GONE);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels a pending long press and stops any turn in progress.
        handler.removeCallbacks(longPressRunnable);
        if (mPageAnim != null) {
            mPageAnim.abortAnim();
        }
    }
}
