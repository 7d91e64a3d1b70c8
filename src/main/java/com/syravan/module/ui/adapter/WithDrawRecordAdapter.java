/*
 * Renders withdrawal records from GoldRecordFragment.PayGoldDetailItem entries, one row per
 * record. When an item carries headInfo, the row also shows a month header with the amount
 * withdrawn; otherwise the header is hidden. Visibility and colours are set on both sides of each
 * branch, so a recycled row does not keep the state of an earlier item.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.ui.fragment.GoldRecordFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

public class WithDrawRecordAdapter extends BaseRecAdapter<GoldRecordFragment.PayGoldDetailItem, WithDrawRecordAdapter.ViewHolder> {

    public WithDrawRecordAdapter(List<GoldRecordFragment.PayGoldDetailItem> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_pay_gold_detail));
    }

    @Override
    public void onHolder(ViewHolder h, GoldRecordFragment.PayGoldDetailItem itemBean, int p) {
        // With headInfo present, the month text and a formatted expenditure amount fill the
        // header; the withdraw_money string must hold a format specifier that matches the type of
        // expenditure.
        if (itemBean.headInfo != null) {
            h.item_pay_gold_detail_head_info.setVisibility(View.VISIBLE);
            h.item_pay_gold_detail_month_tv.setText(itemBean.headInfo.date);
            h.item_pay_gold_detail_expenditure_tv.setText(String.format(LanguageUtil.getString(activity, R.string.withdraw_money), itemBean.headInfo.expenditure));
        } else {
            h.item_pay_gold_detail_head_info.setVisibility(View.GONE);
        }
        // The article, date and status text come from payGoldDetail, so every item must carry one.
        h.mItemPayGoldDetailArticle.setText(itemBean.payGoldDetail.getArticle());
        h.mItemPayGoldDetailDate.setText(itemBean.payGoldDetail.getDate());
        h.item_pay_gold_detail_des.setText(itemBean.payGoldDetail.statustxt);
        h.item_pay_gold_detail_des.setVisibility(View.VISIBLE);
        h.mItemPayGoldDetailDetail.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // total_price must be a floating-point value for %.2f: 12.5 becomes ¥12.50. String.format
        // uses the default locale for the decimal mark.
        h.mItemPayGoldDetailDetail.setText(String.format("¥%.2f", itemBean.payGoldDetail.total_price));
        // The income views are hidden on every row, so only the withdrawn amount and its status
        // are shown.
        h.item_pay_gold_detail_income_tv.setVisibility(View.GONE);
        h.item_pay_gold_detail_income_title_tv.setVisibility(View.GONE);
        // Status 1 colours the status text red; any other value, including 0 or an unknown code,
        // turns it gray.
        if(itemBean.payGoldDetail.status == 1){
            h.item_pay_gold_detail_des.setTextColor(activity.getResources().getColor(R.color.red_f0));
        }else {
            h.item_pay_gold_detail_des.setTextColor(activity.getResources().getColor(R.color.gray_b0));
        }
    }


    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_pay_gold_detail_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.item_pay_gold_detail_article)
        TextView mItemPayGoldDetailArticle;
        @BindView(R.id.item_pay_gold_detail_date)
        TextView mItemPayGoldDetailDate;
        @BindView(R.id.item_pay_gold_detail_detail)
        TextView mItemPayGoldDetailDetail;
        @BindView(R.id.item_pay_gold_detail_des)
        TextView item_pay_gold_detail_des;
        @BindView(R.id.public_list_line_id)
        View public_list_line_id;
        @BindView(R.id.item_pay_gold_detail_head_info)
        View item_pay_gold_detail_head_info;
        @BindView(R.id.item_pay_gold_detail_month_tv)
        TextView item_pay_gold_detail_month_tv;
        @BindView(R.id.item_pay_gold_detail_income_tv)
        TextView item_pay_gold_detail_income_tv;
        @BindView(R.id.item_pay_gold_detail_expenditure_tv)
        TextView item_pay_gold_detail_expenditure_tv;
        @BindView(R.id.item_pay_gold_detail_income_title_tv)
        TextView item_pay_gold_detail_income_title_tv;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
