/*
 * Shows a paged list of SubcribeAnc entries from the "Subscribe/getMeto" endpoint, rendered
 * through SubcribeAudAdapter in an SCRecyclerView. initView wires the adapter to the shared list.
 * initData sends the page number as "p". initInfo turns each JSON response into rows, refreshes
 * the adapter and toggles the no-result panel. Receiving page one immediately triggers a request
 * for page two.
 */
package com.syravan.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.SubcribeAncBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.SubcribeAudAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SubcribeAudFragment extends BaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    private SubcribeAudAdapter mLiveUserAdapter;
    /**
     * Shared by reference with the adapter, so rows change in place and the list is never
     * replaced.
     */
    private List<SubcribeAncBean.SubcribeAnc> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }


    private void setNoResult(boolean is) {
        if (is) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        params.putExtraParams("p", page);
        HttpUtils.getInstance().sendRequestRequestParams(context, "Subscribe/getMeto", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) return;

        SubcribeAncBean info = gson.fromJson(result, SubcribeAncBean.class);

        // A page-one response replaces earlier rows and re-enables load-more for a new paging run.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(info.getData());
        // Example: page 1 with current_page 1 and last_page 2 moves page to 2 and requests it.
        // That response appends and, as the last page, disables load-more. It also sets
        // NoLinePosition to list.size() - 1, which is -1 if nothing arrived.
        if (info.getCurrent_page() >= info.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mLiveUserAdapter.NoLinePosition = list.size() - 1;
        } else {
            if (page == 1) {
                page++;
                initData();
            }
        }
        mLiveUserAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }

    @Override
    public void initView() {
        mLiveUserAdapter = new SubcribeAudAdapter(context, list);
        setupRecyclerView(storeRecyclerView, 1, 0);
        mLiveUserAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mLiveUserAdapter);

    }

}
