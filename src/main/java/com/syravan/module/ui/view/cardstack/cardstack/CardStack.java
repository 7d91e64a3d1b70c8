/*
 * A swipeable card deck drawn from an ArrayAdapter. setContentResource builds four FrameLayout
 * slots, and loadData binds slot i to adapter item mIndex + i, shrinking and lowering each deeper
 * slot. Touches are intercepted once they pass the touch slop. onTouchEvent then drags the top
 * slot, optionally tilts it, and on release asks the listener's swipeEnd whether to discard. A
 * discard animates the card off-screen, then advances mIndex (wrapping when looping is on),
 * rebinds every slot and reports discarded. Both setContentResource and setAdapter must be called
 * before anything shows, and the registered DataSetObserver rebinds on data changes.
 */
package com.syravan.module.ui.view.cardstack.cardstack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片堆叠：最上面一张可拖动，拖出足够距离后飞出并显示下一张
 */
public class CardStack extends RelativeLayout {

    /**
     * 同时显示的卡片数
     */
    private static final int NUM_VISIBLE = 4;

    /**
     * Quadrants come from section(). A zero horizontal offset counts as right and a zero vertical
     * offset counts as down.
     */
    public interface CardEventListener {
        /**
         * 松手时调用
         *
         * @param section  拖动方向所在象限：0 左上，1 右上，2 左下，3 右下
         * @param distance 拖动距离的平方（px²）
         * @return true 卡片飞出（丢弃），false 回到原位
         */
        boolean swipeEnd(int section, float distance);

        /**
         * Called when a move first exceeds the touch slop, just before the gesture is taken from
         * the children; the distance is squared.
         */
        boolean swipeStart(int section, float distance);

        /**
         * Called on every move while dragging, with the raw offsets from the down point in pixels.
         */
        boolean swipeContinue(int section, float distanceX, float distanceY);

        /**
         * @param mIndex    丢弃后最上面一张卡片的下标
         * @param direction 丢弃方向（象限）
         */
        void discarded(int mIndex, int direction);

        void topCardTapped();
    }

