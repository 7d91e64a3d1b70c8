/*
 * Lists invited users with their avatar, nickname and the reward earned for each. onCreateHolder
 * builds a row from item_invi_user. onHolder copies one InviUserBean.UserItem into it and picks
 * the reward icon from the item's type. The holder's fields are filled by the matching ButterKnife
 * binding class through the @BindView ids.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.InviUserBean;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.RoundImageView;

import java.util.List;

public class InviUserAdapter extends BaseRecAdapter<InviUserBean.UserItem, InviUserAdapter.ViewHolder> {

    public InviUserAdapter(List<InviUserBean.UserItem> optionBeenList, Activity activity) {
        super(optionBeenList, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_invi_user));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, InviUserBean.UserItem optionBeen, int i) {
        // A non-empty avatar is loaded through the head-specific Glide helper. Null or "" falls
        // back to the default head image, so every row sets its picture.
        if (null != optionBeen.avatar && !TextUtils.isEmpty(optionBeen.avatar)) {
            MyGlide.GlideImageHeadNoSize(activity, optionBeen.avatar, viewHolder.ivHead);
        } else {
            viewHolder.ivHead.setImageResource(R.mipmap.icon_def_head);
        }

        viewHolder.item_inv_name.setText(optionBeen.nickname);
        // Only a plus sign is added here, so num 3 shows "+3". The unit is conveyed by the icon
        // chosen next.
        viewHolder.item_invi_tv_coin.setText("+" +optionBeen.num);
        // Type 1 gets the rmb icon. Any other value, including 0 or an unknown type, gets the
        // ticket icon.
        if (optionBeen.type == 1) {
            viewHolder.item_invi_iv_coin.setImageResource(R.mipmap.rmb);
        } else {
            viewHolder.item_invi_iv_coin.setImageResource(R.mipmap.ico_ticket);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.mine_avatar)
        RoundImageView ivHead;
        @BindView(R.id.item_inv_name)
        TextView item_inv_name;
        @BindView(R.id.item_invi_iv_coin)
        ImageView item_invi_iv_coin;
        @BindView(R.id.item_invi_tv_coin)
        TextView item_invi_tv_coin;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
