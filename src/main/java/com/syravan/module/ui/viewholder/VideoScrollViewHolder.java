/*
 * Full-screen vertical pager of short videos. A RecyclerView with a PagerSnapHelper shows one
 * VideoPlayWrapViewHolder per item, and a single VideoPlayViewHolder is moved into whichever page
 * settles. When scrolling goes idle, onPageSelected moves the player and starts it if this pager
 * is active (mPlay). Near the end of the list it fetches the next page through the
 * VideoScrollDataHelper stored under videoKey. Loaded videos are appended, with ad entries
 * inserted by count. EventBus delivers purchase events that unlock and restart paid videos, and
 * release unregisters it.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.eventbus.VideoPayEvent;
import com.syravan.module.model.RecommentVideoBean;
import com.syravan.module.model.VideoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.VideoHttpUtil;
import com.syravan.module.ui.activity.BaseVideoActivity;
import com.syravan.module.ui.bwad.BaseAd;
import com.syravan.module.ui.bwad.BaseSdkAdUtils;
import com.syravan.module.ui.bwad.DrawAdUtils;
import com.syravan.module.ui.utils.VideoStorge;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频上下滑动播放：列表来自 VideoStorge 里 videoKey 对应的数据，
 * 滑到末尾时用对应的 VideoScrollDataHelper 加载下一页
 */
public class VideoScrollViewHolder extends AbsViewHolder {

    //点赞动画的帧，最后一帧是已点赞
    private static final int[] LIKE_ANIM_RES = {R.mipmap.icon_video_zan_01, R.mipmap.btn_like};
    /**
     * Start index in the stored list; it is clamped to the list bounds before it is first
     * selected.
     */
    private int mPosition;
    private String mVideoKey;
    /**
     * Last page loaded; loadMore requests mPage + 1 and replaces this value with the server's
     * current_page.
     */
    private int mPage;
    /**
     * Whether this pager is the active one; only then does a selected page start playing.
     */
    private boolean mPlay;
    private String mToken;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    //init() runs from the super constructor, before field initializers: made there
    private List<VideoBean> mList;
    private VideoPlayViewHolder mVideoPlayViewHolder;
    private VideoPlayWrapViewHolder mCurWrap;
    /**
     * Adapter position of the page holding the player; -1 means none, so any settled position
     * counts as new.
     */
    private int mCurPosition = -1;
    private VideoScrollDataHelper mDataHelper;
    private boolean mLoading;
    private boolean mNoMore;
    /**
     * Counts real videos only, starting from the stored list's size, so inserted ads do not shift
     * the ad interval.
     */
    private int mVideoCount;//加载的视频个数，用来插入广告
    /**
     * Loaded once and shared by every page holder.
     */
    private Drawable[] mLikeAnimDrawables;

    public VideoScrollViewHolder(Activity context, ViewGroup parentView, int position, String videoKey, int page, boolean play, String token) {
        super(context, parentView, position, videoKey, page, play, token);
    }

    @Override
    protected void bindArguments(Object... args) {
        mPosition = (int) args[0];
        mVideoKey = (String) args[1];
        mPage = (int) args[2];
        mPlay = (boolean) args[3];
        mToken = (String) args[4];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_scroll;
    }

