/*
 * Shows the list of extra sign-in rewards in a RecyclerView. onCreateHolder inflates the item
 * layout into a ViewHolder, and onHolder fills the tip, award text, day and status icon from a
 * bean. It also hides the connector lines at the ends of the list. The ViewHolder paints both
 * connector views with the same gradient once, when it is created.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.SignExtraAwardListBean;
import com.syravan.module.ui.utils.MyShape;

import java.util.List;

public class SignExtraAwardAdapter extends BaseRecAdapter<SignExtraAwardListBean, SignExtraAwardAdapter.ViewHolder> {

    public SignExtraAwardAdapter(List<SignExtraAwardListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // The holder's constructor reads its connector list immediately, so the inflated layout
        // must contain both connector ids.
        return new ViewHolder(getViewByRes(R.layout.item_sign_extra_award));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, SignExtraAwardListBean bean, int position) {
        // An empty or null sign_tips hides the tip bubble.
        if (!TextUtils.isEmpty(bean.sign_tips)) {
            viewHolder.tipsLayout.setVisibility(View.VISIBLE);
            viewHolder.itemConsecutiveSignDay.setText(bean.sign_tips);
        } else {
            // INVISIBLE rather than GONE keeps the bubble's space, so rows with and without a tip
            // keep the same layout height.
            viewHolder.tipsLayout.setVisibility(View.INVISIBLE);
        }
        viewHolder.itemSignAwardTv.setText(bean.award);
        viewHolder.item_sign_extar_award_day.setText(bean.days);
        // icon_type 1 picks the gift images and any other value picks the reward images.
        // receive_status 0 shows the unreceived icon, and every other value shows the received
        // one.
        if (bean.icon_type == 1) {
            viewHolder.signStatusImage.setImageResource(bean.receive_status == 0 ?
                    R.mipmap.img_sign_gift : R.mipmap.img_sign_gift_success);
        } else {
            viewHolder.signStatusImage.setImageResource(bean.receive_status == 0 ?
                    R.mipmap.img_sign_reward : R.mipmap.img_sign_reward_success);
        }

        // hide the connecting line before the first item and after the last one
        if (position == 0) {
            viewHolder.line.get(0).setVisibility(View.GONE);
        } else {
            viewHolder.line.get(0).setVisibility(View.VISIBLE);
        }


        // With a single-item list, position 0 is also the last position, so both connectors are
        // hidden.
        if (position == list.size() - 1) {
            viewHolder.line.get(1).setVisibility(View.GONE);
        } else {
            viewHolder.line.get(1).setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_consecutive_sign_tips_layout)
        RelativeLayout tipsLayout;
        @BindView(R.id.item_sign_award_image)
        ImageView signStatusImage;
        @BindView(R.id.item_consecutive_sign_day)
        TextView itemConsecutiveSignDay;
        @BindView(R.id.item_sign_award_tv)
        TextView itemSignAwardTv;
        @BindView(R.id.item_sign_extar_award_day)
        TextView item_sign_extar_award_day;

        @BindViews({R.id.item_sign_award_first_view, R.id.item_sign_award_second_view})
        List<View> line;

        /**
         * The connector list is used right after super(view), so the base holder must have bound
         * the fields by then.
         */
        public ViewHolder(View view) {
            super(view);
            // The gradient is the same for every row and does not depend on position, so it is set
            // once here rather than in onHolder.
            line.get(0).setBackground(MyShape.setGradient(Color.parseColor("#ff661b"),
                    Color.parseColor("#ffc110"), 0, 270));
            line.get(1).setBackground(MyShape.setGradient(Color.parseColor("#ff661b"),
                    Color.parseColor("#ffc110"), 0, 270));
        }
    }
}
