/*
 * A recycler adapter that lists income levels, one row per MakingMoneyBean.Hyfy. Each row shows
 * "Lv" with its 1-based position, a level badge background, the item's lj text, and a localized
 * prefix joined to fy. Rows are inflated from item_myincome_level_info, and their views reach
 * ViewHolder through ButterKnife's generated binding.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.MakingMoneyBean;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

public class MyIncomeLevelInfoAdapter extends BaseRecAdapter<MakingMoneyBean.Hyfy, MyIncomeLevelInfoAdapter.ViewHolder> {

    public MyIncomeLevelInfoAdapter(List<MakingMoneyBean.Hyfy> optionBeenList, Activity activity) {
        super(optionBeenList, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_myincome_level_info));
    }

    @Override
    public void onHolder(ViewHolder holder, MakingMoneyBean.Hyfy optionBeen, int position) {
        // The level comes from the row position rather than the data: position 0 shows "Lv1".
        holder.item_pay_gold_detail_month_tv.setText("Lv" + (position + 1));
        setLvBg(holder.item_pay_gold_detail_month_tv, position + 1);
        holder.item_pay_gold_detail_income_title_tv.setText(optionBeen.lj);
        // The fanyong string and fy are joined with no separator.
        holder.item_pay_gold_detail_income_tv.setText(LanguageUtil.getString(activity, R.string.fanyong) + optionBeen.fy);
    }

    /**
     * Fields are package-private because the generated binding class assigns them directly.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_pay_gold_detail_month_tv)
        TextView item_pay_gold_detail_month_tv;
        @BindView(R.id.item_pay_gold_detail_income_title_tv)
        TextView item_pay_gold_detail_income_title_tv;
        @BindView(R.id.item_pay_gold_detail_income_tv)
        TextView item_pay_gold_detail_income_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Levels 1 to 4 each get their own image, and every other value falls to lv5. The sixth row
     * (lv 6) therefore shows lv5, the same as the fifth.
     */
    private void setLvBg(View middleView, int lv) {
        switch (lv) {
            case 1:
                middleView.setBackgroundResource(R.mipmap.lv1);
                break;
            case 2:
                middleView.setBackgroundResource(R.mipmap.lv2);
                break;
            case 3:
                middleView.setBackgroundResource(R.mipmap.lv3);
                break;
            case 4:
                middleView.setBackgroundResource(R.mipmap.lv4);
                break;
            default:
                middleView.setBackgroundResource(R.mipmap.lv5);
                break;
        }
    }

}
