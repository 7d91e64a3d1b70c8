/*
 * Binds a user's album on their home page. Visible photos load as plain thumbnails; the others
 * load blurred with their coin price. A tap opens PhotoPreviewActivity with the whole list and the
 * tapped position.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.ui.activity.PhotoPreviewActivity;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 用户主页的相册，付费照片未购买时模糊显示，点击进入大图浏览
 */
public class UserHomeAlbumAdapter extends BaseRecAdapter<AlbumBean.Photo, UserHomeAlbumAdapter.ViewHolder> {

    public UserHomeAlbumAdapter(Activity activity, List<AlbumBean.Photo> list) {
        super(list, activity);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot and not the photo.
        return position;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_user_home_album));
    }

    @Override
    public void onHolder(ViewHolder holder, AlbumBean.Photo bean, final int position) {
        // Null entries skip binding and leave the recycled cell untouched.
        if (bean == null) {
            return;
        }
        // Only cansee 1 counts as visible; any other value shows the price, even when the coin is
        // 0.
        if (bean.getCansee() == 1) {
            MyGlide.GlideImageNoSize(activity, bean.getThumb(), holder.mImg);
            holder.mCoin.setVisibility(View.GONE);
        } else {
            MyGlide.displayBlur(activity, bean.getThumb(), holder.mImg);
            holder.mCoin.setVisibility(View.VISIBLE);
            holder.mCoin.setText(LanguageUtil.contact(bean.getCoin() + "", LanguageUtil.getString(R.string.glod)));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PhotoPreviewActivity.class);
                // The cast needs the list passed to the constructor to be Serializable, otherwise
                // it throws ClassCastException on tap. Extras are marshalled when the activity
                // starts, so the preview works on a copy and a purchase there does not change
                // these beans directly.
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView mImg;
        TextView mCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mCoin = itemView.findViewById(R.id.coin);
        }
    }
}
