/*
 * Lets the user pick one photo from their own album and set it on the photo wall, either as an
 * addition or as a replacement. initData requests pages of photo/myPhoto with status 1, and
 * initInfo merges them into the list shared with MyWallChooseImageAdapter, whose mCheckPosition
 * holds the picked row. The top-bar confirm reads that position, and confirmClick asks first when
 * the photo is private. setWall then sends the change, closes the screen and posts RefreshWall(1)
 * so MyWallActivity reloads.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.eventbus.RefreshWall;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MyWallChooseImageAdapter;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 从我的相册选择照片设为照片墙
 */

public class MyWallChooseImageActivity extends BaseLifeActivity {
    @BindView(R.id.public_recycleview)
    SCRecyclerView mSCRecyclerView;
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRight;
    private MyWallChooseImageAdapter mMyPhotoAdapter;
    private List<AlbumBean.Photo> list = new ArrayList<>();
    /**
     * The wall photo being replaced, sent only when mAction is 1. It is read from the wallOldId
     * extra and defaults to 0.
     */
    private int mOldId;
    private int mAction;//0:普通增加，1：替换

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.my_photo;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        params.putExtraParams("p", page);
        params.putExtraParams("status", 1);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(context, "photo/myPhoto",
                params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) return;
        AlbumBean info = gson.fromJson(json, AlbumBean.class);
        // A fresh load also clears the selection, since positions in the old list would no longer
        // match.
        if (page == 1) {
            mMyPhotoAdapter.mCheckPosition = -1;
            list.clear();
            mSCRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(info.getData());
        // After page 1, if more pages exist, page 2 is fetched at once. When current_page reaches
        // last_page, load-more is turned off.
        if (info.getCurrent_page() >= info.getLast_page()) {
            mSCRecyclerView.setLoadingMoreEnabled(false);
        } else if (page == 1) {
            page += 1;
            initData();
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
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(LanguageUtil.getString(R.string.confirm));
        // These extras decide whether setWall adds (0, the default) or replaces (1) a wall photo.
        mAction = getIntent().getIntExtra("wallAction", 0);
        mOldId = getIntent().getIntExtra("wallOldId", 0);
        mMyPhotoAdapter = new MyWallChooseImageAdapter(context, list);
        setupRecycler(mSCRecyclerView, 1, 3);
        mMyPhotoAdapter.setHasStableIds(true);
        mSCRecyclerView.setAdapter(mMyPhotoAdapter);
        mSCRecyclerView.setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2));
        mSCRecyclerView.setPullRefreshEnabled(true);
    }

    @OnClick({R.id.public_sns_topbar_right_other})
    public void onClick(View v) {
        if (v.getId() == R.id.public_sns_topbar_right_other) {
            // -1 means nothing is picked. The size check guards a position left over from before
            // the list changed.
            if (mMyPhotoAdapter.mCheckPosition == -1) return;
            if (mMyPhotoAdapter.mCheckPosition < list.size())
                confirmClick(list.get(mMyPhotoAdapter.mCheckPosition));
        }
    }

    private void confirmClick(final AlbumBean.Photo photo) {
        if (photo == null) return;
        // 私密照片需先确认
        if (photo.getIsprivate() == 1) {
            PublicDialog.publicDialogVoid(context, LanguageUtil.getString(R.string.app_tips),
                    LanguageUtil.getString(R.string.wall_img_tip), LanguageUtil.getString(R.string.app_cancel),
                    LanguageUtil.getString(R.string.app_confirm), new PublicDialog.OnPublicListener() {
                        @Override
                        public void onClickConfirm(boolean isConfirm) {
                            if (isConfirm) {
                                setWall(photo.getId());
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    });
        } else {
            setWall(photo.getId());
        }
    }

    private void setWall(int newid) {
        // The wait dialog is dismissed in both the error and the success callback.
        WaitDialogUtils.showDialog(context, 1);
        // This replaces the params field that initData uses, so the photo/myPhoto paging fields
        // are not sent with this request.
        params = new ReaderParams(context);
        params.putExtraParams("newid", newid);
        params.putExtraParams("action", mAction);
        params.putExtraParams("type", 0);
        if (mAction == 1) {
            params.putExtraParams("oldid", mOldId);
        }
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(context, "anuser/setWall",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                // On error only the wait dialog closes; the screen stays open for another try.
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // The server's reply text is shown as the toast. The screen then closes and
                // RefreshWall(1) tells MyWallActivity to fetch the wall again.
                ToastUtil.show(response);
                finish();
                EventBus.getDefault().post(new RefreshWall(1));
            }
        });
    }

    /**
     * 暂无数据显示
     */
    private void setNoResult(boolean flag) {
        if (flag) {
            mSCRecyclerView.setVisibility(View.GONE);
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
            mSCRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onThemeChanged() {

    }
}
