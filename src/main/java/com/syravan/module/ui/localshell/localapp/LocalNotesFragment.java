/*
 * Shows every saved note from the local ObjectBox store in a one-column list, newest first, and
 * switches to an empty-state message when there are none. initView builds the adapter over the
 * shared list field, so it must run before initData. initData refills that same list in place and
 * notifies the adapter. onVisibleToUserChanged runs initData again each time the page becomes
 * visible after setup.
 */
package com.syravan.module.ui.localshell.localapp;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.ui.localshell.adapter.LocalNotesAdapter;
import com.syravan.module.ui.localshell.bean.LocalNotesBean;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地笔记：全部笔记，新记的在前
 */
@SuppressLint("NonConstantResourceId")
public class LocalNotesFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;

    /**
     * Handed to the adapter by reference, so initData must clear and refill this same instance
     * rather than assign a new list.
     */
    private final List<LocalNotesBean> list = new ArrayList<>();
    private LocalNotesAdapter adapter;
    private LinearLayout noResultLayout;

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        setupRecyclerView(public_recycleview, 1, 0);
        public_recycleview.setPullRefreshEnabled(false);
        public_recycleview.setLoadingMoreEnabled(false);
        adapter = new LocalNotesAdapter(activity, list);
        public_recycleview.setAdapter(adapter);
        noResultLayout = getView().findViewById(R.id.fragment_option_noresult);
        TextView noResultText = getView().findViewById(R.id.fragment_option_noresult_text);
        noResultText.setText("还没有笔记，在日历里记下第一条吧");
    }

    @Override
    public void initData() {
        list.clear();
        list.addAll(BWNApplicationLike.applicationLike.getBoxStore().boxFor(LocalNotesBean.class).getAll());
        // 笔记 id 是记录时的时间，倒序即新记的在前
        Collections.reverse(list);
        adapter.notifyDataSetChanged();
        // Exactly one of the empty message and the list is visible at a time, chosen by whether
        // the reload produced any notes.
        noResultLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        public_recycleview.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        // 日历页新记的笔记回到这里时显示出来
        if (isVisibleToUser && adapter != null) {
            // The adapter null check skips reloads that arrive before initView has created the
            // adapter and found the empty-state view.
            initData();
        }
    }

    @Override
    public void initInfo(String json) {

    }
}
