/*
 * Shows actors as tiles, each with a circular avatar and a name. The constructor fixes the tile
 * height once from the compact flag. For each row, onHolder sizes the avatar frame according to
 * style, loads the avatar, sets the name, and in compact mode tightens spacing, shrinks the text
 * and shows a label for actors of type 2. Item clicks go to the SCOnItemClickListener that is
 * handed to the superclass.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.Actor;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

public class ActorRecyclerAdapter extends BaseRecAdapter<Actor, ActorRecyclerAdapter.ViewHolder> {
    /**
     * Layout style. A value of 2 makes the avatar frame square; any other value makes it a quarter
     * of the screen wide.
     */
    private int style;
    /**
     * Selects the smaller tile size and the compact spacing and label rules in onHolder.
     */
    private boolean compact;
    /**
     * Tile height in pixels, computed once and reused for every row.
     */
    private int itemSizePx;

    public ActorRecyclerAdapter(boolean compact, Activity activity, List<Actor> list, SCOnItemClickListener onItemClickListener, int style) {
        super(list, activity, onItemClickListener);
        this.style = style;
        this.compact = compact;
        // The tile is 50dp tall when compact and 60dp otherwise, converted to pixels for this
        // activity.
        itemSizePx = ImageUtil.dp2px(activity, compact ? 50 : 60);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_videoinfo_actor));
    }

    @Override
    public void onHolder(ViewHolder holder, Actor actor, int position) {
        // The frame's existing layout params are changed in place and then set back, so that the
        // new size takes effect.
        ViewGroup.LayoutParams params = holder.item_store_banner_bottom_FrameLayout.getLayoutParams();
        params.height = itemSizePx;
        // Style 2 uses itemSizePx for both sides. For any other style, integer division gives the
        // width: a screen width of 1080 gives 270, and 1083 also gives 270.
        if (style == 2) {
            params.width = itemSizePx;
        } else {
            params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() / 4;
        }
        holder.item_store_banner_bottom_FrameLayout.setLayoutParams(params);

        // The avatar is made visible on every bind, so a recycled tile always shows its image.
        holder.mItemStoreBannerBottomImg.setVisibility(View.VISIBLE);
        MyGlide.GlideCicleHead(activity, actor.getAvatar(), holder.mItemStoreBannerBottomImg);
        holder.mItemStoreBannerBottomText.setText(actor.getActor_name());//艺人姓名

        if (compact) {
            // Padding of 10dp on top and 20dp on the right, and none on the left or bottom.
            holder.item_store_banner_layout.setPadding(0, ImageUtil.dp2px(activity, 10), ImageUtil.dp2px(activity, 20), 0);
            // The cast requires the name container to sit in a LinearLayout; otherwise it throws a
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_store_banner_bottom.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.item_store_banner_bottom.setLayoutParams(layoutParams);
            holder.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            // Only type 2 shows the label, on a black shape built with a 30dp value. Outside
            // compact mode neither branch runs, so the label keeps the visibility given by the
            // layout.
            if (actor.getType() == 2) {
                holder.item_store_banner_bottom_daoyan.setVisibility(View.VISIBLE);
                holder.item_store_banner_bottom_daoyan.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30), ContextCompat.getColor(activity, R.color.black)));//导演标签背景
            } else {
                holder.item_store_banner_bottom_daoyan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner class holding one tile's views; its fields are filled by
     * ActorRecyclerAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_store_banner_bottom_img)
        ImageView mItemStoreBannerBottomImg;
        @BindView(R.id.item_store_banner_bottom_text)
        TextView mItemStoreBannerBottomText;
        @BindView(R.id.item_store_banner_bottom_daoyan)
        TextView item_store_banner_bottom_daoyan;
        @BindView(R.id.item_store_banner_bottom)
        LinearLayout item_store_banner_bottom;
        @BindView(R.id.item_store_banner_bottom_FrameLayout)
        View item_store_banner_bottom_FrameLayout;
        @BindView(R.id.item_store_banner_layout)
        LinearLayout item_store_banner_layout;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
