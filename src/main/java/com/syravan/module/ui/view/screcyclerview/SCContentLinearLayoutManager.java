/*
 * Behaves exactly like LinearLayoutManager, with the same pass-through constructors, except for
 * one case. When its onLayoutChildren throws IndexOutOfBoundsException, the exception is printed
 * and the layout call returns normally instead of crashing.
 */
package com.syravan.module.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据在布局过程中被替换时，RecyclerView 可能抛出 IndexOutOfBoundsException（Inconsistency detected），这里吞掉该异常
 */
public class SCContentLinearLayoutManager extends LinearLayoutManager {

    public SCContentLinearLayoutManager(Context context) {
        super(context);
    }

    public SCContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SCContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
