/*
 * Renders UserInfoItem.Panel entries as icon-and-title rows and reports taps to an optional
 * listener. onCreateHolder inflates item_banner_bottom. onHolder loads the icon, sets the title
 * and its theme colour, then wires the row's click handler. Every row shares one timestamp,
 * ClickTime, which throttles taps across the whole list rather than per row.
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
import com.syravan.module.model.UserInfoItem;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

public class MineListAdapter extends BaseRecAdapter<UserInfoItem.Panel, MineListAdapter.ViewHolder> {

    /**
     * Time of the last accepted tap in milliseconds. It starts at 0, so the first tap always
     * passes.
     */
    private long ClickTime;
    private OnClickMineItemListener onClickMineItemListener;

    public MineListAdapter(Activity activity, List<UserInfoItem.Panel> data) {
        super(data, activity);
    }

    public void setOnClickMineItemListener(OnClickMineItemListener onClickMineItemListener) {
        this.onClickMineItemListener = onClickMineItemListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_banner_bottom));
    }

    @Override
    public void onHolder(MineListAdapter.ViewHolder holder, UserInfoItem.Panel bean, int position) {
        // A null bean leaves the views as they were, but the click handler below is still
        // installed and would pass null to the listener.
        if (bean != null) {
            MyGlide.GlideImageNoSize(activity, bean.icon, holder.icon);
            holder.title.setText(bean.title);
            holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // A tap counts only when it comes more than 700 ms after the last accepted one, on
                // any row. For example, taps at 10000 and 10500 give one call, while a third tap
                // at 10800 is accepted because 800 > 700. Rejected taps don't move ClickTime.
                if (currentTime - ClickTime > 700) {
                    ClickTime = currentTime;
                    // Without a registered listener, accepted taps still update ClickTime but call
                    // nothing.
                    if (onClickMineItemListener != null) {
                        onClickMineItemListener.onClickItem(bean);
                    }
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_store_banner_bottom_ll)
        LinearLayout linearLayout;
        @BindView(R.id.item_store_banner_bottom_img)
        ImageView icon;
        @BindView(R.id.item_store_banner_bottom_text)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnClickMineItemListener {
        void onClickItem(UserInfoItem.Panel itemdata);
    }
}
