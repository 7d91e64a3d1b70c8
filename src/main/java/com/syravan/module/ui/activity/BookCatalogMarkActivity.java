/*
 * Hosts a two-page pager for one book: page 0 is its chapter catalog and page 1 is its bookmarks.
 * Both fragments are built from the same "book" and "isFromBookRead" extras. The order button
 * toggles isReverse and passes it to the catalog fragment, which is kept in a field for that
 * reason. A page listener shows the order control only while page 0 is selected.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.Book;
import com.syravan.module.ui.adapter.MyFragmentPagerAdapter;
import com.syravan.module.ui.fragment.BookCatalogFragment;
import com.syravan.module.ui.fragment.BookMarkFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录和书签
 */
@SuppressLint("NonConstantResourceId")
public class BookCatalogMarkActivity extends BaseActivity {

    public LinearLayout layout;
    public ImageView backImg;
    public SmartTabLayout smartTabLayout;
    public RelativeLayout orderLayout;
    public ImageView orderImage;
    public View line;
    public ViewPager viewPager;

    /**
     * The same instance the pager shows on page 0, so setReverse changes the visible list.
     */
    private BookCatalogFragment catalogFragment;
    /**
     * Starts false, which matches the ic_zhenxu icon. Each tap on the order button flips it.
     */
    private boolean isReverse;

    @Override
    public int initContentView() {
        return R.layout.activity_book_catalog_mark;
    }

    @Override
    public void initView() {
        Book book = (Book) intent.getSerializableExtra("book");
        boolean isFromBookRead = intent.getBooleanExtra("isFromBookRead", false);
        catalogFragment = new BookCatalogFragment(book, isFromBookRead);
        List<Fragment> fragments = new ArrayList<>();
        // Insertion order fixes the page indices. The catalog must stay at index 0 because
        // onPageSelected and the order button depend on that.
        fragments.add(catalogFragment);
        fragments.add(new BookMarkFragment(book, isFromBookRead));
        // Titles are matched to fragments by position, so this list must keep the same order as
        // the fragments list.
        List<String> titles = new ArrayList<>();
        titles.add("目录");
        titles.add("书签");
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The adapter is set first, because the tab layout builds its tabs from it.
        smartTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 排序只对目录
                orderLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
        onThemeChanged();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.book_catalog_mark_back:
                finish();
                break;
            case R.id.book_catalog_mark_order:
                // For example, the first tap gives true and the ic_fanxu icon; a second tap goes
                // back to false.
                isReverse = !isReverse;
                orderImage.setImageResource(isReverse ? R.mipmap.ic_fanxu : R.mipmap.ic_zhenxu);
                catalogFragment.setReverse(isReverse);
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        // The theme is applied before the colour lookups below, so they resolve against it.
        activity.setTheme(SystemUtil.getTheme(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
    }
}
