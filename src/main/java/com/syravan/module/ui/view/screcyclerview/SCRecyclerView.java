/*
 * Wraps the caller's adapter in WrapAdapter, which adds the refresh header, added headers, added
 * footers and the loading footer around the inner items in one position space. mDataObserver
 * forwards the inner adapter's change notices shifted by the header count. onTouchEvent grows the
 * RefreshHeader while the list is at the top and calls onRefresh on release. onScrollStateChanged
 * calls onLoadMore when scrolling stops with the last inner item in view. Callers end each load
 * with refreshComplete or loadMoreComplete, which clear the flags that block repeated requests.
 */
package com.syravan.module.ui.view.screcyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syravan.module.R;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新、上拉加载更多、添加头部和尾部的 RecyclerView
 * 条目顺序：刷新头 → addHeaderView 的头部 → 数据 → addFootView 的尾部 → 加载更多尾部
 */
public class SCRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Built-in view types are negative and far apart, and the inner adapter's own types must stay
     * out of these ranges. Added header i uses TYPE_HEADER_BASE plus i, and added footer i uses
     * TYPE_FOOTER_BASE plus i.
     */
    private static final int TYPE_REFRESH_HEADER = -100001;
    private static final int TYPE_LOADING_FOOTER = -100002;
    private static final int TYPE_HEADER_BASE = -200000;
    private static final int TYPE_FOOTER_BASE = -300000;
    /**
     * 下拉距离与头部高度的比例
     */
    private static final float DRAG_RATE = 2f;

    /**
     * Also decides whether position 0 is the refresh header, so changing it shifts every position.
     */
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * True from the call to onLoadMore until loadMoreComplete, refresh or disabling load-more;
     * while true, no further load-more is started.
     */
    private boolean isLoadingData = false;
    /**
     * 尾部是否显示“没有更多”文字（setAdapter(adapter, true)）
     */
    private boolean showNoMoreText = false;
    /**
     * addFootView(view, true) 后不再显示加载更多的尾部
     */
    private boolean hideLoadingFooter = false;
    /**
     * Starts as the app_no_more string and is replaced through setFootViewText.
     */
    private String noMoreText;

    private LoadingListener mLoadingListener;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private RefreshHeader mRefreshHeader;
    private LoadingFooter mLoadingFooter;
    private WrapAdapter mWrapAdapter;
    /**
     * -1 marks that no pointer position is stored yet.
     */
    private float mLastY = -1;

    /**
     * Registered only on the current inner adapter while a wrapper exists, so the range callbacks
     * use mWrapAdapter without a null check. Each inner position is shifted by the header count.
     * For example, with pull-refresh on and two added headers, an insert at inner position 0 is
     * announced at position 3.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int headers = mWrapAdapter.getHeadersCount();
            mWrapAdapter.notifyItemMoved(fromPosition + headers, toPosition + headers);
        }
    };

    public SCRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Header and footer are built once and reused for the life of the view; the loading footer
        // starts hidden.
        mRefreshHeader = new RefreshHeader(context);
        mLoadingFooter = new LoadingFooter(context);
        mLoadingFooter.setVisibility(GONE);
        noMoreText = LanguageUtil.getString(context, R.string.app_no_more);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Toggling adds or removes position 0, shifting every position, so the whole list is
        // rebound.
        if (pullRefreshEnabled != enabled) {
            pullRefreshEnabled = enabled;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 关闭后表示没有更多数据：setAdapter(adapter, true) 时尾部显示“没有更多”
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
            // The no-more text appears only when the adapter was set with showNoMoreText true and
            // holds at least one item, so an empty list never shows it.
            if (showNoMoreText && mWrapAdapter != null && mWrapAdapter.getInnerItemCount() > 0) {
                mLoadingFooter.setState(LoadingFooter.STATE_NO_MORE, noMoreText);
            } else {
                mLoadingFooter.setState(LoadingFooter.STATE_HIDDEN, null);
            }
        } else {
            mLoadingFooter.setState(LoadingFooter.STATE_HIDDEN, null);
        }
    }

    /**
     * 设置“没有更多”时尾部的文字，空字符串则不显示文字
     */
    public void setFootViewText(String text) {
        noMoreText = text;
        // In any other footer state the text is only stored, and it is used the next time the
        // no-more state is set.
        if (mLoadingFooter.state == LoadingFooter.STATE_NO_MORE) {
            mLoadingFooter.setState(LoadingFooter.STATE_NO_MORE, text);
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param hideLoadingFooter 是否不再显示加载更多的尾部
     */
    public void addFootView(View view, boolean hideLoadingFooter) {
        mFootViews.add(view);
        // The flag takes the value of the latest call, so a later call with false brings the
        // loading footer back and changes the footer count.
        this.hideLoadingFooter = hideLoadingFooter;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer is taken off the previous inner adapter first, so its changes no longer
        // reach this list.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    /**
     * @param showNoMoreText 没有更多数据时尾部是否显示“没有更多”
     */
    public void setAdapter(Adapter adapter, boolean showNoMoreText) {
        this.showNoMoreText = showNoMoreText;
        setAdapter(adapter);
    }

    /**
     * 下拉刷新结束
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        // Re-applying the current load-more flag puts the footer into its hidden or no-more state
        // for the new data.
        setLoadingMoreEnabled(loadingMoreEnabled);
    }

    /**
     * 加载更多结束
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        // Clearing the flag lets the next scroll stop start onLoadMore again, and re-applying
        // load-more updates the footer.
        setLoadingMoreEnabled(loadingMoreEnabled);
    }

    /**
     * 列表将重新加载：回到顶部并清除加载状态
     */
    public void refresh() {
        isLoadingData = false;
        // Load-more is switched back on here, so a list that showed no more can page again after a
        // reload.
        loadingMoreEnabled = true;
        mLoadingFooter.setState(LoadingFooter.STATE_HIDDEN, null);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
        scrollToPosition(0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only when scrolling settles while a listener is set, load-more is on,
        // the inner adapter has items, and no load or refresh is running.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || mWrapAdapter == null || mWrapAdapter.getInnerItemCount() == 0
                || mRefreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch; any other
        // layout manager never triggers load-more.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // A staggered grid reports one last position per span, and the largest one is used.
            lastVisible = positions[0];
            for (int p : positions) {
                lastVisible = Math.max(lastVisible, p);
            }
        } else {
            return;
        }
        // Example: refresh header on, one added header and 20 items give innerEnd 21. Once
        // position 21 or any footer is visible, onLoadMore is called.
        int innerEnd = mWrapAdapter.getHeadersCount() + mWrapAdapter.getInnerItemCount() - 1;
        if (layoutManager.getChildCount() > 0 && lastVisible >= innerEnd) {
            isLoadingData = true;
            // With hideLoadingFooter set, the request still goes out but no loading footer is
            // shown.
            if (!hideLoadingFooter) {
                mLoadingFooter.setState(LoadingFooter.STATE_LOADING, null);
            }
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Needed because a child view can take ACTION_DOWN, so the first event seen here may
        // already be a move.
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (pullRefreshEnabled && mLoadingListener != null && isOnTop()
                        && mRefreshHeader.state != RefreshHeader.STATE_REFRESHING) {
                    // Finger travel is divided by DRAG_RATE, so a 100 px drag down adds 50 px of
                    // header height and a drag up shrinks it.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        // While the header is showing, the move is not passed to super, so the
                        // list does not scroll under the drag.
                        return false;
                    }
                }
                break;
            // Every other action, including up and cancel, ends the gesture: the stored position
            // is cleared and the header either starts refreshing or animates back.
            default:
                mLastY = -1;
                if (pullRefreshEnabled && mLoadingListener != null && isOnTop()) {
                    if (mRefreshHeader.releaseAction()) {
                        // onRefresh is called only when releaseAction has just switched to
                        // refreshing, so a release during a running refresh starts nothing new.
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        // The list counts as at the top whenever the refresh header is attached to a parent; no
        // scroll offset is checked.
        return mRefreshHeader.getParent() != null;
    }

    /**
     * Headers and footers get SimpleViewHolder and are never passed to the inner adapter. Inner
     * positions are wrapper positions minus getHeadersCount.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        /**
         * The grid's previous lookup is kept so onDetachedFromRecyclerView can restore it.
         */
        private GridLayoutManager.SpanSizeLookup savedLookup;
        private GridLayoutManager.SpanSizeLookup wrapLookup;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int getHeadersCount() {
            return (pullRefreshEnabled ? 1 : 0) + mHeaderViews.size();
        }

        int getInnerItemCount() {
            return adapter.getItemCount();
        }

        private int getFooterCount() {
            return mFootViews.size() + (hideLoadingFooter ? 0 : 1);
        }

        boolean isSpecial(int position) {
            // With no inner items, every position is a header or footer.
            return position < getHeadersCount() || position >= getHeadersCount() + getInnerItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + getInnerItemCount() + getFooterCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Example with pull-refresh on, two added headers, three items and one added footer: 0
            // is the refresh header, and 1 and 2 are header base plus 0 and plus 1. Positions 3 to
            // 5 map to inner 0 to 2, 6 is footer base plus 0, and 7 is the loading footer.
            int headers = getHeadersCount();
            if (position < headers) {
                if (pullRefreshEnabled) {
                    if (position == 0) {
                        return TYPE_REFRESH_HEADER;
                    }
                    return TYPE_HEADER_BASE + position - 1;
                }
                return TYPE_HEADER_BASE + position;
            }
            int inner = position - headers;
            if (inner < getInnerItemCount()) {
                return adapter.getItemViewType(inner);
            }
            int foot = inner - getInnerItemCount();
            if (foot < mFootViews.size()) {
                return TYPE_FOOTER_BASE + foot;
            }
            return TYPE_LOADING_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int inner = position - getHeadersCount();
            // Headers, footers and items of an adapter without stable ids all report NO_ID.
            if (!isSpecial(position) && adapter.hasStableIds()) {
                return adapter.getItemId(inner);
            }
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // Each header and footer is a single View instance, so a new holder for it first
                // takes it out of any previous parent.
                return new SimpleViewHolder(detach(mRefreshHeader));
            } else if (viewType == TYPE_LOADING_FOOTER) {
                return new SimpleViewHolder(detach(mLoadingFooter));
            } else if (viewType <= TYPE_HEADER_BASE + mHeaderViews.size() - 1 && viewType >= TYPE_HEADER_BASE) {
                return new SimpleViewHolder(detach(mHeaderViews.get(viewType - TYPE_HEADER_BASE)));
            } else if (viewType <= TYPE_FOOTER_BASE + mFootViews.size() - 1 && viewType >= TYPE_FOOTER_BASE) {
                return new SimpleViewHolder(detach(mFootViews.get(viewType - TYPE_FOOTER_BASE)));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer views are built whole in onCreateViewHolder and need no binding.
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - getHeadersCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup innerLookup = gridManager.getSpanSizeLookup();
                savedLookup = innerLookup;
                wrapLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // In a grid, headers and footers take the whole row.
                        if (isSpecial(position)) {
                            return gridManager.getSpanCount();
                        }
                        // A custom inner lookup receives inner positions, and the default lookup
                        // is replaced by a span of 1.
                        if (innerLookup != null && !(innerLookup instanceof GridLayoutManager.DefaultSpanSizeLookup)) {
                            return innerLookup.getSpanSize(position - getHeadersCount());
                        }
                        return 1;
                    }
                };
                gridManager.setSpanSizeLookup(wrapLookup);
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            // The saved lookup comes back only if the grid still uses this wrapper's lookup, so a
            // lookup set later by other code is kept.
            if (manager instanceof GridLayoutManager && wrapLookup != null
                    && ((GridLayoutManager) manager).getSpanSizeLookup() == wrapLookup) {
                ((GridLayoutManager) manager).setSpanSizeLookup(savedLookup);
            }
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int position = holder.getLayoutPosition();
            // In a staggered grid, headers and footers are made full-span through their layout
            // params when they attach.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isSpecial(position)) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            // SimpleViewHolder callbacks are not passed on, since the inner adapter never created
            // those holders.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * 头部、尾部的 View 只能有一个父布局：重新创建 ViewHolder 时先从旧的父布局移除
     */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        // A view without layout params gets full width and wrap-content height so RecyclerView can
        // lay it out.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * For example, 50 dp at density 3 gives 150 px; any fraction is dropped by the int cast.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 下拉刷新头部：高度随手指变化，超过 refreshHeight 松手开始刷新
     */
    private static class RefreshHeader extends LinearLayout {
        /**
         * The values are ordered, so checks such as state <= STATE_RELEASE_TO_REFRESH mean that no
         * refresh has started yet.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        int state = STATE_NORMAL;
        private final TextView textView;
        private final ProgressBar progressBar;
        private final int refreshHeight;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            refreshHeight = dp(context, 50);
            progressBar = new ProgressBar(context);
            int size = dp(context, 20);
            LayoutParams pbParams = new LayoutParams(size, size);
            pbParams.rightMargin = dp(context, 8);
            addView(progressBar, pbParams);
            progressBar.setVisibility(GONE);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText("下拉刷新");
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header starts 0 px tall, and the height in these layout params is the visible
            // pull distance.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            return lp == null ? 0 : lp.height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Negative heights from drags up are clamped to 0.
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void setState(int state) {
            this.state = state;
            progressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    textView.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    textView.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    textView.setText("刷新完成");
                    break;
                default:
                    textView.setText("下拉刷新");
                    break;
            }
        }

        void onMove(float delta) {
            // A header at height 0 ignores moves up, so only a drag down opens it.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // Example at density 3 with a 150 px threshold: height 120 shows the pull text and
                // 160 the release text. While refreshing or done, the text is left alone.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * @return 是否开始刷新
         */
        boolean releaseAction() {
            boolean isRefreshing = false;
            // Releasing above the threshold starts a refresh and settles the header at exactly
            // refreshHeight. Releasing below it collapses the header to 0 and returns false.
            if (getVisibleHeight() > refreshHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                isRefreshing = true;
            }
            smoothScrollTo(state == STATE_REFRESHING ? refreshHeight : 0);
            return isRefreshing;
        }

        void refreshComplete() {
            if (state == STATE_REFRESHING) {
                setState(STATE_DONE);
            }
            // The header collapses over 300 ms, and the state goes back to normal so the next pull
            // starts fresh.
            smoothScrollTo(0);
            setState(STATE_NORMAL);
        }

        private void smoothScrollTo(int destHeight) {
            // Animates from the current height, so a release mid-pull settles smoothly; every
            // frame rewrites the layout-params height.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(animation -> setVisibleHeight((int) animation.getAnimatedValue()));
            animator.start();
        }
    }

    /**
     * 加载更多尾部
     */
    private static class LoadingFooter extends LinearLayout {
        static final int STATE_HIDDEN = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_NO_MORE = 2;

        int state = STATE_HIDDEN;
        private final TextView textView;
        private final ProgressBar progressBar;

        LoadingFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int padding = dp(context, 12);
            setPadding(0, padding, 0, padding);
            progressBar = new ProgressBar(context);
            int size = dp(context, 20);
            LayoutParams pbParams = new LayoutParams(size, size);
            pbParams.rightMargin = dp(context, 8);
            addView(progressBar, pbParams);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#999999"));
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * The text argument is used only for the no-more state; loading sets its own text and the
         * hidden state ignores it.
         */
        void setState(int state, String text) {
            this.state = state;
            switch (state) {
                case STATE_LOADING:
                    setVisibility(VISIBLE);
                    progressBar.setVisibility(VISIBLE);
                    textView.setText("正在加载...");
                    break;
                case STATE_NO_MORE:
                    progressBar.setVisibility(GONE);
                    textView.setText(text);
                    // Null or empty text hides the footer even in the no-more state.
                    setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
                    break;
                default:
                    setVisibility(GONE);
                    break;
            }
        }
    }
}
