/*
 * Shows one photo or video at the top of a user home page. loadData puts the thumbnail into the
 * cover image. For a video it also builds a UserHomeWallVideoViewHolder inside the video
 * container, ties it to the activity lifecycle, and starts playback unless auto-play was turned
 * off. The cover is hidden on the first frame and shown again on pause. Taps on the view post a
 * HomeHeadClickEvent, and taps on the voice button toggle mute. setShowVoiceView and setNoAutoPlay
 * only take effect if called before loadData, which reads them once.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syravan.module.R;
import com.syravan.module.eventbus.HomeHeadClickEvent;
import com.syravan.module.model.WallBean;
import com.syravan.module.net.NetfileCheck;
import com.syravan.module.ui.utils.MyGlide;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户主页（或商品详情）顶部的一张照片或一段视频，点击后打开大图
 */
public class UserHomeWallViewHolder extends AbsViewHolder implements UserHomeWallVideoViewHolder.ActionListener, View.OnClickListener {

    private WallBean mWallBean;
    /**
     * Starts true in init and turns false on the first non-null loadData, so any later data is
     * ignored.
     */
    private boolean mFristLoad;
    private ImageView mCover;
    private ImageView mBtnVoice;
    /**
     * Stays null unless the loaded item is a video; every method that touches it, except onClick
     * and showVoiceIcon, checks for null first.
     */
    private UserHomeWallVideoViewHolder mVideoVh;
    private boolean mShowVoiceView;
    private boolean mNoAutoPlay;

    public UserHomeWallViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_user_home_wall;
    }

    @Override
    public void init() {
        mFristLoad = true;
        mCover = (ImageView) findView(R.id.img);
        mBtnVoice = (ImageView) findView(R.id.btn_voice);
        // The whole content view takes clicks, so a tap anywhere but the voice button posts the
        // head click event.
        mContentView.setOnClickListener(this);
        mBtnVoice.setOnClickListener(this);
    }

    /**
     * 视频上显示静音按钮
     */
    public void setShowVoiceView(boolean showVoiceView) {
        mShowVoiceView = showVoiceView;
    }

    /**
     * 视频加载后不自动播放，只由 passiveResume 开始
     */
    public void setNoAutoPlay(boolean noAutoPlay) {
        mNoAutoPlay = noAutoPlay;
    }

    /**
     * 只加载第一次传入的数据
     */
    public void loadData(WallBean wallBean) {
        if (!mFristLoad || wallBean == null) {
            return;
        }
        mFristLoad = false;
        mWallBean = wallBean;
        // The context is cast to Activity, so this holder must be created with an Activity
        // context.
        MyGlide.GlideImageNoSize((Activity) mContext, wallBean.getThumb(), mCover);
        if (wallBean.isVideo()) {
            findView(R.id.root).setBackgroundColor(Color.BLACK);
            mVideoVh = new UserHomeWallVideoViewHolder(mContext, (ViewGroup) findView(R.id.video_container));
            mVideoVh.addToParent();
            // Lets the video holder follow the activity's pause and resume on its own.
            mVideoVh.subscribeActivityLifeCycle();
            mVideoVh.setActionListener(this);
            if (mShowVoiceView) {
                mBtnVoice.setVisibility(View.VISIBLE);
                // Sets the icon from the player's current mute state, before any toggle.
                showVoiceIcon();
            }
            // Without auto-play the video waits for passiveResume, and the thumbnail stays visible
            // meanwhile.
            if (!mNoAutoPlay) {
                startPlay();
            }
        }
    }

    private String getVideoUrl() {
        // When getCheck_user_up is 1 the raw href is played; any other value sends it through
        // NetfileCheck.changeUrl with mode 2.
        if (mWallBean.getCheck_user_up() == 1) {
            return mWallBean.getHref();
        }
        return NetfileCheck.getInstance().changeUrl(mWallBean.getHref(), 2);
    }

    private void startPlay() {
        if (mVideoVh != null && mWallBean != null) {
            mVideoVh.startPlay(getVideoUrl());
        }
    }

    @Override
    public void onFirstFrame() {
        if (mCover != null && mCover.getVisibility() == View.VISIBLE) {
            mCover.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_voice) {
            // Flips the current mute state and then redraws the icon through setMute.
            setMute(!mVideoVh.isMute());
        } else {
            EventBus.getDefault().post(new HomeHeadClickEvent());
        }
    }

    public void setMute(boolean mute) {
        if (mVideoVh != null) {
            mVideoVh.setMute(mute);
            showVoiceIcon();
        }
    }

    private void showVoiceIcon() {
        mBtnVoice.setImageResource(mVideoVh.isMute() ? R.mipmap.volume_off : R.mipmap.volume_up);
    }

    /**
     * 停止播放视频
     */
    public void passivePause() {
        if (mVideoVh != null) {
            mVideoVh.stopPlay();
            if (mCover != null) {
                // The thumbnail covers the stopped player until the next first frame hides it
                // again.
                mCover.setVisibility(View.VISIBLE);
            }
        }
    }

    public void passiveResume() {
        startPlay();
    }
}
