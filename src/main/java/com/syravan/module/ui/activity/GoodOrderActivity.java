/*
 * Runs the order confirmation screen for one good. It loads order details for the good id from the
 * intent and shows the address, product, postage and pay channels. It recomputes the payable
 * amount whenever the quantity, gold use or member discount changes. The fields goodNum, vipzk,
 * postagePrice, isUsedGlod, usedGlod and totalPrice are shared state that setPriceData keeps
 * consistent and that pay then sends out. initView must run before initData and initInfo, because
 * it reads the good id and creates the channel list and adapter they use. Paying first posts the
 * order, then either hands its order number to the chosen channel or opens the order list;
 * EventBus events replace the address, reload the details or open the order list.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshAddress;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.AddressModel;
import com.syravan.module.model.ShopPursureBean;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.pay.ReaderPay;
import com.syravan.module.pay.alipay.AlipayGoPay;
import com.syravan.module.pay.webviewpay.WebViewGoPay;
import com.syravan.module.pay.wxpay.WXGoPay;
import com.syravan.module.ui.adapter.RechargeChannelAdapter;
import com.syravan.module.ui.dialog.GoodsGlodReduceDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.BigDecimalManager;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.RoundImageView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodOrderActivity extends BaseActivity {
    @BindView(R.id.activity_good_order_address)
    TextView mTvAddress;
    @BindView(R.id.activity_good_order_price)
    TextView mTvPrice;
    @BindView(R.id.activity_good_order_rl_glod)
    View activity_good_order_rl_glod;
    @BindView(R.id.activity_good_order_iv)
    RoundImageView mIvGood;
    @BindView(R.id.activity_good_order_tv_name)
    TextView mTvGoodName;
    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activityPayChannelRcy;
    @BindView(R.id.activity_good_order_goods_price)
    TextView mTvGoodsTotalPrice;
    @BindView(R.id.activity_good_order_num)
    TextView mTvGoodNum;
    @BindView(R.id.activity_good_order_postage)
    TextView mTvPostage;
    @BindView(R.id.activity_good_order_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.activity_good_order_vip)
    TextView mTvVip;
    @BindView(R.id.activity_good_order_glod)
    TextView mTvGlod;

    /**
     * Read from the "GoodId" extra (0 when absent) and sent as goodsid in both the details request
     * and the order request.
     */
    private int goodId;
    /**
     * Starts at 1; the add branch keeps it at or below the stock total and the reduce branch never
     * lets it drop below 1.
     */
    private int goodNum=1;

    /**
     * Payable amount after member discount and gold, set by setPriceData and sent to the pay
     * channel formatted with two decimals.
     */
    private double totalPrice=0;
    private double goodPrice;
    private double postagePrice=0;

    /**
     * Money taken off by gold in the latest setPriceData run; usedGlod is the matching gold count,
     * sent as integral.
     */
    private double reducePrice;
    private boolean isUsedGlod=false;
    private int usedGlod;


    /**
     * Member discount as a percentage of the goods total: 10 means 10% off, so 100.00 of goods
     * gives a 10.00 discount.
     */
    private float vipzk=0;
    /**
     * Filled by initInfo. The add and gold-row branches return while it is null, and pay() stops
     * earlier because no channel is chosen before it loads.
     */
    private ShopPursureBean mShopPursureBean;

    /**
     * The adapter holds this same list instance, so initInfo refills it in place rather than
     * replacing it.
     */
    private List<VipPayBeen.PayChannel> palChannelBeanList;
    private RechargeChannelAdapter rechargeChannelAdapter;
    /**
     * The chosen channel; it stays null until a channel list with at least one entry arrives.
     */
    private VipPayBeen.PayChannel palChannelBean;

    /**
     * 分享uid
     */
    private String shareUid;



    @Override
    public void onThemeChanged() {

    }


    @Override
    public int initContentView() {

        showToolbar=true;
        showBackIcon=true;
        titleResId=R.string.confirm_order;

        return R.layout.activity_good_order;
    }

    @Override
    public void initData() {
        // A new ReaderParams replaces whatever an earlier order request left in params.
        params=new ReaderParams(context);
        params.putExtraParams("goodsid",goodId);

        HttpUtils.getInstance().sendRequestRequestParams(context, "Shop/pursure",params.generateParamsJson(),responseListener);
    }

    @Override
    public void initInfo(String result) {
        // An empty result leaves the screen as it is.
        if(TextUtils.isEmpty(result))
            return;
        mShopPursureBean = gson.fromJson(result, ShopPursureBean.class);

        //显示地址
        initAddress(mShopPursureBean.address);

        //显示商品信息
        MyGlide.GlideImageNoSize(context, mShopPursureBean.goodsinfo.getThumb_url(), mIvGood);
        mTvGoodName.setText(mShopPursureBean.goodsinfo.getGoods_name());
        mTvPrice.setText(mShopPursureBean.goodsinfo.getShop_price());
        // The shop price arrives as text and is parsed once, so that setPriceData can multiply it
        // by the quantity.
        goodPrice= Double.parseDouble(mShopPursureBean.goodsinfo.getShop_price());
        //显示支付
        palChannelBeanList.clear();
        palChannelBeanList.addAll(mShopPursureBean.pal_channel);
        // Preselects the first channel so the user can pay without touching the list; with no
        // channels, palChannelBean keeps its previous value.
        if(palChannelBeanList.size()>0) {
            palChannelBeanList.get(0).choose=true;
            palChannelBean=palChannelBeanList.get(0);
        }
        rechargeChannelAdapter.notifyDataSetChanged();
        // Postage of 0 shows the free-postage text; otherwise a value such as 5 is shown as ¥5.00.
        postagePrice= Double.parseDouble(mShopPursureBean.goodsinfo.getDispatch_price());
        if(postagePrice==0)
            mTvPostage.setText(LanguageUtil.getString(R.string.free_postage));
        else
            mTvPostage.setText("¥"+String.format("%.2f",postagePrice));
        vipzk=mShopPursureBean.myuser.vipzk;
        // Runs last because it reads the goodPrice, postagePrice and vipzk values set just above.
        setPriceData();

    }

    @Override
    public void initView() {
        // A missing extra gives goodId 0.
        goodId=getIntent().getIntExtra("GoodId",0);
        shareUid=getIntent().getStringExtra("shareUid");
        palChannelBeanList = new ArrayList<>();
        activityPayChannelRcy.setLayoutManager(new LinearLayoutManager(context));
        rechargeChannelAdapter = new RechargeChannelAdapter(palChannelBeanList,context);
        activityPayChannelRcy.setAdapter(rechargeChannelAdapter);
        rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int position) {
                // Clears every flag first, so after the tap exactly one channel is marked.
                for (VipPayBeen.PayChannel payChannel:palChannelBeanList) {
                    payChannel.choose=false;
                }
                palChannelBean = palChannelBeanList.get(position);
                palChannelBean.choose=true;
                rechargeChannelAdapter.notifyDataSetChanged();
            }

        });

    }
    @OnClick({R.id.activity_good_order_reduce, R.id.activity_good_order_add,R.id.activity_good_order_address,
            R.id.activity_good_order_rl_glod,R.id.activity_good_order_pay})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_good_order_add:
                // Before the details load there is no stock total to check against.
                if(mShopPursureBean==null)
                    break;
                // Stock limit: with a total of 3 and goodNum at 3, a further tap only shows the
                // not-enough toast.
                if(goodNum<mShopPursureBean.goodsinfo.getTotal()){
                    goodNum++;
                    mTvGoodNum.setText(""+ goodNum);
                    setPriceData();
                }else{
                    ToastUtil.show(LanguageUtil.getString(R.string.good_noenough));
                }

                break;
            case R.id.activity_good_order_reduce:
                // Lower bound of 1; the order never drops to zero items.
                if(goodNum>1){
                    goodNum--;
                    mTvGoodNum.setText(""+ goodNum);
                    setPriceData();
                }

                break;
            case R.id.activity_good_order_address:
                startActivity(new Intent(context,GoodAddressActivity.class));
                break;
            case R.id.activity_good_order_rl_glod:
                if (!ClickUtil.canClick()) return;
                if(!LoginUtils.goToLogin(context))
                    break;
                if(mShopPursureBean==null)
                    break;
                // Same pre-gold payable amount as setPriceData, computed through BigDecimalManager
                // and handed to the dialog. For example, 2 × 50.00 with vipzk 10 and postage 5
                // gives 100 + 5 − 10 = 95.
                double priceTotal= BigDecimalManager.multiplicationDouble(goodNum,goodPrice);
                double priceTotalVipZk= BigDecimalManager.multiplicationDouble(priceTotal, vipzk/100.0);

                double priceSale=priceTotal+postagePrice- priceTotalVipZk;

                GoodsGlodReduceDialogFragment goodsGlodReduceDialogFragment=new GoodsGlodReduceDialogFragment(mShopPursureBean,priceSale,isUsedGlod,context);
                goodsGlodReduceDialogFragment.setCompleteListener(new GoodsGlodReduceDialogFragment.CompleteListener() {
                    @Override
                    public void onCompleteClick(boolean isSelect) {
                        // The dialog reports whether gold is used, and the totals are recomputed
                        // at once.
                        isUsedGlod=isSelect;
                        setPriceData();
                    }
                });
                goodsGlodReduceDialogFragment.show(context.getSupportFragmentManager(),"GoodsGlodReduceDialogFragment");
                break;
            case R.id.activity_good_order_pay:
                pay();
                break;
        }
    }

    private void setPriceData(){
        // Goods total first, then the discount on it, then postage: 2 × 50.00 = 100.00, at vipzk
        // 10 the discount is 10.00, and with postage 5 priceSale is 95.00.
        double priceTotal= goodNum*goodPrice;
        mTvGoodsTotalPrice.setText("¥"+String.format("%.2f",priceTotal));
        double priceTotalVipZk= vipzk/100.0*priceTotal;
        mTvVip.setText("¥"+String.format("%.2f",priceTotalVipZk));
        double priceSale=priceTotal+postagePrice- priceTotalVipZk;
        totalPrice=priceSale;

        if(isUsedGlod){
            int glod_remain=mShopPursureBean.myuser.gold_remain;
            // The *1.0 forces floating division, so 155 gold at point 10 is worth 15.5, not 15.
            double mGlodMoney=glod_remain*1.0/(mShopPursureBean.myuser.point);


            // When the gold is worth less than the payable amount, all of it is used at point gold
            // per yuan: with point 10, 150 gold takes off 15.00. Otherwise the whole amount is
            // covered and usedGlod is the amount × point, rounded; with point 10, 32.00 becomes 320.
            if(mGlodMoney<priceSale){
                reducePrice=mGlodMoney;
                usedGlod=glod_remain;
            }else{
                reducePrice=priceSale;
                usedGlod=(int)Math.round(priceSale*mShopPursureBean.myuser.point);
            }
            mTvGlod.setText("-¥"+String.format("%.2f",reducePrice));


            // The row stays enabled so the user can turn gold off again.
            activity_good_order_rl_glod.setEnabled(true);
        }else{
            // Without gold, no money or gold count is carried into the order.
            reducePrice=0;
            usedGlod=0;
            // With no gold left, the row is disabled and shows the not-usable text; otherwise it
            // shows the text inviting selection.
            if(mShopPursureBean.myuser.gold_remain<=0){
                mTvGlod.setText(LanguageUtil.getString(R.string.glod_noused));
                activity_good_order_rl_glod.setEnabled(false);
            }else{
                mTvGlod.setText(LanguageUtil.getString(R.string.glod_select));
                activity_good_order_rl_glod.setEnabled(true);
            }
        }
        // Gold comes off last: 95.00 payable with 15.00 of gold shows 80.00.
        totalPrice=totalPrice-reducePrice;
        mTvTotalPrice.setText(String.format("%.2f",totalPrice));
    }

    private void initAddress(AddressModel.AddressBean addressBean){
        // A missing address, or one with an empty province, shows the no-address text instead of a
        // partial address.
        if(addressBean==null||TextUtils.isEmpty(addressBean.getProvince())){
            mTvAddress.setText(LanguageUtil.getString(R.string.no_address));
            return;
        }
        mTvAddress.setText(addressBean.getProvince()+addressBean.getAddress());

    }




    private void pay(){
        // With no channel chosen, nothing is sent; this also covers taps before the details load.
        if(palChannelBean==null)
            return;
        // The order needs an address id to send as dz_id.
        if(mShopPursureBean.address==null){
            ToastUtil.show(LanguageUtil.getString(R.string.no_address));
            return;
        }
        // Quantity is checked against stock again before the order goes out.
        if(goodNum>mShopPursureBean.goodsinfo.getTotal()){
            ToastUtil.show(LanguageUtil.getString(R.string.good_noenough));
            return;
        }
        params=new ReaderParams(context);
        params.putExtraParams("goodsid",goodId);
        params.putExtraParams("goods_num",goodNum);
        params.putExtraParams("ptype",palChannelBean.channel_id);
        // usedGlod is 0 unless gold was chosen, so the server receives exactly the gold count from
        // the last setPriceData.
        params.putExtraParams("integral",usedGlod);
        params.putExtraParams("dz_id",mShopPursureBean.address.getId());
        if(!TextUtils.isEmpty(shareUid))
            params.putExtraParams("fx_uid",shareUid);

        // Wait dialog type 1 is closed on both the error and the success reply.
        WaitDialogUtils.showDialog(context, 1);

        HttpUtils.getInstance().sendRequestRequestParams(context, "Shop/puraddorder",params.generateParamsJson(),new HttpUtils.ResponseListener(){

            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();

            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                try {

                    // Reloads the order details before handling the reply, so the stock and gold
                    // figures refresh after an order is placed.
                    initData();
                    JSONObject jsonObject=JSON.parseObject(response);
                    // isGopay 1 means payment is still needed, and order_number is handed to the
                    // channel; any other value goes straight to the order list.
                    if(jsonObject.getIntValue("isGopay")==1){
                        pay(jsonObject.getString("order_number"));
                    }else{
                        forwardOrder();
                    }

                }catch (Exception e){
                    // Parse failures are only printed, and the screen stays as it is.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Receives order_number from the order reply and picks a route by channel_code. "wechat" and
     * "alipay" use their own clients only when that app is installed; any other code goes through
     * a web view. Each route requests "pay/action" plus the code, such as "pay/actionwechat", with
     * totalPrice as two decimals, for example "80.00", and type "shop".
     */
    private void pay(String mGoodsId){

        if(palChannelBean==null)
            return;

        if("wechat".equals(palChannelBean.channel_code)){
            // Without the app installed, only an error toast is shown and no pay request is made.
            boolean isWxInstall=SystemUtil.checkAppInstalled(context, "com.tencent.mm");
            if(isWxInstall) {
                WaitDialogUtils.showDialog(context, 2);

                WXGoPay wxPay=new WXGoPay(context);
                wxPay.requestPayOrder("pay/action"+palChannelBean.channel_code,mGoodsId,palChannelBean.channel_id,String.format("%.2f",totalPrice),"shop",new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        // Closes the wait dialog whatever the outcome; isSuccess is not read here.
                        WaitDialogUtils.dismissDialog();

                    }
                });

            }
            else
                MyToash.ToashError(context,LanguageUtil.getString(context,R.string.Mine_no_install_wechat));
        }else if("alipay".equals(palChannelBean.channel_code)){
            boolean isAliPayInstall=SystemUtil.checkAppInstalled(context, "com.eg.android.AlipayGphone");
            if(isAliPayInstall){
                WaitDialogUtils.showDialog(context, 2);

                AlipayGoPay alipayPay=new AlipayGoPay(context);
                alipayPay.requestPayOrder("pay/action"+palChannelBean.channel_code,mGoodsId,palChannelBean.channel_id,String.format("%.2f",totalPrice),"shop",new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        WaitDialogUtils.dismissDialog();

                    }
                });


            }else
                MyToash.ToashError(context,LanguageUtil.getString(context,R.string.Mine_no_install_alipay));

        }else{

            // Channels other than the two apps need no install check.
            WaitDialogUtils.showDialog(context, 2);
            WebViewGoPay webViewPay=new WebViewGoPay(context);
            webViewPay.requestPayOrder("pay/action"+palChannelBean.channel_code,mGoodsId,palChannelBean.channel_id,String.format("%.2f",totalPrice),"shop",new ReaderPay.PayListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    WaitDialogUtils.dismissDialog();

                }
            });


        }


    }

    /**
     * 刷新地址
     * @param addrssBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(AddressModel.AddressBean addrssBean) {
        // Stored on the bean so that pay() sends this address's id as dz_id.
        mShopPursureBean.address=addrssBean;
        initAddress(addrssBean);
    }

    /**
     * 刷新地址
     * @param refreshAddress
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshAddress refreshAddress) {
        // Only a set refresh flag reloads the order details from the server.
        if(refreshAddress.isRefresh){
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        // Type 2 shows a success toast before opening the order list, type 4 opens it silently,
        // and other types are ignored.
        if(refreshMine.type== 2){
            MyToash.ToashSuccess(context,LanguageUtil.getString(context,R.string.PayActivity_zhifuok));
            forwardOrder();
        }else if(refreshMine.type== 4){
            forwardOrder();
        }

    }
    private void forwardOrder(){

        // Opens BaseOptionActivity with OPTION 39, productType 0 and the my-order title.
        Intent intent = new Intent(context, BaseOptionActivity.class);
        intent.putExtra("productType", 0);
        intent.putExtra("title",LanguageUtil.getString(context,R.string.my_order));
        intent.putExtra("OPTION", 39);
        startActivity(intent);

    }


}
