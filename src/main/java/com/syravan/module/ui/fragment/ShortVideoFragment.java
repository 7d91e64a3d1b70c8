/*
 * Builds the short-video screen: a banner sized from the screen width, above three tabbed
 * ShortVideoRecommentFragment pages in a ViewPager. initView sizes the banner, creates the titles
 * and pages, wires the SmartTabLayout and makes the selected tab title bold. initData asks
 * "myvideo/banner" for channel 2, and initInfo passes the parsed banners to initBannaer.
 * openVideoPlay gathers the three pages' scroll data into VideoStorge and opens
 * VideoPlayDetailActivity, so it must not be called before initView has created the pages.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.BannerBean;
import com.syravan.module.model.PublicIntent;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.VideoPlayDetailActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.VideoStorge;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.ui.view.banner.ConvenientBanner;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class ShortVideoFragment extends BaseFragment{

    @BindView(R.id.shortvideo_banner_male)
    ConvenientBanner liveBanner;
    @BindView(R.id.store_banner_shortvideo_FrameLayout)
    FrameLayout mStoreBannerFrameLayout;
    @BindView(R.id.fragment_shortvideo_ViewPager)
    ViewPager mFragmentLiveViewPager;
    @BindView(R.id.fragment_shortvideo_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    private int currentPagePosition;
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Maps each tab index to its title TextView, so a page change can restyle the titles without
     * finding them again. It is null until initView fills it.
     */
    private Map<Integer, TextView> smartTabTextViewMap;
    private ShortVideoRecommentFragment mRecommentFragment;
    private ShortVideoRecommentFragment mAttentFragment;
    private ShortVideoRecommentFragment mLiveFragment;
    /**
     * Number of tabs, set in initView. onPageSelected restyles the titles only when there is more
     * than one tab.
     */
    private int pageSize;

    @Override
    public int initContentView() {
        return R.layout.fragment_shortvideo;
    }

    private void initListener() {
        mFragmentLiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                if (pageSize > 1 && smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                    for (int i = 0; i < pageSize; i++) {
                        if (smartTabTextViewMap.get(i) != null) {
                            TextView smartTabLayout = smartTabTextViewMap.get(i);
                            if (position == i) {
                                smartTabLayout.setTypeface(null, Typeface.BOLD);
                                smartTabLayout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            } else {
                                smartTabLayout.setTypeface(null, Typeface.NORMAL);
                                smartTabLayout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
     *广告条
     * */
    public void initBannaer(final List<PublicIntent> recommendBookBeanList) {
        // A null or empty list leaves the banner untouched.
        if (recommendBookBeanList != null && !recommendBookBeanList.isEmpty()) {
            ConvenientBanner.initBanner(context, 2, recommendBookBeanList, liveBanner, 0);
        }
    }

    @Override
    public void initData() {
        params = new ReaderParams(context);
        params.putExtraParams("channelId", 2);
        HttpUtils.getInstance().sendRequestRequestParams(context, "myvideo/banner", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String t) {
        // An empty reply skips parsing, so the banner keeps whatever it showed before.
        if (TextUtils.isEmpty(t)) {
            return;
        }
        BannerBean bean = gson.fromJson(t, BannerBean.class);
        initBannaer(bean.getBanner());
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = mStoreBannerFrameLayout.getLayoutParams();
        // Height is the screen width minus a 10dp margin on each side, scaled by 25/69.
        // Multiplying before the integer division keeps precision. Example: a 1080px width at
        // density 3 gives (1080 - 60) * 25 / 69 = 369px.
        params.height = (ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 10 * 2)) * 25 / 69;
        mStoreBannerFrameLayout.setLayoutParams(params);

        // Clearing first keeps a repeated initView from appending a second set of titles and
        // pages.
        stringList.clear();
        fragmentList.clear();

        stringList.add(LanguageUtil.getString(getActivity(), R.string.shortvideo_info_recommend));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_focus));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_live));

        // Titles and pages are added in the same order, so index i pairs title i with page i. Each
        // page gets its number 1 to 3 and a reference to this fragment.
        mRecommentFragment = new ShortVideoRecommentFragment(1, this);
        mAttentFragment = new ShortVideoRecommentFragment(2, this);
        mLiveFragment = new ShortVideoRecommentFragment(3, this);

        fragmentList.add(mRecommentFragment);
        fragmentList.add(mAttentFragment);
        fragmentList.add(mLiveFragment);


        IndexPagerAdapter Adapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        // The limit equals the page count, so no page is destroyed while the user moves between
        // tabs.
        mFragmentLiveViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentLiveViewPager.setAdapter(Adapter);
        //把底部的指示器颜色设为透明
        publicSelectionXTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        publicSelectionXTabLayout.setViewPager(mFragmentLiveViewPager);

        //设置每一列的文本粗体效果，
        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                // Each tab view must contain item_tab_layout_text. Tab 0 starts in the selected
                // style because the ViewPager opens on page 0.
                TextView textView = publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                if (i == 0) {
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                smartTabTextViewMap.put(i, textView);
            }
        }
        mFragmentLiveViewPager.setOffscreenPageLimit(pageSize);
        // The listener is added only after the initial styling; from then on, each page change
        // restyles all titles.
        initListener();
    }

    public void openVideoPlay(int position, String flag) {
        // Each page's scroll data is stored under its own key before the activity starts. forward
        // then receives the clicked position, the flag and each page's current page number.
        VideoStorge.getInstance().putDataHelper("videoRecomment", mRecommentFragment.getVideoScrollDataHelper());
        VideoStorge.getInstance().putDataHelper("videoAttent", mAttentFragment.getVideoScrollDataHelper());
        VideoStorge.getInstance().putDataHelper("videoLive", mLiveFragment.getVideoScrollDataHelper());
        VideoPlayDetailActivity.forward(getActivity(), position, flag, mRecommentFragment.getPage(),mAttentFragment.getPage(),mLiveFragment.getPage());
    }
}
