/*
 * Binds short videos into cells with a cover, a title, a like count, the author's round avatar and
 * nickname, and a coin price for paid videos the viewer cannot watch yet. Taps are not handled
 * here beyond reporting the adapter position through the CommonCallback set with setOnVideoClick,
 * so the owner decides what to open.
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
import com.syravan.module.model.UserBean;
import com.syravan.module.model.VideoBean;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

/**
 * 短视频列表（两列）：封面、标题、作者、点赞数，付费视频显示价格
 */
public class ShortVideoRecommentAdapter extends BaseRecAdapter<VideoBean, ShortVideoRecommentAdapter.ViewHolder> {

    /**
     * Optional; while it is unset, taps do nothing.
     */
    private CommonCallback<Integer> mOnVideoClick;

    public ShortVideoRecommentAdapter(Activity activity, List<VideoBean> list) {
        super(list, activity);
    }

    public void setOnVideoClick(CommonCallback<Integer> onVideoClick) {
        mOnVideoClick = onVideoClick;
    }

    @Override
    public long getItemId(int position) {
        // Position ids stay meaningful only while the list is not reordered or shortened.
        return position;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_short_video));
    }

    @Override
    public void onHolder(ViewHolder holder, VideoBean bean, final int position) {
        // Null entries skip binding and leave the recycled cell as it was.
        if (bean == null) {
            return;
        }
        MyGlide.GlideImageNoSize(activity, bean.getThumb(), holder.mCover);
        holder.mTitle.setText(bean.getTitle());
        // likes is text; a null or empty value is shown as "0".
        holder.mLikes.setText(TextUtils.isEmpty(bean.getLikes()) ? "0" : bean.getLikes());
        UserBean userBean = bean.getUserinfo();
        // Avatar and name are set only when userinfo exists; otherwise those two views keep
        // whatever they last showed.
        if (userBean != null) {
            MyGlide.GlideCicleHead(activity, userBean.getAvatar(), holder.mAvatar);
            holder.mName.setText(userBean.getNickname());
        }
        // The price shows only when both conditions hold: cansee is 0 and coin is positive. For
        // example, cansee 0 with coin 0 hides it, and so does cansee 1 with coin 50.
        if (bean.getCansee() == 0 && bean.getCoin() > 0) {
            holder.mCoin.setVisibility(View.VISIBLE);
            // The coin amount is joined with the localized R.string.glod word through
            // LanguageUtil.contact.
            holder.mCoin.setText(LanguageUtil.contact(bean.getCoin() + "", LanguageUtil.getString(R.string.glod)));
        } else {
            holder.mCoin.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVideoClick != null) {
                    mOnVideoClick.callback(position);
                }
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView mCover;
        TextView mTitle;
        ImageView mAvatar;
        TextView mName;
        TextView mLikes;
        TextView mCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.cover);
            mTitle = itemView.findViewById(R.id.title);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mLikes = itemView.findViewById(R.id.like_num);
            mCoin = itemView.findViewById(R.id.coin);
        }
    }
}
