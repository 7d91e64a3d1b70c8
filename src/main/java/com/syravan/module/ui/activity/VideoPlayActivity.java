/*
 * Full-screen video player activity, started through two static entry points that pass a storage
 * key, a start position and a page through intent extras. forwardSingle first places a one-item
 * list in VideoStorge under a fixed key, so the player reads that list like any other stored feed.
 * initData reads the extras and, when a key is present, creates a VideoScrollViewHolder in the
 * container view, adds it and ties it to the activity lifecycle.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.syravan.module.R;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.VideoBean;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.VideoStorge;
import com.syravan.module.ui.viewholder.VideoScrollViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayActivity extends BaseVideoActivity {
    public static void forward(Context context, int videoPosition, String videoKey, int page) {
        // ClickUtil.canClick throttles launches, so a rapid second tap opens nothing.
        if (!ClickUtil.canClick()) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", videoPosition);
        intent.putExtra("videoKey", videoKey);
        intent.putExtra("videoPage", page);
        context.startActivity(intent);
    }


    public static void forwardSingle(Context context, VideoBean bean) {
        if (!ClickUtil.canClick()) {
            return;
        }
        if(bean == null){
            return;
        }
        List<VideoBean> beans = new ArrayList<>();
        beans.add(bean);
        // The stored list must be in place before the intent is sent; position 0 and page 1 then
        // point at its only item.
        VideoStorge.getInstance().put("videoSingle",beans);
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", 0);
        intent.putExtra("videoKey", "videoSingle");
        intent.putExtra("videoPage", 1);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        videoKey = intent.getStringExtra("videoKey");
        // With no key there is nothing to load, so no scroll holder is created and the container
        // stays empty.
        if (TextUtils.isEmpty(videoKey)) {
            return;
        }
        int videoPosition = intent.getIntExtra("videoPosition", 0);
        int videoPage = intent.getIntExtra("videoPage", 1);
        // The two forward methods put no token extra, so for those launches getStringExtra returns
        // null here.
        scrollViewHolder = new VideoScrollViewHolder(activity, (ViewGroup) findViewById(R.id.container), videoPosition, videoKey, videoPage, true,getIntent().getStringExtra("token"));
        scrollViewHolder.addToParent();
        scrollViewHolder.subscribeActivityLifeCycle();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
