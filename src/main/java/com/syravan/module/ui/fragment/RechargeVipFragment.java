/*
 * Shows the VIP plans that "pay/center" returns for product_type "vip" under the signed-in user's
 * name, avatar and VIP badge, with the pay channels of the chosen plan. It reuses
 * RechargeGoldFragment's ItemAdapter, ChannelAdapter, OnChoose and setInstructions, and follows
 * the same flow. initView builds and wires the adapters, initData sends the request, and initInfo
 * loads the plans and chooses the first. setItem moves mGoodsId, the pay-button price and
 * palChannelBean together.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.PayBeen;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.AdaptionGridViewNoMargin;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值
 * VIP plans of "pay/center" (product_type "vip") under the user's head, with the pay channels of
 * the chosen plan. The host screen pays for mGoodsId through palChannelBean.
 */
@SuppressLint("NonConstantResourceId")
public class RechargeVipFragment extends BaseFragment {

    @BindView(R.id.activity_user_img)
    ImageView activityUserImg;
    @BindView(R.id.activity_user_name)
    TextView activityUserName;
    @BindView(R.id.acitivity_vip_img)
    ImageView acitivityVipImg;
    @BindView(R.id.activity_vip_time)
    TextView activityVipTime;
    @BindView(R.id.activity_recharge_head_layout)
    LinearLayout activityRechargeHeadLayout;
    @BindView(R.id.activity_head_bar_rcy)
    RecyclerView activityHeadBarRcy;
    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activityPayChannelRcy;
    @BindView(R.id.framgent_tequan_rcy)
    RecyclerView framgentTequanRcy;
    @BindView(R.id.activity_recharge_instructions)
    LinearLayout activity_recharge_instructions;
    @BindView(R.id.MineNewFragment_app_install_desc)
    TextView appInstallDesc;
    @BindView(R.id.fragment_mine_vip_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_mine_vip_rcy_powrer)
    AdaptionGridViewNoMargin mAdaptionGridViewNoMargin;
    @BindViews({R.id.fragment_recharge_vip_pay_title, R.id.fragment_recharge_vip_privilege_title, R.id.fragment_recharge_vip_info_title})
    List<TextView> textViews;
    @BindViews({R.id.fragment_recharge_vip_male_line, R.id.public_list_line_id, R.id.activity_pay_channel_line, R.id.fragment_recharge_vip_privilege_line, R.id.fragment_recharge_vip_info_line})
    List<View> lines;
    @BindViews({R.id.fragment_mine_vip_rb1, R.id.fragment_mine_vip_rb2, R.id.fragment_mine_vip_rb3})
    List<RadioButton> mRadioButtons;
    @BindViews({R.id.fragment_mine_vip_iv1, R.id.fragment_mine_vip_iv2, R.id.fragment_mine_vip_iv3})
    List<ImageView> mImageViews;

    /**
     * Null until a plan with at least one channel is chosen.
     */
    public PayBeen.ItemsBean.PalChannelBean palChannelBean;
    public String mGoodsId;

    /**
     * Null when Android recreates the fragment through the no-argument constructor; the price is
     * then not written anywhere.
     */
    private TextView payButton;
    private List<PayBeen.ItemsBean> itemsList = new ArrayList<>();
    private List<PayBeen.ItemsBean.PalChannelBean> channelList = new ArrayList<>();
    private RechargeGoldFragment.ItemAdapter itemAdapter;
    private RechargeGoldFragment.ChannelAdapter channelAdapter;

    public RechargeVipFragment() {
    }

    public RechargeVipFragment(TextView payButton) {
        this.payButton = payButton;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_recharge_vip;
    }

