/*
 * Shows a VIP membership purchase screen with three tiers (gold, platinum, diamond), each with its
 * own packages, perks, colours and header image. initData requests "pay/actionBaoyueCenter";
 * initInfo parses the reply into vipPayBeen and fills the lists that initView created and handed
 * to the adapters, so initView must run first. Choosing a tier radio button runs setVIPGrid, which
 * swaps in that tier's packages and perks. Package and channel clicks update the shared selection
 * fields, which pay() then sends to the matching payment helper. A RefreshMine event reloads the
 * screen one second later.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshVIP;
import com.syravan.module.model.AcquirePrivilegeItem;
import com.syravan.module.model.ComboBean;
import com.syravan.module.model.VIPBean;
import com.syravan.module.model.VIPPowerItem;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.pay.ReaderPay;
import com.syravan.module.pay.alipay.AlipayGoPay;
import com.syravan.module.pay.webviewpay.WebViewGoPay;
import com.syravan.module.pay.wxpay.WXGoPay;
import com.syravan.module.ui.adapter.RechargeChannelAdapter;
import com.syravan.module.ui.adapter.RechargePrivilegeAdapter;
import com.syravan.module.ui.adapter.RechargeVipAdapter;
import com.syravan.module.ui.adapter.VIPPowerItemAdapter;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.AdaptionGridViewNoMargin;
import com.syravan.module.ui.view.CustomTextSwitcher;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.MoneyUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also listens to its own tier RadioGroup and to the scroll view, whose offset fades in the
 * toolbar background.
 */
public class VIPActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnScrollChangeListener {
    @BindView(R.id.acitivity_vip_img2)
    ImageView acitivity_vip_img2;
    @BindView(R.id.acitivity_vip_img)
    ImageView acitivityVipImg;
    @BindView(R.id.activity_head_bar_rcy)
    RecyclerView activityHeadBarRcy;
    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activityPayChannelRcy;
    @BindView(R.id.activity_recharge_head_layout)
    LinearLayout activityRechargeHeadLayout;
    @BindView(R.id.activity_user_img)
    ImageView activityUserImg;
    @BindView(R.id.activity_user_name)
    TextView activityUserName;
    @BindView(R.id.activity_buyglod_authority_image)
    ImageView activity_buyglod_authority_image;
    @BindView(R.id.activity_recharge_instructions)
    LinearLayout activity_recharge_instructions;
    @BindView(R.id.MineNewFragment_app_install_desc)
    TextView appInstallDesc;
    @BindView(R.id.framgent_tequan_rcy)
    RecyclerView framgentTequanRcy;


    @BindViews({R.id.fragment_recharge_vip_pay_title, R.id.fragment_recharge_vip_privilege_title, R.id.fragment_recharge_vip_info_title})
    List<TextView> textViews;
    @BindViews({R.id.fragment_recharge_vip_male_line, R.id.public_list_line_id,
            R.id.activity_pay_channel_line, R.id.fragment_recharge_vip_privilege_line, R.id.fragment_recharge_vip_info_line})
    List<View> lines;
    private RechargeChannelAdapter rechargeChannelAdapter;
    private RechargeVipAdapter payHeadBarAdapter;
    /**
     * This is the same list instance the package adapter renders, so it is only cleared and
     * refilled, never reassigned; setVIPGrid replaces its contents with the selected tier's
     * packages.
     */
    private List<ComboBean> payListBeanList;
    private List<VipPayBeen.PayChannel> palChannelBeanList;
    /**
     * Selected payment channel. It stays null until a reply with at least one channel arrives, and
     * pay() does nothing while it is null.
     */
    private VipPayBeen.PayChannel palChannelBean;
    private List<AcquirePrivilegeItem> iconList;
    private RechargePrivilegeAdapter rechargePrivilegeAdapter;
    /**
     * Whether the member service agreement is ticked; the pay click is rejected with a toast while
     * it is false.
     */
    private boolean aggrent = true;

