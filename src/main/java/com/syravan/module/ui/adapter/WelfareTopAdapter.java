/*
 * Shows a list of task groups. Each row is a shadowed card with a title, an optional tip on the
 * right, and a nested vertical list of that group's entries handed to WelfareAdapter. Background,
 * divider and title colours are read again from ColorsUtil on every bind rather than kept.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.WelfareTasksBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.ShadowDrawable;

import java.util.List;

public class WelfareTopAdapter extends BaseRecAdapter<WelfareTasksBean, WelfareTopAdapter.ViewHolder> {

    public WelfareTopAdapter(List<WelfareTasksBean> mList, Activity activity) {
        super(mList, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_top_welfare));
    }

    @Override
    public void onHolder(ViewHolder h, WelfareTasksBean bean, int pos) {
        // The card background uses the app background colour from ColorsUtil, a 6dp value and a
        // translucent gray shadow colour from the resources.
        ShadowDrawable.setShadowDrawable(h.itemWelfareLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity),
                ImageUtil.dp2px(activity, 6), ContextCompat.getColor(activity, R.color.gray_9_alpha_20),
                6, 0, 0);
        h.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        h.itemTopWelfareTitle.setText(bean.title);
        h.itemTopWelfareTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // tips is dereferenced here, so it must be non-null; an empty string hides the right
        // title, and any other text is shown.
        if (!bean.tips.isEmpty()) {
            h.itemTopWelfareRightTitle.setVisibility(View.VISIBLE);
            h.itemTopWelfareRightTitle.setText(bean.tips);
        } else {
            h.itemTopWelfareRightTitle.setVisibility(View.GONE);
        }
        // Each bind builds a new WelfareAdapter and LinearLayoutManager for the nested list, so a
        // recycled row never keeps the previous group's entries.
        WelfareAdapter welfareAdapter = new WelfareAdapter(bean.list, activity);
        h.item_top_recycle.setLayoutManager(new LinearLayoutManager(activity));
        h.item_top_recycle.setAdapter(welfareAdapter);
        welfareAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_top_welfare_layout)
        LinearLayout itemWelfareLayout;
        @BindView(R.id.item_top_welfare_title)
        TextView itemTopWelfareTitle;
        @BindView(R.id.item_top_welfare_right_title)
        TextView itemTopWelfareRightTitle;
        @BindView(R.id.public_list_line_id)
        View line;
        @BindView(R.id.item_top_recycle)
        RecyclerView item_top_recycle;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
