/*
 * Shows a list of user cards, each with an avatar, a nickname, a delete control and a follow
 * button. onHolder renders the follow state from isattent. Delete removes the bound index from the
 * shared list and redraws the list. Follow first passes through the login check, then posts the
 * user's uid to anuser/setAttent. The isattent returned by the server is written back into the
 * same UserBean before the list is redrawn. Two events carrying the uid and new state are then
 * posted on the default EventBus.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.FollowEvent;
import com.syravan.module.eventbus.FollowHomeEvent;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VideoEmptyAapter extends BaseRecAdapter<UserBean, VideoEmptyAapter.ViewHolder> {

    public VideoEmptyAapter(List<UserBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Each holder inflates item_video_empty, which must contain the four ids the holder binds.
        return new ViewHolder(getViewByRes(R.layout.item_video_empty));
    }

    @Override
    public void onHolder(ViewHolder holder, final UserBean bean, final int position) {
        // A null entry leaves the row as it was inflated or last bound, with no listeners
        // replaced.
        if (bean == null) {
            return;
        }
        MyGlide.GlideCicleHead(activity, bean.getAvatar(), holder.mAvatar);
        holder.mTvName.setText(bean.getNickname());
        // Only 1 shows the gray "followed" label; 0 or any other value shows the orange follow
        // button.
        if (bean.getIsattent() == 1) {
            holder.btnAttentTo.setBackgroundResource(R.drawable.circle_gray_bg_little);
            holder.btnAttentTo.setText(LanguageUtil.getString(R.string.has_focus));
        } else {
            holder.btnAttentTo.setBackgroundResource(R.drawable.circle_orange_bg);
            holder.btnAttentTo.setText(LanguageUtil.getString(R.string.live_focus));
        }
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was bound; notifyDataSetChanged
                // then rebinds every row, so the remaining rows pick up their new indexes.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.btnAttentTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When goToLogin returns false, no request is sent and the button stays as it is.
                if (!LoginUtils.goToLogin(activity)) {
                    return;
                }
                follow(bean);

            }
        });
    }

    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.avatar)
        RoundedImageView mAvatar;
        @BindView(R.id.name)
        TextView mTvName;
        @BindView(R.id.item_video_empty_iv_delete)
        View mBtnDelete;
        @BindView(R.id.btn_subcribe_to)
        TextView btnAttentTo;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sends the target uid and applies the server's answer, not a local toggle. For example, if
     * the response carries isattent 1, the button redraws as "followed".
     */
    private void follow(final UserBean user) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("touid", user.getUid());
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "anuser/setAttent", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String ress) {
                        try {
                            JSONObject jsonObject = new JSONObject(ress);
                            int isattent = jsonObject.getInt("isattent");
                            user.setIsattent(isattent);
                            notifyDataSetChanged();
                            // Posted after the local update so listeners elsewhere see the same
                            // uid and isattent this list now shows.
                            EventBus.getDefault().post(new FollowEvent(user.getUid(), isattent, false));
                            EventBus.getDefault().post(new FollowHomeEvent(user.getUid(), isattent));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onErrorResponse(String ex) {

                    }
                });
    }
}
