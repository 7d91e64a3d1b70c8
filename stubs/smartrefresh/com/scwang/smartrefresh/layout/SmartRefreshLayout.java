/** Stand-in for SmartRefreshLayout 1.x (not served here): a FrameLayout whose content can be pulled down
 *  (refresh) at its top or up (load more) at its bottom; pulled far enough, it calls the listeners and
 *  holds until finishRefresh/finishLoadMore. It draws no header or footer. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Without its own listener a refresh or load ends by itself after this time, as in the library. */
    private static final int AUTO_FINISH_DELAY = 3000;

    private final int touchSlop;
    private final int headerHeight;
    private final int maxDragHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;
    private int offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        maxDragHeight = headerHeight * 5 / 2;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing) {
                    closeHeaderOrFooter();
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            closeHeaderOrFooter();
        }
        return this;
    }

    /** Ends the current pull, refresh or load and moves the content back. */
    @Override
    public RefreshLayout closeHeaderOrFooter() {
        dragging = false;
        setState(RefreshState.None);
        animateTo(0);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !canScroll(this, -1)) {
                startDrag(RefreshState.PullDownToRefresh);
            } else if (dy < -touchSlop && enableLoadMore && !canScroll(this, 1)) {
                startDrag(RefreshState.PullUpToLoad);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                int pulled = (int) ((ev.getY() - downY) / 2);
                if (state == RefreshState.PullDownToRefresh) {
                    moveTo(Math.max(0, Math.min(pulled, maxDragHeight)), true);
                } else {
                    moveTo(Math.min(0, Math.max(pulled, -maxDragHeight)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void startDrag(RefreshState pullState) {
        dragging = true;
        setState(pullState);
    }

    private void release() {
        // Passing the header height while dragging changes no state here, so onStateChanged never
        // reports it; the library switches to ReleaseToRefresh (and ReleaseToLoad when pulling up)
        // during the drag.
        if (state == RefreshState.PullDownToRefresh && offset >= headerHeight) {
            setState(RefreshState.Refreshing);
            animateTo(headerHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh(AUTO_FINISH_DELAY);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onRefresh(this);
            }
        } else if (state == RefreshState.PullUpToLoad && -offset >= headerHeight) {
            setState(RefreshState.Loading);
            animateTo(-headerHeight);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishLoadMore();
                    }
                }, AUTO_FINISH_DELAY);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onLoadMore(this);
            }
        } else {
            closeHeaderOrFooter();
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (oldState != newState && multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, oldState, newState);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    private void moveTo(int newOffset, boolean isDragging) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(newOffset);
        }
        // Pulling up reports no movement to the multi-purpose listener, and the header argument is
        // always null; the library passes its header view here and reports footer movement through
        // onFooterMoving.
        if (multiPurposeListener != null && newOffset >= 0) {
            multiPurposeListener.onHeaderMoving(null, isDragging, newOffset / (float) headerHeight, newOffset,
                    headerHeight, maxDragHeight);
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
