/*
 * Shows logistics trace entries in a list, one row per TracesClass item, inflated from
 * item_good_logistics. The base adapter receives the list and activity. onCreateHolder supplies
 * each row, whose two text views are bound through the holder's BindView fields. onHolder writes
 * an item's station text and time into those views.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.LogisticsBean;

import java.util.List;

public class GoodLogisticsAdapter extends BaseRecAdapter<LogisticsBean.TracesClass, GoodLogisticsAdapter.ViewHolder> {

    private Activity activity;

    public GoodLogisticsAdapter(Activity activity,List<LogisticsBean.TracesClass> list) {
        super(list, activity);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_good_logistics));
    }

    @Override
    public void onHolder(ViewHolder holder, LogisticsBean.TracesClass data, int position) {
        if (data != null) {
            String content = data.AcceptStation;
            // Text is written only when both the station and the time are non-null; if either is
            // null, the row's views are left untouched.
            if (content != null && data.AcceptTime != null) {
                holder.mtvContent.setText(content);
                holder.mTvTime.setText(data.AcceptTime);
            }
        }
    }


    public static class ViewHolder extends BaseRecViewHolder {


        @BindView(R.id.item_good_logistics_tv_content)
        TextView mtvContent;
        @BindView(R.id.item_good_logistics_tv_time)
        TextView mTvTime;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
