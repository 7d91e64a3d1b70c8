/*
 * Binds share targets into cells, each a local icon resource with a title, and hands the target's
 * action string to the listener when the cell is tapped. The width from setWidth is applied at
 * bind time, and only when it is positive. It must therefore be set before binding, or the list
 * refreshed afterwards; otherwise the layout's own width stays.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.BannerBottomItem;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.List;

/**
 * Share targets in a horizontal row (icon over title), each setWidth wide. A tap hands the
 * target's action to OnShareOptionListener.
 */
public class ShareOptionAdapter extends BaseRecAdapter<BannerBottomItem, ShareOptionAdapter.ViewHolder> {

    /**
     * 0 until setWidth is called, which leaves the layout's own width in place.
     */
    private int width;
    private OnShareOptionListener onShareOptionListener;

    public ShareOptionAdapter(List<BannerBottomItem> list, Activity activity) {
        super(list, activity);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOnShareOptionListener(OnShareOptionListener onShareOptionListener) {
        this.onShareOptionListener = onShareOptionListener;
    }

    public interface OnShareOptionListener {
        void onClick(String type);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_share_option));
    }

    @Override
    public void onHolder(ViewHolder holder, final BannerBottomItem item, int position) {
        if (width > 0) {
            ViewGroup.LayoutParams params = holder.layout.getLayoutParams();
            // For example, a caller that splits a 1080 px row into 4 passes 270, and every cell
            // becomes 270 px wide.
            params.width = width;
            holder.layout.setLayoutParams(params);
        }
        // getShare_icon is used as a local drawable resource id, not a URL.
        holder.icon.setImageResource(item.getShare_icon());
        holder.title.setText(item.getTitle());
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareOptionListener != null) {
                    // getAction, not the title, identifies the target to the listener.
                    onShareOptionListener.onClick(item.getAction());
                }
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        LinearLayout layout;
        ImageView icon;
        TextView title;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_share_option_layout);
            icon = view.findViewById(R.id.item_share_option_icon);
            title = view.findViewById(R.id.item_share_option_title);
        }
    }
}
