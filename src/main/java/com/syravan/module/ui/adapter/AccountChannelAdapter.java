/*
 * Shows a list of account payment channels, one row per channel, with the channel's icon, its
 * title and a status label that depends on the channel's bind value. BaseRecAdapter calls
 * onCreateHolder to create a row and onHolder to fill it for a given channel and position. A tap
 * on a row is passed on by position to the onRechargeClick listener registered through
 * setOnRechargeClick.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

public class AccountChannelAdapter extends BaseRecAdapter<VipPayBeen.PayChannel, AccountChannelAdapter.ViewHolder> {


    /**
     * This is the same list reference that the constructor passes to the superclass.
     */
    public List<VipPayBeen.PayChannel> list;


    public AccountChannelAdapter(List<VipPayBeen.PayChannel> list, Activity activity) {
        super(list, activity);
        this.list = list;

    }


    public void setOnRechargeClick(AccountChannelAdapter.onRechargeClick onRechargeClick) {
        this.onRechargeClick = onRechargeClick;
    }

    /**
     * Callback for row taps; it receives the adapter position of the tapped channel.
     */
    public interface onRechargeClick{
        void onRecharge(int position);
    }
    public onRechargeClick onRechargeClick;

    @Override
    public ViewHolder onCreateHolder() {
        // The ViewHolder's @BindView fields refer to views in the item_account_bind layout.
        return new ViewHolder(getViewByRes(R.layout.item_account_bind));
    }

    @Override
    public void onHolder(ViewHolder holder, final VipPayBeen.PayChannel payChannel, final int position) {
        // Every row loads its icon without resizing and sets its title, so a recycled row never
        // keeps the previous channel's icon or title.
        MyGlide.GlideImageNoSize(activity, payChannel.getIcon(), holder.weixinPayIcon);
        holder.weixinPaytypeTextview.setText(payChannel.getTitle());
        // A bind value of 0 shows the unbind string in the theme font colour. Any other value, for
        // example 1 or -1, shows the bind string in light gray.
        if(payChannel.bind==0) {
            holder.weixinPaytypeTextview2.setText(LanguageUtil.getString(activity, R.string.unbind));
            holder.weixinPaytypeTextview2.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }else{
            holder.weixinPaytypeTextview2.setText(LanguageUtil.getString(activity, R.string.bind));
            holder.weixinPaytypeTextview2.setTextColor(activity.getResources().getColor(R.color.lightgray1));
        }
        // The title colour is reapplied on every bind, so it always follows the current theme
        // colour from ColorsUtil.
        holder.weixinPaytypeTextview.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnRechargeClick must be
                // called before any row can be tapped. The position is the one captured when this
                // row was bound.
                onRechargeClick.onRecharge(position);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.weixin_pay_icon)
        ImageView weixinPayIcon;
        @BindView(R.id.weixin_paytype_textview)
        TextView weixinPaytypeTextview;
        @BindView(R.id.weixin_paytype_textview2)
        TextView weixinPaytypeTextview2;
        @BindView(R.id.weixin_paytype_img)
        ImageView weixinPaytypeImg;
        @BindView(R.id.weixin_pay_layout)
        LinearLayout weixinPayLayout;

        ViewHolder(View view) {
            super(view);
        }
    }
}
