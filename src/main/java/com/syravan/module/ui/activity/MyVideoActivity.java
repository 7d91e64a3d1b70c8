/*
 * Lists the user's own videos in a pull-to-refresh grid and offers three ways to publish a new
 * one. initData posts the page request to myvideo/myVideo, and initInfo parses a
 * RecommentVideoBean reply into list. That list is the same object the adapter holds. The top-bar
 * add icon opens a bottom menu that leads to a link dialog, the recorder or a file picker.
 * Recorded or picked files come back through onActivityResult and go on to VideoPublishActivity,
 * and RefreshVideo events reload the list, remove an item or just redraw it.
 */
package com.syravan.module.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.yalantis.ucrop.util.FileUtils;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshVideo;
import com.syravan.module.model.RecommentVideoBean;
import com.syravan.module.model.VideoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.MyVideoAdapter;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.VideoFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVideoActivity extends BaseActivity {
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView mIvRight;
    @BindView(R.id.public_recycleview)
    SCRecyclerView mSCRecyclerView;
    private MyVideoAdapter mMyVideoAdapter;
    /**
     * MyVideoAdapter gets this same instance in initView, so edits here show after
     * notifyDataSetChanged without handing the adapter a new list.
     */
    private List<VideoBean> list = new ArrayList<>();
    /**
     * Path of the clip to publish. The record callback in showVideoDialog and the request-101
     * branch of onActivityResult write it, and the request-100 branch reads it.
     */
    private String videoPath;
    private ActivityResultCallback mVideoResultCallback;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.my_video;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        // Sends the current page using the params object inherited from the base class, which this
        // method reuses rather than rebuilding. The token is added only when the launching Intent
        // carries a non-empty one.
        params.putExtraParams("p", page);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(context, "myvideo/myVideo",
                params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) return;
        RecommentVideoBean info = gson.fromJson(json, RecommentVideoBean.class);
        if (info == null) return;
        // Page 1 means a fresh load: old rows are dropped and load-more is turned back on, since
        // the last-page branch below may have switched it off.
        if (page == 1) {
            list.clear();
            mSCRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(info.getData());
        // Once current_page reaches last_page, load-more stops and NoLinePosition gets the last
        // index (7 videos give 6). Otherwise, and only right after page 1, page becomes 2 and a
        // second request goes out at once, so the first screen holds two pages. Later pages are
        // not chained here.
        if (info.getCurrent_page() >= info.getLast_page()) {
            mSCRecyclerView.setLoadingMoreEnabled(false);
            mMyVideoAdapter.NoLinePosition = list.size() - 1;
        } else if (page == 1) {
            page += 1;
            initData();
        }
        // Every item is marked with setCansee(1) before the redraw, including items kept from
        // earlier pages.
        for (VideoBean videoBean : list) {
            videoBean.setCansee(1);
        }
        mMyVideoAdapter.notifyDataSetChanged();
        // An empty list after the merge swaps the grid for the empty-state layout.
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
        // The adapter receives the same list instance and the caller's token.
        mMyVideoAdapter = new MyVideoAdapter(context, list, getIntent().getStringExtra("token"));
        setupRecycler(mSCRecyclerView, 1, 3);
        mMyVideoAdapter.setHasStableIds(true);
        mSCRecyclerView.setAdapter(mMyVideoAdapter);
        mSCRecyclerView.setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2));
        mSCRecyclerView.setPullRefreshEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 publishes the videoPath already stored in the field, which the record
        // callback sets. Request 101 first resolves the path from the returned Intent's URI. Both
        // drop clips whose duration is under 5000 with the video_error toast. Both open
        // VideoPublishActivity with videoType 0 for a file path (setupUrlVideo uses 1 for a link)
        // and pass the token on.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (!TextUtils.isEmpty(videoPath)) {
                long duration = VideoFileUtils.getDuration(videoPath);
                if (duration < 5000) {
                    ToastUtil.show(R.string.video_error);
                    return;
                }
                Intent intent = new Intent(context, VideoPublishActivity.class);
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("videoType", 0);
                String token = getIntent().getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    intent.putExtra("token", token);
                }
                startActivity(intent);
            }
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            videoPath = FileUtils.getPath(context, data.getData());
            if (!TextUtils.isEmpty(videoPath)) {
                long duration = VideoFileUtils.getDuration(videoPath);
                if (duration < 5000) {
                    ToastUtil.show(R.string.video_error);
                    return;
                }
                Intent intent = new Intent(context, VideoPublishActivity.class);
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("videoType", 0);
                String token = getIntent().getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    intent.putExtra("token", token);
                }
                startActivity(intent);
            }
        }

    }

    @OnClick({R.id.public_sns_topbar_right_img})
    public void onClick(View v) {
        if (v.getId() == R.id.public_sns_topbar_right_img) {
            showVideoDialog();
        }
    }

    private void showVideoDialog() {
        BottomMenuDialog dialog = new BottomMenuDialog();
        // The click handler looks up these localized strings again and recognises the choice by
        // string equality, not by position, so the three labels must stay distinct.
        String[] strings = new String[]{LanguageUtil.getString(R.string.video_url_1), LanguageUtil.getString(R.string.video_record),
                LanguageUtil.getString(R.string.video_local)};
        dialog.showBottomMenuDialog(context, strings, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int flag, int position, Object O) {
                String menuItem = (String) O;
                if (LanguageUtil.getString(R.string.video_url_1).equals(menuItem)) {
                    setupUrlVideo();
                } else if (LanguageUtil.getString(R.string.video_record).equals(menuItem)) {
                    // The callback only stores the path; publishing it is left to the request-100
                    // branch of onActivityResult.
                    VideoFileUtils.openRecord(context, new VideoFileUtils.VideoCallback() {
                        @Override
                        public void onCallBack(File file) {
                            videoPath = file.getPath();
                        }
                    });
                } else if (LanguageUtil.getString(R.string.video_local).equals(menuItem)) {
                    VideoFileUtils.chooseVideoFile(context);
                }
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Object O) {
            }
        });
    }

    /**
     * 视频发布Url
     */
    private void setupUrlVideo() {
        // A confirmed link and its thumbnail go to VideoPublishActivity with videoType 1 instead
        // of a file path. The dialog object passed in is not dismissed here.
        PublicDialog.showVideoUrlDialog(context, new PublicDialog.VideoLinkCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String url, String thumbUrl) {
                Intent intent = new Intent(context, VideoPublishActivity.class);
                intent.putExtra("videoUrl", url);
                intent.putExtra("thumbUrl", thumbUrl);
                intent.putExtra("videoType", 1);
                String token = getIntent().getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    intent.putExtra("token", token);
                }
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshVideo mRefreshVideo) {
        // Type 1 reloads from page 1. Type 2 removes the carried bean, matched by equals, and
        // redraws. Type 3 only redraws, for items changed in place. Any other type is ignored.
        switch (mRefreshVideo.type) {
            case 1:
                page = 1;
                initData();
                break;
            case 2:
                list.remove(mRefreshVideo.mVideoBean);
                mMyVideoAdapter.notifyDataSetChanged();
                break;
            case 3:
                mMyVideoAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 暂无数据显示
     */
    private void setNoResult(boolean flag) {
        // Only one of the grid and the empty-state layout is visible at a time.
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
