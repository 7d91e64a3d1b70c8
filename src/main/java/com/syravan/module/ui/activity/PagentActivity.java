/*
 * Shows a titled screen with three tabbed PagentFragment pages and a publish action in the top
 * bar. initData sends a request to "videoRank/actionNewTab". initInfo receives a JSON string, and
 * only when it is non-empty does it build the tab labels and fragments in matching order, set the
 * pager adapter and attach a MagicIndicator navigator whose titles switch pages when tapped. The
 * JSON content itself is never parsed; only whether it is empty decides if tabs appear. Tapping
 * the top bar's right container opens PagentPublishActivity.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MyFragmentPagerAdapter;
import com.syravan.module.ui.fragment.PagentFragment;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PagentActivity extends BaseActivity {


    /**
     * This list is parallel to stringList: index i in both describes the same page, because
     * getTitleView uses the index both to label a title and to select its page.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView public_sns_topbar_right_tv;
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    private final List<String> stringList = new ArrayList<>();
    /**
     * Holds the page count, which is 0 until initInfo receives non-empty JSON and then fixed at 3.
     */
    private int PAGE_COUNT;

    @Override
    public int initContentView() {
        useTopBar = true;
        titleResId = R.string.pagent_title;
        return R.layout.activity_videoranking;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(this);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "videoRank/actionNewTab", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initView() {
        // Both right-side views are made visible here, but the tap handler is bound to the
        // container, not to the text.
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setText(LanguageUtil.getString(R.string.pagent_publish));
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // With 3 pages, the limit set below becomes 3 - 1 = 2, so every fragment stays alive
        // whichever tab is selected.
        PAGE_COUNT = 3;
        stringList.add(LanguageUtil.getString(R.string.pagent_all));
        fragmentList.add(new PagentFragment("all"));
        stringList.add(LanguageUtil.getString(R.string.pagent_noline));
        fragmentList.add(new PagentFragment("on"));
        stringList.add(LanguageUtil.getString(R.string.pagent_onling));
        fragmentList.add(new PagentFragment("off"));
        // With one page or none, the call is skipped and the pager keeps its default limit.
        if (PAGE_COUNT > 1) {
            mViewPager.setOffscreenPageLimit(PAGE_COUNT - 1);
        }
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        mIndicator = findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stringList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 18dp width set next, regardless of
                // how wide the title is.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dpToPx(18));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                indicator.setColors(ContextCompat.getColor(activity,R.color.red_f0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(activity,R.color.gray1));
                titleView.setSelectedColor(ContextCompat.getColor(activity,R.color.textColor));
                titleView.setText(stringList.get(index));
                titleView.setTextSize(16);
                // Fake bold thickens the stroke on the paint, so no bold typeface is needed.
                titleView.getPaint().setFakeBoldText(true);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The null check covers a tap that arrives after unbind has cleared
                        // mViewPager.
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // A divider goes between each pair of titles; the ColorDrawable has no colour set, so it
        // only supplies a 30dp gap.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dpToPx(30);
            }
        });

        // Forwards the pager's scroll and page-selection events to the indicator, so the underline
        // and title colours follow swipes; taps travel the other way through the title listeners
        // above.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onThemeChanged() {

    }

    /**
     * The tapped view is ignored, and any bound tap opens the publish screen.
     */
    @OnClick(R.id.public_sns_topbar_right_other)
    public void onClick(View view) {
        startActivity(new Intent(activity, PagentPublishActivity.class));
    }
}
