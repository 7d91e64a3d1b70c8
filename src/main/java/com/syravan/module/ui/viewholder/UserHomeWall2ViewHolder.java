/*
 * One page of the user home pager, showing a zoomable cover image and, for video items, an
 * embedded video player on a black background. loadData sets the item once, and later calls do
 * nothing. The cover stays until the player reports its first frame through the ActionListener
 * callback. startPlay and passiveResume choose the video address: the raw href when check_user_up
 * is 1, and otherwise the href passed through NetfileCheck.changeUrl with argument 2.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syravan.module.R;
import com.syravan.module.model.WallBean;
import com.syravan.module.net.NetfileCheck;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.ZoomView;

/**
 * 用户主页 相册和动态
 */

public class UserHomeWall2ViewHolder extends AbsViewHolder implements UserHomeWallVideoViewHolder.ActionListener {
    private WallBean mWallBean;
    private boolean mFristLoad;
    private ImageView mCover1;
    private ZoomView mCover;
    private Dialog mChooseImageDialog;
    private UserHomeWallVideoViewHolder mVideoVh;
    private Bitmap bitmap;
    private int mCurrentPos;

    public UserHomeWall2ViewHolder(Context context, ViewGroup parentView, int pos) {
        super(context, parentView, pos);
    }

    @Override
    protected void bindArguments(Object... args) {
        // The position passed in is the pager's start page plus this holder's index.
        mCurrentPos = (int) args[0];
    }

    @Override
    public void init() {
        mFristLoad = true;
        mCover = (ZoomView) findView(R.id.img);

    }


    public void loadData(WallBean wallBean) {
        // The guard makes loadData run only on the first call with a non-null item. A later call,
        // or a call after a null item, keeps the item already shown.
        if (mFristLoad && wallBean != null) {
            mFristLoad = false;
            this.mWallBean = wallBean;
            if (wallBean.isVideo()) {
                findView(R.id.root).setBackgroundColor(Color.BLACK);
                // Casts context to Activity, so the host must be an Activity.
                MyGlide.GlideImageNoSize((Activity) context, wallBean.getThumb(), mCover);
                UserHomeWallVideoViewHolder videoVh = new UserHomeWallVideoViewHolder(context, (ViewGroup)findView(R.id.video_container));
                mVideoVh = videoVh;
                videoVh.addToParent();
                // The player is tied to the activity lifecycle, and this holder is set as its
                // listener so onFirstFrame can hide the cover.
                videoVh.subscribeActivityLifeCycle();
                videoVh.setActionListener(this);
                // Autoplay happens only for holder 0 when the pager opens on page 0. Other start
                // pages wait for startPlay or passiveResume, and other holders do not play.
                if (mCurrentPos == 0) {
              if (wallBean.getCheck_user_up() == 1) {
                        videoVh.startPlay(wallBean.getHref());
                    } else {

                        videoVh.startPlay(NetfileCheck.getInstance().changeUrl(wallBean.getHref(), 2));
                    }
                }
            } else {
                MyGlide.GlideImageNoSize((Activity) context, wallBean.getThumb(), mCover);
            }

        }
    }


    @Override
    public void onFirstFrame() {
        if (mCover != null && mCover.getVisibility() == View.VISIBLE) {
            // Uses INVISIBLE rather than GONE, so the cover keeps its place in the layout while
            // the video plays over it.
            mCover.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_user_home_wall_2;
    }


    /**
     * 停止播放视频
     */
    public void passivePause() {
        if (mVideoVh != null) {
            mVideoVh.stopPlay();
        }
    }

    /**
     * mWallBean is set together with mVideoVh in loadData, so a non-null player means the item is
     * also non-null here.
     */
    public void passiveResume() {

        if (mVideoVh != null ) {
            if (mWallBean.getCheck_user_up() == 1) {
                mVideoVh.startPlay(mWallBean.getHref());
            } else {
                mVideoVh.startPlay(NetfileCheck.getInstance().changeUrl(mWallBean.getHref(), 2));
            }
        }
    }
    public void startPlay(){

        if (mVideoVh != null && mWallBean != null) {
            if (mWallBean.getCheck_user_up() == 1) {
                mVideoVh.startPlay(mWallBean.getHref());
            } else {

                mVideoVh.startPlay(NetfileCheck.getInstance().changeUrl(mWallBean.getHref(), 2));
            }
        }

    }

}
