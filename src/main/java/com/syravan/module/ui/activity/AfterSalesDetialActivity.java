/*
 * Shows the details of one mall return or refund request. initView reads th_order_id from the
 * launching intent, and initData posts it to shop/applyinfo. initInfo parses the response string
 * into the bean field and fills the views from it. The bean's apply_status then decides which
 * action buttons and whether the seller address are shown. The click handlers and cancel all read
 * that same bean. A cancel posts shop/chexiao, reloads through initData and posts an
 * AfterSalesRefresh event.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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

/**
 * 商城 退货/退款 售后详情
 */
public class AfterSalesDetialActivity extends BaseActivity {
    @BindView(R.id.activity_after_sales_iv_goods)
    ImageView mIvGoods;// 商品图标
    @BindView(R.id.activity_after_sales_tv_goodsname)
    TextView mTvGoodsName;// 商品名称
    @BindView(R.id.activity_after_sales_tv_goodsprice)
    TextView mTvGoodsPrice;// 商品价格
    @BindView(R.id.activity_after_sales_detial_tv_status)
    TextView mTvStatus;// 商品售后状态
    @BindView(R.id.activity_after_sales_detial_tv_time)
    TextView mTvTime;// 商品售后状态剩余时间
    @BindView(R.id.activity_after_sales_detial_tv_type)
    TextView mTvType;// 退款方式
    @BindView(R.id.activity_after_sales_detial_tv_time2)
    TextView mTvTime2;// 申请时间
    @BindView(R.id.activity_after_sales_detial_reason)
    TextView mTvReason;// 退款原因
    @BindView(R.id.activity_after_sales_detial_content)
    TextView mTvContent;// 退款说明
    @BindView(R.id.activity_after_sales_detial_price)
    TextView mTvPrice;// 退款金额
    @BindView(R.id.activity_after_sales_detial_glod)
    TextView mTvGlod;// 退款金币
    @BindView(R.id.activity_after_sales_detial_num)
    TextView mTvNum;// 申请件数
    @BindView(R.id.activity_after_sales_detial_order_num)
    TextView mTvOrderNum;// 退款编号
    @BindView(R.id.activity_after_sales_detial_tv_address)
    TextView mTvAddress;// 商家售后地址
    @BindView(R.id.item_pay_gold_goods_cancel)
    View item_pay_gold_goods_cancel;// 撤销申请
    @BindView(R.id.item_pay_gold_goods_restart)
    View item_pay_gold_goods_restart;// 再次申请
    @BindView(R.id.item_pay_gold_goods_path)
    View item_pay_gold_goods_path;// 客户填写物流

    /**
     * Set only in initInfo. onClick and cancel dereference it, so the buttons rely on a detail
     * response having been parsed first.
     */
    private AfterSalesDetialBean bean;
    /**
     * Comes from the intent extra and is the only key sent to shop/applyinfo; stays 0 when the
     * extra is absent.
     */
    private int th_order_id;// 售后订单id

    @Override
    public int initContentView() {
        titleEnabled = true;
        titleRes = R.string.after_sales_detial;
        return R.layout.activity_after_sales_detial;
    }

    @Override
    public void initView() {
        // initData sends this value, so it has to be read before initData runs; a missing extra
        // yields 0.
        th_order_id = getIntent().getIntExtra("th_order_id", 0);
    }

