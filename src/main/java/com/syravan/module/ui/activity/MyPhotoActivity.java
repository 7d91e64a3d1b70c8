/*
 * Shows the user's photo album as a paged grid and keeps it in step with changes made on other
 * screens. initData requests one page of "photo/myPhoto" using currentPage and an optional token
 * from the launching intent. initInfo parses each result into the list the adapter was built with
 * and redraws it. Opening the screen fetches pages 1 and 2 back to back, and load-more turns off
 * once the server's current page reaches its last page. RefreshPhoto events reload, delete or
 * unmark items, and the top-bar add icon opens the publish screen with the same token.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshPhoto;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.MyPhotoAdapter;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPhotoActivity extends BaseActivity {
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView mIvRight;
    @BindView(R.id.public_recycleview)
    SCRecyclerView mSCRecyclerView;
    private MyPhotoAdapter mMyPhotoAdapter;
    /**
     * Backing rows for the grid. The list is passed to the adapter's constructor, and each change
     * to it here is followed by notifyDataSetChanged so the grid stays in step.
     */
    private List<AlbumBean.Photo> list = new ArrayList<>();

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.my_photo;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        // The page number is read from currentPage when the request is built, so callers set
        // currentPage first, as initInfo and refresh do.
        readerParams.putExtraParams("p", currentPage);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            readerParams.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, "photo/myPhoto", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) return;
        AlbumBean mAlbumBean = gson.fromJson(result, AlbumBean.class);
        // When currentPage is 1 the list is rebuilt and load-more is switched back on, because an
        // earlier last page may have turned it off.
        if (currentPage == 1) {
            list.clear();
            mSCRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(mAlbumBean.getData());
        // Worked case: last_page 1 with 7 photos turns load-more off and sets NoLinePosition to 6.
        // An empty page gives -1 and then the no-result view.
        if (mAlbumBean.getCurrent_page() >= mAlbumBean.getLast_page()) {
            mSCRecyclerView.setLoadingMoreEnabled(false);
            mMyPhotoAdapter.NoLinePosition = list.size() - 1;
        } else {
            // Only the first page chains a second request. A fresh load of a 5-page album
            // therefore fetches pages 1 and 2. Page 2 arrives with currentPage already 2, so it is
            // appended without clearing and fetches nothing further.
            if (currentPage == 1) {
                currentPage = 2;
                initData();
            }
        }
        mMyPhotoAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }

    @Override
    public void initView() {
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_chat_add);
        mMyPhotoAdapter = new MyPhotoAdapter(activity, list, getIntent().getStringExtra("token"));
        initRecyclerView(mSCRecyclerView, 1, 3);
        // Stable ids must be set before setAdapter, because RecyclerView rejects this change once
        // the adapter has registered observers.
        mMyPhotoAdapter.setHasStableIds(true);
        mSCRecyclerView.setAdapter(mMyPhotoAdapter);
        mSCRecyclerView.setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2));
        mSCRecyclerView.setPullRefreshEnabled(true);
    }

    @OnClick({R.id.public_sns_topbar_right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_sns_topbar_right_img:
                //发布美照(上传图片)
                Intent intent = new Intent(activity, MyPhotoPubActivity.class);
                // The token is forwarded only when present, matching how initData adds it.
                String token = getIntent().getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    intent.putExtra("token", token);
                }
                startActivity(intent);
                break;
        }
    }


    private void setNoResult(boolean is) {
        if (is) {
            mSCRecyclerView.setVisibility(View.GONE);
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
            mSCRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//主线程接收
    public void refresh(RefreshPhoto mRefreshPhoto) {
        switch (mRefreshPhoto.type) {
            // Type 1 restarts from page 1, so initInfo clears and rebuilds the list.
            // MyPhotoPubActivity posts this type after a successful publish.
            case 1://全部刷新
                currentPage = 1;
                initData();
                break;
            case 2://单个删除
                list.remove(mRefreshPhoto.position);
                mMyPhotoAdapter.notifyDataSetChanged();
                break;
            case 3://私密图片的取消私密
                // The index is checked against the list size, so a stale position only causes a
                // redraw.
                if (mRefreshPhoto.position < list.size()) {
                    list.get(mRefreshPhoto.position).setIsprivate(0);
                }
                mMyPhotoAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//主线程接收
    public void onNullRefresh() {

    }
}
