/*
 * Fills the privilege cells of a membership, each an icon with a label coloured for the current
 * theme. A non-empty icon string is loaded through MyGlide; an empty or null one falls back to the
 * item's local drawable resource. Items without a remote icon therefore rely on getLocalIcon.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.AcquirePrivilegeItem;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * Privilege icons of a membership: the remote icon when there is one, else the local one, with the
 * label below.
 */
public class RechargePrivilegeAdapter extends BaseRecAdapter<AcquirePrivilegeItem, RechargePrivilegeAdapter.ViewHolder> {

    public RechargePrivilegeAdapter(List<AcquirePrivilegeItem> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_recharge_privilege));
    }

    @Override
    public void onHolder(ViewHolder holder, AcquirePrivilegeItem item, int position) {
        // TextUtils.isEmpty treats null and "" alike, so both take the local-resource branch.
        if (!TextUtils.isEmpty(item.getIcon())) {
            MyGlide.GlideImageNoSize(activity, item.getIcon(), holder.icon);
        } else {
            // Whatever getLocalIcon returns is passed straight to setImageResource as a drawable
            // id.
            holder.icon.setImageResource(item.getLocalIcon());
        }
        holder.label.setText(item.getLabel());
        // The text colour is reapplied on every bind so that recycled cells follow the current
        // theme.
        holder.label.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView icon;
        TextView label;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_recharge_privilege_icon);
            label = view.findViewById(R.id.item_recharge_privilege_label);
        }
    }
}
