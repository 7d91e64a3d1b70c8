/*
 * Lays out and fills the rows of an invite list, where each row shows a picture and up to three
 * text fields taken from a WelfareInviteBean.PackList. The isFirst flag is fixed at construction
 * and picks one of two row styles for the whole adapter. The first style is a red-package card
 * with title, subtitle and description. The second is an icon loaded with Glide, a description and
 * a divider line shown on some positions. Image sizes come from the screen width, which the
 * constructor reads once.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.WelfareInviteBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.MyTextView;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

public class WelfareInviteAdapter extends BaseRecAdapter<WelfareInviteBean.PackList, WelfareInviteAdapter.ViewHolder> {
    private final boolean isFirst;
    /**
     * Screen width in pixels, read once when the adapter is built; every image size in onHolder is
     * a fraction of it.
     */
    private final int width;


    public WelfareInviteAdapter(List<WelfareInviteBean.PackList> list, Activity activity, boolean isFirst) {
        super(list, activity);
        this.isFirst = isFirst;
        ScreenSizeUtils singleton = ScreenSizeUtils.getInstance(activity);
        width = singleton.getScreenWidth();
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_welfare_invite));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, WelfareInviteBean.PackList packList, int i) {
        // A null item returns before any view is touched, so the row keeps whatever it showed when
        // last bound.
        if (packList == null) return;
        // The cast needs the image view's parent to be a FrameLayout; h is only set in the first
        // style and stays 0 otherwise.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.imageView.getLayoutParams();
        int h = 0;
        if (isFirst) {
            // Three images share the width left after 140dp of spacing; on a 1080px screen where
            // 140dp is 420px, width is (1080 - 420) / 3 = 220 and height is 220 * 288 / 312 = 203.
            layoutParams.width = (width - ImageUtil.dp2px(activity, 140)) / 3;
            layoutParams.height = layoutParams.width * 288 / 312;
            h = layoutParams.height;
        } else {
            // The same split with 240dp removed: if that is 720px, 1080px gives 120 wide and 120 *
            // 75 / 71 = 126 high.
            layoutParams.width = (width - ImageUtil.dp2px(activity, 240)) / 3;
            layoutParams.height = layoutParams.width * 75 / 71;
        }
        viewHolder.imageView.setLayoutParams(layoutParams);
        if (isFirst) {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.textViews.get(0).setVisibility(View.VISIBLE);
            viewHolder.textViews.get(1).setVisibility(View.VISIBLE);
            viewHolder.textViews.get(2).setText(packList.getDesc());
            viewHolder.imageView.setImageResource(R.mipmap.invite_red_package);
            ((MyTextView) viewHolder.textViews.get(0)).setMyText(activity, packList.getTitle(), 28, 0);
            viewHolder.textViews.get(1).setText(packList.getSub_title());
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) viewHolder.textViews.get(0).getLayoutParams();
            // The margins scale with the image height: for h = 203 the title sits 15 * 203 / 144 =
            // 21px from the top and the subtitle 203 * 5 / 96 = 10px from the bottom.
            layoutParams1.topMargin = 15 * h / 144;
            viewHolder.textViews.get(0).setLayoutParams(layoutParams1);
            layoutParams1 = (FrameLayout.LayoutParams) viewHolder.textViews.get(1).getLayoutParams();
            layoutParams1.bottomMargin = h *5 / 96;
            viewHolder.textViews.get(1).setLayoutParams(layoutParams1);
            viewHolder.textViews.get(2).setTextColor(ContextCompat.getColor(activity, R.color.black_6));
            viewHolder.textViews.get(2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            viewHolder.textViews.get(0).setVisibility(View.GONE);
            viewHolder.textViews.get(1).setVisibility(View.GONE);
            // Positions 0, 3, 6 and so on hide the line. The others show it with a top margin of
            // half the image height, which is 63px for a 126px image. The cast below needs the
            // line's parent to be a LinearLayout.
            if (i % 3 == 0) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewHolder.line.getLayoutParams();
                layoutParams3.topMargin = layoutParams.height / 2;
                viewHolder.line.setLayoutParams(layoutParams3);
            }
            viewHolder.textViews.get(2).setText(packList.getDesc());
            // With an empty icon no load starts, and the image view is cleared.
            if (!TextUtils.isEmpty(packList.getIcon())) {
                Glide.with(activity).load(packList.getIcon()).error(R.mipmap.icon_def_white_image).into(viewHolder.imageView);
            } else {
                Glide.with(activity).clear(viewHolder.imageView);
                viewHolder.imageView.setImageDrawable(null);
            }
            // Colour and size are set again on every bind, so a recycled row always gets this
            // style's text look.
            viewHolder.textViews.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            viewHolder.textViews.get(2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }

    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_welfare_invite_line)
        ImageView line;
        @BindView(R.id.item_welfare_invite_image)
        ImageView imageView;
        @BindViews({R.id.item_welfare_invite_num, R.id.item_welfare_invite_time, R.id.item_welfare_invite_tv})
        List<TextView> textViews;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
