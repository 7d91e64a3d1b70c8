/*
 * Shows matchmaker users in cells half the screen wide, each with a cover, name, online icon,
 * agent badge and a text line joining two bean fields. The ViewHolder constructor hides the chat
 * button, price icon and video marker once. onHolder never shows them again, so they stay hidden
 * for every user bound. Tapping a cell, once LoginUtils.goToLogin returns true, opens
 * LiveHomeUserActivity with the uid and an int extra isBlindDate set to 1.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.CommonIconUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

public class MatchmakerAdapter extends BaseRecAdapter<UserBean, MatchmakerAdapter.ViewHolder> {

    private CommonCallback<UserBean> mCommonCallback;
    private Activity activity;
    private Drawable mVideoDrawable;
    private Drawable mVoiceDrawable;
    private String mPriceSuffix;


    public MatchmakerAdapter(Activity activity, List<UserBean> list) {
        super(list, activity);
        this.activity = activity;
        mVideoDrawable = ContextCompat.getDrawable(activity, R.mipmap.o_main_price_video);
        mVoiceDrawable = ContextCompat.getDrawable(activity, R.mipmap.o_main_price_voice);
        mPriceSuffix = String.format(LanguageUtil.getString(R.string.main_price), LanguageUtil.getString(R.string.glod));
    }

    public void setOnChatOnClickListener(CommonCallback<UserBean> commonCallback) {
        mCommonCallback = commonCallback;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_matchmaker, true));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder vh, final UserBean bean, int position) {
        View itemView = vh.itemView;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // The width is half of the screen width minus 30dp. For example, 720px with dpToPx(30) =
        // 60 gives (720 - 60) / 2 = 330px; the height is fixed at 220dp.
        lp.width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ScreenUtils.dpToPx(30)) / 2;
        lp.height = ScreenUtils.dpToPx(220);
        itemView.setLayoutParams(lp);
        MyGlide.GlideImageNoSize(activity, bean.getThumb(), vh.mCover);
        vh.mName.setText(bean.getNickname());
        vh.mOnLine.setImageResource(CommonIconUtil.getOnLineIcon1(bean.getOnline()));
        // The price view holds jiguan followed by dis in parentheses, so values "A" and "5" give
        // "A(5)". String concatenation writes "null" for a null jiguan.
        vh.mPrice.setText(bean.getJiguan() + "(" + bean.dis + ")");

        // Only a check_agent of 1 shows the badge. Both branches set visibility, so a holder bound
        // again matches the current user.
        if (bean.check_agent == 1) {
            vh.mPagent.setVisibility(View.VISIBLE);
        } else {
            vh.mPagent.setVisibility(View.GONE);
        }
        // A new listener per bind captures this bean and replaces the previous one.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.goToLogin(activity)) {
                    Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                    intent.putExtra("isBlindDate", 1);
                    intent.putExtra("uid", bean.getUid());
                    activity.startActivity(intent);
                }
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.pagent)
        ImageView mPagent;
        @BindView(R.id.cover)
        ImageView mCover;
        @BindView(R.id.price_icon)
        ImageView mPriceIcon;
        @BindView(R.id.video)
        View mVideoIcon;
        @BindView(R.id.voice)
        View mVoiceIcon;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.on_line)
        ImageView mOnLine;
        @BindView(R.id.btn_chat)
        ImageView mBtnChat;
        ImageView icon;
        TextView label;

        /**
         * The bound fields are already set when super(itemView) returns, and these calls rely on
         * that. The online icon is drawn above its siblings, and the three views hidden here stay
         * hidden because onHolder never touches them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mOnLine.bringToFront();
            mBtnChat.setVisibility(View.GONE);
            mPriceIcon.setVisibility(View.GONE);
            mVideoIcon.setVisibility(View.GONE);
        }

    }
}
