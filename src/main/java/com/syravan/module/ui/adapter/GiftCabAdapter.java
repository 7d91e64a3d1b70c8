/*
 * Fills gift-cabinet cells with the gift icon, its title and the received count; the cells carry
 * no listeners.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.GiftCabBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * 礼物柜（GiftCabActivity，5列网格）：礼物图标、名称、收到的数量
 */
public class GiftCabAdapter extends BaseRecAdapter<GiftCabBean, GiftCabAdapter.ViewHolder> {

    public GiftCabAdapter(List<GiftCabBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_gift_cab));
    }

    @Override
    public void onHolder(ViewHolder holder, GiftCabBean bean, int position) {
        MyGlide.GlideImageNoSize(activity, bean.getIcon(), holder.icon);
        // A null title is replaced by an empty string, so the name view is always given a real
        // string.
        holder.name.setText(bean.getTitle() == null ? "" : bean.getTitle());
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The count is shown after an "x", so nums 3 shows "x3"; the value is concatenated as is,
        // with no formatting.
        holder.count.setText("x" + bean.getNums());
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView icon;
        TextView name;
        TextView count;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_gift_cab_icon);
            name = view.findViewById(R.id.item_gift_cab_name);
            count = view.findViewById(R.id.item_gift_cab_count);
        }
    }
}
