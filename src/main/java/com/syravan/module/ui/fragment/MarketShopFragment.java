/*
 * Lists one category's goods in a paged RecyclerView and shows an empty-state view when there are
 * none. The category id comes from the constructor and survives recreation through the saved state
 * bundle. initData posts catid and page to "Shop/catgoods". initInfo parses the reply into
 * ShopBean, appends its goods to the list shared with MarketShopAdapter, and decides whether
 * loading more is allowed. A LockEvent of type 42 resets to page 1 and reloads.
 */
package com.syravan.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.model.ShopBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MarketShopAdapter;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketShopFragment extends BaseFragment {
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;


    /**
     * 空视图
     *
     * @param flag
     */
    private void setNoResult(boolean flag) {
        if (flag) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    /**
     * Backing list shared with MarketShopAdapter; initInfo changes it in place and then notifies
     * the adapter.
     */
    private List<ShopBean.Goods.Good> list = new ArrayList<>();
    private MarketShopAdapter mMarketShopAdapter;
    private String videoKey;
    /**
     * Sent as catid; saved in the state bundle because the no-argument constructor leaves it 0.
     */
    public int shopId;

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(mContext);
        readerParams.putExtraParams("catid", shopId);
        readerParams.putExtraParams("p", page);
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "Shop/catgoods", readerParams.generateParamsJson(), requestCallback);
    }

    private ShopBean bean;

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            bean = gson.fromJson(result, ShopBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A first page replaces the list and turns load-more back on after a previous last page
        // switched it off.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(bean.getGoods().getData());

        // On the last page, load-more stops and the adapter gets the last item's index, which is
        // -1 for an empty list. Otherwise a first-page reply at once requests page 2, so a fresh
        // load fetches two pages; e.g. with last_page 3, page 1 triggers page 2, and page 2
        // triggers nothing more here.
        if (bean.getGoods().getCurrent_page() >= bean.getGoods().getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mMarketShopAdapter.NoLinePosition = list.size() - 1;
        } else {
            if (page == 1) {
                page = 2;
                initData();
            }
        }
        mMarketShopAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }

    }

    @Override
    public void initView() {
        // The adapter is built on the same list instance that initInfo fills.
        mMarketShopAdapter = new MarketShopAdapter(mContext, list);
        initRecyclerView(storeRecyclerView, 1, 2);
        mMarketShopAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mMarketShopAdapter);
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
        mMarketShopAdapter.setOnVideoClick(new CommonCallback<Integer>() {
            @Override
            public void callback(Integer s) {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockRefresh(LockEvent lockEvent) {
        // Only type 42 reloads, starting from page 1 so that initInfo clears the list.
        if (lockEvent.type == 42) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true while the base onCreate runs,
        // unlike MarketFragment.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        // Restores the id after the system recreates the fragment through the no-argument
        // constructor.
        if (savedInstanceState != null) {
            shopId = savedInstanceState.getInt("shopId");
        }
    }

    public MarketShopFragment() {
        super();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("shopId", shopId);
        super.onSaveInstanceState(outState);
    }

    public MarketShopFragment(int shopId) {
        super();
        this.shopId = shopId;
    }
}
