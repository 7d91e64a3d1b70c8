/*
 * Shows purchase records in which each row is either a plain charge line or a goods order card,
 * and carries out the order actions that the card offers. onHolder picks the variant from the
 * record type, fills the optional month header, and sets the status text and buttons from the
 * order status fields. Taps open detail screens or call private methods: cancelOrder and doReceive
 * post the order number, then change the record's status locally and redraw the list. payOrder
 * fetches payment channels, shows a chooser, and hands the choice to pay, which picks a payment
 * helper by channel code.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.pay.ReaderPay;
import com.syravan.module.pay.alipay.AlipayGoPay;
import com.syravan.module.pay.webviewpay.WebViewGoPay;
import com.syravan.module.pay.wxpay.WXGoPay;
import com.syravan.module.ui.activity.AfterSalesActivity;
import com.syravan.module.ui.activity.AfterSalesDetialActivity;
import com.syravan.module.ui.activity.GoodLogisticsActivity;
import com.syravan.module.ui.activity.GoodsOrderDetialActivity;
import com.syravan.module.ui.dialog.PayChannelDialogFragment;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.fragment.GoldRecordFragment;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SystemUtil;

import java.util.List;

/**
 * Each item carries an optional headInfo for the month header and a payGoldDetail record that
 * every row reads.
 */
