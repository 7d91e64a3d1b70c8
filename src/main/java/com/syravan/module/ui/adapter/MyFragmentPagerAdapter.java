/*
 * A ViewPager adapter over a fixed list of fragments that hides pages on destroy and shows them
 * again on instantiate, so fragments stay attached and keep their state. instantiateItem records
 * each page's tag, using the same "android:switcher:" naming that FragmentPagerAdapter uses to
 * find its fragments. updateData uses those tags to remove every recorded fragment at once.
 * Because getItemPosition reports POSITION_NONE, the next notify makes the pager instantiate every
 * page again from the list.
 */
package com.syravan.module.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> listfragment;
    /**
     * Gains one tag per instantiateItem call, so it can repeat a tag when a page is instantiated
     * again; it is emptied only by updateData.
     */
    private List<String> tags;
    /**
     * Page titles, set only by the second constructor and null with the first.
     */
    private List<String> stringList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragmentManager = fm;
        this.listfragment = list;
        tags = new ArrayList<>();
    }

    public MyFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> list, List<String> stringList) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.listfragment = list;
        this.stringList = stringList;
        tags = new ArrayList<>();
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * The base destroyItem is not called, so the fragment stays added to the manager and only
     * instantiateItem's show brings it back.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hide instead of destroying so the fragment keeps its state
        Fragment fragment = (Fragment) object;
        if (fragment != null) {
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

    public int getCount() {
        return listfragment.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged treat every page as gone, so each live page is destroyed and
        // instantiated again.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return listfragment.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when the list is non-empty; position must then be a valid index
        // into it.
        if (stringList != null && !stringList.isEmpty()) {
            return stringList.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // With the default getItemId, page 2 in a container with id V gives
            // "android:switcher:V:2", the tag the base class looks up to reuse an existing
            // fragment.
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Undoes the hide from destroyItem; the commit runs asynchronously.
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateData() {
        if (tags != null) {
            // All removals go into one transaction.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < tags.size(); i++) {
                Fragment fragment = fragmentManager.findFragmentByTag(tags.get(i));
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
            // Runs the removals now, so that the instantiateItem calls triggered by
            // notifyDataSetChanged find no old fragment by tag and take fresh ones from getItem.
            fragmentManager.executePendingTransactions();
            tags.clear();
        }
        notifyDataSetChanged();
    }
}
