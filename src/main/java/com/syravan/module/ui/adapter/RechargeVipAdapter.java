/*
 * Binds VIP combos into cards that show a title, a real price, a description and, when there is a
 * discount, a struck-through original price. The highlight colour comes from setStorkeColor and
 * falls back to the app's main colour when unset. Because the colour is read on every bind, it
 * should be set before the list is bound, or the list refreshed afterwards. Selection lives in
 * each bean's choose flag, and the adapter only reports tapped positions.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.ComboBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.MoneyUtils;

import java.util.List;

/**
 * VIP combos of one tier in a horizontal row. The chosen combo gets the tier's border colour; a
 * tap reports the position through onRechargeClick.
 */
public class RechargeVipAdapter extends BaseRecAdapter<ComboBean, RechargeVipAdapter.ViewHolder> {

    /**
     * Public and also settable through setOnRechargeClick; while it is null, taps are ignored.
     */
    public onRechargeClick onRechargeClick;
    /**
     * Border colour of the tier, "#RRGGBB".
     */
    private String storkeColor;

    public RechargeVipAdapter(List<ComboBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * Read on every bind, so a change shows only once the affected items are rebound.
     */
    public void setStorkeColor(String storkeColor) {
        this.storkeColor = storkeColor;
    }

    public void setOnRechargeClick(RechargeVipAdapter.onRechargeClick onRechargeClick) {
        this.onRechargeClick = onRechargeClick;
    }

    public interface onRechargeClick {
        void onRecharge(int position);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_recharge_vip));
    }

    @Override
    public void onHolder(ViewHolder holder, ComboBean comboBean, final int position) {
        holder.title.setText(comboBean.getTitle());
        // The real price is shown as getRealPrice returns it, while the original price goes
        // through MoneyUtils.getNomalPrice.
        holder.price.setText("¥" + comboBean.getRealPrice());
        holder.des.setText(comboBean.getDes());
        // The original price is struck through and shown only when there is a discount.
        if (comboBean.yhmoney > 0) {
            holder.original.setVisibility(View.VISIBLE);
            holder.original.setText("¥" + MoneyUtils.getNomalPrice(comboBean.getPrice()));
            // setFlags replaces all paint flags with exactly these two. The else branch only hides
            // the view, so a recycled card keeps the strike on its paint while hidden.
            holder.original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.original.setVisibility(View.GONE);
        }
        // A null or empty storkeColor uses R.color.main_color; a set value must be in a form
        // Color.parseColor accepts.
        int color = TextUtils.isEmpty(storkeColor) ? ContextCompat.getColor(activity, R.color.main_color) : Color.parseColor(storkeColor);
        if (comboBean.choose) {
            // A chosen card gets a stroke in the tier colour with a tinted fill derived from the
            // same colour, and its price is drawn in that colour too.
            holder.layout.setBackground(MyShape.setMyshapeStroke(activity, 6, 2, color, ColorsUtil.getAlphaColor(0.1f, color)));
            holder.price.setTextColor(color);
        } else {
            // Unchosen cards ignore the tier colour entirely: they get a gray_b0 stroke, a fill of
            // 0 and a theme-coloured price.
            holder.layout.setBackground(MyShape.setMyshapeStroke(activity, 6, 1, ContextCompat.getColor(activity, R.color.gray_b0), 0));
            holder.price.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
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
        LinearLayout layout;
        TextView title;
        TextView price;
        TextView original;
        TextView des;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_recharge_vip_layout);
            title = view.findViewById(R.id.item_recharge_vip_title);
            price = view.findViewById(R.id.item_recharge_vip_price);
            original = view.findViewById(R.id.item_recharge_vip_original);
            des = view.findViewById(R.id.item_recharge_vip_des);
        }
    }
}