    @Override
    public void initView() {
        // The plans come as one list here, so the tier tabs, the power grid and the privilege row
        // of the VIP centre stay hidden.
        mRadioGroup.setVisibility(View.GONE);
        for (ImageView imageView : mImageViews) {
            imageView.setVisibility(View.GONE);
        }
        mAdaptionGridViewNoMargin.setVisibility(View.GONE);
        framgentTequanRcy.setVisibility(View.GONE);
        // With no stored user, the placeholder avatar shows, the name keeps its layout text and
        // the badge is hidden. With a user, the badge shows only when getIs_vip() is 1.
        UserBean userBean = UserUtils.getUserBean(activity);
        if (userBean != null) {
            activityUserName.setText(userBean.getNickname());
            MyGlide.GlideImageHeadNoSize(activity, userBean.getAvatar(), activityUserImg);
            acitivityVipImg.setVisibility(userBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        } else {
            activityUserImg.setImageResource(R.mipmap.hold_user_avatar);
            acitivityVipImg.setVisibility(View.GONE);
        }
        // Plans go in a three-column grid and channels in a vertical list, both drawn by the gold
        // fragment's adapters. The lists are handed over by reference and later only cleared and
        // refilled.
        activityHeadBarRcy.setLayoutManager(new GridLayoutManager(activity, 3));
        itemAdapter = new RechargeGoldFragment.ItemAdapter(itemsList, activity);
        activityHeadBarRcy.setAdapter(itemAdapter);
        activityPayChannelRcy.setLayoutManager(new LinearLayoutManager(activity));
        channelAdapter = new RechargeGoldFragment.ChannelAdapter(channelList, activity);
        activityPayChannelRcy.setAdapter(channelAdapter);
        // Tapping a plan runs setItem, which rebinds the grid, so the position passed here always
        // matches itemsList.
        itemAdapter.onChoose = new RechargeGoldFragment.OnChoose() {
            @Override
            public void choose(int position) {
                setItem(itemsList.get(position));
            }
        };
        // Changes only the channel; the plan, goods id and price stay as they were.
        channelAdapter.onChoose = new RechargeGoldFragment.OnChoose() {
            @Override
            public void choose(int position) {
                palChannelBean = channelList.get(position);
                channelAdapter.choose = palChannelBean;
                channelAdapter.notifyDataSetChanged();
            }
        };
        // Needs both adapters, so it has to stay after their creation.
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("product_type", "vip");
        HttpUtils.getInstance().sendRequestRequestParams(activity, "pay/center", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        PayBeen payBeen = gson.fromJson(json, PayBeen.class);
        // vip_desc fills the VIP time line exactly as sent.
        activityVipTime.setText(payBeen.vip_desc);
        itemsList.clear();
        if (payBeen.items != null) {
            itemsList.addAll(payBeen.items);
        }
        // The first plan is chosen on every load, even if another was chosen before. With no plans
        // nothing is chosen, and the previous channels, mGoodsId and palChannelBean stay.
        if (!itemsList.isEmpty()) {
            setItem(itemsList.get(0));
        }
        RechargeGoldFragment.setInstructions(activity, activity_recharge_instructions, payBeen.about);
    }

    /**
     * Same steps as RechargeGoldFragment.setItem, and choose is compared by reference, so it must
     * be the list's own object. Example: tapping the second of three plans outlines it and sets
     * mGoodsId to its goods_id. It writes "¥" plus its price on the pay button, if there is one.
     * It then shows the plan's channels with the first ticked, or none, with palChannelBean null,
     * when pal_channel is missing or empty.
     */
    private void setItem(PayBeen.ItemsBean item) {
        itemAdapter.choose = item;
        itemAdapter.notifyDataSetChanged();
        mGoodsId = item.goods_id;
        if (payButton != null) {
            payButton.setText("¥" + item.price);
        }
        channelList.clear();
        if (item.pal_channel != null) {
            channelList.addAll(item.pal_channel);
        }
        palChannelBean = channelList.isEmpty() ? null : channelList.get(0);
        channelAdapter.choose = palChannelBean;
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the gold screen, this also recolours the user name. Rebinding both lists lets rows
     * pick up the theme colours they read when bound.
     */
    public void onThemeChanged() {
        activityUserName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        for (TextView textView : textViews) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        for (View line : lines) {
            line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        }
        itemAdapter.notifyDataSetChanged();
        channelAdapter.notifyDataSetChanged();
    }
}
