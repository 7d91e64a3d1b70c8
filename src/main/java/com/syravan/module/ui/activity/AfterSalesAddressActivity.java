/*
 * Lets the user enter the return shipping tracking number for an after-sales application and
 * submit it to "shop/adduserwuliu". The application arrives as a serialized AfterSalesDetialBean
 * extra, which fills the goods header and supplies the application id. On success it posts
 * AfterSalesRefresh and finishes; screens subscribed to that event, including this one and
 * AfterSalesActivity, finish as well. A failure shows the error and keeps the screen open.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.AfterSalesRefresh;
import com.syravan.module.model.AfterSalesDetialBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSalesAddressActivity extends BaseActivity {

    @BindView(R.id.activity_after_sales_iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.activity_after_sales_tv_goodsname)
    TextView mTvGoodsName;
    @BindView(R.id.activity_after_sales_tv_goodsprice)
    TextView mTvGoodsPrice;
    @BindView(R.id.activity_after_sales_select_et_num)
    EditText mEtOrderNum;
    /**
     * Null when the intent has no such extra, in which case submit does nothing.
     */
    private AfterSalesDetialBean bean;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.aftersales_title;
        return R.layout.activity_after_sales_address;
    }

    @Override
    public void initView() {
        // A missing extra leaves the header blank, and submit then returns early.
        bean = (AfterSalesDetialBean) getIntent().getSerializableExtra("AfterSalesDetialBean");
        if (bean == null) {
            return;
        }
        MyGlide.GlideImageNoSize(activity, bean.getOrgoods().getThumb_url(), mIvGoods);
        mTvGoodsName.setText(bean.getOrgoods().getGoods_name());
        mTvGoodsPrice.setText(bean.getOrgoods().getPrice() + "x" + bean.getOrgoods().getGoods_num());
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String response) {

    }

    @OnClick(R.id.activity_after_sales_select_tv_submit)
    public void onClick(View v) {
        if (v.getId() == R.id.activity_after_sales_select_tv_submit) {//提交
            submit();
        }
    }

    private void submit() {
        if (bean == null) {
            return;
        }
        String num = mEtOrderNum.getText().toString().toString();
        // Empty input is ignored silently; whitespace is not trimmed, so a blank of spaces is
        // still sent.
        if (TextUtils.isEmpty(num)){
            return;
        }
        params = new ReaderParams(activity);
        params.putExtraParams("user_fahuo_ordernum", num);
        // The tracking number is tied to the application through its applys id.
        params.putExtraParams("th_order_id", bean.getApplys().getId());
        // The wait dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        WaitDialogUtils.showDialog(activity, 1);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "shop/adduserwuliu", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                // On failure the screen stays open so the user can correct the number and submit
                // again.
                ToastUtil.show(ex);
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // Posted before finish so other screens subscribed to the event can close too.
                EventBus.getDefault().post(new AfterSalesRefresh());
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AfterSalesRefresh mAfterSalesRefresh) {
        finish();
    }
}
