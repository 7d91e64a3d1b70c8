/*
 * Shows the user's order records as a paged list, filtered by a type chosen from a popup menu.
 * initView creates the row list and hands it to OrderRecordAdapter. initData posts a request to
 * pay/vipOrder for pageNum and the current type. initInfo flattens each dated group in the reply
 * into rows, tags the first row of each group with that group's header, then updates paging and
 * toggles the empty-state view. Choosing a filter, or receiving certain EventBus events, resets
 * pageNum to 1 and requests again, so the next reply replaces the rows instead of appending to
 * them.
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
import com.syravan.module.eventbus.AfterSalesRefresh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.OrderRecordAdapter;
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

@SuppressLint("NonConstantResourceId")
public class OrderRecordFragment extends BaseFragment {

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
    // 筛选类型
    @BindView(R.id.fragment_readhhistory_detial_tv)
    TextView fragment_readhhistory_detial_tv;
    @BindView(R.id.fragment_glodrecord_totalglod_title_tv)
    TextView fragment_glodrecord_totalglod_title_tv;
    /**
     * Flat rows, one per record; the first row of each dated group also carries the group's
     * HeadInfo. The adapter holds this same instance, so the list is only cleared and appended to,
     * never replaced.
     */
    private List<GoldRecordFragment.PayGoldDetailItem> optionBeenList;
    private OrderRecordAdapter optionAdapter;
    /**
     * Chooses the empty-state message in setNoResult. Only the int constructor sets it; otherwise
     * it stays 0, which selects the default messages.
     */
    private int OPTION;
    private String unit;
    /**
     * Filter value sent as "type": 0 for the first menu item, 2 for the second, 1 for the third
     * and 3 for the fourth.
     */
    private int type = 0;
    /**
     * Holds the last non-null ticket_rule from a reply; a reply without one keeps the previous
     * value.
     */
    public String rule_url;
    /**
     * The popup most recently shown; the menu listener dismisses it after a choice.
     */
    private PopupWindow mPopupWindow;

    public OrderRecordFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderRecordFragment(String unit) {
        this.unit = unit;
    }

    public OrderRecordFragment(int OPTION) {
        this.OPTION = OPTION;
    }

    @Override
    public int initContentView() {
        lazyLoad = true;
        return R.layout.fragment_goldrecord;
    }

    @Override
    public void initData() {
        params = new ReaderParams(context);
        // A new ReaderParams is built on every call, so each request carries page_size 20, the
        // current pageNum and the current type.
        params.putExtraParams("page_size", 20);
        params.putExtraParams("page_num", pageNum);
        params.putExtraParams("type", type);
        HttpUtils.getInstance().sendRequestRequestParams(context, "pay/vipOrder", params.generateParamsJson(), callback);
    }


    @Override
    public void initInfo(String result) {
        if (null == result || result.isEmpty()) return;
        GoldRecordFragment.OptionItem optionItems = gson.fromJson(result, GoldRecordFragment.OptionItem.class);
        // Rows are added only when the reply's page is within range and has groups. For example,
        // two groups of 3 and 2 records append five rows, and rows 0 and 3 get header info.
        if (optionItems.current_page <= optionItems.total_page && !optionItems.list.isEmpty()) {
            // Page 1 drops the earlier rows and clears the no-line marker before the new rows are
            // added.
            if (pageNum == 1) {
                optionBeenList.clear();
                optionAdapter.NoLinePosition = -1;
                recyclerView.setLoadingMoreEnabled(true);
            }

            for (GoldRecordFragment.PayGoldDetails payGoldDetails : optionItems.list) {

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

        // With no pages at all the list is emptied. The next check then also runs, because
        // current_page is at least 0, so load-more ends up disabled and NoLinePosition ends at -1.
        if (optionItems.total_page == 0) {
            optionBeenList.clear();
            optionAdapter.NoLinePosition = -1;
            recyclerView.setLoadingMoreEnabled(true);
        }

        // On the last page NoLinePosition marks the final row (for example, 25 rows gives 24), and
        // load-more is turned off.
        if (optionItems.current_page >= optionItems.total_page) {
            optionAdapter.NoLinePosition = optionBeenList.size() - 1;
            recyclerView.setLoadingMoreEnabled(false);
        }

        optionAdapter.notifyDataSetChanged();
        // An empty list after this reply shows the empty-state message in place of the recycler
        // view.
        if (optionBeenList.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }

        String ticket_rule = optionItems.ticket_rule;
        if (ticket_rule != null) {
            rule_url = ticket_rule;
        }


    }

    @Override
    public void initView() {
        setRecyclerLayout(recyclerView, 1, 0);
        goLogin.setText(LanguageUtil.getString(context, R.string.app_login_now));
        goLogin.setBackground(MyShape.setMyshapeStroke(context, 2, 1, ContextCompat.getColor(context, R.color.main_color)));
        // The list must exist before any reply reaches initInfo, because the adapter is built
        // around this instance here.
        optionBeenList = new ArrayList<>();
        optionAdapter = new OrderRecordAdapter(optionBeenList, context);
        recyclerView.setAdapter(optionAdapter, true);
        // The label starts with the first menu item's text, which matches the default type 0.
        fragment_readhhistory_detial_tv.setText(LanguageUtil.getString(context, R.string.pop_order1));
        fragment_glodrecord_totalglod_title_tv.setVisibility(View.GONE);
        fragment_glodrecord_totalglod_tv.setVisibility(View.GONE);
        // The empty state stays on screen until the first reply fills the list.
        setNoResult(true);
    }


    @OnClick({R.id.fragment_readhhistory_detial_tv,
            R.id.fragment_option_noresult_try})
    public void onClick(View v) {

        // Both bound views share this handler and are told apart by their id.
        switch (v.getId()) {
            case R.id.fragment_readhhistory_detial_tv://查看筛选
                showPopupWindow(v);
                break;
            case R.id.fragment_option_noresult_try://去登录
                LoginUtils.goToLogin(context);
                break;
        }
    }

    /**
     * Reapplies the theme background to the list container and the empty-state layout, then
     * redraws the rows so the adapter can restyle them.
     */
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        optionAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Only RefreshMine types 1 and 3 reload, and other types are ignored; the current filter
        // type is kept.
        if (refreshMine.type == 1 || refreshMine.type == 3) {
            pageNum = 1;
            initData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AfterSalesRefresh mAfterSalesRefresh) {
        // Every after-sales refresh reloads from page 1 with the current filter.
        pageNum = 1;
        initData();
    }


    /**
     * Hides the list and shows a message chosen by login state and OPTION. Logged-out users also
     * see the login button, which the logged-in branch hides. For example, OPTION 12 shows the
     * monthly login prompt when logged out and the monthly pass no-data text when logged in.
     */
    private void setNoResult(boolean bl) {
        if (bl) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
            if (!UserUtils.isLogin(context)) {//未登录
                goLogin.setVisibility(View.VISIBLE);
                switch (OPTION) {
                    case 8:
                        noResult.setText(LanguageUtil.getString(context, R.string.app_recharge_log_need_login));
                        break;
                    case 12:
                        noResult.setText(LanguageUtil.getString(context, R.string.app_monthly_web_need_login));
                        break;
                    default:
                        noResult.setText(LanguageUtil.getString(context, R.string.app_liushuijilu_no_login));
                        break;
                }

            } else {
                goLogin.setVisibility(View.GONE);
                switch (OPTION) {
                    case 8:
                        noResult.setText(LanguageUtil.getString(context, R.string.app_recharge_log_no_data));
                        break;
                    case 12:
                        noResult.setText(LanguageUtil.getString(context, R.string.app_monthly_pass_history_no_data));
                        break;
                    case 28:
                        noResult.setText(LanguageUtil.getString(context, R.string.WelfareInviteActivity_myfriends_no_record));
                        break;
                    case 23:
                    case 26:
                        noResult.setText(LanguageUtil.getString(context, R.string.app_noresult));
                        break;
                    default:
                        noResult.setText(LanguageUtil.getString(context, R.string.app_liushuijilu_no_result));
                        break;
                }

            }
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.popup_content_layout, null);

        ((TextView) contentView.findViewById(R.id.menu_item1)).setText(LanguageUtil.getString(context, R.string.pop_order1));
        ((TextView) contentView.findViewById(R.id.menu_item2)).setText(LanguageUtil.getString(context, R.string.pop_order2));
        ((TextView) contentView.findViewById(R.id.menu_item3)).setText(LanguageUtil.getString(context, R.string.pop_order3));
        ((TextView) contentView.findViewById(R.id.menu_item4)).setText(LanguageUtil.getString(context, R.string.pop_order4));

        // The fourth item and its divider are made visible here, so all four filters are offered.
        contentView.findViewById(R.id.menu_item4).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.menu_item4_line).setVisibility(View.VISIBLE);

        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every menu item is a TextView, so its text is copied straight to the filter
                // label.
                String text = ((TextView) (view)).getText().toString();
                fragment_readhhistory_detial_tv.setText(text);
                switch (view.getId()) {
                    case R.id.menu_item1:
                        type = 0;
                        break;
                    case R.id.menu_item2:
                        type = 2;
                        break;
                    case R.id.menu_item3:
                        type = 1;
                        break;
                    case R.id.menu_item4:
                        type = 3;
                        break;
                    default:
                        break;
                }
                // Changing the filter restarts at page 1 so that initInfo replaces the rows rather
                // than appending to them.
                pageNum = 1;
                initData();

                // mPopupWindow is read at click time; showPopupWindow assigns it after this
                // content view has been built.
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        };
        contentView.findViewById(R.id.menu_item1).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.menu_item2).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.menu_item3).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.menu_item4).setOnClickListener(mOnClickListener);
        return contentView;
    }

    private void showPopupWindow(View view) {
        View contentView = getPopupWindowContentView();

        // The window is focusable, so it takes input and closes on the back key; the empty
        // ColorDrawable background lets a touch outside the window dismiss it.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] popWindowPos = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        popWindowPos[0] -= 20;

        // The window is placed 15dp from the start edge, at the vertical position computed by
        // PopupWindowUtil.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, ScreenUtils.dpToPx(15),
                popWindowPos[1]);
    }

}
