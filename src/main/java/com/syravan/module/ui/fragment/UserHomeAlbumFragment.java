/*
 * Shows one user's photos, fetched page by page from "photo/getHomePhoto" for the uid in mToUid,
 * in an SCRecyclerView. initView builds the adapter over the shared list and turns off
 * pull-to-refresh. initData sends the page number and uid. initInfo parses the JSON response into
 * the list, refreshes the adapter and shows or hides the no-result panel. The uid survives
 * recreation through the saved-instance bundle. A main-thread EventBus subscriber sets cansee to 1
 * on one photo when a PhotoPreviewRefresh arrives.
 */
package com.syravan.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.PhotoPreviewRefresh;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.UserHomeAlbumAdapter;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomeAlbumFragment extends BaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    private String mToUid;
    private UserHomeAlbumAdapter mUserHomeAlbumAdapter;
    private List<AlbumBean.Photo> list = new ArrayList<>();

    /**
     * When Android recreates the fragment it uses this no-argument constructor, which leaves
     * mToUid null until onCreate restores it from the bundle.
     */
    public UserHomeAlbumFragment() {
    }

    public UserHomeAlbumFragment(String mToUid) {
        this.mToUid = mToUid;
    }

    private void setNoResult(boolean is) {
        if (is) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public int initContentView() {
        // Sets the base class's useLazyLoad flag as a side effect before the layout id is
        // returned.
        useLazyLoad = true;
        return R.layout.user_home_recyclerview;
    }

    @Override
    public void initData() {
        params.putExtraParams("p", page);
        params.putExtraParams("liveuid", mToUid);
        HttpUtils.getInstance().sendRequestRequestParams(context, "photo/getHomePhoto", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) return;

        AlbumBean info = gson.fromJson(result, AlbumBean.class);

        // Example: a first load with current_page 1 and last_page 2 clears the list, moves page to
        // 2 and requests page two at once. That response appends without a further request and
        // disables load-more.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(info.getData());
        if (info.getCurrent_page() >= info.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mUserHomeAlbumAdapter.NoLinePosition = list.size() - 1;
        } else {
            if (page == 1) {
                page++;
                initData();
            }
        }
        mUserHomeAlbumAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }

    @Override
    public void initView() {
        mUserHomeAlbumAdapter = new UserHomeAlbumAdapter(context, list);
        setupRecyclerView(storeRecyclerView, 1, 3);
        mUserHomeAlbumAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mUserHomeAlbumAdapter);
        // Adds 2 dp of padding on every side of the recycler.
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2));
        storeRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the uid for instances rebuilt through the empty constructor; a fresh creation
        // has no bundle and keeps the constructor value.
        if (savedInstanceState != null) {
            mToUid = savedInstanceState.getString("mToUid");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("mToUid", mToUid);
        super.onSaveInstanceState(outState);
    }

    /**
     * position indexes this fragment's list, so it must name a row still present. The adapter null
     * check covers events arriving before initView has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PhotoPreviewRefresh mPhotoPreviewRefresh) {
        list.get(mPhotoPreviewRefresh.position).setCansee(1);
        if (mUserHomeAlbumAdapter != null) {
            mUserHomeAlbumAdapter.notifyDataSetChanged();
        }
    }
}
