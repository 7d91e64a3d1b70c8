/*
 * Shows the user's photo wall in a grid and reloads it whenever a RefreshPhoto or RefreshWall
 * event of type 1 arrives. initData sends a fresh ReaderParams, with the caller's token if any, to
 * anuser/myWall. initInfo takes the photos array from the reply's info object and replaces the
 * whole list, so there is no paging and load-more stays disabled.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.eventbus.RefreshPhoto;
import com.syravan.module.eventbus.RefreshWall;
import com.syravan.module.model.WallBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MyWallAdapter;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的照片墙
 */

public class MyWallActivity extends BaseLifeActivity {
    @BindView(R.id.public_recycleview)
    SCRecyclerView mSCRecyclerView;
    private MyWallAdapter myWallAdapter;
    private List<WallBean> list = new ArrayList<>();

    @Override
    public int initContentView() {
        showBackButton = true;
        showTopBar = true;
        titleResId = R.string.wall_title;
        return R.layout.activity_my_wall;
    }

    @Override
    public void initData() {
        // A new object is built on each call, so parameters left by an earlier request are not
        // carried over.
        params = new ReaderParams(context);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }
        HttpUtils.getInstance()
                .sendRequestRequestParams(context, "anuser/myWall", params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) return;
        // fastjson reaches info.photos as a JSON string, then Gson turns that string into WallBean
        // objects through the TypeToken.
        JSONObject jsonObject = JSON.parseObject(json);
        Type type = new TypeToken<List<WallBean>>() {
        }.getType();
        List<WallBean> temp = gson.fromJson(jsonObject.getJSONObject("info").getString("photos"), type);
        // 不足6张时末尾追加一个"添加"项
        if (temp.size() < 6) {
            WallBean wallBean = new WallBean();
            wallBean.setAdd(true);
            temp.add(wallBean);
        }
        // The list is cleared only after parsing, so a reply that throws while parsing leaves the
        // current wall on screen.
        list.clear();
        list.addAll(temp);
        myWallAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        myWallAdapter = new MyWallAdapter(context, list);
        setupRecycler(mSCRecyclerView, 1, 3);
        myWallAdapter.setHasStableIds(true);
        mSCRecyclerView.setAdapter(myWallAdapter);
        mSCRecyclerView.setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2));
        mSCRecyclerView.setPullRefreshEnabled(true);
        mSCRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void onThemeChanged() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPhoto mRefreshPhoto) {
        if (mRefreshPhoto.type == 1) {
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshWall mRefreshWall) {
        if (mRefreshWall.type == 1) {
            page = 1;
            initData();
        }
    }
}
