/*
 * Lists album photos in a single-choice picker. Each cell shows the thumbnail, view count, a
 * private marker and a check drawable. Selection state lives in three places that must stay in
 * step: the checked flag on each Photo, mCheckPosition, and selectViewHolder, which points at the
 * cell currently drawn as checked. A click unchecks the previous item and its cell, then checks
 * the tapped one. onHolder re-derives the drawable from the flag, so reused cells show the right
 * state.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

public class MyWallChooseImageAdapter  extends BaseRecAdapter<AlbumBean.Photo, MyWallChooseImageAdapter.ViewHolder>{
    private Activity activity;
    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;

    public MyWallChooseImageAdapter(Activity activity, List<AlbumBean.Photo> list) {
        super(list, activity);
        this.activity = activity;
        // Both drawables are loaded once and shared by every cell.
        mCheckedDrawable = ContextCompat.getDrawable(activity, R.mipmap.book_checked);
        mUnCheckedDrawable = ContextCompat.getDrawable(activity, R.mipmap.book_unchecked);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_photo_wall_choose));
    }

    /**
     * -1 means nothing has been chosen yet. Only clicks set this; items that arrive already
     * checked do not.
     */
    public int mCheckPosition = -1;
    private ViewHolder selectViewHolder;

    @Override
    public void onHolder(ViewHolder holder, AlbumBean.Photo bean, int position) {
        if (bean != null) {
            // Concatenating with "" turns the count into a String, so setText treats it as text.
            holder.mWatchNum.setText("" + bean.getViews());
            MyGlide.GlideImageNoSize(activity, bean.getThumb(), holder.mImg);
            holder.mCheck.setBackground(bean.isChecked() ? mCheckedDrawable : mUnCheckedDrawable);
            // Remembers which holder shows the check mark so a click can reset it directly. If a
            // reused holder now shows an unchecked item, the reference is dropped so a later click
            // does not clear the wrong cell.
            if (bean.isChecked()) {
                selectViewHolder = holder;
            } else if (selectViewHolder == holder) {
                selectViewHolder = null;
            }
            if (bean.getIsprivate() == 1)
                holder.mPrivate.setVisibility(View.VISIBLE);
            else holder.mPrivate.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. Tapping the current choice again
                    // does nothing, so a selection cannot be undone this way.
                    if (position != mCheckPosition) {
                        if (selectViewHolder != null) {
                            selectViewHolder.mCheck.setBackground(mUnCheckedDrawable);
                        }
                        // The range check covers both the initial -1 and a list that has shrunk
                        // since the last choice.
                        if (mCheckPosition >= 0 && mCheckPosition < list.size()) {
                            list.get(mCheckPosition).setChecked(false);
                        }
                        list.get(position).setChecked(true);
                        mCheckPosition = position;
                        holder.mCheck.setBackground(mCheckedDrawable);
                        selectViewHolder = holder;
                    }
                }
            });
        }
    }


    public static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.watch_num)
        TextView mWatchNum;
        @BindView(R.id.check)
        ImageView mCheck;
        @BindView(R.id.img_private)
        ImageView mPrivate;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
