/*
 * Draws each pay channel row from its bean: an icon, a title in the theme text colour, an optional
 * coloured description tag, a selected or unselected mark, and the theme line colour. The mark is
 * taken from the bean's choose flag at bind time. The adapter only reports the tapped position, so
 * whatever changes the choose flags must also refresh the list for the mark to move.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;

import java.util.List;

/**
 * Lists pay (or payout) channels with icon, title and description; the chosen one shows the
 * selected mark. A tap reports the row position through onRechargeClick.
 */
public class RechargeChannelAdapter extends BaseRecAdapter<VipPayBeen.PayChannel, RechargeChannelAdapter.ViewHolder> {

    /**
     * Public and also settable through setOnRechargeClick; while it is null, taps do nothing.
     */
    public onRechargeClick onRechargeClick;

    public RechargeChannelAdapter(List<VipPayBeen.PayChannel> list, Activity activity) {
        super(list, activity);
    }

    public void setOnRechargeClick(RechargeChannelAdapter.onRechargeClick onRechargeClick) {
        this.onRechargeClick = onRechargeClick;
    }

    public interface onRechargeClick {
        /**
         * Receives the adapter position that was captured when the row was bound.
         */
        void onRecharge(int position);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_recharge_channel));
    }

    @Override
    public void onHolder(ViewHolder holder, VipPayBeen.PayChannel payChannel, final int position) {
        // Icon, title and colours are reapplied on every bind, so recycled rows never keep a
        // previous channel's look.
        MyGlide.GlideImageNoSize(activity, payChannel.getIcon(), holder.icon);
        holder.title.setText(payChannel.getTitle());
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The description is a small coloured tag; desc_color is its background and title_color
        // its text colour.
        if (TextUtils.isEmpty(payChannel.desc)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(payChannel.desc);
            // Color.parseColor throws for text it cannot parse and fails on null, so any missing
            // or malformed colour from the data lands in the catch.
            try {
                holder.desc.setTextColor(Color.parseColor(payChannel.title_color));
                holder.desc.setBackground(MyShape.setMyShape(activity, 2, Color.parseColor(payChannel.desc_color)));
            } catch (Exception e) {
                // The fallback is red text with no background. It also replaces the text colour
                // when only desc_color was bad, because title_color was already applied by then.
                holder.desc.setTextColor(activity.getResources().getColor(R.color.red));
                holder.desc.setBackground(null);
            }
        }
        // The mark reflects choose only as it was at this bind.
        holder.choose.setImageResource(payChannel.choose ? R.mipmap.pay_selected : R.mipmap.pay_unselected);
        // The line colour comes from the current theme on each bind rather than from the layout.
        holder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRechargeClick != null) {
                    onRechargeClick.onRecharge(position);
                }
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView icon;
        TextView title;
        TextView desc;
        ImageView choose;
        View line;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_recharge_channel_icon);
            title = view.findViewById(R.id.item_recharge_channel_title);
            desc = view.findViewById(R.id.item_recharge_channel_desc);
            choose = view.findViewById(R.id.item_recharge_channel_choose);
            line = view.findViewById(R.id.item_recharge_channel_line);
        }
    }
}
