/*
 * Binds goods to item_market_shop cells showing picture, name, price and a free-shipping mark. A
 * tap first hands the bound position to the optional onVideoClick callback, then starts
 * GoodDetialActivity with the goods id under "GoodId". The callback therefore always runs before
 * the detail page is launched, and a missing callback only skips that first step.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.ShopBean;
import com.syravan.module.ui.activity.GoodDetialActivity;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * Goods in a two-column grid: picture, name, price and free shipping. A tap reports the position
 * through the video callback, then opens the goods' detail page.
 */
public class MarketShopAdapter extends BaseRecAdapter<ShopBean.Goods.Good, MarketShopAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps only open the detail page.
     */
    private CommonCallback<Integer> onVideoClick;

    public MarketShopAdapter(Activity activity, List<ShopBean.Goods.Good> list) {
        super(list, activity);
    }

    public void setOnVideoClick(CommonCallback<Integer> onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    @Override
    public long getItemId(int position) {
        // Uses the goods' own id instead of the position, so a row keeps its id when the list
        // shifts.
        return list.get(position).getId();
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_market_shop));
    }

    @Override
    public void onHolder(ViewHolder holder, final ShopBean.Goods.Good good, final int position) {
        MyGlide.GlideImageNoSize(activity, good.getThumb_url(), holder.image);
        holder.name.setText(good.getGoods_name());
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The price is prefixed with "¥" and otherwise unformatted, so shop_price 12.5 shows
        // "¥12.5" in whatever string form the value has.
        holder.price.setText("¥" + good.getShop_price());
        // Only is_send_free == 1 shows the mark; any other value hides it with GONE.
        holder.free.setVisibility(good.getIs_send_free() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoClick != null) {
                    // The callback receives the position from this row's latest bind, read when
                    // the row is tapped.
                    onVideoClick.callback(position);
                }
                activity.startActivity(new Intent(activity, GoodDetialActivity.class).putExtra("GoodId", good.getId()));
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        LinearLayout layout;
        ImageView image;
        TextView name;
        TextView price;
        TextView free;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_market_shop_layout);
            image = view.findViewById(R.id.item_market_shop_image);
            name = view.findViewById(R.id.item_market_shop_name);
            price = view.findViewById(R.id.item_market_shop_price);
            free = view.findViewById(R.id.item_market_shop_free);
        }
    }
}
