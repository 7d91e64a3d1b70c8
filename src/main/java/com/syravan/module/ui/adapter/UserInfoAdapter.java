/*
 * Binds MineModel items to item_user_info rows through BaseRecAdapter. onCreateHolder inflates a
 * row and looks up its views once, and onHolder fills them for each position. A row whose action
 * is "avatar" loads a picture from its desc field; every other row shows desc as text. The
 * is_click flag both shows the arrow and gates the tap callback, so an item whose is_click is not
 * 1 never reaches avatarCallBack. The callback must be set before binding for setAvatar to receive
 * the avatar view.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.MineModel;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * Rows of the user-info and account-safety pages: title, value on the right (the avatar row shows
 * its picture instead) and an arrow on rows that can be tapped. Taps go to avatarCallBack.
 */
public class UserInfoAdapter extends BaseRecAdapter<MineModel, UserInfoAdapter.ViewHolder> {

    /**
     * Optional listener. Both places that use it check for null, so without one, taps and the
     * avatar hand-off do nothing.
     */
    private avatarCallBack avatarCallBack;

    public UserInfoAdapter(Activity activity, List<MineModel> list) {
        super(list, activity);
    }

    public void setAvatarCallBack(avatarCallBack avatarCallBack) {
        this.avatarCallBack = avatarCallBack;
    }

    /**
     * onClickItem receives the bound model of a clickable row. setAvatar receives the avatar row's
     * ImageView each time that row is bound, so the caller can act on that exact view.
     */
    public interface avatarCallBack {
        void onClickItem(MineModel mineModel);

        void setAvatar(ImageView avatar);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_user_info));
    }

    @Override
    public void onHolder(ViewHolder holder, final MineModel mineModel, int position) {
        holder.title.setText(mineModel.getTitle());
        // Title colour comes from the model's title_color string. An empty or unreadable value
        // falls back to the theme's white-or-black font colour.
        setColor(holder.title, mineModel.getTitle_color(), ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The comparison is written constant-first, so a null action simply selects the text
        // branch.
        if ("avatar".equals(mineModel.getAction())) {
            holder.avatar.setVisibility(View.VISIBLE);
            holder.desc.setVisibility(View.GONE);
            // In this branch desc holds the picture address. With none, the bundled default head
            // icon is set, so a reused holder does not keep another row's picture.
            if (!TextUtils.isEmpty(mineModel.getDesc())) {
                MyGlide.GlideImageHeadNoSize(activity, mineModel.getDesc(), holder.avatar);
            } else {
                holder.avatar.setImageResource(R.mipmap.icon_def_head);
            }
            if (avatarCallBack != null) {
                avatarCallBack.setAvatar(holder.avatar);
            }
        } else {
            // Both visibilities are set in each branch because holders are reused: a holder last
            // bound to the avatar row must get its text view back.
            holder.avatar.setVisibility(View.GONE);
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(mineModel.getDesc());
            setColor(holder.desc, mineModel.getDesc_color(), activity.getResources().getColor(R.color.gray_a9));
        }
        // INVISIBLE rather than GONE keeps the arrow's space in the layout for rows that cannot be
        // tapped.
        holder.arrow.setVisibility(mineModel.getIs_click() == 1 ? View.VISIBLE : View.INVISIBLE);
        // The last row of a panel closes it with a wide gap; other rows get a thin line.
        holder.line.setVisibility(mineModel.isBottomLine() ? View.GONE : View.VISIBLE);
        // Colours are reapplied on every bind, so a theme change shows up the next time a row is
        // bound.
        holder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        holder.gap.setVisibility(mineModel.isBottomLine() ? View.VISIBLE : View.GONE);
        holder.gap.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        holder.layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Every row gets a listener; the check inside makes rows whose is_click is not 1 do
        // nothing when tapped.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mineModel.getIs_click() == 1 && avatarCallBack != null) {
                    avatarCallBack.onClickItem(mineModel);
                }
            }
        });
    }

    /**
     * Color.parseColor throws IllegalArgumentException on strings it cannot read, e.g. "red1" or
     * "#12". The catch turns those into defaultColor, as the empty case does, while "#FF0000" is
     * used as given.
     */
    private void setColor(TextView textView, String color, int defaultColor) {
        try {
            textView.setTextColor(TextUtils.isEmpty(color) ? defaultColor : Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            textView.setTextColor(defaultColor);
        }
    }

    /**
     * Caches the seven row views at inflation, so onHolder does no lookups.
     */
    public static class ViewHolder extends BaseRecViewHolder {
        View layout;
        TextView title;
        TextView desc;
        ImageView avatar;
        ImageView arrow;
        View line;
        View gap;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_user_info_layout);
            title = view.findViewById(R.id.item_user_info_title);
            desc = view.findViewById(R.id.item_user_info_desc);
            avatar = view.findViewById(R.id.item_user_info_avatar);
            arrow = view.findViewById(R.id.item_user_info_arrow);
            line = view.findViewById(R.id.item_user_info_line);
            gap = view.findViewById(R.id.item_user_info_gap);
        }
    }
}
