/*
 * Moves a given adapter position to the leading edge of a list managed by a LinearLayoutManager.
 * It picks one of three scroll calls by where that position sits relative to the visible range.
 */
package com.syravan.module.ui.view.screcyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滚动定位
 */
public class RecycleViewMessageUtil {

    /**
     * 把第 n 项滚动到列表最前面
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Examples with items 5 to 10 visible: n of 3 or 5 goes through scrollToPosition. n of 8
        // is child 3, and scrolling by that child's top, or left when horizontal, brings it to the
        // edge. n of 20 uses scrollToPositionWithOffset with offset 0.
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int index = n - firstItem;
            // The child index is n minus the first visible position; an index outside the current
            // children scrolls nothing.
            if (index >= 0 && index < recyclerView.getChildCount()) {
                if (manager.getOrientation() == RecyclerView.HORIZONTAL) {
                    recyclerView.scrollBy(recyclerView.getChildAt(index).getLeft(), 0);
                } else {
                    recyclerView.scrollBy(0, recyclerView.getChildAt(index).getTop());
                }
            }
        } else {
            manager.scrollToPositionWithOffset(n, 0);
        }
    }
}
