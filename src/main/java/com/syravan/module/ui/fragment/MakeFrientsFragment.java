/*
 * Builds the make-friends screen: a top area that shows either a 4-column grid of action panels or
 * an image carousel, above five swipeable list pages with a tab strip. initView wires the grid
 * adapter, sizes the top area from the screen width, builds the page titles and pages, attaches
 * them to the ViewPager and tab strip, and only then calls initListener; initBannaer is called
 * later with data to switch the top area between grid and carousel. The user record arrives
 * through an EventBus subscriber on the main thread and is read by the grid's click handler, where
 * several actions do nothing until it has arrived. Page selection sets which tab label is bold and
 * whether the filter button shows, and the filter button forwards to the current page's own filter
 * handler.
 */
package com.syravan.module.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.PublicIntent;
import com.syravan.module.model.UserInfoItem;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.BeautyPreviewActivity;
import com.syravan.module.ui.activity.GiftCabActivity;
import com.syravan.module.ui.activity.KefuActivity;
import com.syravan.module.ui.activity.MakeFriendSettingActivity;
import com.syravan.module.ui.activity.MyPhotoActivity;
import com.syravan.module.ui.activity.MyVideoActivity;
import com.syravan.module.ui.activity.MyWallActivity;
import com.syravan.module.ui.activity.NoShowCityActivity;
import com.syravan.module.ui.activity.PagentActivity;
import com.syravan.module.ui.activity.ShareIncomeActivity;
import com.syravan.module.ui.activity.StrikeConverActivity;
import com.syravan.module.ui.adapter.MineListAdapter;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.SettledInDialogFragment;
import com.syravan.module.ui.dialog.VideoPriceDialogFragment;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.ui.view.banner.ConvenientBanner;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找朋友
 */
@SuppressLint("NonConstantResourceId")
public class MakeFrientsFragment extends BaseFragment implements PermissionRequester {
    //上面横幅的轮播
    @BindView(R.id.live_banner_male)
    ConvenientBanner liveBanner;

    //对象类
    private UserInfoItem userInfoItem;
    /**
     * Tab titles, kept parallel to fragmentList by index; both are cleared and refilled together
     * in initView, so title i always labels page i.
     */
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    //标签页的数量
    private int pageSize;

    private MineListAdapter mineListAdapter;


    /**
     * Backing list handed to MineListAdapter in initView; initBannaer replaces its contents in
     * place so the adapter keeps seeing the same list object.
     */
    private List<UserInfoItem.Panel> mineModels = new ArrayList<>();
    @BindView(R.id.fragment_live_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.store_banner_male_FrameLayout)
    FrameLayout mStoreBannerFrameLayout;
    @BindView(R.id.fragment_live_ViewPager)
    ViewPager mFragmentLiveViewPager;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    /**
     * Maps tab index to that tab's title TextView; filled in initView and read by onPageSelected
     * to restyle labels.
     */
    private Map<Integer, TextView> smartTabTextViewMap;
    @BindView(R.id.btn_filter)
    View mBtnFilter;
    /**
     * Last selected page index, read by onClick to decide which page's filter to open; it starts
     * at 0, matching the tab the pager shows first.
     */
    private int currentPagePosition;

    @Override
    public int initContentView() {
        // Flag set before the layout id is returned; the @Subscribe method userInfoItem below only
        // receives the user record while this fragment is registered on EventBus.
        isEventBusRegister = true;
        return R.layout.fragment_live;
    }

