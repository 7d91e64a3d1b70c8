/*
 * Shows one tab of short videos as a paged grid and opens the player at a tapped position.
 * productType picks which videos load and which events the tab reacts to. initData requests a page
 * and also runs the parent ShortVideoFragment's initData. initInfo parses each response into list,
 * updates the adapter and the empty view, and stores a copy of list in VideoStorge under videoKey;
 * forwardVideo passes that key to the parent's openVideoPlay. EventBus handlers on the main thread
 * either patch list in place or reload from page 1, and productType is the only state saved for a
 * restore.
 */
package com.syravan.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.FollowHomeEvent;
import com.syravan.module.eventbus.LikeHomeEvent;
import com.syravan.module.eventbus.RefreshVideo;
import com.syravan.module.eventbus.VideoPayEvent;
import com.syravan.module.model.RecommentVideoBean;
import com.syravan.module.model.VideoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.VideoHttpUtil;
import com.syravan.module.ui.adapter.ShortVideoRecommentAdapter;
import com.syravan.module.ui.bwad.DrawAdUtils;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.VideoStorge;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.ui.viewholder.VideoScrollDataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 视频页面
 */
public class ShortVideoRecommentFragment extends BaseFragment {
    /**
     * Key for this tab's list in VideoStorge and for opening the player. The two-argument
     * constructor sets it from productType, and onCreate sets it again after a restore.
     */
    private String videoKey;
    /**
     * Last parsed page response; getPage reads its current page from here, and it stays null until
     * the first response parses.
     */
    private RecommentVideoBean bean;
    /**
     * Backing list of the adapter, which receives this same instance in initView, so it is only
     * changed in place and never reassigned.
     */
    private List<VideoBean> list = new ArrayList<>();
    private ShortVideoRecommentAdapter mShortVideoRecommentAdapter;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    public int productType;
    private VideoScrollDataHelper mVideoScrollDataHelper;
    /**
     * Parent that opens the player and is refreshed with each request; set by the two-argument
     * constructor or, after a restore, taken from getParentFragment in onCreate.
     */
    private ShortVideoFragment mShortVideoFragment;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;

    public ShortVideoRecommentFragment() {
    }

