/*
 * Shows a shop screen with an image banner on top and a tabbed pager below, one tab per category.
 * initView sizes the banner container, and initData posts to "Shop/index". initInfo parses the
 * JSON reply into ShopIndexBean and passes its banner list to initBannaer and its categories to
 * the private initView. That method builds one MarketShopFragment per category and wires the tabs
 * to the pager. A page listener then keeps the selected tab's title bold and larger.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.PublicIntent;
import com.syravan.module.model.ShopIndexBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.ui.view.banner.ConvenientBanner;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class MarketFragment extends BaseFragment {

    @BindView(R.id.store_banner_shortvideo_FrameLayout)
    FrameLayout mStoreBannerFrameLayout;

    /**
     * Index of the selected page, written by onPageSelected.
     */
    private int currentPagePosition;//当前页

    /**
     * Tab count, taken from the category count in the private initView; the listener restyles
     * titles only when it is above 1.
     */
    private int pageSize;//总页数
    /**
     * Maps each tab index to its title TextView, filled in the private initView so the listener
     * can restyle titles without looking up tab views again.
     */
    private Map<Integer, TextView> smartTabTextViewMap;//SmartTab


    @BindView(R.id.fragment_shortvideo_ViewPager)
    ViewPager mFragmentLiveViewPager;
    @BindView(R.id.fragment_shortvideo_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @BindView(R.id.shortvideo_banner_male)
    ConvenientBanner liveBanner;

    /**
     * 监听
     */
    private void initListener() {
        mFragmentLiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                currentPagePosition = arg0;
                // With one tab there is nothing to switch between, so its style stays as initView
                // set it.
                if (pageSize > 1) {
                    if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                        // The selected title becomes bold 16dip and all others normal 14dip, e.g.
                        // with 3 tabs and page 1 selected, tab 1 is bold and tabs 0 and 2 are
                        // normal; indexes with no stored TextView are skipped.
                        for (int i = 0; i < pageSize; i++) {
                            if (smartTabTextViewMap.get(i) != null) {
                                TextView textView = smartTabTextViewMap.get(i);
                                if (i == arg0) {
                                    textView.setTypeface(null, Typeface.BOLD);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                } else {
                                    textView.setTypeface(null, Typeface.NORMAL);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                }
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * Hands banner items to ConvenientBanner only when the list is non-null and non-empty, so an
     * empty reply leaves the banner as it was.
     */
    public void initBannaer(List<PublicIntent> bannerList) {
        //绑定图片地址,並設置要點擊监听
        if (null != bannerList) {
            if (!bannerList.isEmpty()) {
                ConvenientBanner.initBanner(mContext, 2, bannerList, liveBanner, 0);
            }
        }

    }

    @Override
    public int initContentView() {
        eventBusEnabled = false;
        return R.layout.fragment_market;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(mContext);
        // Sends only the base params from ReaderParams, with the inherited requestCallback.
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "Shop/index", readerParams.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String result) {
        // An empty reply is not parsed, so banner and tabs keep their current state.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        ShopIndexBean bean = gson.fromJson(result, ShopIndexBean.class);
        initBannaer(bean.getBanner());
        initView(bean.getCateres());

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = mStoreBannerFrameLayout.getLayoutParams();
        // Height keeps a 69:25 ratio to the screen width minus 20dp, multiplied before the integer
        // division, e.g. 1080px width and 20dp = 60px gives 1020 * 25 / 69 = 369px.
        layoutParams.height = (ScreenSizeUtils.getInstance(mContext).getScreenWidth() - ImageUtil.dp2px(mContext, 20)) * 25 / 69;
        mStoreBannerFrameLayout.setLayoutParams(layoutParams);
    }

    /**
     * Clears both lists first so titles and pages are rebuilt from scratch; each category id goes
     * to its own MarketShopFragment.
     */
    private void initView(List<ShopIndexBean.Cateres> list) {
        stringList.clear();
        fragmentList.clear();
        for (int i = 0; i < list.size(); i++) {
            stringList.add(list.get(i).cate_name);
            MarketShopFragment shopFragment = new MarketShopFragment(list.get(i).id);
            fragmentList.add(shopFragment);
        }
        IndexPagerAdapter indexPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        // Offscreen limit equals the page count, so every category page stays alive rather than
        // being rebuilt when swiped away.
        mFragmentLiveViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentLiveViewPager.setAdapter(indexPagerAdapter);
        // The indicator is transparent, so only the text style marks the selected tab.
        publicSelectionXTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        publicSelectionXTabLayout.setViewPager(mFragmentLiveViewPager);

        pageSize = stringList.size();
        // Tab views exist only after setViewPager, so titles are looked up here, and tab 0 starts
        // bold to match the pager's first page; with no categories the map stays unset and the
        // listener does nothing.
        if (pageSize > 0) {

            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                View view = publicSelectionXTabLayout.getTabAt(i);
                TextView tab_item_title = view.findViewById(R.id.item_tab_layout_text);
                if (i == 0) {
                    tab_item_title.setTypeface(null, Typeface.BOLD);
                    tab_item_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    tab_item_title.setTypeface(null, Typeface.NORMAL);
                    tab_item_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                smartTabTextViewMap.put(i, tab_item_title);
            }
        }
        // 设置缓存因子
        mFragmentLiveViewPager.setOffscreenPageLimit(pageSize);
        // 滑动监听
        initListener();


    }
}
