/*
 * Shows the signed-in user's gift records from the "reward/gift-log" endpoint as a paged list
 * grouped by day, reusing the gold-record models and GoldRecordAdapter. initView creates the empty
 * row list and adapter first. initData then requests the current pageNum, and the base class hands
 * the response text to initInfo. initInfo flattens each day into rows, decides whether more pages
 * remain and switches between the list and the empty panel. A RefreshMine event restarts from page
 * one, and the empty panel offers a login button only when no user is signed in.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.GoldRecordAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打赏记录
 * The user's gift (reward) records ("reward/gift-log"), page by page and grouped by day like the
 * gold records.
 */
@SuppressLint("NonConstantResourceId")
public class RewardHistoryFragment extends BaseFragment {

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout layout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentHistoryNoResult;
    @BindView(R.id.fragment_option_noresult_try)
    TextView fragmentHistoryGoLogin;

    /**
     * Row list handed to the adapter in initView; it is cleared and appended in place, then the
     * adapter is notified, so it is never replaced by a new list.
     */
    private List<GoldRecordFragment.PayGoldDetailItem> optionBeenList;
    private GoldRecordAdapter optionAdapter;

    @Override
    public int initContentView() {
        lazyLoad = true;
        return R.layout.fragment_readhistory;
    }

    @Override
    public void initData() {
        // A new ReaderParams is built on every request so earlier extras do not carry over;
        // pageNum is read at call time, which is why refresh resets it before calling here.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_size", 20);
        readerParams.putExtraParams("page_num", pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "reward/gift-log", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        // A null or empty response leaves the rows and views exactly as they were.
        if (result == null || result.isEmpty()) return;
        GoldRecordFragment.OptionItem optionItem = gson.fromJson(result, GoldRecordFragment.OptionItem.class);
        // On page one the old rows are dropped and both the end marker and load-more are reset, so
        // a refresh after reaching the last page can page again.
        if (pageNum == 1) {
            optionBeenList.clear();
            optionAdapter.NoLinePosition = -1;
            publicRecycleview.setLoadingMoreEnabled(true);
        }
        // Rows are appended only while current_page is within total_page and a list is present. A
        // day with three entries yields three rows, and only the first (k == 0) carries a HeadInfo
        // with that day's date, income and expenditure, so the adapter sees one header per day.
        if (optionItem.current_page <= optionItem.total_page && optionItem.list != null) {
            for (GoldRecordFragment.PayGoldDetails payGoldDetails : optionItem.list) {
                for (int k = 0; k < payGoldDetails.list.size(); k++) {
                    GoldRecordFragment.PayGoldDetailItem item = new GoldRecordFragment.PayGoldDetailItem();
                    if (k == 0) {
                        GoldRecordFragment.HeadInfo headInfo = new GoldRecordFragment.HeadInfo();
                        headInfo.date = payGoldDetails.date;
                        headInfo.income = payGoldDetails.income;
                        headInfo.expenditure = payGoldDetails.expenditure;
                        item.headInfo = headInfo;
                    }
                    item.payGoldDetail = payGoldDetails.list.get(k);
                    optionBeenList.add(item);
                }
            }
        }
        // On the last page, NoLinePosition points at the final row index and load-more is switched
        // off; with 45 rows it becomes 44, and with no rows it becomes -1.
        if (optionItem.current_page >= optionItem.total_page) {
            optionAdapter.NoLinePosition = optionBeenList.size() - 1;
            publicRecycleview.setLoadingMoreEnabled(false);
        }
        optionAdapter.notifyDataSetChanged();
        // Runs after every response, so an empty first page swaps in the placeholder panel.
        setNoResult(optionBeenList.isEmpty());
    }

    @Override
    public void initView() {
        setRecyclerLayout(publicRecycleview, 1, 0);
        fragmentHistoryGoLogin.setText(LanguageUtil.getString(activity, R.string.app_login_now));
        fragmentHistoryGoLogin.setBackground(MyShape.setMyshapeStroke(activity, 2, 1, ContextCompat.getColor(activity, R.color.main_color)));
        optionBeenList = new ArrayList<>();
        optionAdapter = new GoldRecordAdapter(optionBeenList, activity);
        publicRecycleview.setAdapter(optionAdapter, true);
        // The empty state shows until the first response arrives.
        setNoResult(true);
    }

    @OnClick(R.id.fragment_option_noresult_try)
    public void onClick(View v) {
        LoginUtils.goToLogin(activity);
    }

    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        fragmentReadhistoryPop.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        optionAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Resetting to page one first makes initInfo clear the old rows instead of appending to
        // them.
        pageNum = 1;
        initData();
    }

    /**
     * Switches between the list and the placeholder; when empty, the text and the login button
     * depend on whether a user is signed in at this moment.
     */
    private void setNoResult(boolean noData) {
        if (noData) {
            publicRecycleview.setVisibility(View.GONE);
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
            if (!UserUtils.isLogin(activity)) {
                fragmentHistoryGoLogin.setVisibility(View.VISIBLE);
                fragmentHistoryNoResult.setText(LanguageUtil.getString(activity, R.string.app_liushuijilu_no_login));
            } else {
                fragmentHistoryGoLogin.setVisibility(View.GONE);
                fragmentHistoryNoResult.setText(LanguageUtil.getString(activity, R.string.app_noresult));
            }
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
            publicRecycleview.setVisibility(View.VISIBLE);
        }
    }
}