    /**
     * Maps productType to videoKey: 1 gives videoRecomment, 2 gives videoAttent and any other
     * value gives videoLive; onCreate repeats this mapping after a restore, so the two must stay
     * in sync.
     */
    public ShortVideoRecommentFragment(int productType, ShortVideoFragment mLiveFragment) {
        this.productType = productType;
        mShortVideoFragment = mLiveFragment;

        if (productType == 1) {
            videoKey = "videoRecomment";
        } else if (productType == 2) {
            videoKey = "videoAttent";
        } else {
            videoKey = "videoLive";
        }
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    /**
     * The position is an index into list, whose copy was last stored in VideoStorge under the same
     * videoKey.
     */
    private void forwardVideo(int position) {
        mShortVideoFragment.openVideoPlay(position, videoKey);
    }

    /**
     * 显示或隐藏无结果视图
     *
     * @param flag 是否显示
     */
    private void setNoResult(boolean flag) {
        if (flag) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the current page of the last parsed response, or 1 before any response has parsed;
     * it does not read the page field that initData sends.
     */
    public int getPage() {
        if (bean != null) {
            return bean.getCurrent_page();
        }

        return 1;
    }

    /**
     * Created lazily once and then reused; its loadData fetches the requested page for this tab's
     * productType. onDestroy drops it, so a later call builds a new one.
     */
    public VideoScrollDataHelper getVideoScrollDataHelper() {
        if (mVideoScrollDataHelper == null) {
            mVideoScrollDataHelper = new VideoScrollDataHelper() {
                @Override
                public void loadData(int page, HttpUtils.ResponseListener l) {
                    VideoHttpUtil.getHomeVideoList(activity, page, productType, l);
                }
            };
        }
        return mVideoScrollDataHelper;
    }

    @Override
    public void initData() {
        // Every request, including the second-page preload from initInfo, also runs the parent's
        // initData.
        if (mShortVideoFragment != null) {
            mShortVideoFragment.initData();
        }
        // page is read here but not declared in this class; the event handlers set it to 1 before
        // calling, and initInfo sets it to 2 to preload the next page.
        VideoHttpUtil.getHomeVideoList(activity, page, productType,responseListener);
    }

    @Override
    public void initInfo(String info) {
        // An empty response, or one that fails to parse, leaves list, the adapter and the stored
        // copy untouched.
        if (TextUtils.isEmpty(info)) {
            return;
        }

        try {
            bean = gson.fromJson(info, RecommentVideoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A first page replaces the list and turns load-more back on, since an earlier last page
        // may have turned it off.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }

        DrawAdUtils.getInstance().load(getActivity());

        list.addAll(bean.getData());

        // On the last page, load-more stops and the adapter gets the index of the final item, so
        // 12 items give 11. Otherwise, after page 1, page 2 is fetched at once: with current_page
        // 1 and last_page 3, page becomes 2 and initData runs; that second response arrives with
        // page 2, so the chain stops there.
        if (bean.getCurrent_page() >= bean.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mShortVideoRecommentAdapter.NoLinePosition = list.size() - 1;
        } else if (page == 1) {
            page = 2;
            initData();
        }

        mShortVideoRecommentAdapter.notifyDataSetChanged();

        // A fresh ArrayList is stored, so the stored list does not follow later clears or appends
        // to list.
        List<VideoBean> tmp = new ArrayList<>();
        tmp.addAll(list);
        VideoStorge.getInstance().put(videoKey, tmp);

        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }

    }

    @Override
    public void initView() {
        // The adapter keeps this list instance, so initView must run before initInfo fills it.
        mShortVideoRecommentAdapter = new ShortVideoRecommentAdapter(activity, list);
        setupRecyclerView(storeRecyclerView, 1, 2);
        // RecyclerView rejects setHasStableIds once the adapter has observers, so this call comes
        // before setAdapter.
        mShortVideoRecommentAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mShortVideoRecommentAdapter);
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
        mShortVideoRecommentAdapter.setOnVideoClick(new CommonCallback<Integer>() {
            @Override
            public void callback(Integer position) {
                forwardVideo(position);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        useEventBus = true;
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // productType is restored, and videoKey and the parent are derived from it. The key
            // must match the one written in onSaveInstanceState.
            productType = savedInstanceState.getInt("productType");
            videoKey = productType == 1 ? "videoRecomment" : productType == 2 ? "videoAttent" : "videoLive";
            if (getParentFragment() instanceof ShortVideoFragment) {
                mShortVideoFragment = (ShortVideoFragment) getParentFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoScrollDataHelper = null;
        // Clears both the stored list and the data helper kept under this tab's videoKey.
        VideoStorge.getInstance().remove(videoKey);
        VideoStorge.getInstance().removeDataHelper(videoKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowHomeEvent event) {
        // On the recommended tab, the follow state is patched in place on every video by that
        // user, with no adapter refresh; the other tabs reload from page 1.
        if (productType == 1) {//只有推荐页需要
            for (int i = 0; i < list.size(); i++) {
                if (event.getToUid().equals(list.get(i).getUid())) {
                    list.get(i).getUserinfo().setIsattent(event.getIsAttention());
                }
            }
        } else {
            page = 1;
            initData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPayEvent(VideoPayEvent event) {
        // Marks only the first video with the paid id as watchable and then stops; no adapter
        // refresh is made here.
        for (int i = 0; i < list.size(); i++) {
            if (event.getVideoId().equals(list.get(i).getId())) {
                list.get(i).setCansee(1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshVideo mRefreshVideo) {
        // Type 2 removes the given video by equals, and only on the recommended tab; type 3 only
        // redraws; any other type is ignored.
        switch (mRefreshVideo.type) {
            case 2:
                if (videoKey.equals("videoRecomment")) {
                    list.remove(mRefreshVideo.mVideoBean);
                    mShortVideoRecommentAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                mShortVideoRecommentAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeHomeEvent(LikeHomeEvent event) {
        // Only the tab with productType 3 reloads from page 1 on a like event.
        if (productType == 3) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same key that onCreate reads back.
        outState.putInt("productType", productType);
        super.onSaveInstanceState(outState);
    }
}
