/*
 * Builds the local-mode home screen as three tabs, each backed by its own fragment in a ViewPager
 * that is linked to a SmartTabLayout. titles and fragments are parallel lists, so the entry at
 * each index pairs a tab label with its page.
 */
package com.syravan.module.ui.localshell.localapp;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.ui.view.IndexPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地模式首页：书架、笔记、日历三个页面
 */
public class LocalStoreFragment extends BaseFragment {

    private View layout;
    private SmartTabLayout smartTabLayout;
    private ViewPager viewPager;

    @Override
    public int initContentView() {
        return R.layout.fragment_local_store;
    }

    @Override
    public void initView() {
        layout = getView().findViewById(R.id.fragment_local_store_layout);
        smartTabLayout = getView().findViewById(R.id.fragment_local_store_XTabLayout);
        viewPager = getView().findViewById(R.id.fragment_local_store_ViewPager);
        // 沉浸式状态栏，顶部留出状态栏高度
        layout.setPadding(0, statusBarHeight, 0, 0);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("书架");
        fragments.add(new LocalShelfFragment());
        titles.add("笔记");
        fragments.add(new LocalNotesFragment());
        titles.add("日历");
        fragments.add(new LocalCalendarFragment());
        viewPager.setAdapter(new IndexPagerAdapter(getChildFragmentManager(), titles, fragments));
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild them; the notes page reloads through its visibility callback instead.
        viewPager.setOffscreenPageLimit(fragments.size());
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }
}
