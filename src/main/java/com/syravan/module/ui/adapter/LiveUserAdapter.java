/*
 * Binds users to rows showing an avatar, name, gender icon, online icon and one of two author-auth
 * badges. onHolder fills each row from its UserBean and installs a click handler whose target
 * depends on the same auth flag. Authenticated users open LiveHomeUserActivity with their uid; all
 * others open ChatRoomActivity through its forward method.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.activity.ChatRoomActivity;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.utils.CommonIconUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

public class LiveUserAdapter extends BaseRecAdapter<UserBean, LiveUserAdapter.ViewHolder> {
    private Activity activity;
    private long ClickTime;

    public LiveUserAdapter(Activity activity, List<UserBean> list) {
        super(list, activity);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_live_home_user, true));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder vh, final UserBean bean, int position) {
        MyGlide.GlideImageNoSize(activity, bean.getAvatar(), vh.mAvatar);
        vh.mName.setText(bean.getNickname());
        // Whatever these two lines set, the if/else below leaves exactly one badge visible:
        // mHaveAuth when getIsauthor_auth() is 1, and mNotAuth for any other value.
        vh.mHaveAuth.setVisibility(View.VISIBLE);
        vh.mNotAuth.setVisibility(View.VISIBLE);
        if (bean.getIsauthor_auth() == 1) {
            vh.mHaveAuth.setVisibility(View.VISIBLE);
            vh.mNotAuth.setVisibility(View.GONE);
        } else {
            vh.mHaveAuth.setVisibility(View.GONE);
            vh.mNotAuth.setVisibility(View.VISIBLE);
        }
        vh.mOnLine.setImageResource(CommonIconUtil.getOnLineIcon3(bean.getOnline()));
        vh.mSex.setImageResource(CommonIconUtil.getSexIcon(bean.getGender()));
        // Nothing happens unless LoginUtils.goToLogin returns true. The lambda captures this row's
        // bean, and each bind replaces the previous handler.
        vh.itemView.setOnClickListener((v) -> {
            if (LoginUtils.goToLogin(activity)) {
            if (bean.getIsauthor_auth() == 1) {
                Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                intent.putExtra("uid", bean.getUid());
                activity.startActivity(intent);
            } else {
                // This line is only reached when the auth flag is not 1, so the third boolean
                // passed is always false here. The attent, black and auth flags each become true
                // only when equal to 1.
                ChatRoomActivity.forward(activity, bean, bean.getIsattent() == 1, bean.getIsblack() == 1, bean.getIsauthor_auth() == 1, false);
            }
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.sex)
        ImageView mSex;
        @BindView(R.id.level)
        ImageView mLevel;
        @BindView(R.id.have_auth)
        ImageView mHaveAuth;
        @BindView(R.id.not_auth)
        ImageView mNotAuth;
        @BindView(R.id.on_line)
        ImageView mOnLine;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
