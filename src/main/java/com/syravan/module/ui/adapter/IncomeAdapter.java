/*
 * Shows one income record per list row: the payer's avatar, nickname, time and the gold amount
 * received. onCreateHolder builds a row from the item_income layout. onHolder fills that row from
 * one IncomeListBean.DataDTO. The holder's views are assigned through the @BindView ids, which
 * match the companion binding class.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.IncomeListBean;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.RoundImageView;
import com.syravan.module.utils.DateUtils;

import java.util.List;

public class IncomeAdapter extends BaseRecAdapter<IncomeListBean.DataDTO, IncomeAdapter.ViewHolder> {

    public IncomeAdapter(List<IncomeListBean.DataDTO> optionBeenList, Activity activity) {
        super(optionBeenList, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_income));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, IncomeListBean.DataDTO optionBeen, int i) {
        // TextUtils.isEmpty is true for both null and "", so a missing avatar shows the default
        // head instead of a network load. Both branches set the image, so the view never keeps one
        // set earlier.
        if(TextUtils.isEmpty(optionBeen.getAvatar())){
            viewHolder.iv_head.setImageResource(R.mipmap.icon_def_head);
        }else{
            MyGlide.GlideImageNoSize(activity , optionBeen.getAvatar() , viewHolder.iv_head);
        }
        viewHolder.tv_name.setText(optionBeen.getNickname());
        // create_time is treated as seconds and turned into milliseconds. The 1000L literal makes
        // the product a long, so 1700000000 becomes 1700000000000 without int overflow, then it is
        // formatted to minute precision.
        viewHolder.tv_date.setText(DateUtils.getDateString(optionBeen.getCreate_time() * 1000L , "yyyy-MM-dd HH:mm"));
        // The amount is prefixed with a plus and suffixed with 金币, so a money of 50 shows "+50金币".
        viewHolder.tv_detail.setText("+"+optionBeen.getMoney()+"金币");
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_pay_gold_detail_date)
        TextView tv_date;
        @BindView(R.id.item_pay_gold_detail_article)
        TextView tv_name;
        @BindView(R.id.iv_head)
        RoundImageView iv_head;
        @BindView(R.id.item_pay_gold_detail_detail)
        TextView tv_detail;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
