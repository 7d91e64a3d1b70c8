/*
 * Loads the shop's goods categories and shows each one as a tab with its own GoodShareFragment in
 * a ViewPager paired with a SmartTabLayout. initData sends the "Shop/index" request, and initInfo
 * takes the response JSON, parses it into ShopIndexBean and hands the category list to the private
 * initView, which rebuilds the titles, fragments, adapter and tab styling. The selected tab's
 * label is bold at 16dp and every other label is normal at 14dp. A page-change listener restyles
 * the labels through the shared map of tab TextViews. A RefreshAddress event with isRefresh true
 * repeats the request, which rebuilds the whole pager.
 */
package com.syravan.module.ui.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshAddress;
import com.syravan.module.model.ShopIndexBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.fragment.GoodShareFragment;
import com.syravan.module.ui.view.IndexPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodShareActivity extends BaseActivity {


    /**
     * Number of tabs from the last build; the page listener reads it, and a value of 0 or 1 means
     * selections never restyle anything.
     */
    private int pageSize;
    private int currentPagePosition;
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab index to label TextView, replaced on each build that has at least one category and null
     * before the first such build.
     */
    private Map<Integer, TextView> smartTabTextViewMap;

    @BindView(R.id.fragment_shortvideo_ViewPager)
    ViewPager mFragmentLiveViewPager;
    @BindView(R.id.fragment_shortvideo_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;

    @Override
    public void onThemeChanged() {

    }

    @Override
    public int initContentView() {
        showTitleBar = true;
        showStatusBar = false;
        titleResId = R.string.goods_share_title;
        return R.layout.activity_good_share;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // A new ReaderParams is made on every call, so a refresh sends a fresh parameter set
        // rather than one left over from an earlier request.
        readerParams = new ReaderParams(mContext);
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "Shop/index", readerParams.generateParamsJson(), callback);

    }

    @Override
    public void initInfo(String json) {
        // A null or empty response returns early and leaves any existing tabs and fragments as
        // they are.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ShopIndexBean homeBean = gson.fromJson(json, ShopIndexBean.class);
        List<ShopIndexBean.Cateres> cateres = homeBean.getCateres();
        initView(cateres);
    }

    private void initView(List<ShopIndexBean.Cateres> cateres) {
        // The touid extra from the launching intent is passed unchanged to every fragment; it is
        // null when the intent does not carry it.
        String touid = getIntent().getStringExtra("touid");
        // 置TAB数据
        stringList.clear();
        fragmentList.clear();
        // Title i and fragment i come from the same category, which keeps tab labels and pages
        // aligned by index.
        for (int i = 0; i < cateres.size(); i++) {
            stringList.add(cateres.get(i).cate_name);
            GoodShareFragment goodShareFragment = new GoodShareFragment(cateres.get(i).id, touid);
            fragmentList.add(goodShareFragment);
        }

        IndexPagerAdapter wpagerd = new IndexPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);
        //这句代码的作用是在ViewPager中一共会加载多少页的Fragment
        mFragmentLiveViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentLiveViewPager.setAdapter(wpagerd);//使VIewPager产生
        publicSelectionXTabLayout.setSelectedIndicatorColors(getResources()
                .getColor(R.color.transparent));
        //将ViewPager设置给XTabLayout
        mFragmentLiveViewPager.clearOnPageChangeListeners();
        publicSelectionXTabLayout.setViewPager(mFragmentLiveViewPager);

        pageSize = stringList.size();
        TextView smartTabTextView;
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                // The tab's label is found by the item_tab_layout_text id, so the tab layout must
                // inflate tab views that contain that id.
                smartTabTextView = (TextView) publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                // Page 0 is treated as selected after a build; with three categories, tab 0
                // becomes bold at 16dp and tabs 1 and 2 normal at 14dp.
                if (i == 0) {
                    smartTabTextView.setTypeface(null, Typeface.BOLD);
                    smartTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    smartTabTextView.setTypeface(null, Typeface.NORMAL);
                    smartTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                smartTabTextViewMap.put(i, smartTabTextView);
            }
        }
        mFragmentLiveViewPager.setOffscreenPageLimit(pageSize);
        initListener();
    }

    private void initListener() {
        mFragmentLiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPagePosition = i;
                // With a single page there is nothing to switch, so no restyling is done.
                if (pageSize > 1) {
                    if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                        for (int k = 0; k < pageSize; k++) {
                            if (null == smartTabTextViewMap.get(k)) {
                                continue;
                            }
                            TextView smartTabTextView = smartTabTextViewMap.get(k);
                            // Selecting page 2 of three makes tab 2 bold at 16dp and sets tabs 0
                            // and 1 back to normal at 14dp.
                            if (k == i) {
                                smartTabTextView.setTypeface(null, Typeface.BOLD);
                                smartTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            } else {
                                smartTabTextView.setTypeface(null, Typeface.NORMAL);
                                smartTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }


    //刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshAddress refreshOrder) {
        // The handler runs on the main thread because of ThreadMode.MAIN, and only an event with
        // isRefresh set reloads the categories.
        if (refreshOrder.isRefresh) {
            initData();
        }
    }

}
