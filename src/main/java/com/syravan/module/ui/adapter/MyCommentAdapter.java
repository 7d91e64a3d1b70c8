/*
 * Binds each Comment to a recycled item_my_comment row. Name and text are tinted for the current
 * theme, and the avatar loads through MyGlide's head loader, with the default head image when no
 * avatar is set. The click listener reads onCommentListener only when the row is tapped, so a
 * listener set or replaced after binding still receives taps.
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
import com.syravan.module.model.Comment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * The user's own comments: avatar, name, text and time. A tap hands the comment to
 * OnCommentListener; the row at NoLinePosition has no divider.
 */
public class MyCommentAdapter extends BaseRecAdapter<Comment, MyCommentAdapter.ViewHolder> {

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnCommentListener onCommentListener;

    public MyCommentAdapter(Activity activity, List<Comment> list) {
        super(list, activity);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public interface OnCommentListener {
        void onClick(Comment comment);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_my_comment));
    }

    @Override
    public void onHolder(ViewHolder holder, final Comment comment, int position) {
        // When the avatar is null or empty, the default image is set explicitly so a recycled row
        // drops the previous avatar.
        if (!TextUtils.isEmpty(comment.avatar)) {
            MyGlide.GlideImageHeadNoSize(activity, comment.avatar, holder.avatar);
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_def_head);
        }
        holder.name.setText(comment.nickname);
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.content.setText(comment.content);
        holder.content.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.time.setText(comment.time);
        holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        // The divider colour is reapplied from ColorsUtil on every bind, so recycled rows follow
        // the current theme.
        holder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at tap time, so rows bound before setOnCommentListener still
                // use the listener set later.
                if (onCommentListener != null) {
                    onCommentListener.onClick(comment);
                }
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView time;
        View line;

        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.item_my_comment_avatar);
            name = view.findViewById(R.id.item_my_comment_name);
            content = view.findViewById(R.id.item_my_comment_content);
            time = view.findViewById(R.id.item_my_comment_time);
            line = view.findViewById(R.id.item_my_comment_line);
        }
    }
}
