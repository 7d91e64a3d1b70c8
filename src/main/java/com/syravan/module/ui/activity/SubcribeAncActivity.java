/*
 * Presents two subscription lists as swipeable pages: SubcribeAncFragment first and
 * SubcribeAudFragment second. The ViewPager holds the fragments, and a MagicIndicator
 * CommonNavigator draws one tab title per entry in titles. ViewPagerHelper.bind keeps the
 * indicator in step with swipes. Tapping a title sets the page by its index, so titles and
 * fragmentList must stay in the same order. The activity draws its own top bar with a back button
 * instead of the shared title bar.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.adapter.MyFragmentPagerAdapter;
import com.syravan.module.ui.fragment.SubcribeAncFragment;
import com.syravan.module.ui.fragment.SubcribeAudFragment;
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

public class SubcribeAncActivity extends BaseActivity {
    private ViewPager mViewPager = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    private MagicIndicator mIndicator;
    private static final int PAGE_COUNT = 2;

    @Override
    public int initContentView() {
        // The title bar is off because the layout supplies public_sns_topbar_back, which is wired
        // to finish the activity in initView.
        useTitleBar = false;
        immersive = true;
        return R.layout.activity_subcribe_anc;
    }

    @Override
    public void initView() {
        findViewById(R.id.public_sns_topbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewPager = findViewById(R.id.viewPager);
        // With two pages, a limit of 1 keeps the page that is not shown alive, so switching tabs
        // does not rebuild either fragment.
        mViewPager.setOffscreenPageLimit(1);

        // Page order matters: index 0 pairs with the first title and index 1 with the second.
        fragmentList.add(new SubcribeAncFragment());
        fragmentList.add(new SubcribeAudFragment());

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        // Title index i maps to page i; the navigator's count comes from this array, not from
        // fragmentList.
        final String[] titles = {LanguageUtil.getString(R.string.chat_subcribe_me), LanguageUtil.getString(R.string.chat_subcribe_me_2)};
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // ColorTransitionPagerTitleView blends from the gray normal color to the selected
                // color as the pager scrolls between tabs.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.gray1));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.textColor));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mViewPager != null) {
                            // index is the tab's fixed position, captured when the title view is
                            // created, so the tap jumps straight to that page.
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws an underline of fixed width, here 18dp with 2dp rounded ends,
                // under the selected title instead of the title's full width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dpToPx(18));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.global));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // A divider drawable that only reports a 30dp width puts a 30dp gap between the two
        // titles; the no-argument ColorDrawable is transparent, so nothing visible is drawn.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dpToPx(30);
            }
        });
        // Links the pager to the indicator so page scrolls and selections move the underline and
        // the title colors.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void onThemeChanged() {

    }
}
