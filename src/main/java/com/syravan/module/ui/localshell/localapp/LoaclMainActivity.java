/*
 * Main screen of the local shell: it sizes four bottom tab icons, builds four fragments and hands
 * them, with the pager and RadioGroup, to LocalFragmentTabUtils, which handles tab switching from
 * then on. All setup happens in initView, which relies on the ButterKnife-bound views already
 * being set. onRestart later forwards to the helper created there, so initView must have run
 * first.
 */
package com.syravan.module.ui.localshell.localapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.fragment.VideoFragment;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.CustomScrollViewPager;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
@SuppressLint("NonConstantResourceId")
public class LoaclMainActivity extends BaseActivity {

    /**
     * Set to the current instance in initView, so other code can reach this screen through it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;

    @BindView(R.id.activity_main_FrameLayout)
    public CustomScrollViewPager activity_main_FrameLayout;
    @BindView(R.id.activity_main_RadioGroup)
    public RadioGroup activity_main_RadioGroup;
    @BindView(R.id.activity_main_Bookshelf)
    RadioButton activity_main_Bookshelf;
    @BindView(R.id.activity_main_Bookstore)
    RadioButton activity_main_Bookstore;
    @BindView(R.id.activity_main_discovery)
    RadioButton activity_main_discovery;
    @BindView(R.id.activity_main_mine)
    RadioButton activity_main_mine;


    // 统一管理自定义导航条
    private LocalFragmentTabUtils localFragmentTabUtils;

    @Override
    public int initContentView() {
        useImmersiveStatusBar = true;
        return R.layout.activity_localmain;
    }

    @Override
    public void initView() {
        activity = this;
        // Stores false under the "isfirst" key through ShareUitls each time this screen is set up.
        ShareUitls.putBoolean(this, "isfirst", false);
        // 28dp, converted to pixels for this screen's density, is the side of every square tab
        // icon.
        initRadioButton(ImageUtil.dp2px(activity, 28.0F));
        // 初始化Fragment
        List<Fragment> list = new ArrayList<>();

        // List order is the order given to LocalFragmentTabUtils; the second and third entries are
        // separate VideoFragment objects built with the same "0" argument.
        list.add(new LocalStoreFragment());

        list.add(new VideoFragment("0"));
        list.add(new VideoFragment("0"));

        // 我的
        LocalMineFragment landMineFragment = new LocalMineFragment();
        list.add(landMineFragment);

        // 初始化工具类
        localFragmentTabUtils = new LocalFragmentTabUtils(this, list, activity_main_FrameLayout,
                activity_main_RadioGroup);
    }

    /**
     * 设置RadioButton样式
     */
    private void initRadioButton(int width_height) {
        // 书架
        Drawable bookShelf_drawable = getResources().getDrawable(R.drawable.selector_home_1);
        // setCompoundDrawables draws with the bounds already on the drawable, so each icon gets
        // its width_height square before being attached; the same step repeats for all four
        // buttons.
        bookShelf_drawable.setBounds(0, 0, width_height, width_height);//第一0是距左边距离，第二0是距上边距离
        activity_main_Bookshelf.setCompoundDrawables(null, bookShelf_drawable, null, null);//只放上面
        // 书城
        Drawable bookStore_drawable = getResources().getDrawable(R.drawable.selector_home_2);
        bookStore_drawable.setBounds(0, 0, width_height, width_height);//第一0是距左边距离，第二0是距上边距离
        activity_main_Bookstore.setCompoundDrawables(null, bookStore_drawable, null, null);//只放上面
        // 发现
        Drawable bookDiscover_drawable = getResources().getDrawable(R.drawable.selector_home_3);
        bookDiscover_drawable.setBounds(0, 0, width_height, width_height);//第一0是距左边距离，第二0是距上边距离
        activity_main_discovery.setCompoundDrawables(null, bookDiscover_drawable, null, null);//只放上面
        // 我的
        Drawable bookMine_drawable = getResources().getDrawable(R.drawable.selector_home_4);
        bookMine_drawable.setBounds(0, 0, width_height, width_height);//第一0是距左边距离，第二0是距上边距离
        activity_main_mine.setCompoundDrawables(null, bookMine_drawable, null, null);//只放上面
    }

    public RadioButton getActivity_main_Bookstore() {
        return activity_main_Bookstore;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String str) {

    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // localFragmentTabUtils is only assigned in initView, so a restart before setup would
        // throw NullPointerException here.
        localFragmentTabUtils.onRestart();
    }

}
