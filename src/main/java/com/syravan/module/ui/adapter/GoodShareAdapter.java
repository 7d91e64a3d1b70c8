/*
 * Lists products that the user can share into an IM chat with one fixed recipient. Each row shows
 * a thumbnail, name, price and the yj value with the glod string. Tapping the row opens the
 * product detail screen. Tapping the share area serializes the product to JSON and sends it to
 * toUid as a custom message. On success the sent message is wrapped in an ImMessageBean, posted on
 * the EventBus as GoodSendRefresh, and the hosting activity is finished. A wait dialog covers the
 * send and is dismissed in both callbacks.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.GoodSendRefresh;
import com.syravan.module.model.GoodShareBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.activity.GoodDetialActivity;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodShareAdapter extends BaseRecAdapter<GoodShareBean.Good, GoodShareAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Recipient id of every share message sent from this list; it is set once in the constructor.
     */
    private String toUid;


    public GoodShareAdapter(Activity activity, List<GoodShareBean.Good> list,String userId) {
        super(list, activity);
        this.activity = activity;
        this.toUid=userId;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_good_share));
    }

    @Override
    public void onHolder(ViewHolder holder, final GoodShareBean.Good good, int position) {
        if (good != null) {
            MyGlide.GlideImageNoSize(activity, good.getThumb_url(), holder.mImg);
            holder.mTvGoodName.setText(good.getGoods_name());
            // The price is prefixed with the yuan sign, so a price of 12.50 displays as ¥12.50.
            holder.mTvGoodPrice.setText("¥" + good.getShop_price());
            holder.mTvGlod.setText(good.getYj() + LanguageUtil.getString(R.string.glod));
            // Listeners are replaced on every bind so that a recycled row always acts on the item
            // it currently shows; the anonymous classes capture the final good parameter.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GoodDetialActivity.class);
                    intent.putExtra("GoodId", good.getId());
                    activity.startActivity(intent);
                }
            });
            holder.mLlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBean userBean = UserUtils.getUserBean(BWNApplicationLike.applicationContext);
                    // Without a stored user there is no sender uid, so the tap does nothing and no
                    // dialog appears.
                    if (userBean == null) return;
                    WaitDialogUtils.showDialog(activity, 1);
                    // method and shareUid are set on the bean itself before serialization. They
                    // end up in the JSON payload and also stay on the object that is later
                    // attached to the local message bean.
                    good.method = "goods";
                    good.shareUid = userBean.getUid();
                    ImMessageUtil.getInstance().sendCustomMessage(toUid, JSON.toJSONString(good), new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {
                            // On failure the error text from the callback is shown and the dialog
                            // is closed; the activity stays open, so the user can tap again.
                            ToastUtil.show(s);
                            WaitDialogUtils.dismissDialog();
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            WaitDialogUtils.dismissDialog();
                            // 9: goods message type
                            ImMessageBean imMessageBean = new ImMessageBean(UserUtils.getUID(BWNApplicationLike.applicationContext), timMessage, 9, true);
                            imMessageBean.setGoodBean(good);
                            GoodSendRefresh refresh=new GoodSendRefresh(imMessageBean);
                            EventBus.getDefault().post(refresh);
                            // Posting happens before finish, so the event is already on the bus
                            // when this screen closes.
                            activity.finish();
                        }
                    });

                }
            });
        }
    }


    public static class ViewHolder extends BaseRecViewHolder {


        @BindView(R.id.img)
        RoundedImageView mImg;
        @BindView(R.id.tv_good_name)
        TextView mTvGoodName;
        @BindView(R.id.tv_good_price)
        TextView mTvGoodPrice;
        @BindView(R.id.tv_good_glod)
        TextView mTvGlod;
        @BindView(R.id.item_good_share_ll_share)
        View mLlShare;


        public ViewHolder(View view) {
            super(view);
        }
    }
}
