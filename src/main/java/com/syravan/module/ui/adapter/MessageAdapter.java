/*
 * Shows a list of MessageListBean notices as rows, each with a title, relative time, body and
 * unread marker on a shadowed card. The base adapter asks onCreateHolder for a row inflated from
 * item_message_notice, then calls onHolder with the holder, the bean and its position. onHolder
 * fills the views and installs the card's click handler. The activity kept here supplies the theme
 * colours and the shadow size, and is the context used to launch the support screen.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.MessageListBean;
import com.syravan.module.ui.activity.KefuActivity;
import com.syravan.module.ui.read.util.StringUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.ShadowDrawable;

import java.util.List;

/**
 * 消息列表
 */
public class MessageAdapter extends BaseRecAdapter<MessageListBean, MessageAdapter.ViewHolder> {

    /**
     * Used for theme colours, the dp-to-pixel conversion, the shadow colour lookup and as the
     * context that starts KefuActivity.
     */
    private Activity activity;

    public MessageAdapter(List<MessageListBean> dates, Activity activity) {
        super(dates, activity);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_message_notice));
    }

    @Override
    public void onHolder(MessageAdapter.ViewHolder holder, MessageListBean bean, int position) {
        holder.itemMessageNoticeContent.setText(bean.content);
        // created_at is turned into display text by StringUtils.getTimeDescription rather than
        // shown raw.
        String time = StringUtils.getTimeDescription(bean.created_at);
        holder.itemMessageNoticeTime.setText(time);
        holder.itemMessageNoticeTitle.setText(bean.title);
        holder.itemMessageNoticeTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Only is_read equal to 1 hides the marker; 0 or any other value shows it. Both branches
        // set visibility because a recycled holder may still carry the state of an earlier row.
        if (bean.is_read == 1) {
            holder.item_message_notice_iv_isread.setVisibility(View.GONE);
        } else {
            holder.item_message_notice_iv_isread.setVisibility(View.VISIBLE);
        }

        //阴影设置
        ShadowDrawable.setShadowDrawable(holder.item_message_container_layout,
                ColorsUtil.getAppBgWhiteOrBlackColor(activity),
                ImageUtil.dp2px(activity, 8),
                ContextCompat.getColor(activity, R.color.gray_9_alpha_20),
                8, 0, 0);

        //点击跳转
        holder.item_message_container_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 7 opens KefuActivity; a tap on any other message type does nothing.
                // The listener is replaced on every bind, so it always refers to the bean
                // currently shown.
                if (bean.type == 7) {
                    Intent intent = new Intent(activity, KefuActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Fields are package-visible and are filled by MessageAdapter$ViewHolder_ViewBinding through
     * the same ids, so renaming a field or an id means changing both places.
     */
    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_message_notice_title)
        TextView itemMessageNoticeTitle;
        @BindView(R.id.item_message_notice_time)
        TextView itemMessageNoticeTime;
        @BindView(R.id.item_message_notice_content)
        TextView itemMessageNoticeContent;
        @BindView(R.id.item_message_layout)
        LinearLayout item_message_layout;
        @BindView(R.id.item_message_container_layout)
        RelativeLayout item_message_container_layout;
        @BindView(R.id.item_message_notice_iv_isread)
        View item_message_notice_iv_isread;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
