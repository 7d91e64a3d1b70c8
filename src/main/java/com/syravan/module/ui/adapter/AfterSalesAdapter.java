/*
 * Lists after-sales request types for one ordered item, showing each type's name and description.
 * Tapping a row opens AfterSalesSelectActivity with the chosen type and with order details taken
 * from the AfterSalesBean given to the constructor. Every row shares that one bean, and only the
 * type differs from row to row.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.AfterSalesBean;
import com.syravan.module.ui.activity.AfterSalesSelectActivity;

import java.util.List;

public class AfterSalesAdapter extends BaseRecAdapter<AfterSalesBean.Type, AfterSalesAdapter.ViewHolder> {

    /**
     * Order data shared by all rows. Its getOrgoods result is dereferenced on every tap, so it
     * must not be null by then.
     */
    private AfterSalesBean mAfterSalesBean;

    public AfterSalesAdapter(Activity context, List<AfterSalesBean.Type> list, AfterSalesBean afterSalesBean) {
        super(list, context);
        mAfterSalesBean = afterSalesBean;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_after_sales));
    }

    @Override
    public void onHolder(ViewHolder holder, final AfterSalesBean.Type type, int position) {
        // Both texts are set on every bind, so a recycled row shows the current type.
        holder.mTvTitle1.setText(type.getCate_name());
        holder.mTvContent1.setText(type.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras combine the tapped row's type id and name with order fields that are
                // the same for every row.
                Intent intent = new Intent(activity, AfterSalesSelectActivity.class);
                intent.putExtra("th_cate", type.getId());//售后类型
                intent.putExtra("title", type.getCate_name());
                intent.putExtra("order_num", mAfterSalesBean.getOrgoods().getOrdernumber());//订单编号
                intent.putExtra("orgoodsId", mAfterSalesBean.getOrgoods().getId());//订单商品id
                // For example, an fh_status of 0 sends 1, while an fh_status of 1 or 2 sends 0.
                intent.putExtra("tui_canshu", mAfterSalesBean.getOrgoods().getFh_status() == 0 ? 1 : 0);//fh_status 为 0 时为 1
                activity.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends BaseRecViewHolder {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.activity_after_sales_tv_title1)
        TextView mTvTitle1;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.activity_after_sales_tv_content1)
        TextView mTvContent1;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
