/*
 * Full-screen player for one wall video, with a back button, an optional more button and
 * tap-to-pause. Constructor arguments reach bindArguments in the order href, thumb, showMenu.
 * loadData shows the thumbnail as a cover and starts the looping video, and the cover is hidden
 * when the first frame renders. onPause and onResume pause and restart only a video that was
 * playing, so a user pause survives the page going to the background.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.syravan.module.R;
import com.syravan.module.ui.utils.MyGlide;

/**
 * 全屏播放照片墙里的视频，点击暂停或继续，右上角更多操作
 */
public class WallVideoPlayViewHolder extends AbsViewHolder implements View.OnClickListener {

    private String mHref;
    private String mThumb;
    private boolean mShowMenu;
    private VideoView mVideoView;
    private ImageView mCover;
    private View mBtnPlay;
    private ActionLister mActionLister;
    private boolean mPausedByLife;

    public WallVideoPlayViewHolder(Context context, ViewGroup parentView, String href, String thumb, boolean showMenu) {
        super(context, parentView, href, thumb, showMenu);
    }

    @Override
    protected void bindArguments(Object... args) {
        mHref = (String) args[0];
        mThumb = (String) args[1];
        mShowMenu = (boolean) args[2];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_wall_video_play;
    }

    @Override
    public void init() {
        mVideoView = (VideoView) findView(R.id.video_view);
        mCover = (ImageView) findView(R.id.cover);
        mBtnPlay = findView(R.id.btn_play);
        View btnMore = findView(R.id.btn_more);
        // INVISIBLE keeps the button's space in the layout when the menu is off.
        btnMore.setVisibility(mShowMenu ? View.VISIBLE : View.INVISIBLE);
        btnMore.setOnClickListener(this);
        findView(R.id.btn_back).setOnClickListener(this);
        findView(R.id.video_group).setOnClickListener(this);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // The cover stays visible until real frames render.
                            mCover.setVisibility(View.INVISIBLE);
                        }
                        return false;
                    }
                });
            }
        });
    }

    public void setActionLister(ActionLister actionLister) {
        mActionLister = actionLister;
    }

    public void loadData() {
        MyGlide.GlideImageNoSize((Activity) mContext, mThumb, mCover);
        // An empty href shows only the thumbnail.
        if (!TextUtils.isEmpty(mHref)) {
            mVideoView.setVideoURI(Uri.parse(mHref));
            mVideoView.start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            ((Activity) mContext).finish();
        } else if (id == R.id.btn_more) {
            if (mActionLister != null) {
                mActionLister.onMoreClick();
            }
        } else if (id == R.id.video_group) {
            // Toggles from the VideoView's actual state; the play icon shows while the video is
            // paused.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                mBtnPlay.setVisibility(View.VISIBLE);
            } else {
                mVideoView.start();
                mBtnPlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            // Set only when the video was playing, so a video the user paused stays paused on
            // resume.
            mPausedByLife = true;
        }
    }

    @Override
    public void onResume() {
        if (mPausedByLife) {
            mPausedByLife = false;
            mVideoView.start();
        }
    }

    @Override
    public void release() {
        // Playback is stopped and the listener dropped, so a later more-button click reaches no
        // listener.
        mVideoView.stopPlayback();
        mActionLister = null;
    }

    public interface ActionLister {
        void onMoreClick();
    }
}
