/*
 * Shows a list of shared goods for a shop id and user id, fetched from "shop/shareGoods". initView
 * builds the adapter, initData requests the current page through the base callback, and initInfo
 * parses each response. On page 1 initInfo replaces the list, then it appends items, sets
 * load-more and chooses whether to show the empty view. shopId and touid come from the
 * two-argument constructor and survive recreation only through the saved-state bundle.
 */
package com.syravan.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.GoodShareBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.GoodShareAdapter;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodShareFragment extends BaseFragment {
    private List<GoodShareBean.Good> list = new ArrayList<>();
    private GoodShareAdapter mGoodShareAdapter;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    private GoodShareBean bean;
    public String touid;
    public int shopId;

    public GoodShareFragment() {}

    private void setNoResult(boolean visible) {
        if (visible) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base onCreate already sees the new value.
        needLazyLoad = false;
        super.onCreate(savedInstanceState);
        // After recreation the platform uses the no-argument constructor, so the ids must be
        // restored from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            shopId = savedInstanceState.getInt("shopId");
            touid = savedInstanceState.getString("touid");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("shopId", shopId);
        outState.putString("touid", touid);
        super.onSaveInstanceState(outState);
    }

    /**
     * The ids are kept in plain fields and not in the fragment arguments, so only the saved-state
     * path preserves them.
     */
    public GoodShareFragment(int shopId, String touid) {
        this.shopId = shopId;
        this.touid = touid;
    }


    @Override
    public void initData() {
        // Params are rebuilt on every call so the current page is sent. For example, once initInfo
        // sets page to 2, the next request carries p=2.
        params = new ReaderParams(context);
        params.putExtraParams("catid", shopId);
        params.putExtraParams("touid", touid);
        params.putExtraParams("p", page);
        HttpUtils.getInstance().sendRequestRequestParams(context, "shop/shareGoods", params.generateParamsJson(), callback);
    }
    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initInfo(String t) {
        // An empty response leaves the list and views unchanged.
        if (TextUtils.isEmpty(t)) {
            return;
        }
        try {
            bean = gson.fromJson(t, GoodShareBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        // The first page replaces earlier contents and turns load-more back on, since a finished
        // earlier listing may have turned it off.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);

        }

        list.addAll(bean.getData());

        // Example: with current_page 3 and last_page 3 no pages remain, and NoLinePosition becomes
        // the last index. It is -1 when the list is empty.
        if (bean.getCurrent_page() >= bean.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mGoodShareAdapter.NoLinePosition = list.size() - 1;
        } else if (page == 1) {
            // Load the second page right away after the first one
            page = 2;
            // The response returns to initInfo with page already 2, so the page-1 branch is
            // skipped and this prefetch happens at most once per first-page load.
            initData();
        }

        mGoodShareAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }

    }


    @Override
    public void initView() {

        // The adapter must exist before any response reaches initInfo, which uses it directly.
        mGoodShareAdapter=new GoodShareAdapter(context, list,touid);
        setupRecyclerView(storeRecyclerView, 1, 2);
        // RecyclerView rejects setHasStableIds once an adapter has observers, so it must come
        // before setAdapter.
        mGoodShareAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mGoodShareAdapter);
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
    }
}
