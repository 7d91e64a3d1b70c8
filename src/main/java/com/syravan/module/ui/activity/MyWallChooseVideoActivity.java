/*
 * Shows a paged list of the user's videos and lets one be picked and sent to "anuser/setWall",
 * either to add a wall item or, with wallAction 1, to replace one. initView reads the intent
 * extras and builds the adapter over list. initData asks "myvideo/myVideo" for page mPage, and
 * initInfo appends the result. The confirm tap reads the adapter's selected index and may ask
 * first for private videos. A successful setWall finishes the screen and posts RefreshWall(1).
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

public class MyWallChooseVideoActivity extends BaseLifeActivity {

    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.public_recycleview)
    SCRecyclerView mSCRecyclerView;

    /**
     * Built over list in initView; its mCheckPosition is read as the selected index into list,
     * with -1 meaning nothing is picked.
     */
    private MyWallChooseImageAdapter mMyPhotoAdapter;

    /**
     * Videos loaded so far across pages; emptied when page 1 arrives and appended to on every
     * response.
     */
    private List<AlbumBean.Photo> list = new ArrayList<>();

    /**
     * From the "wallAction" extra, default 0; 1 makes setWall also send oldid, as when
     * MyWallDetailActivity starts a replace.
     */
    private int mAction;
    /**
     * From "wallOldId", the id of the wall item being replaced; sent only when mAction is 1.
     */
    private int mOldId;

    @OnClick({R.id.public_sns_topbar_right_other})
    public void onClick(View view) {
        if (view.getId() == R.id.public_sns_topbar_right_other) {
            // With no selection the confirm tap does nothing.
            if (mMyPhotoAdapter.mCheckPosition == -1) {
                return;
            }
            // An index past the end of list is ignored rather than read.
            if (mMyPhotoAdapter.mCheckPosition < list.size()) {
                confirmClick(list.get(mMyPhotoAdapter.mCheckPosition));
            }
        }
    }

    private void confirmClick(AlbumBean.Photo photo) {
        if (photo != null) {
            // Private videos (isprivate 1) go through a confirm dialog before setWall; cancelling
            // or closing sends nothing. Other videos are set at once.
            if (photo.getIsprivate() == 1) {
                PublicDialog.publicDialogVoid(mContext,
                        LanguageUtil.getString(R.string.app_tips),
                        LanguageUtil.getString(R.string.wall_video_tip),
                        LanguageUtil.getString(R.string.app_cancel),
                        LanguageUtil.getString(R.string.app_confirm), new PublicDialog.OnPublicListener() {
                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onClickConfirm(boolean confirm) {
                                if (confirm) {
                                    setWall(photo.getId());
                                }
                            }
                        });
            } else {
                setWall(photo.getId());
            }
        }
    }

    private void setNoResult(boolean show) {
        if (show) {
            mSCRecyclerView.setVisibility(View.GONE);
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
            mSCRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setWall(int wallid) {
        // Both callbacks below dismiss this wait dialog.
        WaitDialogUtils.showDialog(mContext, 1);
        // Fresh params, so the paging keys p and status from initData are not sent with this
        // request.
        mParams = new ReaderParams(mContext);
        mParams.putExtraParams("newid", wallid);
        mParams.putExtraParams("action", mAction);
        mParams.putExtraParams("type", 1);
        // For any other action only newid, action, type and an optional token go out.
        if (mAction == 1) {
            mParams.putExtraParams("oldid", mOldId);
        }
        // The token extra is forwarded only when present and non-empty.
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            mParams.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "anuser/setWall",
                mParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        // On failure only the dialog closes; the screen stays open so the user can
                        // try again.
                        WaitDialogUtils.dismissDialog();

                    }

                    @Override
                    public void onResponse(String json) {
                        WaitDialogUtils.dismissDialog();
                        ToastUtil.show(json);
                        // MyWallDetailActivity's refresh subscriber finishes on this same type-1
                        // event, so a detail screen that started this replace also closes.
                        MyWallChooseVideoActivity.this.finish();
                        RefreshWall refreshWall = new RefreshWall(1);
                        EventBus.getDefault().post(refreshWall);
                    }
                });
    }

    @Override
    public int initContentView() {
        mShowTitleBar = true;
        mShowBackButton = true;
        mTitleResId = R.string.my_video;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        // Sends the inherited current page number as p.
        mParams.putExtraParams("p", mPage);
        mParams.putExtraParams("status", 1);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            mParams.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(mContext,
                "myvideo/myVideo", mParams.generateParamsJson(), mResponseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty response leaves list and views unchanged.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        AlbumBean albumBean = mGson.fromJson(json, AlbumBean.class);
        // Page 1 means a fresh load, so the selection, the list and the load-more switch are all
        // reset.
        if (mPage == 1) {
            mMyPhotoAdapter.mCheckPosition = -1;
            list.clear();
            mSCRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(albumBean.getData());
        // On the last page load-more is turned off. Otherwise, only after page 1, mPage jumps to 2
        // and initData runs again, so opening the screen fetches two pages at once; for example,
        // last_page 4 loads pages 1 and 2. Later pages are not requested from here.
        if (albumBean.getCurrent_page() >= albumBean.getLast_page()) {
            mSCRecyclerView.setLoadingMoreEnabled(false);
        } else {
            if (mPage == 1) {
                mPage = 2;
                initData();
            }
        }
        mMyPhotoAdapter.notifyDataSetChanged();
        // An empty list after the update swaps the list for the no-result layout.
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
        mAction = getIntent().getIntExtra("wallAction", 0);
        mOldId = getIntent().getIntExtra("wallOldId", 0);

        mMyPhotoAdapter = new MyWallChooseImageAdapter(mContext, list);
        initRecyclerView(mSCRecyclerView, 1, 3);
        mMyPhotoAdapter.setHasStableIds(true);
        mSCRecyclerView.setAdapter(mMyPhotoAdapter);
        mSCRecyclerView.setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2),
                ScreenUtils.dpToPx(2));
        // Pull-to-refresh is turned on here.
        mSCRecyclerView.setPullRefreshEnabled(true);
    }

    @Override
    public void onThemeChanged() {

    }
}
