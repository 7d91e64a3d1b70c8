/*
 * Shows a screen of apps fetched from the server. initView builds a recycler view with an inflated
 * banner header and an adapter over a shared list. initData sends the installed launcher packages
 * to "moreapp/index". initInfo parses the JSON reply, fills the banner and appends the page's
 * items to the list. initInfo relies on list, mMoreAppAdapter and viewHolder created in initView.
 */
package com.syravan.module.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.MoreAppBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MoreAppAdapter;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.banner.ConvenientBanner;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends BaseActivity {
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;

    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;

    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;

    /**
     * Shared with mMoreAppAdapter; initInfo changes it in place and then notifies, so assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<MoreAppBean.DataDTO.ListDTO.ListDTOItem> list;

    private MoreAppAdapter mMoreAppAdapter;

    private ViewHolder viewHolder;

    @Override
    public int initContentView() {
        usePublicBar = true;
        usePublicBack = true;
        return R.layout.activity_more_app;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden empty-state view takes no space.
     */
    private void setNoResult(boolean isShow) {
        if (isShow) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);

        List<String> list = SystemUtil.getAllLauncherIconPackages(activity);
        // Joins the package names with commas and no trailing comma, e.g. ["a","b"] gives "a,b";
        // an empty list sends "".
        String data = "";
        for (int i = 0; i < list.size(); i++) {
            data+=list.get(i);
            if(i!=list.size()-1){
                data+=",";
            }
        }
        readerParams.putExtraParams("applist", data);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "moreapp/index",
                readerParams.generateParamsJson(), responseListener);
    }

    /**
     * Holds the header views, bound by ButterKnife against the inflated header rather than the
     * activity.
     */
    public class ViewHolder {
        @BindView(R.id.store_head_layout)
        LinearLayout headLayout;

        @BindView(R.id.store_banner_male_FrameLayout)
        FrameLayout mStoreBannerFrameLayout;

        @BindView(R.id.store_banner_male)
        ConvenientBanner mStoreBannerMale;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void initInfo(String info) {
        MoreAppBean bean = gson.fromJson(info, MoreAppBean.class);
        // The banner is only set up when the reply carries at least one banner entry; otherwise it
        // keeps its previous state.
        if (bean.getBanner() != null && !bean.getBanner().isEmpty()) {
            ConvenientBanner.initBanner(activity, 2, bean.getBanner(),
                    viewHolder.mStoreBannerMale, 0);
        }
        // Page 1 replaces the list and re-enables load-more; any later page appends to it.
        if (currentPage == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }
        // Load-more turns off once the current page reaches the total, e.g. page 3 of 3, or when
        // the server reports fewer pages than currentPage.
        if (currentPage >= bean.getData().getList().getTotal_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
        }
        list.addAll(bean.getData().getList().getList());
        mMoreAppAdapter.notifyDataSetChanged();
        // The empty state reflects the whole accumulated list, not just this page.
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }

    @Override
    public void initView() {
        TextView titleTv = (TextView) findViewById(R.id.public_sns_topbar_title);
        titleTv.setText(getIntent().getStringExtra("title"));
        // Load-more stays off until the first reply decides whether more pages exist.
        storeRecyclerView.setLoadingMoreEnabled(false);
        initRecyclerView(storeRecyclerView, 1, 0);

        // Keeps up to 200 off-screen item views cached, so scrolling back does not rebind them.
        storeRecyclerView.setItemViewCacheSize(200);
        storeRecyclerView.setHasFixedSize(true);
        storeRecyclerView.setNestedScrollingEnabled(false);

        list = new ArrayList<>();

        // Inflated with no parent, so the header's root layout params from XML are not applied;
        // the frame's own params are still read below.
        View headView = LayoutInflater.from(activity).inflate(R.layout.head_moreapp, null);
        viewHolder = new ViewHolder(headView);
        storeRecyclerView.addHeaderView(headView);

        ViewGroup.LayoutParams layoutParams = viewHolder.mStoreBannerFrameLayout.getLayoutParams();
        // Banner height is (screen width minus 20dp) × 25 / 69 in integer math, e.g. 1080px wide
        // with 20dp = 60px gives 1020 × 25 / 69 = 369.
        layoutParams.height = (ScreenSizeUtils.getInstance(activity).getScreenWidth()
                - ImageUtil.dp2px(activity, 20.0F))* 25 / 69;
        viewHolder.mStoreBannerFrameLayout.setLayoutParams(layoutParams);

        // The adapter receives the same list instance that initInfo fills.
        mMoreAppAdapter = new MoreAppAdapter(activity, list);

        storeRecyclerView.setAdapter(mMoreAppAdapter);
    }

    /**
     * Theme changes have no effect on this screen.
     */
    @Override
    public void onThemeChanged() {

    }
}
