/*
 * Ties a bottom RadioGroup to a ViewPager, so that checking the i-th button in radioButtons shows
 * the i-th fragment, and reports each switch to an optional listener. Every path that changes the
 * page (a user check, onRestart or notifyData) goes through selectTab, which also records
 * currentIndex. The fragment list is held by reference. Callers change its contents and then call
 * notifyData so the pager follows.
 */
package com.syravan.module.ui.utils;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.syravan.module.ui.view.CustomScrollViewPager;
import com.syravan.module.ui.view.PointRadioButton;

import java.util.List;

/**
 * 主界面底部导航：RadioGroup 的第 i 个按钮对应 ViewPager 的第 i 页
 */
public class MainFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {

    public interface OnTabChangeListener {
        void onTabChange(int index);
    }

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final CustomScrollViewPager viewPager;
    private final List<PointRadioButton> radioButtons;
    private final MainPagerAdapter adapter;
    private OnTabChangeListener tabChangeListener;
    private int currentIndex;

    public MainFragmentTabUtils(FragmentActivity activity, List<Fragment> fragments, CustomScrollViewPager viewPager,
                                RadioGroup radioGroup, List<PointRadioButton> radioButtons) {
        this.activity = activity;
        this.fragments = fragments;
        this.viewPager = viewPager;
        this.radioButtons = radioButtons;
        adapter = new MainPagerAdapter();
        // Keeping as many offscreen pages as there are fragments means no tab's view is destroyed
        // when switching. Math.max keeps the limit at 1 or more for an empty list.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        viewPager.setAdapter(adapter);
        // The listener is attached before the first button is checked, so the check itself runs
        // selectTab(0); no tab listener exists yet at this point, so nobody is notified.
        radioGroup.setOnCheckedChangeListener(this);
        if (!radioButtons.isEmpty()) {
            radioButtons.get(0).setChecked(true);
        }
        viewPager.setCurrentItem(0, false);
    }

    public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).getId() == checkedId) {
                selectTab(i);
                return;
            }
        }
    }

    private void selectTab(int index) {
        // Buttons beyond the fragment count are ignored, for example a fifth button when there are
        // only four fragments.
        if (index >= fragments.size()) {
            return;
        }
        currentIndex = index;
        viewPager.setCurrentItem(index, false);
        if (tabChangeListener != null) {
            tabChangeListener.onTabChange(index);
        }
    }

    /**
     * 页面重新回到前台：重新显示当前页
     */
    public void onRestart() {
        if (activity.isFinishing()) {
            return;
        }
        selectTab(currentIndex);
    }

    /**
     * Fragment 列表已被替换：刷新 ViewPager 并回到第一页
     */
    public void notifyData() {
        adapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        currentIndex = 0;
        // RadioGroup fires no change when the button is already checked, so selectTab(0) is called
        // directly in that case. Otherwise, checking the button fires onCheckedChanged, which
        // selects page 0.
        if (!radioButtons.isEmpty() && !radioButtons.get(0).isChecked()) {
            radioButtons.get(0).setChecked(true);
        } else {
            selectTab(0);
        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter() {
            super(activity.getSupportFragmentManager());
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the fragment instance's identity. A new instance at the same position
            // gets a new id, so FragmentPagerAdapter does not reuse the old fragment stored under
            // the earlier tag.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = fragments.indexOf(object);
            // POSITION_NONE for fragments no longer in the list makes notifyDataSetChanged remove
            // their pages.
            return index < 0 ? PagerAdapter.POSITION_NONE : index;
        }
    }
}
