/*
 * Lists users fetched page by page from "Makemoney/userCountinfo", 20 per request. initView
 * creates the list and adapter and shows the empty view until data arrives. initData requests the
 * current page, and initInfo merges the response, marks the last row, sets load-more and chooses
 * between the list and the empty view. A RefreshMine event of type 1 or 3 reloads from page 1, and
 * onThemeChanged recolors the backgrounds.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.InviUserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.InviUserAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class InviUserFragment extends BaseFragment {

    /**
     * Created in initView and shared with the adapter, so changes appear only after
     * notifyDataSetChanged.
     */
    private List<InviUserBean.UserItem> optionBeenList;

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout layout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noResult;

    private InviUserAdapter optionAdapter;

    /**
     * Shows exactly one of the list and the no-result view.
     */
    private void setNoResult(boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({})
    public void onClick(View view) {

    }

    @Override
    public int initContentView() {
        needLazyLoad = true;
        return R.layout.fragment_invi_user;
    }

    @Override
    public void initData() {
        params = new ReaderParams(context);
        params.putExtraParams("page_size", 20);//默认20条每页
        params.putExtraParams("page_num", page);// 页码
        HttpUtils.getInstance().sendRequestRequestParams(context, "Makemoney/userCountinfo", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String t) {

        if (t == null || t.isEmpty()) {
            return;
        }

        InviUserBean bean = gson.fromJson(t, InviUserBean.class);

        // Items are added only for an in-range, non-empty page, so an empty later page leaves the
        // list unchanged. On page 1 the old rows are cleared first.
        if (bean.current_page <= bean.total_page && !bean.list.isEmpty()) {
            if (page == 1) {
                optionBeenList.clear();
                optionAdapter.NoLinePosition = -1;
                recyclerView.setLoadingMoreEnabled(true);
            }
            optionBeenList.addAll(bean.list);
        }

        // A total_page of 0 means there is no data at all, so any old rows are cleared even though
        // the block above added nothing.
        if (bean.total_page == 0) {
            optionBeenList.clear();
            optionAdapter.NoLinePosition = -1;
            recyclerView.setLoadingMoreEnabled(true);
        }

        //已到最后一页
        if (bean.current_page >= bean.total_page) {
            // Example: 45 users over 3 pages gives NoLinePosition 44 on page 3. With total_page 0
            // the list is empty, so it is -1, and load-more ends up disabled despite the earlier
            // enable.
            optionAdapter.NoLinePosition = optionBeenList.size() - 1;
            recyclerView.setLoadingMoreEnabled(false);
        }

        optionAdapter.notifyDataSetChanged();

        //展示没有结果
        if (optionBeenList.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }

    @Override
    public void initView() {
        optionBeenList = new ArrayList<>();
        setupRecyclerView(recyclerView, 1, 0);
        // Starts on the empty view until the first response decides.
        setNoResult(true);
        optionAdapter = new InviUserAdapter(optionBeenList, context);
        recyclerView.setAdapter(optionAdapter);
    }


    /**
     * Both containers are recolored, and the adapter redraws so the rows pick up the new colors.
     */
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        optionAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        int type = refreshMine.type;
        // Only types 1 and 3 reload, and other types are ignored. ThreadMode.MAIN delivers the
        // event on the main thread, so touching views here is allowed.
        if (type == 1 || type == 3) {
            page = 1;
            initData();
        }
    }
}
