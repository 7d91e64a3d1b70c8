/*
 * Shows a paged list of agent users filtered by a status string, loading pages from
 * agent/agentuserlist into a list shared with PagentListAdapter. initView creates the adapter
 * around that list, and initData requests the page held in pageNum. initInfo parses the reply,
 * clears the list on page 1, appends the new rows and switches between the list and the
 * empty-state view. EventBus events either reload from page 1 or update one user's avatar and
 * nickname in place.
 */
package com.syravan.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshPagent;
import com.syravan.module.model.PagentBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.PagentListAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PagentFragment extends BaseFragment {
    /**
     * Sent as "status" in every request and passed to the adapter. A fragment the system recreates
     * through the no-argument constructor takes it back from its saved state in onCreate.
     */
    private String status;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;

    private PagentListAdapter mPagentListAdapter;
    /**
     * Owned here and handed to the adapter, which reads it directly. It is only cleared and
     * appended to, never replaced, so the adapter keeps seeing the same instance.
     */
    private List<PagentBean.Data> list = new ArrayList<>();
    @BindView(R.id.public_recycleview_text)
    TextView mTvCount;
    public PagentFragment() {

    }

    public PagentFragment(String status) {
        this.status = status;
    }


    private void setNoResult(boolean bl) {
        if (bl){
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        }else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_pagnet;
    }

    @Override
    public void initData() {
        // Uses the params object inherited from the base fragment. "p" carries the page number, so
        // callers set pageNum before calling this method.
        params.putExtraParams("p", pageNum);
        params.putExtraParams("status", status);
        HttpUtils.getInstance().sendRequestRequestParams(context, "agent/agentuserlist", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        // An empty reply only shows the empty-state view; rows already loaded stay in the list.
        if (TextUtils.isEmpty(result)){
            setNoResult(true);
        }else {
            JSONObject jsonObject = JSON.parseObject(result);
            String data = jsonObject.getString("data");
            PagentBean pagentBean = JSON.parseObject(data, PagentBean.class);
            // The total in the count label comes from the reply, not from the number of rows
            // loaded so far.
            mTvCount.setText(String.format(LanguageUtil.getString(R.string.pagent_count),pagentBean.getTotal()));
            if (this.pageNum == 1) {
                list.clear();
                storeRecyclerView.setLoadingMoreEnabled(true);
            }
            // This check runs after the page-1 branch, so with last_page 1, load-more is enabled
            // and then disabled by the same reply. With last_page 3, pages 1 and 2 leave it on and
            // page 3 turns it off.
            if (this.pageNum >= pagentBean.getLast_page()) {
                storeRecyclerView.setLoadingMoreEnabled(false);
            }
            list.addAll(pagentBean.getData());
            mPagentListAdapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                setNoResult(true);
            } else {
                setNoResult(false);
            }
        }
    }

    @Override
    public void initView() {
        mTvCount.setVisibility(View.VISIBLE);
        storeRecyclerView.setLoadingMoreEnabled(true);
        storeRecyclerView.setPullRefreshEnabled(true);
        mPagentListAdapter = new PagentListAdapter(context, list,status);
        setRecyclerLayout(storeRecyclerView, 1, 0);
        // Stable ids are set before the adapter is attached, because RecyclerView refuses this
        // change once the adapter has observers.
        mPagentListAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mPagentListAdapter);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
        }
        lazyLoad = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("status", status);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPagent mRefreshPagent) {
        switch (mRefreshPagent.type){
            case 1:
                // Type 1 reloads from page 1 unless the event carries this fragment's own adapter;
                // such an event is ignored here, and other instances reload.
                if (mPagentListAdapter!=mRefreshPagent.adapter){
                    this.pageNum = 1;
                    initData();
                }
                break;
            case 2:
                // Type 2 copies avatar and nickname onto the first row whose uid matches, then
                // stops looking. An event without a user is ignored.
                if(mRefreshPagent.userBean==null) return;
                for (int i = 0; i < list.size(); i++) {
                    PagentBean.Data data = list.get(i);
                    if (data.getUid().equals(mRefreshPagent.userBean.getUid())){
                        data.setAvatar(mRefreshPagent.userBean.getAvatar());
                        data.setNickname(mRefreshPagent.userBean.getNickname());
                        mPagentListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            case 3:
                // Type 3 always reloads from page 1; any other type does nothing.
                this.pageNum = 1;
                initData();
                break;
        }

    }
}
