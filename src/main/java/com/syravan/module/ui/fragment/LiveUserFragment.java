/*
 * Lists users from anuser/getUserList one page at a time, filtered by a single integer that a
 * filter dialog sets. initData sends the page number and that filter. initInfo parses the reply
 * into the list the adapter reads, fetches page 2 straight after a first page that is not the
 * last, and shows or hides the empty panel. A filter change or a LockEvent of type 42 resets to
 * page 1 and reloads.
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
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.model.LiveUserBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.LiveUserAdapter;
import com.syravan.module.ui.dialog.LiveUserFilterDialogFragment;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveUserFragment extends BaseFragment implements LiveUserFilterDialogFragment.ActionListener {
    private List<UserBean> list = new ArrayList<>();
    private LiveUserAdapter mLiveUserAdapter;
    /**
     * Sent as "type" on each request and handed to the filter dialog as "mainUserAuth"; it starts
     * at 4 and onFilter replaces it.
     */
    public int productType = 4;


    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;

    private void setNoResult(boolean b) {
        if (b) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public int initContentView() {
        lazyInit = true;
        return R.layout.public_recycleview;
    }

    @Override
    public void initData() {
        readerParams.putExtraParams("p", page);
        readerParams.putExtraParams("type", productType);
        String url = "anuser/getUserList";

        HttpUtils.getInstance().sendRequestRequestParams(context, url, readerParams.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        LiveUserBean liveUser = gson.fromJson(data, LiveUserBean.class);
        // Page 1 replaces the list and re-enables load-more; later pages append to it.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(liveUser.getData());

        // Once the last page is reached, loading more stops and NoLinePosition marks the final
        // row, e.g. 10 items give 9 and an empty list gives -1. Otherwise only a first page chains
        // on to fetch page 2 at once; later pages are not chained here.
        if (liveUser.getCurrent_page() >= liveUser.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mLiveUserAdapter.NoLinePosition = list.size() - 1;
        } else {
            if (page == 1) {
                page += 1;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mLiveUserAdapter = new LiveUserAdapter(context, list);
        initSCRecyclerView(storeRecyclerView, 1, 0);
        // Stable ids must be set before setAdapter, since RecyclerView rejects the change once the
        // adapter has observers.
        mLiveUserAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mLiveUserAdapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockRefresh(LockEvent lockEvent) {
        if (lockEvent.type == 42) {
            page = 1;
            initData();
        }
    }


    public void onFilterClick() {
        LiveUserFilterDialogFragment fragment = new LiveUserFilterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mainUserAuth", productType);
        fragment.setArguments(bundle);
        fragment.setActionListener(this);
        // Shown through the child fragment manager, with this fragment as the listener, so the
        // choice arrives in onFilter.
        fragment.show(getChildFragmentManager(), "LiveUserFilterDialogFragment");
    }

    @Override
    public void onFilter(int auth) {
        productType = auth;
        page = 1;
        initData();
    }
}
