/*
 * Lists the user's shipping addresses with pull-to-refresh and paging, and shows an empty panel
 * when there are none. initData requests the current page from Shopaddress/index. initInfo appends
 * the result and decides whether more pages remain. The top-bar button opens
 * GoodAddAddressActivity in add mode. A RefreshAddress event from that screen reloads the list
 * from page one. currentPage is the state shared by these steps.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshAddress;
import com.syravan.module.model.AddressModel;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.AddressAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodAddressActivity extends BaseActivity {
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.public_recycleview)
    SCRecyclerView mSCRecyclerView;
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRigth;
    /**
     * Handed to AddressAdapter in initView and changed in place; it is cleared only when page one
     * arrives.
     */
    private List<AddressModel.AddressBean> list = new ArrayList<>();
    private AddressAdapter mAddressAdapter;

    private void setNoResult(boolean isoNOresult) {
        if (isoNOresult) {
            mSCRecyclerView.setVisibility(View.GONE);
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
            mSCRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        showTopBar = true;
        isListPage = true;
        titleResId = R.string.good_address;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("p", currentPage);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Shopaddress/index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String response) {
        if (TextUtils.isEmpty(response)) return;
        AddressModel model = gson.fromJson(response, AddressModel.class);
        // Page one clears the list and turns load-more back on, so a refresh after the last page
        // was reached can page again.
        if (currentPage == 1) {
            list.clear();
            mSCRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(model.getData());
        // On the last page, load-more is turned off and NoLinePosition gets the last index; for
        // example, five addresses give 4, and an empty list gives -1.
        if (model.getCurrent_page() >= model.getLast_page()) {
            mSCRecyclerView.setLoadingMoreEnabled(false);
            mAddressAdapter.NoLinePosition = list.size() - 1;
        } else {
            // Only page one chains a request: it sets currentPage to 2 and fetches again at once.
            // With last_page 3, page 1 triggers page 2, and page 2, being neither the last nor the
            // first, triggers nothing more.
            if (currentPage == 1) {
                currentPage = 2;
                initData();
            }
        }
        mAddressAdapter.notifyDataSetChanged();
        // The empty panel is chosen from the whole accumulated list, not from the page that just
        // arrived.
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }


    @Override
    public void initView() {
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        mTvRigth.setVisibility(View.VISIBLE);
        mTvRigth.setText(LanguageUtil.getString(R.string.new_address));
        mAddressAdapter = new AddressAdapter(activity, list);
        initSCRecyclerView(mSCRecyclerView, 1, 1);
        mAddressAdapter.setHasStableIds(true);
        mSCRecyclerView.setAdapter(mAddressAdapter);
        mSCRecyclerView.setLoadingMoreEnabled(true);
        mSCRecyclerView.setPullRefreshEnabled(true);
    }

    @Override
    public void onThemeChanged() {

    }

    @OnClick(R.id.public_sns_topbar_right_other)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_sns_topbar_right_other:
                // Started without an "Address" extra, so the form opens in add mode.
                startActivity(new Intent(activity, GoodAddAddressActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread for each RefreshAddress posted, such as after a save or delete in
     * GoodAddAddressActivity. An event whose flag is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshAddress refresh) {
        if (refresh.isRefresh) {
            // Resetting to page one makes initInfo clear the old list before adding the fresh
            // data.
            currentPage = 1;
            initData();
        }
    }
}
