/*
 * Lists one user's short videos page by page and opens the tapped one in a vertically scrolling
 * player. Before VideoPlayActivity starts, the current list and a loader for further pages of the
 * same uid are stored in VideoStorge under a per-user key. This lets the player keep paging, and
 * onDestroy removes both entries. The target uid survives recreation through the saved instance
 * state.
 */
package com.syravan.module.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.RecommentVideoBean;
import com.syravan.module.model.VideoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.VideoPlayActivity;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.adapter.ShortVideoRecommentAdapter;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.VideoStorge;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.ui.viewholder.VideoScrollDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页的短视频，点击进入上下滑动播放
 */
public class UserHomeVideoFragment extends BaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    private String mToUid;
    private ShortVideoRecommentAdapter mAdapter;
    private List<VideoBean> list = new ArrayList<>();

    public UserHomeVideoFragment() {
    }

    public UserHomeVideoFragment(String mToUid) {
        this.mToUid = mToUid;
    }

    /**
     * Key shared by the storage put and remove calls; uid 1024 gives "videoUserHome1024".
     */
    private String getVideoKey() {
        return "videoUserHome" + mToUid;
    }

    private void setNoResult(boolean is) {
        fragmentReadhistoryPop.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    @Override
    public int initContentView() {
        useLazyLoad = true;
        return R.layout.user_home_recyclerview;
    }

    /**
     * Used both by this fragment's own loads and by the loader handed to the player; sends the
     * page as "p" and the user as "liveuid".
     */
    private static void loadVideos(Activity activity, String uid, int p, HttpUtils.ResponseListener listener) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("p", p);
        params.putExtraParams("liveuid", uid);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "myvideo/getRecommendVideos", params.generateParamsJson(), listener);
    }

    @Override
    public void initData() {
        loadVideos(activity, mToUid, page, callback);
    }

    @Override
    public void initInfo(String result) {
        // Empty text or a null parse result leaves the list unchanged.
        if (TextUtils.isEmpty(result)) return;
        RecommentVideoBean info = gson.fromJson(result, RecommentVideoBean.class);
        if (info == null) return;
        // Page one replaces the list and re-enables load-more.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(info.getData());
        // Once current_page reaches last_page, load-more stops and NoLinePosition marks the final
        // row; 12 videos give 11.
        if (info.getCurrent_page() >= info.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mAdapter.NoLinePosition = list.size() - 1;
        }
        mAdapter.notifyDataSetChanged();
        setNoResult(list.isEmpty());
    }

    @Override
    public void initView() {
        mAdapter = new ShortVideoRecommentAdapter(activity, list);
        setupRecyclerView(storeRecyclerView, 1, 2);
        mAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mAdapter);
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2));
        storeRecyclerView.setPullRefreshEnabled(false);
        mAdapter.setOnVideoClick(new CommonCallback<Integer>() {
            @Override
            public void callback(Integer position) {
                openVideoPlay(position);
            }
        });
    }

    private void openVideoPlay(int position) {
        // The uid is copied into a local, so the loader keeps the uid as it was at the time of the
        // tap.
        final String uid = mToUid;
        // A copy of the list is stored, so later changes to this fragment's list do not alter what
        // the player was given.
        VideoStorge.getInstance().put(getVideoKey(), new ArrayList<>(list));
        VideoStorge.getInstance().putDataHelper(getVideoKey(), new VideoScrollDataHelper() {
            @Override
            public void loadData(int p, HttpUtils.ResponseListener listener) {
                loadVideos(activity, uid, p, listener);
            }
        });
        // Passes the tapped position, the storage key and the current page number to the player.
        VideoPlayActivity.forward(activity, position, getVideoKey(), page);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the uid after recreation, since the system rebuilds fragments through the
        // no-argument constructor.
        if (savedInstanceState != null) {
            mToUid = savedInstanceState.getString("mToUid");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("mToUid", mToUid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this user's stored list and loader once the fragment is destroyed.
        VideoStorge.getInstance().remove(getVideoKey());
        VideoStorge.getInstance().removeDataHelper(getVideoKey());
    }
}
