/*
 * Fills rows of an income list from PayGoldDetailItem entries, and every row uses the same
 * item_pay_gold_detail layout. onCreateHolder builds a holder for that layout. BaseRecAdapter then
 * calls onHolder for each position to write the item's article, date and amount into it. An item
 * that carries headInfo also shows a header block with a date and a formatted income figure. The
 * description, income text and income title views of the shared layout are hidden on every bind.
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

/**
 * 收益明细
 */
public class MyIncomeRecordAdapter extends BaseRecAdapter<GoldRecordFragment.PayGoldDetailItem, MyIncomeRecordAdapter.ViewHolder> {
    public MyIncomeRecordAdapter(List<GoldRecordFragment.PayGoldDetailItem> optionBeenList, Activity activity) {
        super(optionBeenList, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Each holder wraps a fresh row view whose views are then bound by name through @BindView.
        return new ViewHolder(getViewByRes(R.layout.item_pay_gold_detail));
    }

    @Override
    public void onHolder(ViewHolder holder, GoldRecordFragment.PayGoldDetailItem readHistory, int position) {
        // Row views are reused, so the header must be set to GONE explicitly when headInfo is
        // null. Otherwise a recycled row would keep an earlier item's header.
        if (readHistory.headInfo != null) {
            //显示
            holder.item_pay_gold_detail_head_info.setVisibility(View.VISIBLE);
            holder.item_pay_gold_detail_month_tv.setText(readHistory.headInfo.date);
            // The localized my_income_money string is used as the format pattern and filled with
            // headInfo.income. The result goes into the expenditure text view, since the income
            // view is hidden below.
            holder.item_pay_gold_detail_expenditure_tv.setText(String.format( LanguageUtil.getString(activity, R.string.my_income_money), readHistory.headInfo.income));
        } else {
            //不显示
            holder.item_pay_gold_detail_head_info.setVisibility(View.GONE);
        }
        holder.mItemPayGoldDetailArticle.setText(readHistory.payGoldDetail.getArticle());
        holder.mItemPayGoldDetailDate.setText(readHistory.payGoldDetail.getDate());
        holder.item_pay_gold_detail_des.setVisibility(View.GONE);
        // The text color is set on every bind, so reused rows always take the color from
        // ColorsUtil.
        holder.mItemPayGoldDetailDetail.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Prints total_price with two decimals and a leading plus sign: 12.5 becomes "+12.50". The
        // format uses the default locale, so the decimal separator may be a comma.
        holder.mItemPayGoldDetailDetail.setText(String.format("+%.2f", readHistory.payGoldDetail.total_price));
        holder.item_pay_gold_detail_income_tv.setVisibility(View.GONE);
        holder.item_pay_gold_detail_income_title_tv.setVisibility(View.GONE);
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

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
