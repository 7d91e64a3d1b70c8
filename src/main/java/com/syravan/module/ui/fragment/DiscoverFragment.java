/*
 * Shows the featured feed for one product type: a banner in a header view above a paged list of
 * works. initData requests the current page from an endpoint chosen by productType. The response
 * reaches initInfo through the inherited responseListener. initInfo sets up or hides the banner
 * only on page 1, replaces the list on page 1, and appends on later pages. It turns load-more off
 * at the last page. The empty view is shown only when there are no items and no visible banner.
 */
package com.syravan.module.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Api;
import com.syravan.module.model.BaseBookComic;
import com.syravan.module.model.DiscoverComicData;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.BookComicListAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.banner.ConvenientBanner;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现（精选）：顶部 banner，下面是分页的作品列表
 */
public class DiscoverFragment extends BaseFragment {

    /**
     * 0 小说，1 漫画，2 有声书
     */
    private int productType;
    private RelativeLayout layout;
    private SCRecyclerView recyclerView;
    private LinearLayout noResultLayout;
    private ConvenientBanner banner;
    /**
     * Backs the adapter; it is mutated in place, never replaced.
     */
    private final List<BaseBookComic> list = new ArrayList<>();
    private BookComicListAdapter adapter;

    public DiscoverFragment() {
    }

    /**
     * @param flag Public_main_fragment 固定传 0
     */
    public DiscoverFragment(int productType, int flag) {
        this.productType = productType;
    }

    @Override
    public int initContentView() {
        lazyLoad = true;
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        layout = getView().findViewById(R.id.piblic_recycleview_layout);
        recyclerView = getView().findViewById(R.id.public_recycleview);
        noResultLayout = getView().findViewById(R.id.fragment_option_noresult);
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 3);
        View headView = LayoutInflater.from(activity).inflate(R.layout.fragment_discover_head, recyclerView, false);
        banner = headView.findViewById(R.id.fragment_discover_banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height is (screen width − 20dp) × 25 / 69 in integer pixels. For example, a 1080px-wide
        // screen at 3x density gives (1080 − 60) × 25 / 69 = 25500 / 69 = 369.
        layoutParams.height = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20)) * 25 / 69;
        banner.setLayoutParams(layoutParams);
        // Placing the banner in a header view makes it scroll with the list.
        recyclerView.addHeaderView(headView);
        adapter = new BookComicListAdapter(list, activity, productType);
        recyclerView.setAdapter(adapter, true);
        // Applies the current theme background once layout and adapter exist; onThemeChanged
        // relies on both being set.
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // page is inherited state; initInfo reads the same value to tell a first load from a later
        // page.
        readerParams.putExtraParams("page_num", page + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, getDiscoverUrl(), readerParams.generateParamsJson(), responseListener);
    }

    private String getDiscoverUrl() {
        // 1 picks the comic endpoint, 2 the audio one, and 0 or any other value the novel
        // discovery endpoint.
        switch (productType) {
            case 1:
                return Api.COMIC_featured;
            case 2:
                return Api.AUDIO_NEW_FEATURED;
            default:
                return Api.mDiscoveryUrl;
        }
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        DiscoverComicData data = gson.fromJson(json, DiscoverComicData.class);
        // The banner is only touched on page 1, so loading later pages never hides or rebuilds it.
        if (page == 1) {
            if (data.banner != null && !data.banner.isEmpty()) {
                banner.setVisibility(View.VISIBLE);
                ConvenientBanner.initBanner(activity, productType, data.banner, banner, 0);
            } else {
                banner.setVisibility(View.GONE);
            }
        }
        // A page beyond the total adds nothing; for example, current_page 4 with total_page 3 is
        // ignored.
        if (data.item_list != null && data.item_list.list != null && data.item_list.current_page <= data.item_list.total_page) {
            if (page == 1) {
                list.clear();
                // Re-enabled on page 1 because reaching the last page earlier turned it off.
                recyclerView.setLoadingMoreEnabled(true);
            }
            list.addAll(data.item_list.list);
            // For example, page 3 of 3 is appended and then further loading stops.
            if (data.item_list.current_page >= data.item_list.total_page) {
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view appears only if there are no items and no banner; a banner alone keeps it
        // hidden.
        noResultLayout.setVisibility(list.isEmpty() && banner.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void onThemeChanged() {
        // Returns early when called before initView has found the layout, since the adapter does
        // not exist yet either.
        if (layout == null) {
            return;
        }
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        adapter.notifyDataSetChanged();
    }
}