    @Override
    public void init() {
        mLikeAnimDrawables = new Drawable[LIKE_ANIM_RES.length];
        for (int i = 0; i < LIKE_ANIM_RES.length; i++) {
            mLikeAnimDrawables[i] = ContextCompat.getDrawable(mContext, LIKE_ANIM_RES[i]);
        }
        // A null parent leaves the player's view unattached until onPageSelected hands it to a
        // page.
        mVideoPlayViewHolder = new VideoPlayViewHolder(mContext, null);
        mVideoPlayViewHolder.setActionListener(new VideoPlayViewHolder.ActionListener() {
            @Override
            public void onFirstFrame() {
                if (mCurWrap != null) {
                    mCurWrap.onFirstFrame();
                }
            }
        });
        mRecyclerView = (RecyclerView) findView(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Snaps each fling to a full page, so after idle one item is completely visible.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 when no item is fully visible, which the check below ignores.
                    int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        onPageSelected(position);
                    }
                }
            }
        });
        mList = new ArrayList<>();
        // Copied into mList, so later appends do not change the list held by VideoStorge.
        List<VideoBean> list = VideoStorge.getInstance().get(mVideoKey);
        if (list != null) {
            mList.addAll(list);
            mVideoCount = list.size();
        }
        mDataHelper = VideoStorge.getInstance().getDataHelper(mVideoKey);
        mRecyclerView.setAdapter(new VideoScrollAdapter());
        if (mPosition >= 0 && mPosition < mList.size()) {
            mLayoutManager.scrollToPosition(mPosition);
        }
        // 第一页布局完成后再选中
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mList.size() > 0) {
                    onPageSelected(Math.max(0, Math.min(mPosition, mList.size() - 1)));
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    private void onPageSelected(int position) {
        // Settling again on the same position is ignored, so the video is not restarted.
        if (position == mCurPosition || position >= mList.size()) {
            return;
        }
        mCurPosition = position;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        // Null when the holder is not laid out; the player is then only stopped.
        mCurWrap = holder instanceof WrapHolder ? ((WrapHolder) holder).mWrap : null;
        // Stops before moving, so the previous page's video does not keep playing in the new page.
        mVideoPlayViewHolder.stopPlay();
        VideoBean bean = mList.get(position);
        // Ad entries get no player; they show the ad view bound in onBindViewHolder.
        if (mCurWrap != null && bean.isAd != 1) {
            mCurWrap.addVideoView(mVideoPlayViewHolder.getContentView());
            mCurWrap.onPageSelected();
            if (mPlay) {
                startPlay(bean);
            }
        }
        // The count includes ads: with 10 entries, settling on index 8 or 9 starts loading.
        if (position >= mList.size() - 2) {
            loadMore();
        }
    }

    /**
     * 付费视频未购买时不播放，提示购买
     */
    private void startPlay(VideoBean bean) {
        // A cansee of 0 means unpaid: the host shows a charge dialog and nothing plays until a
        // VideoPayEvent sets it to 1.
        if (bean.getCansee() == 0) {
            if (mContext instanceof BaseVideoActivity) {
                ((BaseVideoActivity) mContext).showChargeDialog(bean);
            }
            return;
        }
        mVideoPlayViewHolder.startPlay(bean);
        VideoHttpUtil.videoWatchStart((Activity) mContext, bean.getId(), bean.getUid());
        if (mContext instanceof BaseVideoActivity) {
            ((BaseVideoActivity) mContext).uploadTime(bean.getUid(), bean.getId());
        }
    }

    private void loadMore() {
        // mLoading blocks a second request while one is in flight; mNoMore stops requests after
        // the last page.
        if (mLoading || mNoMore || mDataHelper == null) {
            return;
        }
        mLoading = true;
        mDataHelper.loadData(mPage + 1, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // Cleared first, so every return path below allows the next request.
                mLoading = false;
                if (TextUtils.isEmpty(result) || mRecyclerView == null) {
                    return;
                }
                RecommentVideoBean bean = HttpUtils.getGson().fromJson(result, RecommentVideoBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                mPage = bean.getCurrent_page();
                // For example, current_page 3 of last_page 3 ends further loading.
                if (bean.getCurrent_page() >= bean.getLast_page()) {
                    mNoMore = true;
                }
                // The range starts at the old size, so the notified count covers the new videos
                // and any ads added between them.
                int start = mList.size();
                for (VideoBean videoBean : bean.getData()) {
                    mList.add(videoBean);
                    mVideoCount++;
                    addAd();
                }
                mRecyclerView.getAdapter().notifyItemRangeInserted(start, mList.size() - start);
            }

            @Override
            public void onErrorResponse(String error) {
                mLoading = false;
            }
        });
    }

    /**
     * 每隔 ad_status_mvideo_num 个视频插入一个广告
     */
    private void addAd() {
        // With num 5, an ad entry follows the fifth, tenth and fifteenth video; 0 or a missing
        // setting disables ads, and a null ad from DrawAdUtils is skipped without a retry.
        int num = ShareUitls.getInt(mContext, "ad_status_mvideo_num", 0);
        if (num <= 0 || mVideoCount % num != 0) {
            return;
        }
        Object ad = DrawAdUtils.getInstance().getBaseSdkAdUtils((Activity) mContext);
        if (ad != null) {
            VideoBean adBean = new VideoBean();
            adBean.isAd = 1;
            adBean.ad = ad;
            mList.add(adBean);
        }
    }

    public VideoPlayViewHolder getPlayView() {
        return mVideoPlayViewHolder;
    }

    public boolean getPlay() {
        return mPlay;
    }

    /**
     * 是否是当前显示的页面（只有当前页面播放）
     */
    public void setPlay(boolean play) {
        // Repeated calls with the same value are ignored.
        if (mPlay == play) {
            return;
        }
        mPlay = play;
        if (play) {
            // A null bean means the player was stopped (page change, detach, or never started), so
            // the current item is started fresh; otherwise the loaded video resumes.
            if (mCurPosition >= 0 && mCurPosition < mList.size() && mVideoPlayViewHolder.getVideoBean() == null) {
                VideoBean bean = mList.get(mCurPosition);
                if (bean.isAd != 1) {
                    startPlay(bean);
                }
            } else {
                mVideoPlayViewHolder.resumePlay();
            }
        } else {
            mVideoPlayViewHolder.pausePlay();
        }
    }

    /**
     * 横屏时拖动进度条
     */
    public void seekPlay(int progress) {
        mVideoPlayViewHolder.seekPlay(progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPayEvent(VideoPayEvent e) {
        for (VideoBean bean : mList) {
            if (e.getVideoId().equals(bean.getId())) {
                // Every copy of that video in the list is unlocked, so scrolling back to it does
                // not ask for payment again.
                bean.setCansee(1);
            }
        }
        // Only the current page of an active pager restarts; other pages play when they are
        // selected.
        if (mPlay && mCurPosition >= 0 && mCurPosition < mList.size()) {
            VideoBean bean = mList.get(mCurPosition);
            if (e.getVideoId().equals(bean.getId())) {
                startPlay(bean);
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses regardless of mPlay, while onResume resumes only when this pager is active.
        mVideoPlayViewHolder.pausePlay();
    }

    @Override
    public void onResume() {
        if (mPlay) {
            mVideoPlayViewHolder.resumePlay();
        }
    }

    @Override
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mVideoPlayViewHolder.release();
        if (mCurWrap != null) {
            mCurWrap.release();
        }
    }

    private class WrapHolder extends RecyclerView.ViewHolder {
        VideoPlayWrapViewHolder mWrap;

        WrapHolder(VideoPlayWrapViewHolder wrap) {
            super(wrap.getContentView());
            mWrap = wrap;
        }
    }

    private class VideoScrollAdapter extends RecyclerView.Adapter<WrapHolder> {

        @NonNull
        @Override
        public WrapHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VideoPlayWrapViewHolder wrap = new VideoPlayWrapViewHolder(mContext, parent, VideoScrollViewHolder.this, mToken);
            wrap.setLikeAnimDrawables(mLikeAnimDrawables);
            // MATCH_PARENT in both directions makes each page fill the pager, which page snapping
            // depends on.
            wrap.getContentView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new WrapHolder(wrap);
        }

        @Override
        public void onBindViewHolder(@NonNull WrapHolder holder, int position) {
            VideoBean bean = mList.get(position);
            holder.mWrap.setData(bean, null);
            if (bean.isAd == 1) {
                if (bean.ad instanceof BaseSdkAdUtils) {
                    holder.mWrap.addAdView(((BaseSdkAdUtils) bean.ad).getDrawFeedAdView());
                } else if (bean.ad instanceof BaseAd) {
                    // Holders are recycled, so old ad views are cleared before the ad fills the
                    // layout.
                    holder.mWrap.getAdAdLayout().removeAllViews();
                    ((BaseAd) bean.ad).setAd((Activity) mContext, holder.mWrap.getAdAdLayout(), 1);
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull WrapHolder holder) {
            holder.mWrap.onPageInWindow();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull WrapHolder holder) {
            holder.mWrap.onPageOutWindow();
            // When the playing page scrolls away, the player stops and the position resets to -1,
            // so returning to that index selects it again.
            if (holder.mWrap == mCurWrap) {
                mVideoPlayViewHolder.stopPlay();
                mCurWrap = null;
                mCurPosition = -1;
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
