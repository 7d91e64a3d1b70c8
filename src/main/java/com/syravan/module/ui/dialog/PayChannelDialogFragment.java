/*
 * Bottom sheet whose choice lives in two places: the choose flags on the shared channel objects,
 * which the adapter reads, and payChannel. Each row click clears every flag, sets the clicked one
 * and redraws the list. A null list closes the sheet at once. An empty list shows no rows and
 * turns confirm into a plain close.
 */
package com.syravan.module.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.ui.adapter.RechargeChannelAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;

import java.util.List;

/**
 * 选择支付方式
 * Bottom sheet listing the pay channels of an order. The first channel starts chosen; the confirm
 * button hands the chosen one to the CompleteListener and closes the sheet.
 */
public class PayChannelDialogFragment extends BaseDialogFragment {

    /**
     * Shared with the adapter and changed in place, so the choose flags set here remain on these
     * channel objects after the sheet closes.
     */
    private List<VipPayBeen.PayChannel> payChannelList;
    /**
     * Channel handed to the listener; it stays null only when the list is empty.
     */
    private VipPayBeen.PayChannel payChannel;
    private RechargeChannelAdapter rechargeChannelAdapter;
    private CompleteListener completeListener;

    /**
     * Leaves the list null, so initView dismisses the sheet at once.
     */
    public PayChannelDialogFragment() {
    }

    public PayChannelDialogFragment(List<VipPayBeen.PayChannel> payChannelList, FragmentActivity activity) {
        super(Gravity.BOTTOM, activity);
        this.payChannelList = payChannelList;
    }

    public interface CompleteListener {
        void onCompleteClick(VipPayBeen.PayChannel payChannel);
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_pay_channel;
    }

    @Override
    public void initView() {
        View view = getView();
        // With no list to show, the sheet closes instead of reaching the calls below.
        if (payChannelList == null) {
            dismissAllowingStateLoss();
            return;
        }
        view.findViewById(R.id.dialog_pay_channel_layout).setBackground(MyShape.setMyShapeRadiusWithBg(activity, 10, 10, 0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        ((TextView) view.findViewById(R.id.dialog_pay_channel_title)).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        if (!payChannelList.isEmpty()) {
            // Setting both payChannel and its flag keeps the channel given to the listener the
            // same as the highlighted row.
            payChannel = payChannelList.get(0);
            payChannel.choose = true;
        }
        RecyclerView recyclerView = view.findViewById(R.id.dialog_pay_channel_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rechargeChannelAdapter = new RechargeChannelAdapter(payChannelList, activity);
        recyclerView.setAdapter(rechargeChannelAdapter);
        rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int position) {
                // Clearing every flag first keeps a single row marked: a tap on row 2 after row 0
                // leaves only channel 2 chosen.
                for (VipPayBeen.PayChannel channel : payChannelList) {
                    channel.choose = false;
                }
                payChannel = payChannelList.get(position);
                payChannel.choose = true;
                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });
        TextView sure = view.findViewById(R.id.dialog_pay_channel_sure);
        sure.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.main_color)));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs, so whatever the listener starts
                // begins after the dismiss request.
                dismissAllowingStateLoss();
                if (completeListener != null && payChannel != null) {
                    completeListener.onCompleteClick(payChannel);
                }
            }
        });
        view.findViewById(R.id.dialog_pay_channel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }
}
