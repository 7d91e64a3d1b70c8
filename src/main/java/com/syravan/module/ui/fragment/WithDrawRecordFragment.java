/*
 * Shows a paged list of withdrawal records under a total amount, or an empty-state panel in its
 * place. initView creates the row list and adapter. initData posts a request for page pageNum,
 * with 20 rows per page, to "pay/withdorder". initInfo parses a reply, flattens its date groups
 * into rows and switches between the list and the empty state. initView must run before initInfo,
 * because initInfo writes to the list and adapter that initView creates. A RefreshMine event of
 * type 1 or 3 reloads from page 1.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.WithDrawRecordAdapter;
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

@SuppressLint("NonConstantResourceId")
public class WithDrawRecordFragment extends BaseFragment {

    /**
     * OPTION is set by the int constructor, and a fragment the system recreates takes it back from
     * its saved state in onCreate. Otherwise it stays 0, which selects the default messages in
     * setNoResult.
     */
    private int OPTION;
    /**
     * Set only by the String constructor.
     */
    private String unit;

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout layout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noResult;
    @BindView(R.id.fragment_option_noresult_try)
    TextView goLogin;
    @BindView(R.id.fragment_glodrecord_totalglod_tv)
    TextView fragment_glodrecord_totalglod_tv;


    /**
     * The same list object is passed to the adapter in initView, so changes here show up after
     * notifyDataSetChanged.
     */
    private List<GoldRecordFragment.PayGoldDetailItem> optionBeenList;
    private WithDrawRecordAdapter optionAdapter;

    /**
     * Holds the last non-null ticket_rule from a reply, and keeps its earlier value when a reply
     * has none.
     */
    public String rule_url;

    @SuppressLint("ValidFragment")
    public WithDrawRecordFragment(String unit) {
        this.unit = unit;
    }

    public WithDrawRecordFragment() {
    }

    public WithDrawRecordFragment(int option) {
        OPTION = option;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is built without its constructor argument, so OPTION is read back
        // from the key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            OPTION = savedInstanceState.getInt("OPTION");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("OPTION", OPTION);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int initContentView() {
        hasContentView = true;
        return R.layout.fragment_withdraw_record;
    }

    @Override
    public void initData() {
        // pageNum is kept by the base class; refresh sets it back to 1 before calling this.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_size", 20);
        readerParams.putExtraParams("page_num", pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "pay/withdorder", readerParams.generateParamsJson(), responseListener);
    }


    @Override
    public void initInfo(String result) {
        // A null or empty reply changes nothing, including the total and the visibility of the
        // list.
        if (result != null && !result.isEmpty()) {
            GoldRecordFragment.OptionItem optionItem = gson.fromJson(result, GoldRecordFragment.OptionItem.class);

            // The total is shown with two decimals after a ¥ sign, so 12.5 appears as ¥12.50.
            fragment_glodrecord_totalglod_tv.setText(String.format("¥%.2f", Float.valueOf(optionItem.glod)));

            // An empty first page clears old rows, so a reload that returns nothing ends in the
            // empty state rather than showing stale rows.
            if (pageNum == 1 && optionItem.list.isEmpty()) {
                optionBeenList.clear();
            }
            // Rows are only added while current_page is not past total_page.
            if (optionItem.current_page <= optionItem.total_page) {
                if (!optionItem.list.isEmpty()) {

                    // A first page replaces earlier rows rather than appending to them, and turns
                    // load-more back on after an earlier last page turned it off.
                    if (pageNum == 1) {
                        optionBeenList.clear();
                        optionAdapter.NoLinePosition = -1;
                        recyclerView.setLoadingMoreEnabled(true);
                    }

                    // Each date group becomes one row per entry, and only the group's first row
                    // carries a HeadInfo. For example, groups of 3 and 2 entries give 5 rows, with
                    // headers on rows 0 and 3. A group with no entries adds no row, so its header
                    // is dropped.
                    for (GoldRecordFragment.PayGoldDetails payGoldDetails : optionItem.list) {
                        for (int i = 0; i < payGoldDetails.list.size(); i++) {

                            GoldRecordFragment.PayGoldDetailItem item = new GoldRecordFragment.PayGoldDetailItem();
                            if (i == 0) {
                                GoldRecordFragment.HeadInfo headInfo = new GoldRecordFragment.HeadInfo();
                                headInfo.date = payGoldDetails.date;
                                headInfo.income = payGoldDetails.income;
                                headInfo.expenditure = payGoldDetails.expenditure;
                                item.headInfo = headInfo;
                            }
                            item.payGoldDetail = payGoldDetails.list.get(i);
                            optionBeenList.add(item);
                        }
                    }
                }
            }
            // On the last page NoLinePosition marks the final row, so 5 rows give 4, and load-more
            // is turned off. With no rows the value is -1.
            if (optionItem.current_page >= optionItem.total_page) {
                optionAdapter.NoLinePosition = optionBeenList.size() - 1;
                recyclerView.setLoadingMoreEnabled(false);
            }

            optionAdapter.notifyDataSetChanged();

            // The empty state is chosen from the whole accumulated list, not only from this page.
            if (optionBeenList.isEmpty()) {
                setNoResult(true);
            } else {
                setNoResult(false);
            }

            String saveRuleUrl = optionItem.ticket_rule;
            if (saveRuleUrl != null) {
                rule_url = saveRuleUrl;
            }

        }
    }

    @Override
    public void initView() {
        setupRecyclerView(recyclerView, 1, 0);
        goLogin.setText(LanguageUtil.getString(activity, R.string.app_login_now));
        goLogin.setBackground(MyShape.setMyshapeStroke(activity, 2, 1, ContextCompat.getColor(activity, R.color.main_color)));
        optionBeenList = new ArrayList<>();
        optionAdapter = new WithDrawRecordAdapter(optionBeenList, activity);
        recyclerView.setAdapter(optionAdapter, true);
        // The empty state stays shown until a reply with rows arrives.
        setNoResult(true);
    }


    /**
     * The message depends on login state and then on OPTION. Logged out, only 12 and 8 have their
     * own text, so 23, 26 and 28 fall to the default. Logged in, 23 and 26 share the withdrawal
     * text. OPTION 0 takes the default in both branches.
     */
    private void setNoResult(boolean isNo) {
        if (isNo) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
            // The login button is visible only while logged out.
            if (!UserUtils.isLogin(activity)) {
                goLogin.setVisibility(View.VISIBLE);
                switch (OPTION) {
                    case 12:
                        noResult.setText(LanguageUtil.getString(activity, R.string.app_monthly_web_need_login));
                        break;
                    case 8:
                        noResult.setText(LanguageUtil.getString(activity, R.string.app_recharge_log_need_login));
                        break;
                    default:
                        noResult.setText(LanguageUtil.getString(activity, R.string.app_liushuijilu_no_login));
                        break;
                }
            } else {
                goLogin.setVisibility(View.GONE);
                switch (OPTION) {
                    case 12:
                        noResult.setText(LanguageUtil.getString(activity, R.string.app_monthly_pass_history_no_data));
                        break;
                    case 8:
                        noResult.setText(LanguageUtil.getString(activity, R.string.app_recharge_log_no_data));
                        break;
                    case 23:
                    case 26:
                        noResult.setText(LanguageUtil.getString(activity, R.string.CashOut_withdraw_no_record));
                        break;
                    case 28:
                        noResult.setText(LanguageUtil.getString(activity, R.string.WelfareInviteActivity_myfriends_no_record));
                        break;
                    default:
                        noResult.setText(LanguageUtil.getString(activity, R.string.app_liushuijilu_no_result));
                        break;
                }
            }
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.fragment_option_noresult_try})
    public void onClick(View view) {
        // The id check keeps the login action tied to the try button.
        if (view.getId() == R.id.fragment_option_noresult_try) {
            LoginUtils.goToLogin(activity);
        }
    }

    /**
     * Rows are rebound after the backgrounds change so that the adapter can redraw them in the new
     * colors.
     */
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because it triggers a request whose result updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Other event types are ignored, and pageNum is reset so that initInfo replaces the rows
        // instead of appending to them.
        if (refreshMine.type == 1 || refreshMine.type == 3) {
            pageNum = 1;
            initData();
        }
    }

}
