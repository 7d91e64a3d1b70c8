/*
 * Binds the user's own album photos into cells that show the thumbnail, the view count, a private
 * badge and an under-review badge, and opens PhotoDetailActivity for the tapped photo. The token
 * given to the constructor is kept for the adapter's whole life. It is added to the detail intent
 * only when it is non-empty, so callers that pass null or "" start the detail page without a
 * "token" extra.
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
import com.syravan.module.model.AlbumBean;
import com.syravan.module.ui.activity.PhotoDetailActivity;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * 我的相册：照片、浏览次数、私密和审核状态，点击查看和管理照片
 */
public class MyPhotoAdapter extends BaseRecAdapter<AlbumBean.Photo, MyPhotoAdapter.ViewHolder> {

    /**
     * Set once in the constructor and never changed; read on every click rather than at bind time.
     */
    private String mToken;

    public MyPhotoAdapter(Activity activity, List<AlbumBean.Photo> list, String token) {
        super(list, activity);
        mToken = token;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply adapter positions, so an id belongs to a slot rather than to a photo:
        // after an insert or removal, the same photo can come back with a different id.
        return position;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_my_photo));
    }

    @Override
    public void onHolder(ViewHolder holder, final AlbumBean.Photo bean, final int position) {
        // A null entry returns before anything is set, so the recycled cell keeps whatever its
        // previous binding drew, including its old click listener.
        if (bean == null) {
            return;
        }
        MyGlide.GlideImageNoSize(activity, bean.getThumb(), holder.mImg);
        // The empty-string prefix turns the count into text, so a numeric value is displayed
        // rather than handed to the setText(int) overload, which treats its argument as a resource
        // id.
        holder.mWatchNum.setText("" + bean.getViews());
        // Only isprivate == 1 shows the badge; every other value hides it.
        holder.mPrivate.setVisibility(bean.getIsprivate() == 1 ? View.VISIBLE : View.GONE);
        // status 0：审核中
        holder.mStatus.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PhotoDetailActivity.class);
                // The whole photo bean travels in the intent, so its type must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("photo", bean);
                intent.putExtra("position", position);
                intent.putExtra("showmore", true);
                if (!TextUtils.isEmpty(mToken)) {
                    intent.putExtra("token", mToken);
                }
                activity.startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView mImg;
        TextView mWatchNum;
        View mPrivate;
        View mStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mWatchNum = itemView.findViewById(R.id.watch_num);
            mPrivate = itemView.findViewById(R.id.img_private);
            mStatus = itemView.findViewById(R.id.status);
        }
    }
}