    /**
     * Selected package as strings, written by initInfo, setVIPGrid and the package click listener
     * and read by pay(); concatenating with "" turns a null title into the text "null".
     */
    public String mGoodsId;
    public String mGoodsName;
    public String mGoodsPrice;
    @BindView(R.id.activity_vip_tv_pay)
    TextView activity_vip_tv_pay;
    @BindView(R.id.activity_vip_tv_open)
    TextView activity_vip_tv_open;
    @BindView(R.id.activity_vip_dis_money)
    TextView activity_vip_dis_money;
    @BindView(R.id.activity_vip_dis_money_ll)
    View activity_vip_dis_money_ll;
    @BindViews({R.id.fragment_mine_vip_rb1, R.id.fragment_mine_vip_rb2, R.id.fragment_mine_vip_rb3})
    List<RadioButton> mRadioButtons;
    @BindViews({R.id.fragment_mine_vip_iv1, R.id.fragment_mine_vip_iv2, R.id.fragment_mine_vip_iv3})
    List<ImageView> mImageViews;
    @BindView(R.id.activity_vip_head_bg)
    ImageView activity_vip_head_bg;
    @BindView(R.id.fragment_mine_vip_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.activity_vip_toolbar_rl)
    View activity_vip_toolbar_rl;
    @BindView(R.id.fragment_mine_vip_rcy_powrer)
    AdaptionGridViewNoMargin mAdaptionGridViewNoMargin;
    @BindView(R.id.activity_vip_textswitcher)
    CustomTextSwitcher mCustomTextSwitcher;
    /**
     * Backing list for the perk grid adapter; it holds either all of the current tier's perks or
     * only the first four.
     */
    private List<VIPPowerItem> mVIPPowerItems=new ArrayList<>();
    private VIPPowerItemAdapter mVIPPowerItemAdapter;
    @BindView(R.id.activity_vip_ll_hyxx)
    View activity_vip_ll_hyxx;
    @BindView(R.id.activity_vip_time)
    TextView activityVipTime;
    @BindView(R.id.activity_vip_nsv)
    View fragment_mine_vip_fl;

