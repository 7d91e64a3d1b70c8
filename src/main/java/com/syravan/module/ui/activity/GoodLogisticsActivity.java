/*
 * Shows the tracking steps for one order. initView reads the orderid extra and sets the list to
 * scroll vertically without pull-to-refresh or load-more. initData posts that id to "shop/wuliu",
 * and initInfo parses a JSON string into LogisticsBean and shows its Traces list or an empty-state
 * view. Because initData sends the value initView read, initView must run first or the request
 * carries null.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.LogisticsBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.GoodLogisticsAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class GoodLogisticsActivity extends BaseActivity {

    /**
     * Read from the intent in initView. It is the only extra parameter of the tracking request.
     */
    private String orderid;
    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;

    /**
     * Toggles the empty-state view between VISIBLE and GONE; GONE also frees its layout space.
     */
    private void setNoResult(boolean show) {
        if (show) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onThemeChanged() {
    }

    @Override
    public int initContentView() {
        usePublicTopBar = true;
        titleResId = R.string.logistics_title;
        // Uses the shared activity_comment_info layout, which holds the list and the no-result
        // view this screen binds.
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("orderid", orderid);

        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "shop/wuliu",
                readerParams.generateParamsJson(),
                responseListener);
    }

    @Override
    public void initInfo(String msg) {
        // An empty or null response is ignored and the list keeps its current state.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            LogisticsBean mGoldRecord = gson.fromJson(msg, LogisticsBean.class);
            // Each response makes a new adapter over its Traces, which replaces the old list
            // instead of appending to it.
            RecyclerView.Adapter adapter = new GoodLogisticsAdapter(activity, mGoldRecord.Traces);
            public_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The empty-state view shows when there are no traces. Null Traces throws here and is
            // only printed.
            setNoResult(mGoldRecord.Traces.isEmpty());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void initView() {
        orderid = getIntent().getStringExtra("orderid");
        // Load-more and pull-to-refresh are turned off, so the single request in initData is the
        // only source of rows.
        public_recycleview.setLoadingMoreEnabled(false);
        public_recycleview.setPullRefreshEnabled(false);
        public_recycleview.setLayoutManager(new LinearLayoutManager(activity));
    }
}