    //初始化监听事件
    private void initListener() {
        mFragmentLiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                // With the five pages built in initView, pageSize - 1 is 4, so the filter shows
                // only on pages 0 and 4, the same two positions onClick handles.
                if (position == 0 || position == pageSize - 1) {
                    mBtnFilter.setVisibility(View.VISIBLE);
                } else {
                    mBtnFilter.setVisibility(View.INVISIBLE);
                }
                //修改字体大小
                if (pageSize > 1) {
                    if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                        for (int i = 0; i < pageSize; i++) {
                            // Indices missing from the map are skipped rather than dereferenced.
                            if (smartTabTextViewMap.get(i) != null) {
                                TextView textView = smartTabTextViewMap.get(i);
                                // Selected tab gets 16dip bold and the rest 14dip normal, the same
                                // styles initView applies for the first tab.
                                if (i == position) {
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //初始化轮播图
    public void initBannaer(List<PublicIntent> imgeList, List<UserInfoItem.Panel> resList) {
        // The panel list wins: if both lists are non-empty the grid is shown and the carousel
        // hidden; if both are null or empty nothing on screen changes.
        if (resList != null && !resList.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = mStoreBannerFrameLayout.getLayoutParams();
            int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            // Wrap content lets the grid rows set the height, replacing the fixed carousel ratio
            // applied in initView.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mStoreBannerFrameLayout.setLayoutParams(layoutParams);

            liveBanner.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Clear-then-addAll instead of reassigning the field, because the adapter holds a
            // reference to this exact list.
            mineModels.clear();
            mineModels.addAll(resList);

            mineListAdapter.notifyDataSetChanged();
        } else if (imgeList != null && !imgeList.isEmpty()) {

            //设置轮播图的比例
            ViewGroup.LayoutParams layoutParams = mStoreBannerFrameLayout.getLayoutParams();
            int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            // Height is 25/69 of the width minus 20dp; e.g. width 1080px with 20dp = 60px gives
            // (1080 - 60) * 25 / 69 = 25500 / 69 = 369 after integer division. Multiplying before
            // dividing keeps the fraction from truncating to 0.
            layoutParams.height = (screenWidth - ImageUtil.dp2px(activity, 20)) * 25 / 69;
            mStoreBannerFrameLayout.setLayoutParams(layoutParams);

            ConvenientBanner.initBanner(activity, 2, imgeList, liveBanner, 0);
            liveBanner.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }


    @Override
    public void initView() {
        // Four panels per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mineListAdapter = new MineListAdapter(activity, mineModels);
        mineListAdapter.setOnClickMineItemListener(new MineListAdapter.OnClickMineItemListener() {
            @Override
            public void onClickItem(UserInfoItem.Panel mineModelp) {
                // Dispatches on the panel's action string; actions not listed fall through with no
                // effect. Every case first calls LoginUtils.goToLogin and proceeds only when it
                // returns true.
                switch (mineModelp.action) {
                    case "beauty":
                        if (LoginUtils.goToLogin(activity)) {
                            // If the camera is already granted the preview opens directly;
                            // otherwise a CameraPermission dialog is shown, given a
                            // MakeFrientsCameraCommit built on this fragment, which as a
                            // PermissionRequester exposes requestCameraPermission below.
                            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                                startActivity(new Intent(activity, BeautyPreviewActivity.class));
                            } else {
                                CameraPermission cameraPermission = new CameraPermission(activity, new MakeFrientsCameraCommit(MakeFrientsFragment.this), 0);
                                cameraPermission.show(activity.getSupportFragmentManager(), "MineFragment");
                            }
                        }
                        break;

                    case "my_income":
                        if (LoginUtils.goToLogin(activity)) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ShareIncomeActivity.class);
                            intent.putExtra("title", LanguageUtil.getString(activity, R.string.share_detial_title2));
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        }
                        break;
                    case "my_order":
                        if (LoginUtils.goToLogin(activity)) {
                            Intent intent = new Intent(activity, BaseOptionActivity.class);
                            intent.putExtra("productType", 0);
                            intent.putExtra("title", LanguageUtil.getString(activity, R.string.my_order));
                            intent.putExtra("OPTION", 39);
                            startActivity(intent);
                        }
                        break;

                    case "my_gift":
                        // The gift screen needs the UID from the user record, so the tap does
                        // nothing until the EventBus subscriber has stored one.
                        if (LoginUtils.goToLogin(activity) && userInfoItem != null) {
                            Intent intent = new Intent(getActivity(), GiftCabActivity.class);
                            intent.putExtra("UID", userInfoItem.getUid());
                            startActivity(intent);
                        }
                        break;
                    case "customer_service":
                        if (LoginUtils.goToLogin(activity)) {
                            Intent intent = new Intent(activity, KefuActivity.class);
                            intent.putExtra("title", mineModelp.title);
                            intent.putExtra("chat", true);
                            // The chat URL is the result of Constant.getKefuUrl2 with "token=" and
                            // the stored token appended directly, so that result must already end
                            // where a query parameter can follow.
                            intent.putExtra("url", Constant.getKefuUrl2(activity) + "token=" + UserUtils.getToken(activity));
                            startActivity(intent);
                        }
                        break;

                    case "my_wall":
                        if (LoginUtils.goToLogin(activity)) {
                            startActivity(new Intent(getActivity(), MyWallActivity.class));
                        }
                        break;
                    case "my_photo":
                        if (LoginUtils.goToLogin(activity)) {
                            startActivity(new Intent(getActivity(), MyPhotoActivity.class));
                        }
                        break;
                    case "my_video":
                        if (LoginUtils.goToLogin(activity)) {
                            startActivity(new Intent(getActivity(), MyVideoActivity.class));
                        }
                        break;
                    case "dashan":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                Intent intent = new Intent(getActivity(), StrikeConverActivity.class);
                                startActivity(intent);
                            }
                        }
                        break;

                    case "jy_setting":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                Intent intent = new Intent(getActivity(), MakeFriendSettingActivity.class);
                                startActivity(intent);
                            }
                        }
                        break;
                    case "pagent":
                        if (LoginUtils.goToLogin(activity)) {
                            //经纪人入口
                            int pagent_auth = ShareUitls.getInt(activity, "pagent_auth", -1);
                            if (pagent_auth == 1) {//说明已注册
                                Intent intent = new Intent(activity, PagentActivity.class);
                                startActivity(intent);
                            } else {
                                SettledInDialogFragment settledInDialogFragment = new SettledInDialogFragment(activity);
                                // showAllowingStateLoss lets the dialog open even if the activity
                                // state was already saved, where a plain show would throw.
                                settledInDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                            }
                        }
                        break;
                    case "tel_setting":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                VideoPriceDialogFragment videoPriceDialogFragment = new VideoPriceDialogFragment(userInfoItem, activity);
                                videoPriceDialogFragment.show(activity.getSupportFragmentManager(), "VideoDialogFragment");
                            }
                        }
                        break;
                    case "noshow_city":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                Intent intent = new Intent(activity, NoShowCityActivity.class);
                                // The noshow_city extra is added only when the stored value is
                                // non-empty, so the target activity must cope with its absence.
                                if (!TextUtils.isEmpty(userInfoItem.noshow_city)) {
                                    intent.putExtra("noshow_city", userInfoItem.noshow_city);
                                }
                                intent.putExtra("title", mineModelp.title);
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });

