/*
 * Shows users in cells whose width is half the screen minus 30dp. Each cell has a cover, name,
 * online icon and a price line chosen from the user's video or voice rate. The constructor loads
 * both price drawables and the price suffix once, and every call to onHolder reuses them. onHolder
 * sizes and fills the cell, then attaches two click handlers: tapping the cell opens
 * LiveHomeUserActivity for the user's uid, and tapping the chat button hands the user to the
 * callback set through setOnChatOnClickListener.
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

public class LiveRecommentAdapter extends BaseRecAdapter<UserBean, LiveRecommentAdapter.ViewHolder> {

    /**
     * Stays null until setOnChatOnClickListener is called; while it is null, chat taps do nothing.
     */
    private CommonCallback<UserBean> mCommonCallback;
    private Activity activity;
    private Drawable mVideoDrawable;
    private Drawable mVoiceDrawable;
    /**
     * Built once in the constructor by putting the glod string into the main_price format, then
     * appended after every rate.
     */
    private String mPriceSuffix;

    public LiveRecommentAdapter(Activity activity, List<UserBean> list) {
        super(list, activity);
        this.activity = activity;
        mVideoDrawable = ContextCompat.getDrawable(activity, R.mipmap.o_main_price_video);
        mVoiceDrawable = ContextCompat.getDrawable(activity, R.mipmap.o_main_price_voice);
        mPriceSuffix = String.format(LanguageUtil.getString(R.string.main_price), LanguageUtil.getString(R.string.glod));
    }

    /**
     * Handlers made in onHolder read this field when clicked, so a later call also affects cells
     * that are already bound.
     */
    public void setOnChatOnClickListener(CommonCallback<UserBean> commonCallback) {
        mCommonCallback = commonCallback;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_main_home_live_left, true));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder vh, final UserBean bean, int position) {
        View itemView = vh.itemView;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // For example, a 1080px screen where dpToPx(30) gives 90 yields a width of (1080 - 90) / 2
        // = 495px; the height is fixed at 220dp.
        lp.width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ScreenUtils.dpToPx(30)) / 2;
        lp.height = ScreenUtils.dpToPx(220);
        itemView.setLayoutParams(lp);
        MyGlide.GlideImageNoSize(activity, bean.getThumb(), vh.mCover);
        vh.mName.setText(bean.getNickname());
        vh.mOnLine.setImageResource(CommonIconUtil.getOnLineIcon1(bean.getOnline()));
        // A video-enabled user gets the video drawable and video rate; otherwise a voice-enabled
        // user gets the voice ones. A user with neither flag falls back to the video drawable and
        // rate. Both branches set the video marker, so a holder bound again does not keep the last
        // user's state.
        if (bean.getIsvideo() == 1) {
            if (vh.mVideoIcon.getVisibility() != View.VISIBLE) {
                vh.mVideoIcon.setVisibility(View.VISIBLE);
            }
            vh.mPriceIcon.setImageDrawable(mVideoDrawable);
            vh.mPrice.setText(LanguageUtil.contact(bean.getVideo_value() + "", mPriceSuffix));
        } else {
            if (vh.mVideoIcon.getVisibility() == View.VISIBLE) {
                vh.mVideoIcon.setVisibility(View.GONE);
            }
            if (bean.getIsvoice() == 1) {
                vh.mPriceIcon.setImageDrawable(mVoiceDrawable);
                vh.mPrice.setText(LanguageUtil.contact(bean.getVoice_value() + "", mPriceSuffix));
            } else {
                vh.mPriceIcon.setImageDrawable(mVideoDrawable);
                vh.mPrice.setText(LanguageUtil.contact(bean.getVideo_value() + "", mPriceSuffix));
            }
        }
        // The voice marker depends only on the voice flag, so a user with both flags shows both
        // markers while the price still shows the video rate.
        if (bean.getIsvoice() == 1) {
            if (vh.mVoiceIcon.getVisibility() != View.VISIBLE) {
                vh.mVoiceIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (vh.mVoiceIcon.getVisibility() == View.VISIBLE) {
                vh.mVoiceIcon.setVisibility(View.GONE);
            }
        }
        // A new listener per bind replaces the old one and captures this bean; the profile opens
        // only when LoginUtils.goToLogin returns true.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.goToLogin(activity)) {
                    Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                    intent.putExtra("uid", bean.getUid());
                    activity.startActivity(intent);
                }
            }
        });
        vh.mBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonCallback != null) {
                    mCommonCallback.callback(bean);
                }
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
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

        ViewHolder(View itemView) {
            super(itemView);
            // The bound fields are already filled once super(itemView) returns. This call draws
            // the online icon above its siblings in the parent.
            mOnLine.bringToFront();
        }

    }
}