    @Override
    public int initContentView() {
        fullScreen=true;
        return R.layout.activity_vip;
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initData() {
        // The reply goes to the inherited callback. RefreshPay calls this method again to reload
        // after a payment.
        params = new ReaderParams(owner);
        HttpUtils.getInstance().sendRequestRequestParams(owner, "pay/actionBaoyueCenter", params.generateParamsJson(), callback);

    }

    private VipPayBeen vipPayBeen;

    @Override
    public void initInfo(String result) {
        // Clearing first stops a reload from appending duplicates to the adapters' lists; this
        // needs the lists that initView created.
        payListBeanList.clear();
        iconList.clear();
        palChannelBeanList.clear();
        activity_recharge_instructions.removeAllViews();
        vipPayBeen = gson.fromJson(result, VipPayBeen.class);
        VipPayBeen.UserBean user = vipPayBeen.getUser();
        // Only a logged-in user gets packages, channels, the visible pay button and the scroll
        // content; the logged-out branch fills only the placeholder header.
        if (UserUtils.isLogin(owner)) {
            activityUserName.setText(user.getNickname());
            if (user.getAvatar() == null || user.getAvatar().isEmpty()) {
                activityUserImg.setImageResource(R.mipmap.hold_user_avatar);
            } else {
                MyGlide.GlideImageHeadNoSize(owner, user.getAvatar(), activityUserImg);
            }
            //判断状态
            if (user.getBaoyue_status() == 0) {//普通用户
                Constant.USER_IS_VIP = false;
                activityVipTime.setText(user.getVip_desc());
            } else {//vip用户
                Constant.USER_IS_VIP = true;
                activityVipTime.setText(user.group_name + "-" + user.getExpiry_date());
            }
            payListBeanList.addAll(vipPayBeen.getGold_vip().getCombo());
            // The first channel is preselected both as palChannelBean and by its choose flag, so
            // the adapter highlights it and pay() has a channel without a click.
            if (vipPayBeen.getPal_channel() != null && vipPayBeen.getPal_channel().size() > 0) {
                palChannelBean = vipPayBeen.getPal_channel().get(0);
                vipPayBeen.getPal_channel().get(0).choose = true;
                palChannelBeanList.addAll(vipPayBeen.getPal_channel());
                rechargeChannelAdapter.notifyDataSetChanged();
            } else {
                activity_vip_tv_pay.setEnabled(false);
            }
            fragment_mine_vip_fl.setVisibility(View.VISIBLE);
            // Checking the gold button can fire onCheckedChanged and rebuild the grid before the
            // choose flags below are set, so the gold pay button, goods fields and enabled state
            // are set explicitly afterwards.
            mRadioButtons.get(0).setText(vipPayBeen.getGold_vip().title);
            mRadioButtons.get(1).setText(vipPayBeen.getPlatinum_vip().title);
            mRadioButtons.get(2).setText(vipPayBeen.getDiamond_vip().title);
            mRadioButtons.get(0).setChecked(true);
            // Marking the first package of every tier lets setVIPGrid find a chosen package when
            // the user switches tiers; get(0) requires each tier to have at least one package.
            vipPayBeen.getGold_vip().combo.get(0).choose = true;
            vipPayBeen.getPlatinum_vip().combo.get(0).choose = true;
            vipPayBeen.getDiamond_vip().combo.get(0).choose = true;
            // Color.parseColor throws IllegalArgumentException if the server colour string cannot
            // be parsed.
            activityVipTime.setTextColor(Color.parseColor(vipPayBeen.getGold_vip().border_color));
            ColorsUtil.setTintColor(acitivity_vip_img2, Color.parseColor(vipPayBeen.getGold_vip().border_color));
            setPayButton(vipPayBeen.getGold_vip().combo.get(0).yhmoney, vipPayBeen.getGold_vip().combo.get(0).getRealPrice());
            // Pay is enabled only when at least one channel exists and the preselected gold
            // package has a non-zero canbuy.
            if (vipPayBeen.getPal_channel() == null || vipPayBeen.getPal_channel().size() == 0||vipPayBeen.getGold_vip().combo.get(0).canbuy == 0) {
                activity_vip_tv_pay.setEnabled(false);
            }else{
                activity_vip_tv_pay.setEnabled(true);
            }
            activity_vip_tv_pay.setVisibility(View.VISIBLE);
            mGoodsId=vipPayBeen.getGold_vip().combo.get(0).getId()+"";
            mGoodsName=vipPayBeen.getGold_vip().combo.get(0).getTitle()+"";
            mGoodsPrice=vipPayBeen.getGold_vip().combo.get(0).getRealPrice()+"";
            payHeadBarAdapter.setStorkeColor(vipPayBeen.getGold_vip().getBorder_color());
            payHeadBarAdapter.notifyDataSetChanged();
            // The user order strings become the text switcher's rotating lines, started with an
            // interval argument of 1200.
            String[] strings = vipPayBeen.getUserOrder().toArray(new String[vipPayBeen.getUserOrder().size()]);
            mCustomTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(strings)
                    .startSwitch(1200);
        } else {
            Constant.USER_IS_VIP = false;
            activityUserImg.setImageResource(R.mipmap.hold_user_avatar);
            activityUserName.setText(LanguageUtil.getString(owner, R.string.MineNewFragment_nologin));
            activityVipTime.setText(user.getVip_desc());
        }
        // Runs for both login states, so getGold_vip and the other tiers must be present even for
        // a logged-out reply.
        selectGroup();
    }

    @Override
    public void initView() {
        // The agreement is ticked only when the stored "issetxy" value is exactly 1.
        aggrent = ShareUitls.getInt(owner, "issetxy", 0) == 1 ? true : false;
        if (aggrent) {
            activity_buyglod_authority_image.setImageResource(R.mipmap.pay_selected);
        } else {
            activity_buyglod_authority_image.setImageResource(R.mipmap.pay_unselected);
        }
        // When "lock" is set, the agreement row is hidden and agreement is forced true, so pay
        // cannot be blocked by a checkbox the user cannot see.
        if (ShareUitls.getBoolean(owner,"lock",false)){
            activity_vip_ll_hyxx.setVisibility(View.GONE);
            aggrent=true;
        }
        // These lists are created once and passed to the adapters below; later code only changes
        // their contents so the adapters keep seeing the same objects.
        iconList = new ArrayList<>();
        payListBeanList = new ArrayList<>();
        palChannelBeanList = new ArrayList<>();
        fragment_mine_vip_fl.setOnScrollChangeListener(this);
        activityHeadBarRcy.setLayoutManager(new LinearLayoutManager(owner, LinearLayoutManager.HORIZONTAL, false));//横向的
        payHeadBarAdapter = new RechargeVipAdapter(payListBeanList, owner);
        activityHeadBarRcy.setAdapter(payHeadBarAdapter);
        activityPayChannelRcy.setLayoutManager(new LinearLayoutManager(owner));
        rechargeChannelAdapter = new RechargeChannelAdapter(palChannelBeanList, owner);
        activityPayChannelRcy.setAdapter(rechargeChannelAdapter);
        rechargePrivilegeAdapter = new RechargePrivilegeAdapter(iconList, owner);
        framgentTequanRcy.setLayoutManager(new GridLayoutManager(owner, 4));
        framgentTequanRcy.setAdapter(rechargePrivilegeAdapter);
        mRadioGroup.setOnCheckedChangeListener(this);
        mVIPPowerItemAdapter=new VIPPowerItemAdapter(owner,mVIPPowerItems);
        mAdaptionGridViewNoMargin.setAdapter(mVIPPowerItemAdapter);
        initListener();
    }

    private int index;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // index is reset first, so a checkedId that matches no button (such as -1 after the check
        // is cleared) leaves index at 0 and returns early. The open button in onClick reads this
        // index.
        index = 0;
        RadioButton radioButton = null;
        for (int i = 0; i < mRadioButtons.size(); i++) {
            if (mRadioButtons.get(i).getId() == checkedId) {
                radioButton = mRadioButtons.get(i);
                index = i;
                break;
            }
        }
        if (radioButton == null) {
            return;
        }
        // Only the indicator image under the checked tier stays visible.
        for (ImageView view : mImageViews) {
            view.setVisibility(View.INVISIBLE);
        }
        mImageViews.get(index).setVisibility(View.VISIBLE);
        // Before the first reply vipPayBeen is null, so only the indicator changes.
        if (vipPayBeen != null) {
            switch (index) {
                case 0:
                    setVIPGrid(vipPayBeen.getGold_vip(),powerOpen1);
                    break;
                case 1:
                    setVIPGrid(vipPayBeen.getPlatinum_vip(),powerOpen2);
                    break;
                case 2:
                    setVIPGrid(vipPayBeen.getDiamond_vip(),powerOpen3);
                    break;
            }
        }
    }

