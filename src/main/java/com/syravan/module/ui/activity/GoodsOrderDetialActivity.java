/*
 * Shows a single shop order. initView reads order_num from the intent, initData posts it to
 * "Shop/getOrderInfo", and initInfo parses the JSON into GoodsDetialBean, loads the goods image
 * and fills the detail text views. initData depends on initView having run first, because
 * otherwise order_num is still null when the request is built. Optional fields show "-" when
 * empty, and the order status label comes from cstatus combined with order_status and fh_status.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.GoodsDetialBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;

/**
 * @description 商品订单详情
 */
public class GoodsOrderDetialActivity extends BaseActivity {

    @BindView(R.id.activity_goods_order_detial_ns)
    View activity_goods_order_detial_ns;
    @BindView(R.id.activity_goods_order_detial_iv)
    ImageView mIvGoods;  //图片

    @BindView(R.id.activity_goods_order_detial_tv_goods_name)
    TextView mTvGoodsName;//产品名字

    @BindView(R.id.activity_goods_order_detial_tv_goods_price)
    TextView mTvGoodsPrice;//价格

    @BindView(R.id.activity_goods_order_detial_tv_address)
    TextView mTvAddress;//地址

    @BindView(R.id.activity_goods_order_detial_tv_status)
    TextView mTvOrderStatus;//状态

    @BindView(R.id.activity_goods_order_detial_tv_logistics)
    TextView mTvLogistics;//物流单号

    @BindView(R.id.activity_goods_order_detial_tv_pay_type)
    TextView mTvPayType;//支付方式

    @BindView(R.id.activity_goods_order_detial_tv_create_time)
    TextView mTvCreateTime;//下单时间

    @BindView(R.id.activity_goods_order_detial_tv_pay_order_num)
    TextView mTvOrderNum;//订单号

    @BindView(R.id.activity_goods_order_detial_tv_pay_time)
    TextView mTvPayTime;//付款时间

    @BindView(R.id.activity_goods_order_detial_tv_used_glod)
    TextView mTvUsedGlod;//使用金币

    @BindView(R.id.activity_goods_order_detial_tv_buy_num)
    TextView mTvBuyNum;  //购买件数

    /**
     * Order identifier taken from the intent extra and sent as the order_num request parameter.
     */
    private String order_num;

    @Override
    public int initContentView() {
        showStatusBar=false;
        showTitleBar=true;
        titleResId=R.string.order_detial;
        return R.layout.activity_goods_order_detial;
    }

    @Override
    public void initView() {
        order_num = getIntent().getStringExtra("order_num");
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(mContext);
        readerParams.putExtraParams("order_num",order_num);
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "Shop/getOrderInfo", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        // A null or empty response leaves the screen exactly as the layout defines it.
        if (TextUtils.isEmpty(json)){
            return;
        }
        // Any exception while parsing or filling the views, such as a missing goodsinfo object, is
        // printed and swallowed, so views set before the failure keep their new text and the rest
        // keep their layout defaults.
        try {
            activity_goods_order_detial_ns.setVisibility(View.VISIBLE);
            GoodsDetialBean goodsDetialBean = gson.fromJson(json, GoodsDetialBean.class);

            MyGlide.GlideImageNoSize(mContext,goodsDetialBean.getGoodsinfo().getThumb_url(),mIvGoods);

            mTvGoodsName.setText(goodsDetialBean.getGoodsinfo().getGoods_name());
            // With a total price of 25 this reads "-￥25".
            mTvGoodsPrice.setText("-￥" + goodsDetialBean.getTotal_price());
            // Contact and telephone are joined by full-width commas, while province and address
            // are concatenated with no separator, for example "Name，123，ProvinceStreet 1".
            mTvAddress.setText(goodsDetialBean.getContacts()+"，"+goodsDetialBean.getTelephone()+"，"+goodsDetialBean.getProvince()+goodsDetialBean.getAddress());
            mTvCreateTime.setText(goodsDetialBean.getAddtime());
            mTvOrderNum.setText(goodsDetialBean.getOrder_number());
            // Appending "" turns a numeric count into a String, so the text overload of setText is
            // used rather than the int resource-id one.
            mTvBuyNum.setText(goodsDetialBean.getGoodsinfo().getGoods_num()+"");

            // Pay time, logistics number, pay channel and gold deduction each fall back to "-"
            // when the value is null or empty.
            if (!TextUtils.isEmpty(goodsDetialBean.getPay_time())){
                mTvPayTime.setText(goodsDetialBean.getPay_time());
            }else{
                mTvPayTime.setText("-");
            }

            if (!TextUtils.isEmpty(goodsDetialBean.getWuliu_ordersn())){
                mTvLogistics.setText(goodsDetialBean.getWuliu_ordersn());
            }else{
                mTvLogistics.setText("-");
            }

            if (!TextUtils.isEmpty(goodsDetialBean.getPay_channel())){
                mTvPayType.setText(goodsDetialBean.getPay_channel());
            }else{
                mTvPayType.setText("-");
            }

            if (!TextUtils.isEmpty(goodsDetialBean.getIntegral_money())){
                mTvUsedGlod.setText("-￥"+goodsDetialBean.getIntegral_money());
            }else{
                mTvUsedGlod.setText("-");
            }

            // cstatus 1, 3 and 4 map directly to a label. cstatus 2 branches on order_status,
            // where 0 uses fh_status (0 gives goods_status2, anything else gives goods_status4)
            // and 1 or 2 give goods_status5. For example, cstatus 2 with order_status 0 and
            // fh_status 1 shows goods_status4, and any value not listed leaves the status text
            // unchanged.
            if(goodsDetialBean.getCstatus()==1){
                mTvOrderStatus.setText(LanguageUtil.getString(R.string.goods_status1));
            }else if(goodsDetialBean.getCstatus()==2){
                switch (goodsDetialBean.getOrder_status()){
                    case 0:
                        if(goodsDetialBean.getFh_status()==0){
                            mTvOrderStatus.setText(LanguageUtil.getString(R.string.goods_status2));
                        }else{
                            mTvOrderStatus.setText(LanguageUtil.getString(R.string.goods_status4));
                        }
                        break;
                    case 1:
                        mTvOrderStatus.setText(LanguageUtil.getString(R.string.goods_status5));
                        break;
                    case 2:
                        mTvOrderStatus.setText(LanguageUtil.getString(R.string.goods_status5));
                        break;
                }
            }
            else if(goodsDetialBean.getCstatus()==3){
                mTvOrderStatus.setText(LanguageUtil.getString(R.string.goods_status3));
            }
            else if(goodsDetialBean.getCstatus()==4){
                mTvOrderStatus.setText(LanguageUtil.getString(R.string.goods_status7));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
