/*
 * Shows a video ranking screen with one swipeable page per ranking tab. initData asks
 * "videoRank/actionNewTab" for the tabs, and initInfo turns each returned channel into a title and
 * a RankFragment. It then attaches the fragments to the ViewPager and builds a MagicIndicator tab
 * strip bound to that pager. stringList and fragmentList are read by the navigator adapter and the
 * pager adapter, so they must stay in step: the title at index i belongs to the page at index i.
 * Each RankFragment loads its own list from "videoRank/actionNewList" when its view is created.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.Channels;
import com.syravan.module.model.Channelslist;
import com.syravan.module.model.FavoriteBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MyFragmentPagerAdapter;
import com.syravan.module.ui.adapter.PublicVideoListAdapter;
import com.syravan.module.ui.read.util.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频排行榜：标签来自 videoRank/actionNewTab，每个标签一页榜单
 */
public class VideoRankingActivity extends BaseActivity {

    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles in server order, index-aligned with fragmentList; getCount and getTitleView read
     * them each time they run rather than a copy.
     */
    private final List<String> stringList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_videoranking;
    }

    @Override
    public void initView() {
        titleView.setText("排行榜");
        mIndicator = findViewById(R.id.indicator);
        mViewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        // A fresh ReaderParams with no extra parameters; the reply goes to the base class's shared
        // responseListener.
        readerParams = new ReaderParams(this);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "videoRank/actionNewTab", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty reply or an empty channel list leaves the screen as it is, with no tabs and no
        // pages.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Channelslist channelslist = HttpUtils.getGson().fromJson(json, Channelslist.class);
        if (channelslist == null || channelslist.list == null || channelslist.list.isEmpty()) {
            return;
        }
        // Cleared before refilling so that a second reply replaces the tabs instead of appending
        // to them.
        stringList.clear();
        fragmentList.clear();
        for (Channels channels : channelslist.list) {
            stringList.add(channels.getChannel_name());
            fragmentList.add(RankFragment.newInstance(channels.getRank_id(), channels.getPeriod_id()));
        }
        // The limit equals the page count, so all pages are created up front and kept alive; since
        // RankFragment requests its list in onCreateView, a page that was destroyed and rebuilt
        // would request it again.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With up to four titles the strip spreads them evenly across the width; with five or more
        // it keeps their natural widths and scrolls.
        commonNavigator.setAdjustMode(stringList.size() <= 4);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stringList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 18dp width under every title,
                // whatever the width of the title's text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dpToPx(18));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_f0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.gray1));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.textColor));
                titleView.setText(stringList.get(index));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The divider drawable has no colour set; its 20dp intrinsic width only inserts a 20dp gap
        // between neighbouring titles, and SHOW_DIVIDER_MIDDLE keeps it off the outer edges.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dpToPx(20);
            }
        });
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // moves the underline and the title colours.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onThemeChanged() {
    }

    /**
     * 一个榜单，前 20 名带名次
     */
    public static class RankFragment extends Fragment {

        /**
         * Handed to the adapter by reference; onResponse clears and refills it in place so the
         * adapter sees the new rows.
         */
        private final List<BaseVideo> mList = new ArrayList<>();
        private PublicVideoListAdapter mAdapter;

        /**
         * The ids go into the argument Bundle rather than fields, so a fragment recreated by the
         * system still knows its ranking and period.
         */
        public static RankFragment newInstance(String rankId, String periodId) {
            RankFragment fragment = new RankFragment();
            Bundle bundle = new Bundle();
            bundle.putString("rank_id", rankId);
            bundle.putString("period_id", periodId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // A bare full-size RecyclerView built in code; the adapter is created before loadData
            // runs, so the response callback finds a non-null mAdapter.
            RecyclerView recyclerView = new RecyclerView(inflater.getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            mAdapter = new PublicVideoListAdapter(getActivity(), 16, mList, null);
            recyclerView.setAdapter(mAdapter);
            loadData();
            return recyclerView;
        }

        /**
         * Only page_num 1 is ever requested, so there is no paging. Missing keys fall back to
         * empty strings, and without arguments the request carries no rank_id or period_id at all.
         */
        private void loadData() {
            Bundle arguments = getArguments();
            ReaderParams params = new ReaderParams(getActivity());
            if (arguments != null) {
                params.putExtraParams("rank_id", arguments.getString("rank_id", ""));
                params.putExtraParams("period_id", arguments.getString("period_id", ""));
            }
            params.putExtraParams("page_num", 1);
            HttpUtils.getInstance().sendRequestRequestParams(getActivity(), "videoRank/actionNewList", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String result) {
                    // A null mAdapter means the view was never created, so the reply is dropped.
                    if (TextUtils.isEmpty(result) || mAdapter == null) {
                        return;
                    }
                    FavoriteBean bean = HttpUtils.getGson().fromJson(result, FavoriteBean.class);
                    mList.clear();
                    if (bean != null && bean.data != null) {
                        mList.addAll(bean.data);
                    }
                    // Marks the last row's index, e.g. 19 for 20 videos; an empty or null data
                    // list gives -1.
                    mAdapter.NoLinePosition = mList.size() - 1;
                    mAdapter.notifyDataSetChanged();
                }

                // On error the list keeps whatever it showed before, and the user is not told.
                @Override
                public void onErrorResponse(String error) {
                }
            });
        }
    }
}
