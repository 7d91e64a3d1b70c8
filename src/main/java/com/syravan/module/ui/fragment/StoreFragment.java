/*
 * Builds the store home page for one product type and channel: a header with a banner and a row of
 * menu entries above a list of recommendation sections. initView inflates the header, sizes the
 * banner from the screen width and binds PublicMainAdapter to labelList. initData requests the
 * endpoint chosen by productType with the channel id. initInfo then fills the banner, menus and
 * sections, and posts the hot words on EventBus for the search box. onThemeChanged recolours the
 * header, the menu titles and the list.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.StoreHotWords;
import com.syravan.module.model.BannerBottomItem;
import com.syravan.module.model.BaseLabelBean;
import com.syravan.module.model.BookComicStoare;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.PublicMainAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.banner.ConvenientBanner;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.ScreenSizeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城：轮播图、分类入口（排行、分类、完本等）和推荐的栏目
 */
@SuppressLint("NonConstantResourceId")
public class StoreFragment extends BaseFragment {

    public RelativeLayout storeLayout;
    public SCRecyclerView storeRecyclerView;

    /**
     * 0 小说，1 漫画，2 有声书
     */
    public int productType;
    /**
     * 频道：1 男生，2 女生
     */
    private int sex;
    /**
     * Section data bound to the adapter; replaced in place on every response.
     */
    private final List<BaseLabelBean> labelList = new ArrayList<>();
    private PublicMainAdapter publicMainAdapter;
    private View headView;
    private ConvenientBanner banner;
    private LinearLayout menuLayout;

    public StoreFragment() {
    }

    public StoreFragment(int productType, int sex) {
        this.productType = productType;
        this.sex = sex;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_store;
    }

    @Override
    public void initView() {
        setupRecyclerView(storeRecyclerView, RecyclerView.VERTICAL, 0);
        storeRecyclerView.setLoadingMoreEnabled(false);
        // The header is inflated against the list only for layout params, and is attached later
        // through addHeaderView.
        headView = LayoutInflater.from(activity).inflate(R.layout.fragment_store_head, storeRecyclerView, false);
        banner = headView.findViewById(R.id.fragment_store_banner);
        menuLayout = headView.findViewById(R.id.fragment_store_menus);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Banner height keeps a 25:69 ratio to the width minus 20dp, with integer division
        // rounding down; a 1080px screen at 3x density gives (1080 - 60) * 25 / 69 = 369px.
        layoutParams.height = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20)) * 25 / 69;
        banner.setLayoutParams(layoutParams);
        storeRecyclerView.addHeaderView(headView);
        publicMainAdapter = new PublicMainAdapter(labelList, productType, sex, activity, true, true);
        storeRecyclerView.setAdapter(publicMainAdapter);
        onThemeChanged();
    }

    @Override
    public void initData() {
        // The channel id is sent as a string.
        readerParams.putExtraParams("channel_id", sex + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, getStoreUrl(), readerParams.generateParamsJson(), responseListener);
    }

    private String getStoreUrl() {
        // Type 1 picks the comic endpoint and type 2 the audio endpoint; any other value,
        // including 0, falls back to the book store endpoint.
        switch (productType) {
            case 1:
                return Api.COMIC_home_stock;
            case 2:
                return Api.AUDIO_INDEX;
            default:
                return Api.mBookStoreUrl;
        }
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        BookComicStoare stoare = gson.fromJson(json, BookComicStoare.class);
        // The banner is hidden when the response has none, rather than keeping an earlier one.
        if (stoare.getBanner() != null && !stoare.getBanner().isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            ConvenientBanner.initBanner(activity, 2, stoare.getBanner(), banner, productType);
        } else {
            banner.setVisibility(View.GONE);
        }
        initMenus(stoare.getMenus_tabs());
        // Sections are replaced, not appended, so a reload shows only the latest response; a null
        // label list leaves the list empty.
        labelList.clear();
        if (stoare.getLabel() != null) {
            labelList.addAll(stoare.getLabel());
        }
        publicMainAdapter.notifyDataSetChanged();
        // 搜索框轮播的热词
        if (stoare.getHot_word() != null && !stoare.getHot_word().isEmpty()) {
            // The hot words are tagged with productType so listeners can tell which store sent
            // them; nothing is posted for a null or empty list.
            StoreHotWords storeHotWords = new StoreHotWords();
            storeHotWords.HotWord = stoare.getHot_word();
            storeHotWords.productType = productType;
            EventBus.getDefault().post(storeHotWords);
        }
    }

    /**
     * 分类入口，点击按 action 打开对应的页面
     */
    private void initMenus(List<BannerBottomItem> menus) {
        // Old entries are removed first so repeated responses don't duplicate the menu row;
        // without menus the row is hidden.
        menuLayout.removeAllViews();
        if (menus == null || menus.isEmpty()) {
            menuLayout.setVisibility(View.GONE);
            return;
        }
        menuLayout.setVisibility(View.VISIBLE);
        for (BannerBottomItem item : menus) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_store_menu, menuLayout, false);
            ImageView icon = view.findViewById(R.id.item_store_menu_icon);
            TextView title = view.findViewById(R.id.item_store_menu_title);
            title.setText(item.getTitle());
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // An icon is loaded only when a URL is given; otherwise the image view stays as
            // inflated.
            if (!TextUtils.isEmpty(item.getIcon())) {
                MyGlide.GlideImageNoSize(activity, item.getIcon(), icon);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each entry passes the fragment's product type and channel to its own
                    // intentOption.
                    item.intentOption(activity, productType, sex);
                }
            });
            menuLayout.addView(view);
        }
    }

    public void onThemeChanged() {
        // Skipped before the views exist; initView calls it once at the end so the first colours
        // are applied.
        if (storeLayout == null) {
            return;
        }
        storeLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        headView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Menu titles are recoloured one by one, since they are plain views outside the adapter.
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            TextView title = menuLayout.getChildAt(i).findViewById(R.id.item_store_menu_title);
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        publicMainAdapter.notifyDataSetChanged();
    }
}
