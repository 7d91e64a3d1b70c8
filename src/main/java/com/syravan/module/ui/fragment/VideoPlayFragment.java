/*
 * Wraps one VideoScrollViewHolder in a full-size FrameLayout. onCreateView builds the holder from
 * the constructor values, setPlay switches it on or off, and onDestroyView releases it. While
 * selected, the fragment hands its holder to an AbsVideoPlayActivity host.
 */
package com.syravan.module.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syravan.module.ui.activity.AbsVideoPlayActivity;
import com.syravan.module.ui.viewholder.VideoScrollViewHolder;

/**
 * 短视频播放页的一个标签（推荐、关注、直播），只有选中的标签播放
 */
public class VideoPlayFragment extends Fragment {

    private Activity mActivity;
    private int mPosition;
    private String mVideoKey;
    private int mPage;
    private boolean mPlay;
    private VideoScrollViewHolder mScrollViewHolder;

    /**
     * With this constructor mActivity and mVideoKey stay null, so onCreateView returns an empty
     * frame.
     */
    public VideoPlayFragment() {
    }

    public VideoPlayFragment(Activity activity, int position, String videoKey, int page, boolean play) {
        mActivity = activity;
        mPosition = position;
        mVideoKey = videoKey;
        mPage = page;
        mPlay = play;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without an activity or a video key there is nothing to play, so only the blank frame is
        // shown.
        if (mActivity == null || mVideoKey == null) {
            return root;
        }
        mScrollViewHolder = new VideoScrollViewHolder(mActivity, root, mPosition, mVideoKey, mPage, mPlay, null);
        mScrollViewHolder.addToParent();
        mScrollViewHolder.subscribeActivityLifeCycle();
        // A fragment created with play true claims the activity's holder as soon as its view
        // exists.
        if (mPlay) {
            setActivityHolder();
        }
        return root;
    }

    /**
     * 选中时播放，未选中时暂停
     */
    public void setPlay(boolean play) {
        // mPlay is kept even when no holder exists yet, so a view created later starts in the
        // latest state.
        mPlay = play;
        if (mScrollViewHolder != null) {
            mScrollViewHolder.setPlay(play);
            if (play) {
                setActivityHolder();
            }
        }
    }

    /**
     * 横屏和进度条操作的是当前标签的播放器
     */
    private void setActivityHolder() {
        if (mActivity instanceof AbsVideoPlayActivity) {
            ((AbsVideoPlayActivity) mActivity).setScrollViewHolder(mScrollViewHolder);
        }
    }

    @Override
    public void onDestroyView() {
        if (mScrollViewHolder != null) {
            // Nulling after release makes a later setPlay a no-op instead of touching a released
            // holder.
            mScrollViewHolder.release();
            mScrollViewHolder = null;
        }
        super.onDestroyView();
    }
}