    /**
     * Collapses the perk grid to four items unless the tier is expanded. For example, six perks
     * when collapsed show the first four, plus the open button and 40dp of bottom padding for it;
     * four or fewer perks always show in full with the button hidden. powerOpen is a parameter, so
     * setting it at the size check affects only this call, not the powerOpen1..3 fields.
     */
    private void setVIPGrid(VIPBean vip,boolean powerOpen) {
        mVIPPowerItems.clear();
        if(vip.powerserList.size()<=4){
            mVIPPowerItems.addAll(vip.powerserList);
            powerOpen=true;
        }else if(powerOpen){
            mVIPPowerItems.addAll(vip.powerserList);
        }else{
            mVIPPowerItems.addAll(vip.powerserList.subList(0,4));
        }
        ColorsUtil.setTintColor(acitivity_vip_img2,Color.parseColor(vip.border_color));
        mVIPPowerItemAdapter.color=vip.border_color;
        activityVipTime.setTextColor(Color.parseColor(vip.border_color));
        MyGlide.GlideImageNoSize(owner, vip.getBg_img(), activity_vip_head_bg);
        ((GradientDrawable) mAdaptionGridViewNoMargin.getBackground()).setStroke(ScreenUtils.dpToPx(2), Color.parseColor(vip.getBorder_color()));
        for (RadioButton radioButton : mRadioButtons) {
            ((GradientDrawable) radioButton.getBackground()).setStroke(ScreenUtils.dpToPx(2), Color.parseColor(vip.getBorder_color()));
        }
        if (powerOpen) {
            activity_vip_tv_open.setVisibility(View.GONE);
            mAdaptionGridViewNoMargin.setPadding(0,0,0,0);
        } else {
            activity_vip_tv_open.setVisibility(View.VISIBLE);
            mAdaptionGridViewNoMargin.setPadding(0,0,0, ScreenUtils.dpToPx(40));
        }
        payHeadBarAdapter.setStorkeColor(vip.getBorder_color());
        mVIPPowerItemAdapter.notifyDataSetChanged();
        // The choose flags live on the ComboBean objects inside vipPayBeen, so coming back to a
        // tier restores the package picked there earlier.
        payListBeanList.clear();
        payListBeanList.addAll(vip.getCombo());
        payHeadBarAdapter.notifyDataSetChanged();
        // For the tier's chosen package this updates the price button and goods fields; continue
        // only skips enabling pay. If several packages were flagged, the last one in the list
        // wins.
        for (ComboBean comboBean : vip.combo) {
            if(comboBean.choose) {
                setPayButton(comboBean.yhmoney, comboBean.getRealPrice());
                mGoodsId=comboBean.getId()+"";
                mGoodsName=comboBean.getTitle()+"";
                mGoodsPrice=comboBean.getRealPrice()+"";
                if(comboBean.canbuy == 0||vipPayBeen.getPal_channel() == null || vipPayBeen.getPal_channel().size() == 0){
                    activity_vip_tv_pay.setEnabled(false);
                    continue;
                }
                activity_vip_tv_pay.setEnabled(true);
            }
        }
    }