        // The click listener is set on the adapter before the adapter is attached.
        recyclerView.setAdapter(mineListAdapter);


        //设置轮播图的比例
        ViewGroup.LayoutParams layoutParams = mStoreBannerFrameLayout.getLayoutParams();
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();

        layoutParams.height = (screenWidth - ImageUtil.dp2px(activity, 20)) * 25 / 69;
        mStoreBannerFrameLayout.setLayoutParams(layoutParams);

        stringList.clear();
        fragmentList.clear();
        stringList.add(LanguageUtil.getString(getActivity(), R.string.makefriend_info_recommend));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_near));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_new));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_focus));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_user));

        // The ints 1 to 4 select each list page's mode, and this fragment is passed in to each;
        // the order must match the titles added above.
        fragmentList.add(new LiveRecommentFragment(1, this));
        fragmentList.add(new LiveRecommentFragment(2, this));
        fragmentList.add(new LiveRecommentFragment(3, this));
        fragmentList.add(new LiveRecommentFragment(4, this));
        fragmentList.add(new LiveUserFragment());


        IndexPagerAdapter indexPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(),
                stringList, fragmentList);

        // Keeping every page alive offscreen means switching tabs never recreates the pages or
        // loses their state.
        mFragmentLiveViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentLiveViewPager.setAdapter(indexPagerAdapter);

        //设置选择指示器的颜色
        publicSelectionXTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        // The tab strip builds its tabs from the adapter here, so getTabAt in the loop below only
        // works after this call.
        publicSelectionXTabLayout.setViewPager(mFragmentLiveViewPager);

        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                // Each tab's view must contain item_tab_layout_text; a tab without it would make
                // textView null and fail on setTypeface.
                TextView textView = (TextView) publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                if (i == 0) {
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                // Stored so onPageSelected can restyle labels without looking the views up again.
                smartTabTextViewMap.put(i, textView);
            }
        }

        // Same value as fragmentList.size() here, since five titles and five pages are added.
        mFragmentLiveViewPager.setOffscreenPageLimit(pageSize);
        // Listener is added after the initial styling; onPageSelected fires only on later page
        // changes, so the first tab's look comes from the loop above.
        initListener();
    }


    @Override
    public void requestCameraPermission() {
        //请求摄像头的权限
        XXPermissions.with(activity)
                // 申请单个权限
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    // Preview opens only when all is true, i.e. every requested permission was
                    // granted; a partial grant does nothing.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //权限全部允许后，打开美颜预览
                        if (all) {
                            startActivity(new Intent(activity, BeautyPreviewActivity.class));
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was permanently denied, so the system
                        // settings page is opened; an ordinary denial does nothing.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity);
                        }
                    }
                });
    }


    @OnClick({R.id.btn_filter})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_filter:
                // Page 0 forwards to the first LiveRecommentFragment and page 4 to the
                // LiveUserFragment; the size check guarantees index 4 exists before either cast.
                if (currentPagePosition == 0) {
                    if (fragmentList.size() > 4) {
                        ((LiveRecommentFragment) fragmentList.get(0)).onFilterClick();
                    }
                } else if (currentPagePosition == 4) {
                    if (fragmentList.size() > 4) {
                        ((LiveUserFragment) fragmentList.get(4)).onFilterClick();
                    }
                }
                break;
        }
    }

    /**
     * Left empty; the user record reaches this fragment through the EventBus subscriber below.
     */
    @Override
    public void initInfo(String response) {

    }

    /**
     * Delivered on the main thread, so the click handler in initView reads the field on the same
     * thread that writes it; each new event replaces the previous record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoItem(UserInfoItem userInfoItemt) {
        userInfoItem = userInfoItemt;
    }

    /**
     * Nothing is loaded here; the pages created in initView own their own data.
     */
    @Override
    public void initData() {

    }

}
