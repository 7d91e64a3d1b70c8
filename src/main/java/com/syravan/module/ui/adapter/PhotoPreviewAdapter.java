/*
 * Shows a user's album as a horizontally snapping pager with one photo per page, starting at the
 * photo that was tapped. Photos the viewer may see load in full; the rest load blurred with a
 * price and a buy button. Buying needs a logged-in user and sends photo/buyPhoto with the photo
 * id. On success it marks the bean visible, rebinds that page and posts a PhotoPreviewRefresh
 * carrying the position, so the opener can update the same entry. The adapter works directly on
 * the list it was given.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.eventbus.PhotoPreviewRefresh;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 左右滑动查看用户相册，付费照片购买后才显示原图
 */
public class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.ViewHolder> {

    private Activity mActivity;
    private List<AlbumBean.Photo> mList;
    /**
     * Index of the photo to show first; it is applied only once, when the adapter is attached to
     * its RecyclerView.
     */
    private int mStartPosition;

    public PhotoPreviewAdapter(Activity activity, List<AlbumBean.Photo> list, int position) {
        mActivity = activity;
        mList = list;
        mStartPosition = position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // 一次滑动一张，从点击的那张开始
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Position 0 is already where a fresh list starts, and out-of-range values are ignored.
        // For example, a start of 3 with 5 photos scrolls, and a start of 5 with 5 photos does
        // not.
        if (mStartPosition > 0 && mStartPosition < getItemCount()) {
            recyclerView.scrollToPosition(mStartPosition);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_photo_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AlbumBean.Photo bean = mList.get(position);
        // Only cansee 1 counts as visible; every other value takes the paid branch.
        if (bean.getCansee() == 1) {
            MyGlide.GlideImageNoSize(mActivity, bean.getThumb(), holder.mImg);
            holder.mBuyGroup.setVisibility(View.GONE);
        } else {
            // Locked photos load the same thumb URL, only through the blur display, so the real
            // image is never shown until it is bought.
            MyGlide.displayBlur(mActivity, bean.getThumb(), holder.mImg);
            holder.mBuyGroup.setVisibility(View.VISIBLE);
            holder.mPrice.setText(LanguageUtil.contact(bean.getCoin() + "", LanguageUtil.getString(R.string.glod)));
            holder.mBtnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The purchase goes ahead only when goToLogin returns true; otherwise this tap
                    // does nothing more here.
                    if (LoginUtils.goToLogin(mActivity)) {
                        buyPhoto(bean, position);
                    }
                }
            });
        }
    }

    private void buyPhoto(final AlbumBean.Photo bean, final int position) {
        ReaderParams params = new ReaderParams(mActivity);
        params.putExtraParams("photoid", bean.getId());
        HttpUtils.getInstance().sendRequestRequestParams(mActivity, "photo/buyPhoto", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // The bean itself is updated, so a later rebind of this page keeps the full image;
                // notifyItemChanged then redraws just this one position.
                bean.setCansee(1);
                notifyItemChanged(position);
                // 用户主页相册同步为已购买
                PhotoPreviewRefresh refresh = new PhotoPreviewRefresh();
                refresh.position = position;
                // Only the index is sent, so a receiver must hold the photos in the same order as
                // this list for the index to reach the right photo.
                EventBus.getDefault().post(refresh);
            }

            @Override
            public void onErrorResponse(String error) {
                // Only this one error string opens BuyGlodActivity; any other failure leaves the
                // page unchanged, with no message from this adapter.
                if ("802".equals(error)) {
                    Intent intent = new Intent(mActivity, BuyGlodActivity.class);
                    intent.putExtra("chapterType", 0);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty pager rather than an exception.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        View mBuyGroup;
        TextView mPrice;
        View mBtnBuy;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mBuyGroup = itemView.findViewById(R.id.buy_group);
            mPrice = itemView.findViewById(R.id.price);
            mBtnBuy = itemView.findViewById(R.id.btn_buy);
        }
    }
}