    private void initListener() {
        // Single choice: every channel is cleared before the clicked one is marked and stored for
        // pay().
        rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int postion) {
                for (VipPayBeen.PayChannel payChannelBean : palChannelBeanList) {
                    payChannelBean.choose = false;
                }
                palChannelBean = palChannelBeanList.get(postion);
                palChannelBean.choose = true;
                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });
        // Clears flags only on the current tier's packages, so other tiers keep their own
        // selection.
        payHeadBarAdapter.setOnRechargeClick(new RechargeVipAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int postion) {
                for (ComboBean payListBean : payListBeanList) {
                    payListBean.choose = false;
                }
                setPayButton(payListBeanList.get(postion).yhmoney, payListBeanList.get(postion).getRealPrice());
                payListBeanList.get(postion).choose = true;
                payHeadBarAdapter.notifyDataSetChanged();
                mGoodsId=payListBeanList.get(postion).getId()+"";
                mGoodsName=payListBeanList.get(postion).getTitle()+"";
                mGoodsPrice=payListBeanList.get(postion).getRealPrice()+"";
                // Same rule as initInfo and setVIPGrid: pay is disabled when canbuy is 0 or there
                // is no channel.
                if(payListBeanList.get(postion).canbuy == 0||vipPayBeen.getPal_channel() == null || vipPayBeen.getPal_channel().size() == 0){
                    activity_vip_tv_pay.setEnabled(false);
                    return;
                }
                activity_vip_tv_pay.setEnabled(true);
            }
        });
    }
    /**
     * When the discount is positive, the discount row shows it formatted by MoneyUtils. The button
     * text is "¥" + realPrice + the ok_pay string, for example "¥30" followed by that label, and
     * only the first character, "¥", is drawn at an absolute 12dp size.
     */
    private void setPayButton(float yhmoney, String realPrice) {
        if (yhmoney > 0) {//优惠大于0显示优惠价和原价
            activity_vip_dis_money_ll.setVisibility(View.VISIBLE);
            activity_vip_dis_money.setText("¥" + MoneyUtils.getNomalPrice(yhmoney));
        } else {//否则只显示原价
            activity_vip_dis_money_ll.setVisibility(View.GONE);
        }
        String text = "¥" + realPrice + getResources().getString(R.string.ok_pay);
        final Spannable span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(owner, 12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity_vip_tv_pay.setText(span);
    }
    /**
     * Per-tier expansion flags for the perk grid. They are only ever set to true, so an expanded
     * tier stays expanded across tier switches and reloads.
     */
    private boolean powerOpen1, powerOpen2, powerOpen3;

    @OnClick({R.id.activity_recharge_back_layout, R.id.activity_vip_tv_pay, R.id.activity_buyglod_authority_image, R.id.activity_vip_tv_open, R.id.activity_login_authority_info_text})
    public void onClick(View view) {
        // Debounce: a click within 700 ms of the last accepted click (lastClickTime is inherited)
        // is ignored, which also stops a double tap from starting two payments.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) <= 700) {
            return;
        }
        lastClickTime = currentTime;
        switch (view.getId()) {
            case R.id.activity_login_authority_info_text:
                // Opens the member service agreement in WebViewActivity, using the URL stored
                // under "app_hyfwxy".
                startActivity(new Intent(owner, WebViewActivity.class).putExtra("url", ShareUitls.getString(owner, "app_hyfwxy", ""))
                        .putExtra("title", LanguageUtil.getString(owner, R.string.vip_service_title)).putExtra("isCanUseDarkMode",true));
                break;
            // Expands the perk grid of the tier chosen by index; this uses vipPayBeen without a
            // null check.
            case R.id.activity_vip_tv_open:
                switch (index) {
                    case 0:
                        powerOpen1 = true;
                        setVIPGrid(vipPayBeen.getGold_vip(),powerOpen1);
                        break;
                    case 1:
                        powerOpen2 = true;
                        setVIPGrid(vipPayBeen.getPlatinum_vip(),powerOpen2);
                        break;
                    case 2:
                        powerOpen3 = true;
                        setVIPGrid(vipPayBeen.getDiamond_vip(),powerOpen3);
                        break;
                }
                break;
            case R.id.activity_recharge_back_layout:
                finish();
                break;
            case R.id.activity_vip_tv_pay://支付
                if(!aggrent){
                    MyToash.ToashError(owner, LanguageUtil.getString(owner, R.string.vip_service_check));
                    return;
                }
                pay();
                break;
            case R.id.activity_buyglod_authority_image:
                // Toggling only changes the in-memory flag and icon; the stored "issetxy" value is
                // not written here.
                aggrent = !aggrent;
                if (aggrent) {
                    activity_buyglod_authority_image.setImageResource(R.mipmap.pay_selected);
                } else {
                    activity_buyglod_authority_image.setImageResource(R.mipmap.pay_unselected);
                }
                break;
        }
    }
    /**
     * Picks the payment helper by channel_code. WeChat and Alipay first require their apps to be
     * installed (checked by package name); any other code goes through the web view helper. The
     * endpoint is "pay/action" + channel_code, for example "pay/actionalipay". The wait dialog
     * opened before each request is dismissed in the callback whether or not payment succeeded.
     */
    private void pay() {
        if(palChannelBean==null){
            return;
        }
        if ("wechat".equals(palChannelBean.channel_code)) {
            if (SystemUtil.checkAppInstalled(owner, "com.tencent.mm")) {
                WaitDialogUtils.showDialog(owner, 2);
                new WXGoPay(owner).requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, mGoodsPrice, "vip", new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean success) {
                        WaitDialogUtils.dismissDialog();
                    }
                });
            } else {
                MyToash.ToashError(owner, LanguageUtil.getString(owner, R.string.Mine_no_install_wechat));
            }
        } else if ("alipay".equals(palChannelBean.channel_code)) {
            if (SystemUtil.checkAppInstalled(owner, "com.eg.android.AlipayGphone")) {
                WaitDialogUtils.showDialog(owner, 2);
                new AlipayGoPay(owner).requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, mGoodsPrice, "vip", new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean success) {
                        WaitDialogUtils.dismissDialog();
                    }
                });
            } else {
                MyToash.ToashError(owner, LanguageUtil.getString(owner, R.string.Mine_no_install_alipay));
            }
        } else {
            WaitDialogUtils.showDialog(owner, 2);
            new WebViewGoPay(owner).requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, mGoodsPrice, "vip", new ReaderPay.PayListener() {
                @Override
                public void onResult(boolean success) {
                    WaitDialogUtils.dismissDialog();
                }
            });
        }
    }
    /**
     * Runs on the main thread. Type 2 means a payment succeeded: it toasts, records that the user
     * has paid, may prompt phone binding and posts RefreshVIP. Every event type then schedules a
     * reload after 1000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        if(refreshMine.type==2){
            MyToash.ToashSuccess(owner, LanguageUtil.getString(owner, R.string.PayActivity_zhifuok));
            UserUtils.putHasPay(owner, true);
            UserUtils.showBindPhoneDialog(owner);
            EventBus.getDefault().post(new RefreshVIP());
        }
        MyToash.setDelayedHandle(1000, new MyToash.DelayedHandle() {
            @Override
            public void handle() {
                // The delayed reload is skipped if the activity has been finished or destroyed in
                // the meantime.
                if(owner!=null&&!owner.isFinishing()&&!owner.isDestroyed()) {
                    initData();
                }
            }
        });
    }
    /**
     * Preselects the tier whose group_id matches the "group_id" extra, which defaults to -1. The
     * checks are independent, so if several tiers match, the last match stays checked; checking a
     * different button runs onCheckedChanged and setVIPGrid.
     */
    private void selectGroup() {
        int id = getIntent().getIntExtra("group_id", -1);
        if (vipPayBeen.getGold_vip().group_id == id) {
            mRadioButtons.get(0).setChecked(true);
        }
        if (vipPayBeen.getPlatinum_vip().group_id == id) {
            mRadioButtons.get(1).setChecked(true);
        }
        if (vipPayBeen.getDiamond_vip().group_id == id) {
            mRadioButtons.get(2).setChecked(true);
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The toolbar background alpha follows the scroll offset, so it fades in. For example,
        // scrollY 0 is transparent, 128 is about half opaque, and 255 or more is fully opaque.
        // Math.abs turns a negative overscroll offset into a positive alpha.
        if(scrollY<=255){
            int aphla=Math.abs(scrollY);
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(owner));
            gradientDrawable.setAlpha(aphla);
            activity_vip_toolbar_rl.setBackground(gradientDrawable);
        }else{
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(owner));
            gradientDrawable.setAlpha(255);
            activity_vip_toolbar_rl.setBackground(gradientDrawable);
        }
    }
}
