/*
 * Shows a paged list of income records for one record type, fetched from "Makemoney/listData" 20
 * at a time, with load-more as the only gesture. initView must run first: it creates the row list
 * and the adapter that shares it, and initInfo later fills that list. initData sends the current
 * inherited page. onLoadMore moves to the next page and refresh goes back to page 1. A page-1
 * reply replaces the rows, while later pages append to them.
 */
package com.syravan.module.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MyIncomeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeFragment extends BaseFragment implements OnLoadMoreListener{


    /**
     * Record type chosen by whoever creates the fragment; it is sent unchanged as the "type"
     * parameter on every page request.
     */
    private int type;

    @BindView(R.id.fragment_option_noresult)
    View fragment_option_noresult;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /********mRecyclerView相关*********/
    private List<GoldRecordFragment.PayGoldDetailItem> optionBeenList;
    private MyIncomeRecordAdapter optionAdapter;



    public MyIncomeFragment(int type) {
        this.type = type;

    }

    @Override
    public void initData() {
        // Parameters are rebuilt on every request, so page_num carries the page value at the
        // moment of the call.
        params = new ReaderParams(context);
        params.putExtraParams("page_size", 20);
        params.putExtraParams("page_num", page);
        params.putExtraParams("type", type);


        HttpUtils.getInstance().sendRequestRequestParams(context, "Makemoney/listData", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {

        // Runs before the empty check, so the load-more footer stops even when the reply is null
        // or empty.
        mRefreshLayout.finishLoadMore();


        if (json == null || json.isEmpty()) {
            return;
        }


        GoldRecordFragment.OptionItem optionItem = gson.fromJson(json, GoldRecordFragment.OptionItem.class);

        // Rows are merged only for a non-empty page within range. A page past total_page, or an
        // empty list, adds nothing but still reaches the end-of-data check below.
        if (optionItem.current_page <= optionItem.total_page && !optionItem.list.isEmpty()) {
            // Page 1 means a first load or a refresh. Earlier rows are dropped, load-more is
            // re-enabled and NoLinePosition is reset to -1 on the adapter.
            if (page == 1) {
                mRefreshLayout.setEnableLoadMore(true);
                optionBeenList.clear();
                optionAdapter.NoLinePosition = -1;
            }

            // Flattens day groups into rows. For example, two days with 3 and 2 entries give 5
            // rows, and headers sit on rows 0 and 3.
            for (GoldRecordFragment.PayGoldDetails list : optionItem.list) {
                for (int i = 0; i < list.list.size(); i++) {

                    GoldRecordFragment.PayGoldDetailItem payGoldDetailItem = new GoldRecordFragment.PayGoldDetailItem();

                    // the first entry of each day carries the day's header
                    if(i==0){
                        GoldRecordFragment.HeadInfo headInfo = new GoldRecordFragment.HeadInfo();
                        headInfo.date = list.date;
                        headInfo.income = list.income;
                        headInfo.expenditure = list.expenditure;
                        payGoldDetailItem.headInfo = headInfo;
                    }

                    payGoldDetailItem.payGoldDetail = list.list.get(i);

                    optionBeenList.add(payGoldDetailItem);
                }
            }

        }

        // Also reached on a last page that is empty, so load-more turns off there too.
        if (optionItem.current_page >= optionItem.total_page) {
            mRefreshLayout.setEnableLoadMore(false);
            // Stores the index of the final row, for example 4 when there are 5 rows, or -1 when
            // the list is empty.
            optionAdapter.NoLinePosition = optionBeenList.size()-1;
        }

        optionAdapter.notifyDataSetChanged();

        if (optionBeenList.size() == 0){
            fragment_option_noresult.setVisibility(View.VISIBLE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
        }


    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, and the listener below closes the header as soon as it is
        // dragged, so only the footer gesture loads data.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                if (isDragging) {
                    mRefreshLayout.closeHeaderOrFooter();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds this same list instance, so changes made in initInfo appear after
        // notifyDataSetChanged.
        optionBeenList = new ArrayList<>();

        optionAdapter = new MyIncomeRecordAdapter(optionBeenList, context);

        mRecyclerView.setAdapter(optionAdapter);
    }


    @Override
    public int initContentView() {
        return R.layout.fragment_my_income;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the reply is merged as an appended page.
        page++;
        initData();
    }

    public void refresh(){
        // Setting the page to 1 makes initInfo clear the old rows when the reply arrives.
        page = 1;
        initData();
    }
}
