/*
 * Gives subclasses a vertical SCRecyclerView with pull-to-refresh and load-more turned off,
 * theme-coloured background and empty-hint text, and setNoResult to switch between the list and
 * the hint. initView uses all four public view fields, so they must be set before it runs.
 * Subclasses that override initView call super first, as BookCatalogFragment does.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

/**
 * 一个列表加一个空白提示的页面，子类提供列表内容
 */
public abstract class BaseListFragment extends BaseFragment {

    public FrameLayout layout;
    public SCRecyclerView recyclerView;
    public LinearLayout noResultLayout;
    public TextView noResultText;

    @Override
    public int initContentView() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        noResultText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }

    /**
     * 列表为空时显示提示
     */
    protected void setNoResult(boolean isEmpty, String text) {
        // After this call exactly one of the hint and the list is visible; the text is set even
        // when the hint is hidden.
        noResultLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noResultText.setText(text);
    }

    @Override
    public void initInfo(String json) {
    }
}
