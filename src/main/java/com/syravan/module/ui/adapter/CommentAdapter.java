/*
 * Binds comments to item_comment rows showing avatar, nickname, text and time; the rows are
 * display-only and get no click listeners. Avatars load as circles through MyGlide when a URL is
 * present, and the default head image is used otherwise.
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
 * 评论列表：头像、昵称、内容、时间
 */
public class CommentAdapter extends BaseRecAdapter<Comment, CommentAdapter.ViewHolder> {

    public CommentAdapter(Activity activity, List<Comment> list) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_comment));
    }

    @Override
    public void onHolder(ViewHolder holder, Comment comment, int position) {
        // When the avatar is null or empty, the default image is set explicitly so a recycled row
        // does not keep the previous commenter's picture.
        if (!TextUtils.isEmpty(comment.avatar)) {
            MyGlide.GlideCicleHead(activity, comment.avatar, holder.avatar);
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_def_head);
        }
        holder.name.setText(comment.nickname);
        holder.content.setText(comment.content);
        // Only the comment text is tinted for the theme; name and time keep the colours from the
        // layout.
        holder.content.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.time.setText(comment.time);
        // Only the row at the inherited NoLinePosition hides its divider. Unlike the text, the
        // divider's colour is not set here, so it keeps the layout value.
        holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView time;
        View line;

        public ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.item_comment_avatar);
            name = view.findViewById(R.id.item_comment_name);
            content = view.findViewById(R.id.item_comment_content);
            time = view.findViewById(R.id.item_comment_time);
            line = view.findViewById(R.id.item_comment_line);
        }
    }
}
