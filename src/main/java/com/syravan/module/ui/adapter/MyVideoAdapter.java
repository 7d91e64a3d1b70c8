/*
 * Binds the user's published videos into cells with a cover, a view count, and private and
 * under-review badges, and starts VideoPlayActivity at the tapped video. Before the screen starts,
 * the click stores a copy of the whole current list in VideoStorge under a fixed key. The play
 * screen then receives only that key, the position and a page value, so the store must be filled
 * before the activity opens. Without a token the shared forward helper starts the screen; with a
 * token, an explicit intent carries the same values plus the token.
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
import com.syravan.module.model.VideoBean;
import com.syravan.module.ui.activity.VideoPlayActivity;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.VideoStorge;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的视频：封面、浏览次数、私密和审核状态，点击进入播放（可设为公开或删除）
 */
public class MyVideoAdapter extends BaseRecAdapter<VideoBean, MyVideoAdapter.ViewHolder> {

    /**
     * This key is used both to store the list and to tell the play page where to read it, so both
     * uses must stay the same string.
     */
    private static final String VIDEO_KEY = "videoMine";
    /**
     * Null or empty means the adapter is used for the viewer's own videos; any other value
     * switches the click to the explicit-intent path.
     */
    private String mToken;

    public MyVideoAdapter(Activity activity, List<VideoBean> list, String token) {
        super(list, activity);
        mToken = token;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot and not the video when the list changes.
        return position;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_my_video));
    }

    @Override
    public void onHolder(ViewHolder holder, VideoBean bean, final int position) {
        // Null entries skip binding entirely and leave the recycled cell as it was.
        if (bean == null) {
            return;
        }
        MyGlide.GlideImageNoSize(activity, bean.getThumb(), holder.mImg);
        // views is text here; a null or empty value is shown as "0".
        holder.mWatchNum.setText(TextUtils.isEmpty(bean.getViews()) ? "0" : bean.getViews());
        holder.mPrivate.setVisibility(bean.getIsprivate() == 1 ? View.VISIBLE : View.GONE);
        // status 0：审核中
        holder.mStatus.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ArrayList snapshot is stored, so later changes to this adapter's list do
                // not alter what the play page was given. Each tap overwrites the previous entry
                // under the same key.
                VideoStorge.getInstance().put(VIDEO_KEY, new ArrayList<>(list));
                if (TextUtils.isEmpty(mToken)) {
                    // The token branch below passes position, key and page 1 by hand as
                    // videoPosition, videoKey and videoPage extras, so any change to what this
                    // call sends must be mirrored there.
                    VideoPlayActivity.forward(activity, position, VIDEO_KEY, 1);
                } else {
                    // 代理管理用户的视频，播放页要带上用户的 token
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    intent.putExtra("videoPosition", position);
                    intent.putExtra("videoKey", VIDEO_KEY);
                    intent.putExtra("videoPage", 1);
                    intent.putExtra("token", mToken);
                    activity.startActivity(intent);
                }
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