    /**
     * Layout inflated into each slot; 0 means it is not set yet, and loadData does nothing until
     * it is.
     */
    private int mContentResource;
    private ArrayAdapter<?> mAdapter;
    /**
     * Adapter position shown on the top card.
     */
    private int mIndex = 0;
    private boolean mEnableRotation;
    private boolean mEnableLoop;
    private CardEventListener mListener;
    private final List<FrameLayout> mCards = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * Set once the intercept sees movement beyond the slop; on release it tells a drag from a tap.
     */
    private boolean mDragging;
    /**
     * True while a discard animation runs; touches are refused meanwhile so the flying card cannot
     * be grabbed.
     */
    private boolean mAnimating;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loadData();
        }

        @Override
        public void onInvalidated() {
            // Invalidation keeps the current index and only rebinds.
            reset(false);
        }
    };

    public CardStack(Context context) {
        this(context, null);
    }

    public CardStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // System touch slop in pixels; offsets below it count as a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Lets the lowered deeper cards and the dragged card draw outside the stack's bounds.
        setClipChildren(false);
    }

    /**
     * 每张卡片的布局，交给 adapter.getView 填充
     */
    public void setContentResource(int res) {
        mContentResource = res;
        removeAllViews();
        mCards.clear();
        for (int i = 0; i < NUM_VISIBLE; i++) {
            FrameLayout card = new FrameLayout(getContext());
            // The slot's first child is what loadData offers the adapter as its convertView.
            LayoutInflater.from(getContext()).inflate(res, card, true);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // 先加入的在下面
            addView(card, 0, params);
            // Each new slot goes to child index 0, beneath the earlier ones, while mCards appends.
            // mCards.get(0) is therefore the slot added first, which ends up drawn on top.
            mCards.add(card);
        }
        // Binds now if an adapter is already set; otherwise setAdapter does it later.
        loadData();
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (mAdapter != null) {
            // Stops the previous adapter from rebinding this view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // adapter must not be null here.
        adapter.registerDataSetObserver(mObserver);
        loadData();
    }

    public void setEnableRotation(boolean enableRotation) {
        mEnableRotation = enableRotation;
    }

    public void setEnableLoop(boolean enableLoop) {
        mEnableLoop = enableLoop;
    }

    public void setListener(CardEventListener listener) {
        mListener = listener;
    }

    /**
     * 回到第一张
     *
     * @param resetIndex 是否把下标清零
     */
    public void reset(boolean resetIndex) {
        if (resetIndex) {
            mIndex = 0;
        }
        for (View card : mCards) {
            // Cancelling a running animation also skips its end action, so a discard in flight
            // does not advance the index.
            card.animate().cancel();
            card.setTranslationX(0);
            card.setTranslationY(0);
            card.setRotation(0);
        }
        mAnimating = false;
        loadData();
    }

    /**
     * mCards.get(i) 显示第 mIndex + i 项，i = 0 在最上面
     */
    private void loadData() {
        if (mContentResource == 0 || mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // 8 dp in pixels for each depth step.
        float offset = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < mCards.size(); i++) {
            FrameLayout card = mCards.get(i);
            int position = mIndex + i;
            if (position < count) {
                View content = card.getChildAt(0);
                View view = mAdapter.getView(position, content, card);
                // Swaps the slot's content only when the adapter returns a new view instead of
                // reusing the convertView.
                if (view != content) {
                    card.removeAllViews();
                    card.addView(view);
                }
                card.setVisibility(VISIBLE);
                // Depth i gives scale 1 - 0.05i and a downward shift of 8 dp per level; slot 3 is
                // scaled to 0.85 and lowered 24 dp. Slot 0 is reset to full size with no shift or
                // rotation.
                float scale = 1f - 0.05f * i;
                card.setScaleX(scale);
                card.setScaleY(scale);
                card.setTranslationY(offset * i);
                card.setTranslationX(0);
                card.setRotation(0);
            } else {
                // Slots past the adapter's end are hidden; with an empty adapter even the top slot
                // is hidden and touches are refused.
                card.setVisibility(GONE);
            }
        }
    }

    private View topCard() {
        return mCards.isEmpty() ? null : mCards.get(0);
    }

    private int section(float dx, float dy) {
        // For example, dx = -30 and dy = 40 give 2 + 0 = 2, down-left.
        return (dy < 0 ? 0 : 2) + (dx < 0 ? 0 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the translation applied to the card does not
                // affect the measured offset.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // Returning true takes the rest of the gesture from the children; later moves
                // arrive in onTouchEvent.
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                    if (mListener != null) {
                        mListener.swipeStart(section(dx, dy), dx * dx + dy * dy);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = topCard();
        // Returning false means no further events of this gesture arrive here.
        if (top == null || top.getVisibility() != VISIBLE || mAnimating) {
            return false;
        }
        float dx = event.getRawX() - mDownX;
        float dy = event.getRawY() - mDownY;
        switch (event.getAction()) {
            // Reached when no child consumed the down, so the down point is recorded here as well.
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                if (mEnableRotation && getWidth() > 0) {
                    // Tilts up to 15 degrees either way for a drag the full width of the stack:
                    // dragging 270 px in a 1080 px view rotates 3.75 degrees.
                    top.setRotation(dx / getWidth() * 15f);
                }
                if (mListener != null) {
                    mListener.swipeContinue(section(dx, dy), dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = dx * dx + dy * dy;
                // A release without a drag and inside the slop radius counts as a tap. The
                // distance is compared squared, the same form passed to swipeEnd.
                if (!mDragging && distance < mTouchSlop * mTouchSlop) {
                    if (mListener != null) {
                        mListener.topCardTapped();
                    }
                    return true;
                }
                int section = section(dx, dy);
                // Without a listener, cards always spring back.
                boolean discard = mListener != null && mListener.swipeEnd(section, distance);
                if (discard) {
                    discardTop(top, section, dx, dy);
                } else {
                    // Springs back to rest over 200 ms.
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void discardTop(View top, int section, float dx, float dy) {
        mAnimating = true;
        // Keeps the drag direction and scales it to 1.5 times the longer view side, so the card
        // leaves the screen. A drag of (300, 400) with a 1000 px longer side gives a target of
        // (900, 1200).
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float far = Math.max(getWidth(), getHeight()) * 1.5f;
        // A zero-length drag targets the origin instead of dividing by zero.
        float targetX = length == 0 ? 0 : dx / length * far;
        float targetY = length == 0 ? 0 : dy / length * far;
        top.animate().translationX(targetX).translationY(targetY).setDuration(250).withEndAction(() -> {
            mAnimating = false;
            mIndex++;
            // Without looping, the index can run past the end; loadData then hides every slot.
            if (mEnableLoop && mAdapter != null && mIndex >= mAdapter.getCount()) {
                mIndex = 0;
            }
            // Rebinding puts slot 0 back in the top position with the next item, because loadData
            // resets its translation and rotation.
            loadData();
            if (mListener != null) {
                mListener.discarded(mIndex, section);
            }
        }).start();
    }
}
