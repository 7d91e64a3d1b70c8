/*
 * Shows a withdrawal screen for either a gold balance or a cash balance, chosen by the constructor
 * flag. initView builds a two-column grid of withdrawal options backed by a shared list, initData
 * requests the summary from the given URL, and initInfo fills in the balance, the option list and
 * the rule text. Picking an option stores it in cashBean and gives the record button an active
 * look. Tapping that button then either shows a prompt leading to WithDrawManageActivity or checks
 * eligibility with the server, fetches payout account info and opens WithdrawDialogFragment. A
 * CashOutRefarsh event re-runs initData, and onThemeChanged recolours views for the current theme.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.CashOutRefarsh;
import com.syravan.module.model.CashOutBean;
import com.syravan.module.model.WithDrawalPayBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.WithDrawManageActivity;
import com.syravan.module.ui.adapter.CashOutAdapter;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.dialog.WithdrawDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class CashOutFragment extends BaseFragment {
    @BindView(R.id.fragment_cash_out_layout)
    LinearLayout layout;
    @BindView(R.id.get_cash_balance_line)
    View get_cash_balance_line;
    @BindView(R.id.get_cash_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.get_cash_reminder)
    LinearLayout linearLayout;
    @BindView(R.id.public_list_line_id)
    View get_cash_reminder_view;
    @BindView(R.id.get_cash_record_layout)
    LinearLayout get_cash_record_layout;
    /**
     * Index 0 is the balance label and index 1 the option grid heading, in the order of the IDs in
     * the annotation.
     */
    @BindViews({R.id.get_cash_balance_name, R.id.get_cash_recyclerView_name})
    List<TextView> nameTexts;
    /**
     * Index 0 shows the balance, index 1 the extra amount shown only in gold mode, and index 2 the
     * record button label, whose colour marks whether an option is selected.
     */
    @BindViews({R.id.get_cash_balance, R.id.get_cash_balance_num, R.id.get_cash_record})
    List<TextView> cashTexts;

    /**
     * Fixed for the fragment's life; it picks the labels, the adapter mode, the request parameter
     * name and the eligibility endpoint.
     */
    private final boolean isGold;
    /**
     * Endpoint that initData posts to for the balance, option list and rules.
     */
    private final String url;
    /**
     * Prompt dialog currently shown, kept so onThemeChanged can dismiss it; the prompt's confirm
     * callback sets it back to null.
     */
    private Dialog dialog;
    private String title;
    /**
     * Backing list shared with cashOutAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<CashOutBean.CashBean> cashBeans;
    /**
     * Option picked in the grid; null until the first selection, and while it is null the record
     * button ignores taps.
     */
    private CashOutBean.CashBean cashBean ;
    private CashOutAdapter cashOutAdapter;
    /**
     * Copied from each summary response; a value of 0 makes the record button show the prompt
     * instead of the eligibility request.
     */
    private int safe_info_check;

    public CashOutFragment(boolean isGold,String url) {
        this.isGold = isGold;
        this.url = url;
    }

    @Override
    public int initContentView() {
        isContentInit = true;
        return R.layout.fragment_cash_out;
    }

    @Override
    public void initData() {
        cashTexts.get(2).setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
        get_cash_record_layout.setBackground(MyShape.setMyShape(activity, 8, ColorsUtil.getAppBackGroundColor(activity)));
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, readerParams.generateParamsJson(), responseListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initInfo(String data) {
        if (!TextUtils.isEmpty(data)) {
            CashOutBean cashOutBean = HttpUtils.getGson().fromJson(data, CashOutBean.class);
            safe_info_check = cashOutBean.safe_info_check;
            if (isGold) {
                cashTexts.get(0).setText(cashOutBean.getGold_remain());
                cashTexts.get(1).setText("（" + cashOutBean.getGold_to_cash() + "）");
            } else {
                cashTexts.get(0).setText(cashOutBean.getCash_remain());
            }
            // A missing or empty list keeps the options already shown rather than clearing them.
            if (cashOutBean.getList() != null && !cashOutBean.getList().isEmpty()) {
                this.cashBeans.clear();
                this.cashBeans.addAll(cashOutBean.getList());
                cashOutAdapter.notifyDataSetChanged();
            }
            // Cash rules take precedence over coin rules; with neither, the line view
            // get_cash_reminder_view is hidden.
            if (cashOutBean.getCash_rule() != null && !cashOutBean.getCash_rule().isEmpty()) {
                setCashRule(cashOutBean.getCash_rule());
            } else if (cashOutBean.getCoin_rule() != null && !cashOutBean.getCoin_rule().isEmpty()) {
                setCashRule(cashOutBean.getCoin_rule());
            } else {
                get_cash_reminder_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the rule area from scratch, so a repeated response replaces the lines instead of
     * appending them. The first string is styled as a heading (16dp, theme font colour) and the
     * rest as 13dp gray text, each with a 10dp top margin; three strings give one heading and two
     * gray lines.
     */
    private void setCashRule(List<String> data) {
        boolean isFirst = true;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.removeAllViews();
        for (String bean : data) {
            TextView textView = new TextView(activity);
            textView.setLineSpacing(ImageUtil.dp2px(activity, 5), 1f);
            if (isFirst) {
                textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                isFirst = false;
            } else {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            textView.setText(bean);
            params.topMargin = ImageUtil.dp2px(activity, 10);
            linearLayout.addView(textView, params);
        }
    }

    @Override
    public void initView() {
        cashBeans = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        if (isGold) {
            nameTexts.get(0).setText(String.format(LanguageUtil.getString(activity, R.string.CashOut_gold_balance), Constant.getGoldUnit(activity)));
            nameTexts.get(1).setText(String.format(LanguageUtil.getString(activity, R.string.CashOut_gold), Constant.getGoldUnit(activity)));
            title = String.format(LanguageUtil.getString(activity, R.string.CashOut_gold), Constant.getGoldUnit(activity));
            cashOutAdapter = new CashOutAdapter(cashBeans, activity, true, scOnItemClickListener);
        } else {
            nameTexts.get(0).setText(LanguageUtil.getString(activity, R.string.CashOut_money_balance));
            nameTexts.get(1).setText(LanguageUtil.getString(activity, R.string.CashOut_money));
            title = LanguageUtil.getString(activity, R.string.CashOut_money);
            cashOutAdapter = new CashOutAdapter(cashBeans, activity, false, scOnItemClickListener);
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(cashOutAdapter);
    }

    @OnClick({R.id.get_cash_record_layout})
    public void onClick(View view) {
        if (view.getId() == R.id.get_cash_record_layout) {
            if (null != cashBean) {
                if (safe_info_check == 0) {
                    dialog = PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.CashOut_withdraw_pay_buqi), LanguageUtil.getString(activity, R.string.app_cancle),
                            LanguageUtil.getString(activity, R.string.CashOut_withdraw_pay_gobuqi), new PublicDialog.OnPublicListener() {
                                @Override
                                public void onClickConfirm(boolean isConfirm) {
                                    // Confirming opens WithDrawManageActivity with withDrawType 1;
                                    // on either choice the stored dialog reference is dropped.
                                    if (isConfirm) {
                                        activity.startActivity(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType",1));
                                    }
                                    dialog = null;
                                }

                                @Override
                                public void onClose() {

                                }
                            });
                } else {
                    getJudgeResult(isGold);
                }
            }
        }
    }

    /**
     * Shows a wait dialog and asks the gold or cash eligibility endpoint about the selected
     * option, sending coin_id or cash_id to match. Both callbacks dismiss the wait dialog; a
     * response goes on to showWithdrawDialog without its body being read here, and an error ends
     * the flow with nothing shown.
     */
    private void getJudgeResult(boolean isGold) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams readerParams = new ReaderParams(activity);
        if (isGold)
            readerParams.putExtraParams("coin_id", cashBean.coin_id);
        else
            readerParams.putExtraParams("cash_id", cashBean.cash_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, isGold ? "withdraw/can-withdraw-gold" : "withdraw/can-withdraw-cash", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String msg) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                showWithdrawDialog(activity, title, cashBean);
            }
        });
    }

    /**
     * Recolours the views that follow the theme. The record button background is reset only while
     * no option is selected, so a selection keeps its gradient; only the first rule line is
     * recoloured because the others use a fixed gray. An open prompt is dismissed, and the adapter
     * rebinds its items.
     */
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        nameTexts.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        nameTexts.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        cashTexts.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        get_cash_reminder_view.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        get_cash_balance_line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        if (cashBean == null) {
            get_cash_record_layout.setBackground(MyShape.setMyShape(activity, 8, ColorsUtil.getAppBackGroundColor(activity)));
        }
        if (linearLayout.getChildCount() > 0) {
            if (linearLayout.getChildAt(0) instanceof TextView) {
                ((TextView) linearLayout.getChildAt(0)).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            }
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        cashOutAdapter.notifyDataSetChanged();
    }

    /**
     * A field initializer, so it already exists when initView hands it to the adapter. Selecting
     * an option stores it and switches the record button to its active look: a two-colour gradient
     * with 8dp corners and white text.
     */
    private final SCOnItemClickListener<CashOutBean.CashBean> scOnItemClickListener = new SCOnItemClickListener<CashOutBean.CashBean>() {
        @Override
        public void OnItemClickListener(int i, int viewType, CashOutBean.CashBean data) {
            cashBean = data;
            int dp8 = ImageUtil.dp2px(activity, 8);
            get_cash_record_layout.setBackground(MyShape.setGradient(Color.parseColor("#FF8C52"), Color.parseColor("#FF7E3E"), dp8, 0));
            cashTexts.get(2).setTextColor(ContextCompat.getColor(activity, R.color.white));
        }

        @Override
        public void OnItemLongClickListener(int i, int viewType, CashOutBean.CashBean data) {

        }
    };

    /**
     * Requests the payout account info from user/alipay-info and, when the parsed result is
     * non-null, shows WithdrawDialogFragment with the title, option and that info. The activity
     * must be a FragmentActivity for both casts; an empty response or an error shows nothing.
     */
    private void showWithdrawDialog(Activity activity, String title, CashOutBean.CashBean cashBean) {
        this.cashBean = cashBean;
        ReaderParams readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/alipay-info", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    WithDrawalPayBeen afterSaleRecord =
                            HttpUtils.getGson().fromJson(response, WithDrawalPayBeen.class);
                    if (afterSaleRecord != null) {
                        WithdrawDialogFragment withdrawDialogFragment =
                                new WithdrawDialogFragment((FragmentActivity) activity, title, cashBean, afterSaleRecord);

                        withdrawDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "WithdrawDialogFragment");
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
            }
        });
    }

    /**
     * Runs on the main thread for each CashOutRefarsh event, reloading the summary and resetting
     * the record button's look.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh cashOutRefarsh) {
        initData();
    }

}
