/*
 * Lists UserBean entries as item_user_view rows. onCreateHolder inflates a row and caches its
 * views. onHolder binds one bean per position, hides the divider only at the inherited
 * NoLinePosition, and attaches a click that opens LiveHomeUserActivity with the bean's uid as the
 * "uid" extra.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.utils.CommonIconUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * 谁看过我：头像、昵称、性别和签名，点击进入对方主页
 */
public class UserViewAdapter extends BaseRecAdapter<UserBean, UserViewAdapter.ViewHolder> {

    public UserViewAdapter(Activity activity, List<UserBean> list) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_user_view));
    }

    @Override
    public void onHolder(ViewHolder holder, final UserBean bean, int position) {
        // A null entry is skipped without binding anything to the holder.
        if (bean == null) {
            return;
        }
        MyGlide.GlideCicleHead(activity, bean.getAvatar(), holder.mAvatar);
        holder.mName.setText(bean.getNickname());
        holder.mSex.setImageResource(CommonIconUtil.getSexIcon(bean.getGender()));
        // A null or empty signature is written as an empty string, which clears any text a reused
        // holder still carried.
        holder.mSign.setText(TextUtils.isEmpty(bean.getSignature()) ? "" : bean.getSignature());
        // Only the row whose position equals NoLinePosition loses its divider; every other row
        // shows it.
        holder.mLine.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        // bean is final, so the click closure opens the user bound at this position. Rebinding
        // replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                intent.putExtra("uid", bean.getUid());
                activity.startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView mAvatar;
        TextView mName;
        ImageView mSex;
        TextView mSign;
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mSex = itemView.findViewById(R.id.sex);
            mSign = itemView.findViewById(R.id.sign);
            mLine = itemView.findViewById(R.id.line);
        }
    }
}
