/*
 * Shows the user's income page: a collapsing header with the total, invitation count and level,
 * above one tab page per category from the server. initData requests "Makemoney/index". initInfo
 * parses a response string into MakingMoneyBean, fills the header and, on the first non-empty tab
 * list, builds the tabs with their MyIncomeFragment pages. Pull-to-refresh calls initData again
 * and refreshes the visible page. The header drag and app-bar offset listeners move and resize the
 * header image and fade the toolbar. The page-change listener shares textViewMap, CURRENT_OPTION
 * and bean with initInfo to keep one tab title highlighted.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.MakingMoneyBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.fragment.MyIncomeFragment;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIncomeActivity extends BaseActivity implements  OnRefreshListener, AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.activity_my_income_ViewPager)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    /**
     * Parallel lists where the title and the page at the same index form one tab; they are filled
     * once in initInfo and never cleared.
     */
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the highlighted tab. It starts at 0 to match the first tab colored in initInfo;
     * onPageSelected updates it and onRefresh picks the fragment to refresh with it.
     */
    private int CURRENT_OPTION;
    private int OPTION;
    /**
     * Maps a tab index to that tab's title TextView. It is created in initView and filled in
     * initInfo only when there are at least two tabs.
     */
    private Map<Integer, TextView> textViewMap;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.activity_my_income_rl_toolbar)
    View activity_my_income_rl_toolbar;
    @BindView(R.id.activity_my_income_iv_back)
    ImageView activity_my_income_iv_back;
    @BindView(R.id.activity_recharge_title)
    TextView mTvTitle;
    @BindView(R.id.activity_my_all_income_num_tv)
    TextView activity_my_all_income_num_tv;//总收益
    @BindView(R.id.activity_my_income_tv_invi)
    TextView activity_my_income_tv_invi;//邀请奖励
    @BindView(R.id.activity_my_income_tv_invilv2)
    TextView activity_my_income_tv_invilv2;//二级缩减
    @BindView(R.id.activity_my_income_tv_lv)
    TextView activity_my_income_tv_lv;//lv

    /**
     * Latest parsed response, also read by the page-change listener for the highlight color.
     */
    private MakingMoneyBean bean;

    @Override
    public void onThemeChanged() {

    }

    /**
     * Picks the level badge image: levels 1 to 4 have their own, and any other value, such as 0, a
     * negative number or 6, falls back to the level 5 image.
     */
    private void setLvBg(View lv, int objet) {
        switch (objet) {
            case 1:
                lv.setBackgroundResource(R.mipmap.lv1);
                break;
            case 2:
                lv.setBackgroundResource(R.mipmap.lv2);
                break;
            case 3:
                lv.setBackgroundResource(R.mipmap.lv3);
                break;
            case 4:
                lv.setBackgroundResource(R.mipmap.lv4);
                break;
            default:
                lv.setBackgroundResource(R.mipmap.lv5);

        }
    }

    @Override
    public void initData() {
        // A new ReaderParams is built on every call, including each pull-to-refresh.
        mParams = new ReaderParams(mContext);
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "Makemoney/index", mParams.generateParamsJson(), mCallback);
    }
    @Override
    public void initInfo(String response) {
        // The refresh animation is told to finish (with 500 as its delay) before parsing, so even
        // an empty response stops the spinner.
        mRefreshLayout.finishRefresh(500);
        if (TextUtils.isEmpty(response)) {
            return;
        }
        bean = gson.fromJson(response, MakingMoneyBean.class);
        // Shows the total with two decimals in the default locale, e.g. 12.5 becomes "12.50".
        activity_my_all_income_num_tv.setText(String.format("%.2f", bean.top.totalMoney));
        activity_my_income_tv_invi.setText(String.format(LanguageUtil.getString(mContext, R.string.invi_record),bean.top.userCount));
        activity_my_income_tv_invilv2.setText(String.format(LanguageUtil.getString(mContext, R.string.reduce_recode), bean.top.lvInfo.nextNum));
        activity_my_income_tv_lv.setText("Lv" + bean.top.lvInfo.lv_id);

        setLvBg(activity_my_income_tv_lv, bean.top.lvInfo.lv_id);
        MyGlide.GlideImageNoSize(mContext, bean.top.bg.icon, mIvHeader);
        if (bean != null) {
            if (bean.tap != null && !bean.tap.isEmpty()) {
                // Tabs are built only while stringList is empty, so a later response updates the
                // header text but never adds duplicate tabs or fragments.
                if (stringList.isEmpty()) {
                    for (MakingMoneyBean.Tap tap : bean.tap) {
                        fragmentList.add(new MyIncomeFragment(tap.type));
                        stringList.add(tap.title);
                    }
                    IndexPagerAdapter adapter = new IndexPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);
                    // The offscreen limit equals the page count, so every tab page stays alive
                    // while switching tabs.
                    fragmentPubicMainViewPager.setOffscreenPageLimit(fragmentList.size());
                    fragmentPubicMainViewPager.setAdapter(adapter);
                    publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);
                    // The indicator uses the server's title_cor string through Color.parseColor,
                    // the same color used for the selected tab title below.
                    publicSelectionXTabLayout.setSelectedIndicatorColors(bean == null ? ContextCompat.getColor(mContext, R.color.recharge_lable) : Color.parseColor(bean.top.bg.title_cor));
                    int count = stringList.size();
                    // With a single tab no title colors are set and textViewMap stays empty;
                    // otherwise tab 0 is highlighted, matching CURRENT_OPTION's start value, and
                    // the rest get the theme's normal font color.
                    if (count > 1) {
                        for (int i = 0; i < count; i++) {
                            TextView textView = (TextView) publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                            if (i != 0) {
                                textView.setTextColor(com.syravan.module.ui.utils.ColorsUtil.getFontWhiteOrBlackColor(mContext));
                            } else {
                                textView.setTextColor(bean == null ? ContextCompat.getColor(mContext, R.color.recharge_lable) : Color.parseColor(bean.top.bg.title_cor));
                            }
                            textViewMap.put(i, textView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_my_income;
    }

    @Override
    public void initView() {
        // Screen width, captured once and used as the base width when the header image stretches
        // during a pull.
        int windowsWidth = ScreenSizeUtils.getInstance(mContext).getScreenWidth();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mAppbarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The header image moves down by half the drag offset. The toolbar fades as the
                // pull grows: percent 0.5 gives alpha 0.5, and a percent of 1 or more gives 0.
                mIvHeader.setTranslationY(offset / 2);
                activity_my_income_rl_toolbar.setAlpha(1 - Math.min(percent, 1));
                // Up to 100 px of drag, the image widens by the offset and shifts left by half the
                // added width to stay centred. For example, offset 40 on a 1080 px screen gives
                // width 1120 and left margin -20; the top margin stays -200dp.
                if (offset <= 100) {
                    ViewGroup.LayoutParams params = mIvHeader.getLayoutParams();
                    params.width = windowsWidth + offset;
                    ((ViewGroup.MarginLayoutParams) params).setMargins(-(params.width - windowsWidth) / 2, -ScreenUtils.dpToPx(200), 0, 0);
                    mIvHeader.requestLayout();
                }
            }
        });
        // Created here so the map exists before initInfo fills it and before any page change reads
        // it.
        textViewMap = new HashMap<>();
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new tab is colored before CURRENT_OPTION is overwritten, because
                // CURRENT_OPTION still holds the previous index that must be reset to the normal
                // color.
                if (textViewMap != null) {
                    textViewMap.get(position).setTextColor(bean == null ? ContextCompat.getColor(mContext, R.color.recharge_lable) : Color.parseColor(bean.top.bg.title_cor));
                    textViewMap.get(CURRENT_OPTION).setTextColor(com.syravan.module.ui.utils.ColorsUtil.getFontWhiteOrBlackColor(mContext));
                }
                CURRENT_OPTION = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.activity_recharge_back_layout, R.id.activity_my_income_tv_invi,R.id.activity_my_tv_withdraw,R.id.activity_my_income_ll_lv})
    public void onClick(View view) {
        // Clicks within 700 ms of the last accepted click are ignored; mLastClickTime moves only
        // when a click passes.
        long mCurrentClickTime = System.currentTimeMillis();
        if ((mCurrentClickTime - mLastClickTime) <= 700) {
            return;
        } else {
            mLastClickTime = mCurrentClickTime;
        }
        switch (view.getId()) {
            case R.id.activity_recharge_back_layout://返回
                finish();
                break;
            case R.id.activity_my_tv_withdraw:
                startActivity(new Intent(mContext,WithDrawActivity.class));
                break;
            case R.id.activity_my_income_tv_invi://查看历史记录
                // Both this entry and the level entry below open BaseOptionActivity with a title
                // and an OPTION code, 41 here and 40 below, that selects what that screen shows.
                Intent intent = new Intent(mContext, BaseOptionActivity.class);
                intent.putExtra("title", LanguageUtil.getString(mContext, R.string.invi_recore_title));
                intent.putExtra("OPTION", 41);
                mContext.startActivity(intent);
                break;
            case R.id.activity_my_income_ll_lv://lv等级
                Intent intent2 = new Intent(mContext, BaseOptionActivity.class);
                intent2.putExtra("title", LanguageUtil.getString(mContext, R.string.income_lv));
                intent2.putExtra("OPTION", 40);
                mContext.startActivity(intent2);
                break;
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        mIvHeader.setTranslationY(verticalOffset);
        // Once the bar has collapsed more than 10 px, the back icon and title turn black, except
        // in dark mode, where they keep their current look; near the top they are white.
        if (verticalOffset < -10) {
            if (!SystemUtil.isDarkMode(mContext)) {
                activity_my_income_iv_back.setImageResource(R.mipmap.back_black);
                mTvTitle.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            activity_my_income_iv_back.setImageResource(R.mipmap.back_white);
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        // verticalOffset runs from 0 down to -totalScrollRange, so with a range of 400 an offset
        // of -200 gives 127 and full collapse gives 255.
        int alpha = (int) Math.abs(255 / (float) totalScrollRange * verticalOffset);
        // A new drawable is made on every offset change, filled with the theme background color at
        // the computed alpha.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(com.syravan.module.ui.utils.ColorsUtil.getAppBgWhiteOrBlackColor(mContext));
        gradientDrawable.setAlpha(alpha);
        activity_my_income_rl_toolbar.setBackground(gradientDrawable);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refetches the header data. It also refreshes the visible tab's fragment, and the bounds
        // check skips that while no tabs exist yet.
        initData();
        if (CURRENT_OPTION < fragmentList.size()) {
            ((MyIncomeFragment) fragmentList.get(CURRENT_OPTION)).refresh();
        }
    }


}
