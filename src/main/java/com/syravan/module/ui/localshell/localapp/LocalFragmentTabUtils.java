/*
 * Links a RadioGroup to a paging view: checking the i-th button shows page i without animation,
 * and the index is kept so that onRestart can show it again. The constructor sets an adapter over
 * the fragment list, registers itself as the listener and only then checks button 0, so that check
 * already goes through onCheckedChanged and shows page 0.
 */
package com.syravan.module.ui.localshell.localapp;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syravan.module.ui.view.CustomScrollViewPager;

import java.util.List;

/**
 * 本地模式底部导航：RadioGroup 的第 i 个按钮对应 ViewPager 的第 i 页
 */
public class LocalFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final CustomScrollViewPager viewPager;
    private final RadioGroup radioGroup;
    private int currentIndex;

    public LocalFragmentTabUtils(FragmentActivity activity, List<Fragment> fragments, CustomScrollViewPager viewPager, RadioGroup radioGroup) {
        this.activity = activity;
        this.fragments = fragments;
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        // A limit equal to the page count keeps every page alive, so switching tabs never rebuilds
        // a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Matches by child position, so the button order must follow the fragment order, and every
        // child, button or not, counts toward the index.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                selectTab(i);
                return;
            }
        }
    }

    private void selectTab(int index) {
        // A button past the last fragment is ignored, and the current page stays as it is.
        if (index >= fragments.size()) {
            return;
        }
        currentIndex = index;
        viewPager.setCurrentItem(index, false);
    }

    /**
     * 回到前台时重新显示当前页
     */
    public void onRestart() {
        if (activity.isFinishing()) {
            return;
        }
        ((RadioButton) radioGroup.getChildAt(currentIndex)).setChecked(true);
        // Checking a button that is already checked does not fire the listener, so the page is set
        // directly as well.
        selectTab(currentIndex);
    }
}