public class OrderRecordAdapter extends BaseRecAdapter<GoldRecordFragment.PayGoldDetailItem, OrderRecordAdapter.ViewHolder> {
    /**
     * BaseRecAdapter keeps this activity as the activity field that every method below uses for
     * resources, dialogs, requests and starting screens; payOrder also needs it to be a
     * FragmentActivity.
     */
    public OrderRecordAdapter(List<GoldRecordFragment.PayGoldDetailItem> optionBeenList, Activity activity) {
        super(optionBeenList, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Both row variants live in the one item layout, and onHolder hides whichever variant does
        // not apply.
        return new ViewHolder(getViewByRes(R.layout.item_pay_gold_detail));
    }

    /**
     * The header and the two row bodies are each set visible or gone in both branches, because a
     * holder bound to one kind of row can later be bound to another and would otherwise keep the
     * old views showing.
     */
    @Override
    public void onHolder(ViewHolder viewHolder, GoldRecordFragment.PayGoldDetailItem bean, int position) {
        if(bean.headInfo != null){
            viewHolder.item_pay_gold_detail_head_info.setVisibility(View.VISIBLE);
            viewHolder.item_pay_gold_detail_month_tv.setText(bean.headInfo.date);
            // R.string.expenditure_pay is used as a format pattern with headInfo.expenditure
            // substituted into it, while the month text is shown as received.
            viewHolder.item_pay_gold_detail_expenditure_tv.setText(String.format(LanguageUtil.getString(activity,R.string.expenditure_pay), bean.headInfo.expenditure));
        }else{
            viewHolder.item_pay_gold_detail_head_info.setVisibility(View.GONE);
        }
        // The income title and amount are hidden for every row, so the header shows only the month
        // and the expenditure figure.
        viewHolder.item_pay_gold_detail_income_title_tv.setVisibility(View.GONE);
        viewHolder.item_pay_gold_detail_income_tv.setVisibility(View.GONE);
        // Type 3 selects the goods order card; any other type falls through to the plain row at
        // the end.
        if(bean.payGoldDetail.getType() == 3){
            viewHolder.mItemLayout.setVisibility(View.GONE);
            viewHolder.mItemGoodsLayout.setVisibility(View.VISIBLE);
            // From here on goodsinfo is read without a null check, so a type 3 record is expected
            // to carry it.
            MyGlide.GlideImageNoSize(activity,bean.payGoldDetail.goodsinfo.thumb,viewHolder.item_pay_gold_goods_iv);
            viewHolder.item_pay_gold_goods_name.setText(bean.payGoldDetail.getArticle());

            viewHolder.item_pay_gold_goods_date.setText(bean.payGoldDetail.getDate());
            viewHolder.item_pay_gold_goods_price.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // The price is shown as a negative amount with two decimals, e.g. total_price 12.5
            // gives -12.50; String.format uses the default locale, so the decimal mark can differ.
            viewHolder.item_pay_gold_goods_price.setText(String.format("-%.2f",bean.payGoldDetail.total_price));

            // This visibility is provisional: the status switch below sets the after-sales view
            // again for statuses 1 to 4, so checkbutton decides it only for other status values.
            if(bean.payGoldDetail.goodsinfo.checkbutton == 1){
                viewHolder.item_pay_gold_goods_after_sales.setVisibility(View.VISIBLE);
            }else{
                viewHolder.item_pay_gold_goods_after_sales.setVisibility(View.GONE);
            }
            // A shouhou of 1 picks one fixed label and any other value picks the other; the click
            // handler below branches on shouhou == 0 instead.
            if(bean.payGoldDetail.goodsinfo.shouhou == 1){
                viewHolder.item_pay_gold_goods_after_sales.setText("查看售后");
            }else{
                viewHolder.item_pay_gold_goods_after_sales.setText("申请售后");
            }
            // Listeners are replaced on every bind and capture this row's bean, so a tap acts on
            // the record last bound to the holder.
            viewHolder.item_pay_gold_goods_path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(activity, GoodLogisticsActivity.class);
                    it.putExtra("orderid",bean.payGoldDetail.goodsinfo.order_id);
                    activity.startActivity(it);
                }
            });
            viewHolder.item_pay_gold_goods_after_sales.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A shouhou of 0 opens the screen that starts an after-sales request, keyed by
                    // order number and orgoodsId; any other value opens the existing request's
                    // detail by th_order_id.
                    if(bean.payGoldDetail.goodsinfo.shouhou == 0){
                        Intent it = new Intent(activity, AfterSalesActivity.class);
                        it.putExtra("order_num",bean.payGoldDetail.goodsinfo.ordernumber);
                        it.putExtra("orgoodsId",bean.payGoldDetail.goodsinfo.orgoodsId);
                        activity.startActivity(it);
                    }else{
                        Intent it = new Intent(activity, AfterSalesDetialActivity.class);
                        it.putExtra("th_order_id",bean.payGoldDetail.goodsinfo.th_order_id);
                        activity.startActivity(it);
                    }
                }
            });
            // The status drives the card: 1 offers cancel and pay, 2 depends on order_status and
            // fh_status, and 3 and 4 show only a status text. Values outside 1 to 4 match no case
            // and leave these views unchanged.
            switch (bean.payGoldDetail.status){
                case 1:
                    viewHolder.item_pay_gold_goods_status.setText(LanguageUtil.getString(R.string.goods_status1));
                    viewHolder.item_pay_gold_goods_cancel.setVisibility(View.VISIBLE);
                    viewHolder.item_pay_gold_goods_pay.setVisibility(View.VISIBLE);
                    viewHolder.item_pay_gold_goods_after_sales.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_receive.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_path.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap sends the cancel request only when ClickUtil.canClick()
                            // returns true.
                            if(!ClickUtil.canClick()){
                                return;
                            }
                            cancelOrder(bean);
                        }
                    });
                    viewHolder.item_pay_gold_goods_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            payOrder(bean);
                        }
                    });
                    break;
                case 2:
                    // Status 2 shows the after-sales view regardless of checkbutton; the inner
                    // switch then picks the text and the receive and tracking buttons.
                    viewHolder.item_pay_gold_goods_after_sales.setVisibility(View.VISIBLE);
                    switch (bean.payGoldDetail.goodsinfo.order_status){
                        case 0:
                            // With order_status 0, an fh_status of 0 shows the status2 text with
                            // neither receive nor tracking; any non-zero fh_status shows the
                            // status4 text with both buttons, and receive asks for confirmation
                            // first.
                            if(bean.payGoldDetail.goodsinfo.fh_status == 0){
                                viewHolder.item_pay_gold_goods_status.setText(LanguageUtil.getString(R.string.goods_status2));
                                viewHolder.item_pay_gold_goods_receive.setVisibility(View.GONE);
                                viewHolder.item_pay_gold_goods_path.setVisibility(View.GONE);
                            }else{
                                viewHolder.item_pay_gold_goods_receive.setVisibility(View.VISIBLE);
                                viewHolder.item_pay_gold_goods_status.setText(LanguageUtil.getString(R.string.goods_status4));
                                viewHolder.item_pay_gold_goods_path.setVisibility(View.VISIBLE);
                                viewHolder.item_pay_gold_goods_receive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        setReceive(bean);
                                    }
                                });
                            }
                            break;
                        // doReceive sets order_status to 1 on success, so the redraw that follows
                        // lands here.
                        case 1:
                            viewHolder.item_pay_gold_goods_receive.setVisibility(View.GONE);
                            viewHolder.item_pay_gold_goods_status.setText(LanguageUtil.getString(R.string.goods_status5));
                            viewHolder.item_pay_gold_goods_path.setVisibility(View.GONE);
                            break;
                        case 2:
                            viewHolder.item_pay_gold_goods_receive.setVisibility(View.GONE);
                            viewHolder.item_pay_gold_goods_status.setText(LanguageUtil.getString(R.string.goods_status6));
                            viewHolder.item_pay_gold_goods_path.setVisibility(View.GONE);
                            break;
                    }
                    // Cancel and pay are offered only in status 1, so they are hidden here
                    // whatever order_status is.
                    viewHolder.item_pay_gold_goods_cancel.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_pay.setVisibility(View.GONE);
                    break;
                case 3:
                    // Status 3 is what cancelOrder writes locally after a successful request;
                    // every action view is hidden and only the status text remains.
                    viewHolder.item_pay_gold_goods_path.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_receive.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_after_sales.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_status.setText(LanguageUtil.getString(R.string.goods_status3));
                    viewHolder.item_pay_gold_goods_cancel.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_pay.setVisibility(View.GONE);
                    break;
                case 4:
                    // Status 4 hides the same views as status 3 and differs only in its status
                    // text.
                    viewHolder.item_pay_gold_goods_path.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_receive.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_after_sales.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_status.setText(LanguageUtil.getString(R.string.goods_status7));
                    viewHolder.item_pay_gold_goods_cancel.setVisibility(View.GONE);
                    viewHolder.item_pay_gold_goods_pay.setVisibility(View.GONE);
                    break;
            }
            // A tap on the card outside its buttons opens the order detail by order number, since
            // the buttons handle their own taps.
            viewHolder.mItemGoodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(activity, GoodsOrderDetialActivity.class);
                    it.putExtra("order_num",bean.payGoldDetail.goodsinfo.ordernumber);
                    activity.startActivity(it);
                }
            });
        }else{
            // Plain rows use only the article, date and amount; the amount is formatted like the
            // goods price, e.g. 3 gives -3.00.
            viewHolder.mItemGoodsLayout.setVisibility(View.GONE);
            viewHolder.mItemLayout.setVisibility(View.VISIBLE);
            viewHolder.mItemPayGoldDetailArticle.setText(bean.payGoldDetail.getArticle());
            viewHolder.mItemPayGoldDetailDate.setText(bean.payGoldDetail.getDate());
            viewHolder.mItemPayGoldDetailDetail.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            viewHolder.mItemPayGoldDetailDetail.setText(String.format("-%.2f", bean.payGoldDetail.total_price));
        }
    }

    /**
     * Asks the server to cancel the unpaid order identified by ordernumber, with a wait dialog
     * shown until the request ends either way.
     */
    private void cancelOrder(GoldRecordFragment.PayGoldDetailItem bean){
        // 取消等待支付订单
        WaitDialogUtils.showDialog(activity,1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("order_num",bean.payGoldDetail.goodsinfo.ordernumber);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Shop/can_order", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                // On error only the wait dialog is closed; the record keeps status 1, so the
                // cancel and pay buttons stay.
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // Any response counts as success, whatever its content: status becomes 3 and the
                // whole list is redrawn, which moves this row into the status 3 branch of
                // onHolder.
                bean.payGoldDetail.status = 3;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 支付订单
     */
    private void payOrder(GoldRecordFragment.PayGoldDetailItem bean) {
        //获取支付方式列表
        WaitDialogUtils.showDialog(activity,1);
        ReaderParams params = new ReaderParams(activity);
        // Requests the list of payment channels; nothing about this order is sent yet.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Shop/paychannel", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                try {
                    // The channel array is read from the pal_channel key of the response; a parse
                    // failure or an activity that is not a FragmentActivity ends in the catch, and
                    // no chooser appears.
                    JSONObject jsonObject = JSON.parseObject(response);
                    List<VipPayBeen.PayChannel> mPayChannelList = JSON.parseArray(jsonObject.getString("pal_channel"), VipPayBeen.PayChannel.class);
                    PayChannelDialogFragment dialogFragment = new PayChannelDialogFragment(mPayChannelList,(FragmentActivity) activity);
                    dialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "PayChannelDialogFragment");
                    // The listener is attached after show(); the chosen channel goes to pay
                    // together with the order number, in the mGoodsId position, and the order's
                    // total price.
                    dialogFragment.setCompleteListener(new PayChannelDialogFragment.CompleteListener() {
                        @Override
                        public void onCompleteClick(VipPayBeen.PayChannel payChannel) {
                            pay(payChannel, bean.payGoldDetail.goodsinfo.ordernumber, bean.payGoldDetail.total_price);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts payment for the given order number through the helper that matches channel_code, and
     * does nothing for a null channel. Each payment it starts shows wait dialog type 2 and closes
     * it when the helper reports a result, success or not; the result is not used further here.
     */
    final void pay(VipPayBeen.PayChannel palChannelBean, String mGoodsId, float totalPrice) {
        if (palChannelBean == null) {
            return;
        }
        // For the two named channel codes the matching app package must be installed; otherwise an
        // error toast is shown and neither a request nor a wait dialog starts.
        if ("wechat".equals(palChannelBean.channel_code)) {
            boolean b = SystemUtil.checkAppInstalled(activity, "com.tencent.mm");
            if (b) {
                WaitDialogUtils.showDialog(this.activity,2);
                WXGoPay wxGoPay = new WXGoPay(activity);
                // The request path is pay/action followed directly by the channel code, e.g.
                // wechat gives pay/actionwechat; the amount is sent as text with two decimals,
                // e.g. 9.9 becomes 9.90, and the order is tagged shop.
                wxGoPay.requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, String.format("%.2f", totalPrice), "shop", new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        WaitDialogUtils.dismissDialog();
                    }
                });
            } else {
                MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.Mine_no_install_wechat));
            }
        } else if ("alipay".equals(palChannelBean.channel_code)) {
            boolean b = SystemUtil.checkAppInstalled(activity, "com.eg.android.AlipayGphone");
            if (b) {
                WaitDialogUtils.showDialog(this.activity,2);
                AlipayGoPay alipayGoPay = new AlipayGoPay(activity);
                alipayGoPay.requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, String.format("%.2f", totalPrice), "shop", new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        WaitDialogUtils.dismissDialog();
                    }
                });
            } else {
                MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.Mine_no_install_alipay));
            }
        } else {
            // Any other channel code goes to the web-view helper with no install check, using the
            // same path and amount rules.
            WaitDialogUtils.showDialog(this.activity,2);
            // 其他支付方式
            WebViewGoPay webViewGoPay = new WebViewGoPay(activity);
            webViewGoPay.requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, String.format("%.2f", totalPrice), "shop", new ReaderPay.PayListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    WaitDialogUtils.dismissDialog();
                }
            });
        }
    }

    /**
     * Asks for confirmation, appending the record's article and a question mark to the
     * goods_receive_content text; only a confirmed choice calls doReceive, and closing the dialog
     * does nothing.
     */
    private void setReceive(GoldRecordFragment.PayGoldDetailItem bean){
        PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(R.string.goods_receive), LanguageUtil.getString(R.string.goods_receive_content)+bean.payGoldDetail.getArticle()+"?", new PublicDialog.OnPublicListener() {
            @Override
            public void onClickConfirm(boolean confirm) {
                if(confirm){
                    doReceive(bean);
                }
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Reports receipt of the order to the server by order number, with a wait dialog shown until
     * the request ends.
     */
    private void doReceive(GoldRecordFragment.PayGoldDetailItem bean){
        WaitDialogUtils.showDialog(activity,1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("order_num",bean.payGoldDetail.goodsinfo.ordernumber);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Shop/qrshouhuo", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // As with cancelling, any response counts as success; status 2 with order_status 1
                // makes onHolder show the status5 text with receive and tracking hidden.
                bean.payGoldDetail.status = 2;
                bean.payGoldDetail.goodsinfo.order_status = 1;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the views of both row variants. The fields are package-private so the binding class in
     * this package can assign them, and their names must match the ones it writes; the lint
     * suppression covers R.id values used as annotation arguments.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_pay_gold_detail_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.item_pay_gold_detail_article)
        TextView mItemPayGoldDetailArticle;
        @BindView(R.id.item_pay_gold_detail_date)
        TextView mItemPayGoldDetailDate;
        @BindView(R.id.item_pay_gold_detail_detail)
        TextView mItemPayGoldDetailDetail;
        @BindView(R.id.item_pay_gold_detail_des)
        TextView item_pay_gold_detail_des;
        @BindView(R.id.public_list_line_id)
        View public_list_line_id;
        @BindView(R.id.item_pay_gold_detail_head_info)
        View item_pay_gold_detail_head_info;
        @BindView(R.id.item_pay_gold_detail_month_tv)
        TextView item_pay_gold_detail_month_tv;
        @BindView(R.id.item_pay_gold_detail_income_tv)
        TextView item_pay_gold_detail_income_tv;
        @BindView(R.id.item_pay_gold_detail_expenditure_tv)
        TextView item_pay_gold_detail_expenditure_tv;
        @BindView(R.id.item_pay_gold_detail_income_title_tv)
        TextView item_pay_gold_detail_income_title_tv;

        /**
         * The fields from here down belong to the goods order card; those above belong to the
         * plain row and the month header.
         */
        @BindView(R.id.item_pay_gold_goods_layout)
        View mItemGoodsLayout;
        @BindView(R.id.item_pay_gold_goods_iv)
        ImageView item_pay_gold_goods_iv;
        @BindView(R.id.item_pay_gold_goods_date)
        TextView item_pay_gold_goods_date;
        @BindView(R.id.item_pay_gold_goods_name)
        TextView item_pay_gold_goods_name;

        @BindView(R.id.item_pay_gold_goods_price)
        TextView item_pay_gold_goods_price;
        @BindView(R.id.item_pay_gold_goods_cancel)
        TextView item_pay_gold_goods_cancel;
        @BindView(R.id.item_pay_gold_goods_pay)
        TextView item_pay_gold_goods_pay;
        @BindView(R.id.item_pay_gold_goods_status)
        TextView item_pay_gold_goods_status;
        @BindView(R.id.item_pay_gold_goods_after_sales)
        TextView item_pay_gold_goods_after_sales;
        @BindView(R.id.item_pay_gold_goods_receive)
        TextView item_pay_gold_goods_receive;
        @BindView(R.id.item_pay_gold_goods_path)
        TextView item_pay_gold_goods_path;

        /**
         * No field is assigned in this class; OrderRecordAdapter$ViewHolder_ViewBinding writes
         * them from the same row view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
