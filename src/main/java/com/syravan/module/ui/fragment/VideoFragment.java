/*
 * Builds a video channel page as one recycler list with a header above it. initView inflates the
 * header with its banner and quick-entry row and wires the adapter to list; initData asks
 * video/index for the channel; initInfo parses the reply, refreshes the banner, entry row, section
 * list and no-result view, then posts any hot words on EventBus. initInfo relies on initView
 * having already set mBanner, mMenus and mAdapter.
 */
package com.syravan.module.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.StoreHotWords;
import com.syravan.module.model.BannerBottomItem;
import com.syravan.module.model.BaseVideoBean;
import com.syravan.module.model.VideoItemMobel;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.FragmentVideoAdapter;
import com.syravan.module.ui.view.banner.ConvenientBanner;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频频道页：轮播图、快捷入口和推荐分区，数据来自 video/index
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    /**
     * Set only by the one-argument constructor; null or empty is treated as channel 0, both in the
     * request and in entry clicks.
     */
    private String channelId;
    private ConvenientBanner mBanner;
    private LinearLayout mMenus;
    private FragmentVideoAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so initInfo refills it in place rather than replacing it.
     */
    private final List<BaseVideoBean> list = new ArrayList<>();

    public VideoFragment() {
    }

    public VideoFragment(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        View head = LayoutInflater.from(activity).inflate(R.layout.fragment_video_head, null);
        mBanner = head.findViewById(R.id.video_banner);
        mMenus = head.findViewById(R.id.video_menus);
        setupRecyclerView(storeRecyclerView, 1, 0);
        storeRecyclerView.addHeaderView(head);
        // Loading more is off and the request carries no page, so one response holds the whole
        // channel.
        storeRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new FragmentVideoAdapter(list, activity, channelId);
        storeRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Example: a channelId of null or "" sends channel_id "0", and "12" sends "12".
        readerParams.putExtraParams("channel_id", TextUtils.isEmpty(channelId) ? "0" : channelId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "video/index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty reply, or one that parses to null, leaves the page as it was.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        VideoItemMobel item = gson.fromJson(json, VideoItemMobel.class);
        if (item == null) {
            return;
        }
        if (item.getBanner() != null && !item.getBanner().isEmpty()) {
            mBanner.setVisibility(View.VISIBLE);
            ConvenientBanner.initBanner(activity, 2, item.getBanner(), mBanner, 0);
        } else {
            mBanner.setVisibility(View.GONE);
        }
        initMenus(item.getKing_kong());
        // Clearing first makes a repeated reply replace the sections instead of appending to them.
        list.clear();
        if (item.getLabel() != null) {
            list.addAll(item.getLabel());
        }
        mAdapter.NotifyDataSetChanged();
        // The no-result view shows only when no sections came back, even if a banner or entries
        // did.
        fragmentReadhistoryPop.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // 搜索框里的热词
        if (item.getHot_word() != null && !item.getHot_word().isEmpty()) {
            StoreHotWords storeHotWords = new StoreHotWords();
            storeHotWords.HotWord = item.getHot_word();
            storeHotWords.productType = 37;
            EventBus.getDefault().post(storeHotWords);
        }
    }

    /**
     * 快捷入口（分类、收藏、观看记录...）
     */
    private void initMenus(List<BannerBottomItem> menus) {
        // Old entries are removed first, so each reply rebuilds the row; a null or empty list
        // hides the row.
        mMenus.removeAllViews();
        if (menus == null || menus.isEmpty()) {
            mMenus.setVisibility(View.GONE);
            return;
        }
        mMenus.setVisibility(View.VISIBLE);
        for (final BannerBottomItem menu : menus) {
            // Inflated against mMenus without attaching, so each entry gets the row's layout
            // params and is added exactly once below.
            TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_video_menu, mMenus, false);
            textView.setText(menu.getTitle());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parsed on each click: null or "" gives 0, "12" gives 12, and a non-numeric
                    // id makes parseInt throw.
                    int channel = TextUtils.isEmpty(channelId) ? 0 : Integer.parseInt(channelId);
                    menu.intentOption(activity, 3, channel);
                }
            });
            mMenus.addView(textView);
        }
    }
}
