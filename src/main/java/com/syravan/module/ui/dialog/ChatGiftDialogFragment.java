/*
 * Bottom sheet for sending a gift to the user in mLiveUid during a chat. On creation it reads
 * liveUid and chatSessionId from the arguments and loads the gift list and the remaining gold from
 * "Gift/getGiftList". The gifts show in a four-column grid where a tap moves the highlight.
 * Sending posts one unit of the chosen gift to "Gift/sendGift". On success the balance is
 * refreshed from the reply and a custom IM message with the gift's name and icon goes to the
 * receiver. Error "802" goes to the ActionListener, as the charge button does.
 */
package com.syravan.module.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.model.GiftBean;
import com.syravan.module.model.GiftListBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼物：礼物列表、余额，送出后通过 IM 告诉对方
 */
public class ChatGiftDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Receiver's id; sendGift refuses to run while it is empty.
     */
    private String mLiveUid;
    /**
     * Sent as showid; an empty value is sent as "0".
     */
    private String mChatSessionId;
    private TextView mCoin;
    private GiftAdapter mAdapter;
    /**
     * Backing list of the adapter; every load refills it in place, so the adapter keeps reading
     * the same instance.
     */
    private final List<GiftListBean> mList = new ArrayList<>();
    /**
     * Gift to send, which the adapter matches by reference. Every load sets it to the first gift,
     * or to null when the list is empty.
     */
    private GiftListBean mChosen;
    /**
     * Blocks a second send while a request is in flight; both send callbacks clear it.
     */
    private boolean mSending;
    private ActionListener mActionListener;

    /**
     * Called both from the charge button and when sending fails with error "802".
     */
    public interface ActionListener {
        //去充值
        void onChargeClick();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_gift;
    }

    @Override
    protected boolean isDismissible() {
        return true;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mLiveUid = arguments.getString("liveUid");
            mChatSessionId = arguments.getString("chatSessionId");
        }
        mCoin = findView(R.id.coin);
        findView(R.id.btn_charge).setOnClickListener(this);
        findView(R.id.btn_send).setOnClickListener(this);
        RecyclerView recyclerView = findView(R.id.gift_list);
        // Four gifts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new GiftAdapter();
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("liveuid", mLiveUid);
        HttpUtils.getInstance().sendRequestRequestParams((Activity) context, "Gift/getGiftList", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // onDestroy nulls mAdapter, so this drops an answer that arrives after the dialog
                // is gone.
                if (TextUtils.isEmpty(result) || mAdapter == null) {
                    return;
                }
                JSONObject object = JSON.parseObject(result);
                // A null result leaves mList empty and mChosen null, so the send button then does
                // nothing.
                List<GiftListBean> list = JSON.parseArray(object.getString("list"), GiftListBean.class);
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                mChosen = mList.isEmpty() ? null : mList.get(0);
                mAdapter.notifyDataSetChanged();
                // The same response also carries the coin balance.
                showCoin(result);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    private void showCoin(String result) {
        // Parses the whole response again with Gson as a GiftBean. The label is gold_remain
        // followed by the gold unit string. Nothing changes when the coin part is missing or the
        // view is gone.
        GiftBean giftBean = HttpUtils.getGson().fromJson(result, GiftBean.class);
        if (giftBean != null && giftBean.getCoin() != null && mCoin != null) {
            mCoin.setText(LanguageUtil.contact(giftBean.getCoin().getGold_remain() + "", LanguageUtil.getString(R.string.glod)));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_charge) {
            if (mActionListener != null) {
                mActionListener.onChargeClick();
            }
            // The sheet closes after a charge tap even when no listener is set.
            dismiss();
        } else if (i == R.id.btn_send) {
            sendGift();
        }
    }

    private void sendGift() {
        // Nothing is sent without a chosen gift, without a receiver, or while a send is still
        // pending.
        if (mChosen == null || mSending || TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        mSending = true;
        // Captured now, so the IM message names the gift that was sent even if the user taps
        // another one before the reply.
        final GiftListBean gift = mChosen;
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("liveuid", mLiveUid);
        params.putExtraParams("giftid", gift.getGift_id());
        // Always one unit per send; the giftCount of "1" in the IM message below matches it.
        params.putExtraParams("nums", 1);
        params.putExtraParams("showid", TextUtils.isEmpty(mChatSessionId) ? "0" : mChatSessionId);
        HttpUtils.getInstance().sendRequestRequestParams((Activity) context, "Gift/sendGift", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // The IM message and toast follow any non-error reply, even an empty one; only the
                // balance update needs a body.
                mSending = false;
                if (!TextUtils.isEmpty(result)) {
                    showCoin(result);
                }
                // 通过 IM 告诉对方收到了礼物
                JSONObject gifts = new JSONObject();
                gifts.put("method", "gift");
                gifts.put("giftName", gift.getTitle());
                gifts.put("giftIcon", gift.getIcon());
                gifts.put("giftCount", "1");
                ImMessageUtil.getInstance().sendCustomMessage(mLiveUid, gifts.toJSONString());
                ToastUtil.show("赠送成功");
            }

            @Override
            public void onErrorResponse(String error) {
                // Apart from "802", errors only release the send guard.
                mSending = false;
                // 余额不足
                if ("802".equals(error) && mActionListener != null) {
                    mActionListener.onChargeClick();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dropping the listener and adapter stops late network callbacks from reaching the host or
        // refreshing the grid.
        mActionListener = null;
        mAdapter = null;
        super.onDestroy();
    }

    private class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.Vh> {

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Vh(LayoutInflater.from(context).inflate(R.layout.item_chat_gift, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Vh holder, int position) {
            // bean is final, so each row's click handler selects exactly its own item.
            final GiftListBean bean = mList.get(position);
            MyGlide.GlideImageNoSize((Activity) context, bean.getIcon(), holder.icon);
            holder.name.setText(bean.getTitle());
            holder.price.setText(LanguageUtil.contact(bean.getAward_money(), LanguageUtil.getString(R.string.glod)));
            // The highlight uses reference equality with mChosen, so after a reload only the new
            // first item is highlighted.
            holder.itemView.setBackgroundColor(bean == mChosen ? Color.parseColor("#FFE4EC") : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChosen = bean;
                    // Rebinds every row, so the old highlight is cleared along with the new one
                    // being drawn.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Vh extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView name;
            TextView price;

            Vh(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.gift_icon);
                name = itemView.findViewById(R.id.gift_name);
                price = itemView.findViewById(R.id.gift_price);
            }
        }
    }
}
