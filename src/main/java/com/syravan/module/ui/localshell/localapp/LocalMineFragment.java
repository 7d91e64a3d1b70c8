/*
 * "Mine" page of the local mode: initView builds a fixed list of five MineModel entries and hands
 * it to UserInfoAdapter. Tapping an entry calls that model's mineOption with the activity, and the
 * avatar callback does nothing.
 */
package com.syravan.module.ui.localshell.localapp;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.MineModel;
import com.syravan.module.ui.adapter.UserInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地模式“我的”：评论、反馈、关于、分享、设置，点击由 MineModel.mineOption 打开对应页面
 */
public class LocalMineFragment extends BaseFragment {

    /**
     * Appended to in initView and never cleared.
     */
    private final List<MineModel> list = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.fragment_local_mine;
    }

    @Override
    public void initView() {
        LinearLayout layout = getView().findViewById(R.id.fragment_local_mine_layout);
        // 沉浸式状态栏，顶部留出状态栏高度
        layout.setPadding(0, statusBarHeight, 0, 0);
        RecyclerView recyclerView = getView().findViewById(R.id.fragment_local_mine_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Entries show in the order they are added, and each one's tag string, such as
        // comment_local here, goes along to mineOption when tapped.
        list.add(new MineModel(false, "我的评论", "", "", "", "comment_local", 1));
        list.add(new MineModel(false, "意见反馈", "", "", "", "feedback_local", 1));
        list.add(new MineModel(true, "关于我们", "", "", "", "service_local", 1));
        list.add(new MineModel(false, "分享应用", "", "", "", "share_local", 1));
        list.add(new MineModel(true, "设置", "", "", "", "setting_local", 1));
        UserInfoAdapter adapter = new UserInfoAdapter(activity, list);
        adapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void onClickItem(MineModel mineModel) {
                mineModel.mineOption(activity);
            }

            @Override
            public void setAvatar(ImageView avatar) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }
}
