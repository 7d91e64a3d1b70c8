/*
 * Renders each SignCalendarBean as a sign-in calendar cell. getViewByRes names the item layout,
 * and getOwnView fills one cell. It binds a new ViewHolder to the view it is handed, writes the
 * day and award text, then chooses the icon, text colours and day background from sign_status. The
 * nested ViewHolder only declares which child views ButterKnife should inject.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravan.module.R;
import com.syravan.module.base.BaseListAdapter;
import com.syravan.module.model.SignCalendarBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;

import java.util.List;

/**
 *
 * 签到日历适配器
 */
public class SignCalendarAdapter extends BaseListAdapter<SignCalendarBean> {

    public SignCalendarAdapter(Activity activity,List<SignCalendarBean> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_sign_calendar;
    }

    @Override
    public View getOwnView(int position, SignCalendarBean been, View convertView, ViewGroup parent) {
        // A fresh holder is bound on every call, so the view lookups run again each time a cell is
        // filled.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.itemSignCalendarDay.setText(been.days);
        viewHolder.itemSignCalendarTv.setText(been.award);
        // Only sign_status 0, 1 and 2 are handled; any other value leaves the colours and icon as
        // the view already had them.
        if (been.sign_status == 0) {
            viewHolder.itemSignCalendarTv.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolder.imageView.setImageResource(R.mipmap.img_sign_gold);
            viewHolder.itemSignCalendarDay.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        } else if (been.sign_status == 1) {
            // Status 1 greys out both texts and uses the not-signed coin image.
            viewHolder.itemSignCalendarTv.setTextColor(Color.parseColor("#AEAEB3"));
            viewHolder.imageView.setImageResource(R.mipmap.img_sign_gold_no_success);
            viewHolder.itemSignCalendarDay.setTextColor(ContextCompat.getColor(activity, R.color.gray_a9));
        } else if (been.sign_status == 2) {
            // Status 2 is the only branch that gives the day text a background, an orange gradient
            // built by MyShape.
            viewHolder.imageView.setImageResource(R.mipmap.img_sign_gold);
            viewHolder.itemSignCalendarDay.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolder.itemSignCalendarDay.setBackground(MyShape.setGradient(
                    Color.parseColor("#FF7A39"), Color.parseColor("#FF952E"),
                    40, 270));
            viewHolder.itemSignCalendarTv.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        // The view passed in is returned as is, so the caller must supply one already inflated
        // from the layout that getViewByRes names.
        return convertView;
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder {
        @BindView(R.id.item_sign_calendar_tv)
        TextView itemSignCalendarTv;
        @BindView(R.id.item_sign_calendar_layout)
        RelativeLayout itemSignCalendarLayout;

        @BindView(R.id.item_sign_calendar_image)
        ImageView imageView;

        @BindView(R.id.item_sign_calendar_day)
        TextView itemSignCalendarDay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
