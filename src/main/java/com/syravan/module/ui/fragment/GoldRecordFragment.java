/*
 * Shows the user's gold records page by page. Each page holds days, and each day holds rows; they
 * are flattened into one list where a day's first row carries that day's header. initData sends
 * page size 20, pageNum and the filter type, and initInfo receives the result through the
 * inherited responseListener. initInfo replaces the list on page 1 and appends on later pages.
 * Choosing a filter in the popup and receiving RefreshMine both reset pageNum to 1 and reload.
 * When there are no rows, the empty view shows a login prompt for a logged-out user and a
 * no-records text otherwise.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.PayGoldDetail;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.GoldRecordAdapter;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.PopupWindowUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金币明细
 * Lists the user's gold income and spending page by page ("pay/actionGoldDetail"), grouped by day,
 * with the gold total on top and a filter (all, income, spending). The nested classes are the
 * record beans shared by the other record lists.
 */
@SuppressLint("NonConstantResourceId")
public class GoldRecordFragment extends BaseFragment {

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
    @BindView(R.id.fragment_readhhistory_detial_tv)
    TextView fragment_readhhistory_detial_tv;

    /**
     * Created in initView and shared with the adapter; initInfo only mutates it in place.
     */
    private List<PayGoldDetailItem> optionBeenList;
    private GoldRecordAdapter optionAdapter;
    /**
     * Filter sent as "type": 0 all, 1 income, 2 spending.
     */
    private int type = 0;
    /**
     * The latest filter popup; kept so a menu tap can dismiss it.
     */
    private PopupWindow mPopupWindow;

    /**
     * One page of records: days with their rows, the gold total and the rule link.
     */
    public static class OptionItem {
        /**
         * Compared in initInfo to decide whether rows are added and whether load-more stops.
         */
        public int current_page, total_page;
        public List<PayGoldDetails> list;
        public String ticket_rule;
        /**
         * Gold total, shown as text as received.
         */
        public String glod;
    }

    /**
     * One day: its totals and its rows.
     */
    public static class PayGoldDetails {
        public String date;
        /**
         * Day totals copied into the HeadInfo of that day's first row.
         */
        public float income, expenditure;
        public List<PayGoldDetail> list;
    }

    /**
     * Day header carried by the first row of each day.
     */
    public static class HeadInfo {
        public String date;
        public float income, expenditure;
    }

    /**
     * One list row; headInfo is set only on a day's first row.
     */
    public static class PayGoldDetailItem {
        public HeadInfo headInfo;
        public PayGoldDetail payGoldDetail;
    }

    @Override
    public int initContentView() {
        lazyLoad = true;
        return R.layout.fragment_goldrecord;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Fixed page size of 20 rows.
        readerParams.putExtraParams("page_size", 20);
        readerParams.putExtraParams("page_num", pageNum);
        readerParams.putExtraParams("type", type);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "pay/actionGoldDetail", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        if (result == null || result.isEmpty()) return;
        OptionItem optionItem = gson.fromJson(result, OptionItem.class);
        // Updated only when present, so a response without it keeps the previous total.
        if (optionItem.glod != null) {
            fragment_glodrecord_totalglod_tv.setText(optionItem.glod);
        }
        if (pageNum == 1) {
            optionBeenList.clear();
            // Cleared on page 1 so a last-row mark from an earlier full load does not stay on a
            // middle row.
            optionAdapter.NoLinePosition = -1;
            recyclerView.setLoadingMoreEnabled(true);
        }
        // Pages beyond the total add nothing; for example, current_page 3 with total_page 2 is
        // ignored.
        if (optionItem.current_page <= optionItem.total_page && optionItem.list != null) {
            for (PayGoldDetails payGoldDetails : optionItem.list) {
                // A day with 3 rows becomes 3 items, only the first carrying the header; a day
                // with no rows adds nothing, so its header is not shown.
                for (int k = 0; k < payGoldDetails.list.size(); k++) {
                    PayGoldDetailItem item = new PayGoldDetailItem();
                    if (k == 0) {
                        HeadInfo headInfo = new HeadInfo();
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
        // On the last page, the mark moves to the final row and loading stops; 45 rows give
        // NoLinePosition 44.
        if (optionItem.current_page >= optionItem.total_page) {
            optionAdapter.NoLinePosition = optionBeenList.size() - 1;
            recyclerView.setLoadingMoreEnabled(false);
        }
        optionAdapter.notifyDataSetChanged();
        // The empty state is judged on the whole accumulated list, not just this page.
        setNoResult(optionBeenList.isEmpty());
    }

    @Override
    public void initView() {
        setRecyclerLayout(recyclerView, 1, 0);
        goLogin.setText(LanguageUtil.getString(activity, R.string.app_login_now));
        goLogin.setBackground(MyShape.setMyshapeStroke(activity, 2, 1, ContextCompat.getColor(activity, R.color.main_color)));
        optionBeenList = new ArrayList<>();
        optionAdapter = new GoldRecordAdapter(optionBeenList, activity);
        recyclerView.setAdapter(optionAdapter, true);
        fragment_readhhistory_detial_tv.setText("全部");
        // Starts in the empty state until the first response arrives.
        setNoResult(true);
    }

    @OnClick({R.id.fragment_readhhistory_detial_tv, R.id.fragment_option_noresult_try})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_readhhistory_detial_tv:
                showPopupWindow(v);
                break;
            case R.id.fragment_option_noresult_try:
                LoginUtils.goToLogin(activity);
                break;
        }
    }

    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        optionAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Gold changes after a sign-in, a purchase or a login reload the list from page 1.
        pageNum = 1;
        initData();
    }

    private void setNoResult(boolean noData) {
        if (noData) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
            // With no data, login state picks the message and whether the login button shows.
            if (!UserUtils.isLogin(activity)) {
                goLogin.setVisibility(View.VISIBLE);
                noResult.setText(LanguageUtil.getString(activity, R.string.app_liushuijilu_no_login));
            } else {
                goLogin.setVisibility(View.GONE);
                noResult.setText(LanguageUtil.getString(activity, R.string.app_liushuijilu_no_result));
            }
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_content_layout, null);
        ((TextView) contentView.findViewById(R.id.menu_item1)).setText("全部");
        ((TextView) contentView.findViewById(R.id.menu_item2)).setText("收入");
        ((TextView) contentView.findViewById(R.id.menu_item3)).setText("支出");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter label copies the tapped item's text, so it always matches the chosen
                // type.
                fragment_readhhistory_detial_tv.setText(((TextView) v).getText().toString());
                switch (v.getId()) {
                    case R.id.menu_item1:
                        type = 0;
                        break;
                    case R.id.menu_item2:
                        type = 1;
                        break;
                    case R.id.menu_item3:
                        type = 2;
                        break;
                }
                // Resetting to page 1 makes initInfo replace the list instead of appending under
                // the new filter.
                pageNum = 1;
                initData();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        contentView.findViewById(R.id.menu_item1).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.menu_item2).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.menu_item3).setOnClickListener(onClickListener);
        // Created focusable and sized to its content, on every open.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] popWindowPos = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        // Shown 15dp from the start edge at the vertical position computed for the anchor.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, ScreenUtils.dpToPx(15), popWindowPos[1]);
    }
}
