/*
 * Shows a user's media wall as a grid. Ordinary entries display a thumbnail, while an entry
 * flagged isAdd displays an add cell. onHolder switches between the two layouts for each WallBean,
 * opens MyWallDetailActivity when an entry is tapped, and sends taps on the add cell to
 * showAddDialog. The dialog starts the image or video picker and passes along a token from the
 * host activity's intent. It refuses a second video by checking hasVideo first. getImageCount and
 * hasVideo both scan the adapter's list when called, so they reflect its current contents.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.WallBean;
import com.syravan.module.ui.activity.MyWallChooseImageActivity;
import com.syravan.module.ui.activity.MyWallChooseVideoActivity;
import com.syravan.module.ui.activity.MyWallDetailActivity;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

public class MyWallAdapter extends BaseRecAdapter<WallBean, MyWallAdapter.ViewHolder> {
    /**
     * Holds the same Activity passed to super. The listeners use it to start activities and to
     * read the host's intent.
     */
    private Activity activity;

    public MyWallAdapter(Activity activity, List<WallBean> wallBeans) {
        super(wallBeans, activity);
        this.activity = activity;
    }

    /**
     * Counts every entry except the add placeholder, so videos are counted too. For example, two
     * photos, one video and the add cell give 3.
     */
    public int getImageCount() {
        int count = 0;
        for (WallBean wallBean : list) {
            if (!wallBean.isAdd())
                count++;
        }
        return count;
    }

    /**
     * Returns at the first video found. The add dialog relies on this to stop a second video from
     * being added.
     */
    public boolean hasVideo() {
        for (WallBean wallBean : list) {
            if (wallBean.isVideo())
                return true;
        }
        return false;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_my_wall));
    }

    @Override
    public void onHolder(ViewHolder holder, WallBean wallBean, int position) {
        // A null entry leaves the reused cell as it was, including any click listeners from its
        // previous item.
        if (wallBean != null) {
            // The thumbnail is loaded even for the add cell, although its content container is
            // hidden just below.
            MyGlide.GlideImageNoSize(activity, wallBean.getThumb(), holder.mImg);
            if (wallBean.isAdd()) {
                holder.mMyFrameLayout2_add.setVisibility(View.VISIBLE);
                holder.mMyFrameLayout2_content.setVisibility(View.GONE);
            } else {
                holder.mMyFrameLayout2_add.setVisibility(View.GONE);
                holder.mMyFrameLayout2_content.setVisibility(View.VISIBLE);
                if (wallBean.isVideo()) {
                    // The play icon shows only for videos. INVISIBLE rather than GONE keeps its
                    // space in the layout, and checking the current state first makes a reused
                    // cell come out right in either direction.
                    if (holder.mPlay.getVisibility() != View.VISIBLE) {
                        holder.mPlay.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (holder.mPlay.getVisibility() == View.VISIBLE) {
                        holder.mPlay.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Both listeners are replaced on every bind. WallBean is placed in the intent as an
            // extra, so it must be Parcelable or Serializable.
            holder.mMyFrameLayout2_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, MyWallDetailActivity.class);
                    intent.putExtra("wallBean", wallBean);
                    // The count is taken when the cell is tapped, not when it was bound.
                    intent.putExtra("wallImageSize",getImageCount());
                    intent.putExtra("wallIsVideo",wallBean.isVideo());
                    activity.startActivity(intent);
                }
            });
            holder.mMyFrameLayout2_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAddDialog();
                }
            });
        }
    }

    /**
     * Menu positions follow the array order: 0 adds a picture and 1 adds a video.
     */
    private void showAddDialog() {
        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
        bottomMenuDialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.add_picture), LanguageUtil.getString(activity, R.string.add_video)}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int flag, int position, Object O) {
                if (position == 0) {
                    Intent intent = new Intent(activity, MyWallChooseImageActivity.class);
                    // The token is passed on only when the host activity was started with a
                    // non-empty one.
                    String token = activity.getIntent().getStringExtra("token");
                    if (!TextUtils.isEmpty(token)) {
                        intent.putExtra("token", token);
                    }
                    activity.startActivity(intent);
                }
                else if (position == 1) {
                    // At most one video per wall: if one exists, a toast is shown and the picker
                    // is not opened.
                    if (hasVideo()) {
                        ToastUtil.show(R.string.wall_has_video);
                        return;
                    }
                    Intent intent = new Intent(activity, MyWallChooseVideoActivity.class);
                    String token = activity.getIntent().getStringExtra("token");
                    if (!TextUtils.isEmpty(token)) {
                        intent.putExtra("token", token);
                    }
                    activity.startActivity(intent);
                }
            }

            // Long presses on menu items are ignored.
            @Override
            public void OnItemLongClickListener(int flag, int position, Object O) {

            }
        });
    }


    public static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.MyFrameLayout2_content)
        View mMyFrameLayout2_content;
        @BindView(R.id.MyFrameLayout2_add)
        View mMyFrameLayout2_add;
        @BindView(R.id.icon_play)
        ImageView mPlay;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
