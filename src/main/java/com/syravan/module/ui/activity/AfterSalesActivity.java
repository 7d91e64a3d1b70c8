/*
 * Shows one ordered item's image, name and price, with the after-sales options for it in a list.
 * initView reads order_num and orgoodsId from the intent; initData sends them to
 * "shop/getReturnType"; initInfo fills the header and builds an AfterSalesAdapter from the
 * response's type and the whole parsed bean. An AfterSalesRefresh event closes the screen.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.AfterSalesRefresh;
import com.syravan.module.model.AfterSalesBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.AfterSalesAdapter;
import com.syravan.module.ui.utils.MyGlide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSalesActivity extends BaseActivity {

    @BindView(R.id.activity_after_sales_iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.activity_after_sales_tv_goodsname)
    TextView mTvGoodsName;
    @BindView(R.id.activity_after_sales_tv_goodsprice)
    TextView mTvGoodsPrice;
    @BindView(R.id.activity_after_sales_rcv)
    RecyclerView mRecyclerView;

    private String order_num, orgoodsId;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.aftersales_title;
        return R.layout.activity_after_sales;
    }

    @Override
    public void initView() {
        order_num = getIntent().getStringExtra("order_num");
        orgoodsId = getIntent().getStringExtra("orgoodsId");
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initData() {
        // A new ReaderParams replaces the shared params, so only these two extras are added to
        // what ReaderParams builds by default.
        params = new ReaderParams(activity);
        params.putExtraParams("order_num", order_num);
        params.putExtraParams("orgoodsId", orgoodsId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "shop/getReturnType", params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String response) {
        // An empty response leaves the header and list unfilled.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        AfterSalesBean bean = gson.fromJson(response, AfterSalesBean.class);
        MyGlide.GlideImageNoSize(activity, bean.getOrgoods().getThumb_url(), mIvGoods);
        mTvGoodsName.setText(bean.getOrgoods().getGoods_name());
        // Price, then "x", then quantity are joined as text; a price of 12.5 and a quantity of 2
        // show "12.5x2".
        mTvGoodsPrice.setText(bean.getOrgoods().getPrice() + "x" + bean.getOrgoods().getGoods_num());
        AfterSalesAdapter adapter = new AfterSalesAdapter(activity, bean.getType(), bean);
        // A new layout manager and adapter are set on each response rather than reused.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes this screen when an after-sales step posts AfterSalesRefresh, for example after a
     * shipping number is submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AfterSalesRefresh mAfterSalesRefresh) {
        finish();
    }
}
