/*
 * Fills gold record rows, each optionally topped by a month header that shows income and
 * expenditure totals. onHolder fills or hides that header depending on headInfo, then writes the
 * record's article, date and signed amount. Signs and colours come from the values: zero income is
 * grey with no sign, nonzero income is "+N" in red, and expenditure gets "-" only when nonzero.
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

public class GoldRecordAdapter extends BaseRecAdapter<GoldRecordFragment.PayGoldDetailItem, GoldRecordAdapter.ViewHolder> {

    public GoldRecordAdapter(List<GoldRecordFragment.PayGoldDetailItem> optionBeenList, Activity activity) {
        super(optionBeenList, activity);
    }

    @Override
    public GoldRecordAdapter.ViewHolder onCreateHolder() {
        // Every record row inflates the same layout; the header block inside it is shown or hidden
        // per row.
        return new ViewHolder(getViewByRes(R.layout.item_pay_gold_detail));
    }

    @Override
    public void onHolder(GoldRecordAdapter.ViewHolder viewHolder, GoldRecordFragment.PayGoldDetailItem optionBeen, int position) {

        // A null headInfo hides the header. The explicit GONE matters because a reused holder
        // would otherwise keep the previous row's header.
        if (optionBeen.headInfo != null) {
            viewHolder.item_pay_gold_detail_head_info.setVisibility(View.VISIBLE);
            viewHolder.item_pay_gold_detail_month_tv.setText(optionBeen.headInfo.date);
            // The (int) cast drops any fraction for display. If income is fractional, the zero
            // test and the digits can differ: 0.5 passes as nonzero and shows "+0" in red.
            if (optionBeen.headInfo.income == 0) {
                viewHolder.item_pay_gold_detail_income_tv.setText("" + (int) optionBeen.headInfo.income);
                viewHolder.item_pay_gold_detail_income_tv.setTextColor(activity.getResources().getColor(R.color.gray_6e));

            } else {
                viewHolder.item_pay_gold_detail_income_tv.setText("+" + (int) optionBeen.headInfo.income);
                viewHolder.item_pay_gold_detail_income_tv.setTextColor(activity.getResources().getColor(R.color.red));
            }
            // Expenditure text is the localized label followed by the amount. Zero shows as label
            // plus 0; 25 shows as label plus "-25".
            if (optionBeen.headInfo.expenditure == 0) {
                viewHolder.item_pay_gold_detail_expenditure_tv.setText(LanguageUtil.getString(activity,R.string.expenditure_glod) + "" + (int) optionBeen.headInfo.expenditure);
            } else {
                viewHolder.item_pay_gold_detail_expenditure_tv.setText(LanguageUtil.getString(activity,R.string.expenditure_glod)  + "-" + (int) optionBeen.headInfo.expenditure);
            }
        } else {
            viewHolder.item_pay_gold_detail_head_info.setVisibility(View.GONE);
        }
        viewHolder.mItemPayGoldDetailArticle.setText(optionBeen.payGoldDetail.getArticle());
        viewHolder.mItemPayGoldDetailDate.setText(optionBeen.payGoldDetail.getDate());
        // Detail type 1 means gold added: "+" and red. Every other type gets "-" in the theme font
        // colour, with the detail appended as given, so "30" becomes "-30".
        if (optionBeen.payGoldDetail.getDetail_type() == 1) {
            viewHolder.mItemPayGoldDetailDetail.setText("+" + optionBeen.payGoldDetail.getDetail());
            viewHolder.mItemPayGoldDetailDetail.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            viewHolder.mItemPayGoldDetailDetail.setText("-" + optionBeen.payGoldDetail.getDetail());
            viewHolder.mItemPayGoldDetailDetail.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }

    }



    /**
     * The lint suppression covers using R ids as annotation values. The constructor only hands the
     * view to BaseRecViewHolder.
     */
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
        public ViewHolder(View view) {
            super(view);
        }
    }
}