    @Override
    public void initData() {
        // A fresh ReaderParams on each call means a reload after cancel does not carry the
        // th_number extra that cancel put into the shared params field.
        params = new ReaderParams(activity);
        params.putExtraParams("th_order_id", th_order_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "shop/applyinfo",
                params.generateParamsJson(), responseListener);
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initInfo(String result) {
        // An empty response leaves both bean and the views exactly as they were.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        bean = gson.fromJson(result, AfterSalesDetialBean.class);
        MyGlide.GlideImageNoSize(activity, bean.getOrgoods().getThumb_url(), mIvGoods);
        mTvGoodsName.setText(bean.getOrgoods().getGoods_name());
        // Unit price and quantity are joined with an "x", so a price of 9.9 and a quantity of 2
        // show as "9.9x2".
        mTvGoodsPrice.setText(bean.getOrgoods().getPrice() + "x" + bean.getOrgoods().getGoods_num());
        mTvStatus.setText(bean.getApplys().getZhuangtai());
        // INVISIBLE rather than GONE keeps the row's space in the layout when there is no
        // remaining-time value.
        if (TextUtils.isEmpty(bean.getApplys().getSycheck_timeout())){
            mTvTime.setVisibility(View.INVISIBLE);
        } else {
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText("剩余时间：" + bean.getApplys().getSycheck_timeout());
        }
        mTvType.setText("退款方式：" + bean.getApplys().getThfw());
        mTvTime2.setText("申请时间：" + bean.getApplys().getApply_time());
        mTvReason.setText("退款原因：" + bean.getApplys().getTh_reason());
        // An empty explanation is shown as "-" so the label never ends bare.
        if (TextUtils.isEmpty(bean.getApplys().getTh_content())){
            mTvContent.setText("退款说明：-");
        } else {
            mTvContent.setText("退款说明：" + bean.getApplys().getTh_content());
        }
        mTvPrice.setText("退款金额："+bean.getOrgoods().getTotal_price());
        mTvGlod.setText("退款金币："+bean.getOrgoods().getIntegral());
        mTvNum.setText("申请件数："+bean.getOrgoods().getGoods_num());
        mTvOrderNum.setText("退款编号："+bean.getApplys().getTh_number());

        // Status 0 and 2 show only the cancel button. Status 1 shows the seller address when
        // tuiwulius is present, and shows the logistics and cancel buttons only while dcfh_status
        // is 0. Status 3 and 4 hide every action and the address. Any other value leaves
        // visibility as set by the layout or an earlier load.
        switch (bean.getApplys().getApply_status()) {
            case 0:
                item_pay_gold_goods_cancel.setVisibility(View.VISIBLE);
                item_pay_gold_goods_restart.setVisibility(View.GONE);
                item_pay_gold_goods_path.setVisibility(View.GONE);
                mTvAddress.setVisibility(View.GONE);
                break;
            case 1:
                item_pay_gold_goods_restart.setVisibility(View.GONE);
                if (bean.getTuiwulius()!=null){
                    mTvAddress.setVisibility(View.VISIBLE);
                    // Builds three lines after a heading: recipient, phone and address, each taken
                    // from tuiwulius.
                    String des = "商家售后地址信息\n收件人："+ bean.getTuiwulius().getName()
                            +"\n联系电话："+bean.getTuiwulius().getTel()
                            +"\n收件地址："+bean.getTuiwulius().getAddress();
                    mTvAddress.setText(des);
                } else {
                    mTvAddress.setVisibility(View.GONE);
                }
                if (bean.getApplys().getDcfh_status() == 0){
                    item_pay_gold_goods_path.setVisibility(View.VISIBLE);
                    item_pay_gold_goods_cancel.setVisibility(View.VISIBLE);

                } else {
                    item_pay_gold_goods_path.setVisibility(View.GONE);
                    item_pay_gold_goods_cancel.setVisibility(View.GONE);
                }
                break;
            case 2:
                item_pay_gold_goods_cancel.setVisibility(View.VISIBLE);
                item_pay_gold_goods_restart.setVisibility(View.GONE);
                item_pay_gold_goods_path.setVisibility(View.GONE);
                mTvAddress.setVisibility(View.GONE);
                break;
            case 3:
                item_pay_gold_goods_path.setVisibility(View.GONE);
                item_pay_gold_goods_cancel.setVisibility(View.GONE);
                item_pay_gold_goods_restart.setVisibility(View.GONE);
                mTvAddress.setVisibility(View.GONE);
                break;
            case 4:
                item_pay_gold_goods_path.setVisibility(View.GONE);
                item_pay_gold_goods_cancel.setVisibility(View.GONE);
                item_pay_gold_goods_restart.setVisibility(View.GONE);
                mTvAddress.setVisibility(View.GONE);
                break;
        }


    }

    @OnClick({R.id.item_pay_gold_goods_cancel, R.id.item_pay_gold_goods_restart, R.id.item_pay_gold_goods_path})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_pay_gold_goods_cancel:// 撤销申请
                cancel();
                break;
            case R.id.item_pay_gold_goods_restart:// 再次申请
                Intent intent = new Intent(activity, AfterSalesActivity.class);
                // Re-applying passes the order number and the ordered-goods id to
                // AfterSalesActivity, then closes this screen.
                intent.putExtra("order_num", bean.getOrgoods().getOrdernumber());
                intent.putExtra("orgoodsId", bean.getApplys().getOrgoods_id());
                activity.startActivity(intent);
                finish();
                break;
            case R.id.item_pay_gold_goods_path:// 客户填写物流
                intent = new Intent(activity, AfterSalesAddressActivity.class);
                // The whole bean travels as an intent extra, so its type must fit one of Intent's
                // putExtra overloads. This screen then finishes rather than waiting for a result.
                intent.putExtra("AfterSalesDetialBean", bean);
                activity.startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 撤销申请
     */
    private void cancel() {
        // The wait dialog is dismissed in both callbacks below, so it cannot be left open by a
        // failed request.
        WaitDialogUtils.showDialog(activity, 1);
        params = new ReaderParams(activity);
        // Cancelling is keyed by the refund number from the loaded bean, not by th_order_id.
        params.putExtraParams("th_number", bean.getApplys().getTh_number());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "shop/chexiao",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String result) {
                        // On error only the server text is toasted; bean and the views keep their
                        // previous state.
                        ToastUtil.show(result);
                        WaitDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(String result) {
                        WaitDialogUtils.dismissDialog();
                        // Reloading refetches the details so status and buttons reflect the
                        // cancellation. The event lets other subscribers, such as a list of
                        // requests, refresh as well.
                        initData();
                        EventBus.getDefault().post(new AfterSalesRefresh());
                    }
                });
    }
}
