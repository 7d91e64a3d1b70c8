/*
 * Runs a coin recharge screen: initView reads the launching intent's extras, builds a three-column
 * grid of purchasable items and a list of payment channels over two field lists, and registers the
 * click callbacks. The "pay/buyGlod" response, parsed in initInfo, fills the user header and
 * refills both lists in place, preselecting the first item and channel. Item and channel clicks
 * update mGoodsId, mGoodsPrice and palChannelBean, which pay() reads once the agreement flag is
 * set. A RefreshMine event either closes the screen for chapter purchases or reloads the data.
 * Leaving through the back key or the back arrow can open a coin reward dialog when the
 * "rewardvideo" extra is 1 and the "Advert/videoCheck" response allows it.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.BuyGlodBean;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.pay.ReaderPay;
import com.syravan.module.pay.alipay.AlipayGoPay;
import com.syravan.module.pay.webviewpay.WebViewGoPay;
import com.syravan.module.pay.wxpay.WXGoPay;
import com.syravan.module.ui.adapter.RechargeBuyGlodAdapter;
import com.syravan.module.ui.adapter.RechargeChannelAdapter;
import com.syravan.module.ui.bwad.ReadAd;
import com.syravan.module.ui.dialog.CoinRewardDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.CustomTextSwitcher;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint check that flags the switch over R.id values in onClick.
 */
@SuppressLint("NonConstantResourceId")
public class BuyGlodActivity extends BaseActivity implements View.OnScrollChangeListener {
    @BindView(R.id.acitivity_vip_img)
    ImageView acitivityVipImg;
    @BindView(R.id.activity_vip_time)
    TextView activityVipTime;
    @BindView(R.id.activity_user_img)
    ImageView activityUserImg;

    @BindView(R.id.activity_user_name)
    TextView activityUserName;
    @BindView(R.id.activity_buyglod_recyclerView)
    RecyclerView activityHeadBarRcy;
    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activityPayChannelRcy;
    @BindView(R.id.activity_vip_tv_pay)
    TextView activity_vip_tv_pay;
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView public_sns_topbar_right_tv;
    @BindView(R.id.activity_buyglod_ns)
    View activity_buyglod_ns;

    @BindView(R.id.fragment_mine_head_tv_coin)
    TextView fragment_mine_head_tv_coin;
    @BindView(R.id.fragment_mine_head_tv_rate)
    TextView fragment_mine_head_tv_rate;
    @BindView(R.id.fragment_mine_head_tv_coindes)
    TextView fragment_mine_head_tv_coindes;


    @BindView(R.id.activity_buyglod_gold_gold_coin)
    TextView tvCoin;

    @BindView(R.id.fragment_vip_bg)
    ImageView fragment_vip_bg;
    //滚动文本
    @BindView(R.id.activity_buyglod_textswitcher)
    CustomTextSwitcher mCustomTextSwitcher;
    @BindView(R.id.activity_buyglod_ll_vip)
    View activity_buyglod_ll_vip;
    @BindView(R.id.activity_buyglod_ll_hyxx)
    View activity_buyglod_ll_hyxx;
    @BindView(R.id.activity_buyglod_authority_image)
    ImageView activity_buyglod_authority_image;
    @BindView(R.id.activity_buyglod_gold_ll_notic)
    View llNotic;
    @BindView(R.id.activity_buyglod_buy_title)
    TextView activity_buyglod_buy_title;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.activity_buyglod_layout)
    View layout;
    /**
     * Price text from the "ChapterPrice" extra; when non-null it switches on the price notice
     * block.
     */
    private String chapterPrice;
    /**
     * Values 1, 2 and 3 from the "chapterType" extra mark a chapter purchase: they pick the notice
     * title and make RefreshPay finish instead of reloading.
     */
    private int chapterType;
    /**
     * The selected item's id, title and price, stored as strings; set by initInfo and by the item
     * adapter callbacks, and read by pay().
     */
    public String mGoodsId;
    public String mGoodsName;
    public String mGoodsPrice;

    private RechargeBuyGlodAdapter payHeadBarAdapter;
    private List<BuyGlodBean.BuyGlodItem> payListBeanList;
    private VipPayBeen.PayChannel palChannelBean;
    private List<VipPayBeen.PayChannel> palChannelBeanList;
    private RechargeChannelAdapter rechargeChannelAdapter;
    public int customPoint = -1;

    /**
     * Agreement flag that gates the pay button; loaded from preferences in initView and toggled by
     * the checkbox image.
     */
    private boolean aggrent = true;
    public int rate;
    private BuyGlodBean bean;
    private BookChapter bookChapter;
    /**
     * Stays null until a videoCheck response parses; while null, back always just finishes.
     */
    private ReadAd readAd;
    /**
     * Copied from the "rewardvideo" extra; only 1 enables the reward dialog path on back.
     */
    private int showRewardVideo;

    /**
     * Asks the server whether a reward video can be offered, sending osType 2 and position 13.
     * Because this replaces readerParams, any later initData request is built from this same
     * instance and carries these extras too.
     */
    private void canShowReward() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("osType", 2);
        readerParams.putExtraParams("position", 13);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Advert/videoCheck", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String data) {
                // An empty body, a parse exception or an error response all leave readAd null, so
                // back simply finishes.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        readAd = gson.fromJson(data, ReadAd.class);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    private void initListener() {
        // The top bar back arrow follows the same rule as onKeyDown: show the reward dialog when
        // allowed, otherwise finish.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showRewardVideo == 1) {
                    if (readAd != null && readAd.reward_conf.can_show) {
                        showCoinDialog();
                        return;
                    }
                }
                finish();
            }
        });
        // Single selection: every channel's choose flag is cleared before the tapped one is set,
        // and palChannelBean becomes the channel pay() will use.
        rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int index) {
                for (VipPayBeen.PayChannel payChannel : palChannelBeanList) {
                    payChannel.choose = false;
                }
                palChannelBean = palChannelBeanList.get(index);
                palChannelBean.choose = true;
                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });
        // Same single-selection pattern for items; the pay button label becomes the price plus the
        // pay text, e.g. price 30 gives "¥30  " followed by that string.
        payHeadBarAdapter.setOnRechargeClick(new RechargeBuyGlodAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int index) {
                for (BuyGlodBean.BuyGlodItem buyGlodItem : payListBeanList) {
                    buyGlodItem.choose = false;
                }
                activity_vip_tv_pay.setText("¥" + payListBeanList.get(index).price + "  " + getResources().getString(R.string.BaoyueActivity_now_pay));
                payListBeanList.get(index).choose = true;
                payHeadBarAdapter.notifyDataSetChanged();
                mGoodsId = payListBeanList.get(index).id + "";
                mGoodsName = payListBeanList.get(index).title + "";
                mGoodsPrice = payListBeanList.get(index).price + "";
            }

            // Receives the item itself rather than an index, and updates the label and goods
            // fields without touching any choose flags.
            @Override
            public void onRefresh(BuyGlodBean.BuyGlodItem index) {
                activity_vip_tv_pay.setText("¥" + index.price + "  " + getResources().getString(R.string.BaoyueActivity_now_pay));
                mGoodsId = index.id + "";
                mGoodsName = index.title + "";
                mGoodsPrice = index.price + "";
            }
        });
    }

    /**
     * Does nothing until a channel is selected, which initInfo does only when the channel list is
     * non-empty. Every branch posts to "pay/action" plus the channel code with product type
     * "coin". The wait dialog is dismissed whatever result flag comes back, which this method does
     * not read.
     */
    private void pay() {
        if (palChannelBean == null) {
            return;
        }
        // Calling equals on the literal tolerates a null channel_code, which then falls through to
        // the web view branch.
        if ("wechat".equals(palChannelBean.channel_code)) {
            // The app-specific branches first check that the matching package is installed and
            // show an error toast instead of starting a payment when it is missing.
            if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                WaitDialogUtils.showDialog(activity, 2);
                WXGoPay WXGoPay = new WXGoPay(activity);
                WXGoPay.requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, mGoodsPrice, "coin", new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean result) {
                        WaitDialogUtils.dismissDialog();
                    }
                });
            } else {
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
            }
        } else if ("alipay".equals(palChannelBean.channel_code)) {
            if (SystemUtil.checkAppInstalled(activity, "com.eg.android.AlipayGphone")) {
                WaitDialogUtils.showDialog(activity, 2);
                AlipayGoPay AlipayGoPay = new AlipayGoPay(activity);
                AlipayGoPay.requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, mGoodsPrice, "coin", new ReaderPay.PayListener() {
                    @Override
                    public void onResult(boolean result) {
                        WaitDialogUtils.dismissDialog();
                    }
                });
            } else {
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_alipay));
            }
        } else {
            // Any other channel code, including null, goes through the web view payment flow, with
            // no install check.
            WaitDialogUtils.showDialog(activity, 2);
            WebViewGoPay WebViewGoPay = new WebViewGoPay(activity);
            WebViewGoPay.requestPayOrder("pay/action" + palChannelBean.channel_code, mGoodsId, palChannelBean.channel_id, mGoodsPrice, "coin", new ReaderPay.PayListener() {
                @Override
                public void onResult(boolean result) {
                    WaitDialogUtils.dismissDialog();
                }
            });
        }
    }

    /**
     * Only reached when readAd and its reward_conf flag allow it. The dialog's dismiss callback
     * finishes the activity, so closing the dialog also closes this screen. showAllowingStateLoss
     * lets it show even after the activity state has been saved.
     */
    private void showCoinDialog() {
        CoinRewardDialogFragment coinRewardDialogFragment = new CoinRewardDialogFragment(activity, readAd.reward_conf, bookChapter, new CoinRewardDialogFragment.BackOnClickListener() {
            @Override
            public void dismiss() {
                finish();
            }
        });
        coinRewardDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "CoinRewardDialogFragment");
    }

    /**
     * Runs on the main thread for every RefreshMine event; type 2 is treated as a completed
     * payment and shows the success toast first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        if (refreshMine.type == 2) {
            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.PayActivity_zhifuok));
        }
        //如果是章节付款...不用UI更新
        if (chapterType == 1 || chapterType == 2 || chapterType == 3) {
            finish();
            return;
        }
        // Only non-chapter payments reach this point: a type 2 event records that the user has
        // paid and prompts the bind-phone dialog.
        if (refreshMine.type == 2) {
            UserUtils.putHasPay(activity, true);
            UserUtils.showBindPhoneDialog(activity);
        }
        // Reloads the wallet data after 1000 ms; the liveness check skips the reload if the
        // activity finished or was destroyed during the delay.
        MyToash.setDelayedHandle(1000, new MyToash.DelayedHandle() {
            @Override
            public void handle() {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    initData();
                }
            }
        });
    }

    /**
     * Sets the flags that request a top bar with back and right buttons and the wallet title, then
     * returns the layout to inflate.
     */
    @Override
    public int initContentView() {
        hasTopBar = true;
        hasBackButton = true;
        hasRightButton = true;
        titleResId = R.string.CashOut_my_wallet;
        return R.layout.activity_buyglod;
    }

    @Override
    public void initData() {
        // Reuses the current readerParams and hands the response to the shared responseListener.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "pay/buyGlod", readerParams.generateParamsJson(), responseListener);
    }

    /**
     * Fills the screen from the "pay/buyGlod" response; a null parse result leaves everything as
     * it was.
     */
    @Override
    public void initInfo(String data) {
        bean = gson.fromJson(data, BuyGlodBean.class);
        if (bean != null) {
            activityUserName.setText(bean.getUser().nickname);
            if (bean.getUser().avatar != null && !bean.getUser().avatar.isEmpty()) {
                MyGlide.GlideImageHeadNoSize(activity, bean.getUser().avatar, activityUserImg);
            } else {
                activityUserImg.setImageResource(R.mipmap.hold_user_avatar);
            }
            // Status 0 means not VIP: shows vip_desc and clears the global Constant.USER_IS_VIP.
            // Any other value sets it and shows group name and date joined by "-".
            if (bean.getUser().baoyue_status == 0) {
                Constant.USER_IS_VIP = false;
                activityVipTime.setText(bean.user.vip_desc);
            } else {
                Constant.USER_IS_VIP = true;
                activityVipTime.setText(bean.user.group_name + "-" + bean.user.display_date);
            }

            //会员充值框
            payHeadBarAdapter.setRate(bean.getPanelvip_one().get(0).rate);//金豆兑换率

            // With at least one channel, the first item and first channel are preselected and the
            // pay button is enabled; this branch requires getItems() to be non-empty. With no
            // channels the button stays disabled.
            if (bean.getPal_channel() != null && bean.getPal_channel().size() > 0) {
                palChannelBean = bean.getPal_channel().get(0);
                bean.getItems().get(0).choose = true;
                bean.getPal_channel().get(0).choose = true;
                activity_vip_tv_pay.setEnabled(true);
                activity_vip_tv_pay.setText("¥" + bean.getItems().get(0).price + "  " + getResources().getString(R.string.BaoyueActivity_now_pay));
                mGoodsId = bean.getItems().get(0).id + "";
                mGoodsName = bean.getItems().get(0).title + "";
                mGoodsPrice = bean.getItems().get(0).price + "";
            } else {
                activity_vip_tv_pay.setEnabled(false);
            }
            // The scroll container is made visible only once data has arrived.
            activity_buyglod_ns.setVisibility(View.VISIBLE);
            // Cycles the userOrder entries through the text switcher with the down-up in/out
            // animations at an interval of 1200.
            mCustomTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation).setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(bean.userOrder).startSwitch(1200);


            // Both the stored rate and the rate tip come from the first panelvip_one entry, so
            // that list must not be empty.
            rate = bean.getPanelvip_one().get(0).rate;
            fragment_mine_head_tv_rate.setText(bean.getPanelvip_one().get(0).tips);
            fragment_mine_head_tv_coin.setText(bean.user.gold_remain + "");

            // The lists are cleared and refilled rather than replaced, because both adapters were
            // built on these exact list instances in initView.
            palChannelBeanList.clear();
            if (bean.getPal_channel() != null) {
                palChannelBeanList.addAll(bean.getPal_channel());
            }
            rechargeChannelAdapter.notifyDataSetChanged();

            payListBeanList.clear();
            // Items are copied without a null check, unlike the channels above.
            payListBeanList.addAll(bean.getItems());
            payHeadBarAdapter.notifyDataSetChanged();

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The agreement starts checked only when the stored int "issetxy" equals 1, and the
        // checkbox image follows it.
        aggrent = ShareUitls.getInt(activity, "issetxy", 0) == 1;
        if (aggrent) {
            activity_buyglod_authority_image.setImageResource(R.mipmap.pay_selected);
        } else {
            activity_buyglod_authority_image.setImageResource(R.mipmap.pay_unselected);
        }
        // When Constant.isLock is true the agreement is forced on and the hyxx block is hidden;
        // otherwise the vip block is hidden instead.
        if (Constant.isLock(activity)) {
            aggrent = true;
            activity_buyglod_ll_hyxx.setVisibility(View.GONE);
        } else {
            activity_buyglod_ll_vip.setVisibility(View.GONE);
        }

        // Scroll events drive the top bar fade in onScrollChange.
        activity_buyglod_ns.setOnScrollChangeListener(this);
        showRewardVideo = intent.getIntExtra("rewardvideo", 0);
        chapterType = intent.getIntExtra("chapterType", 0);
        chapterPrice = intent.getStringExtra("ChapterPrice");
        bookChapter = (BookChapter) intent.getSerializableExtra("BookChapter");

        // The videoCheck request is sent only when the reward dialog could be used.
        if (showRewardVideo == 1) {
            canShowReward();
        }

        // Shows the chapter price notice; chapterType 1 or 2 selects the MineNewFragment_coin
        // title, 3 selects coin2, and any other value keeps the layout's default text.
        if (chapterPrice != null) {
            llNotic.setVisibility(View.VISIBLE);
            tvCoin.setText(chapterPrice);
            if (chapterType == 1 || chapterType == 2) {
                activity_buyglod_buy_title.setText(LanguageUtil.getString(activity, R.string.MineNewFragment_coin));
            } else {
                if (chapterType == 3) {
                    activity_buyglod_buy_title.setText(LanguageUtil.getString(activity, R.string.MineNewFragment_coin2));
                }
            }
        } else {
            llNotic.setVisibility(View.GONE);
        }
        // An optional "RechargeTitle" extra replaces the wallet title.
        String rechargeTitle = intent.getStringExtra("RechargeTitle");
        if (rechargeTitle != null) {
            titleView.setText(rechargeTitle);
        }


        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.buy_record));

        // The top bar starts fully transparent and becomes opaque as the content scrolls.
        topBar.setBackgroundResource(R.color.transparent);

        // These lists must exist before the adapters are built, and stay the same instances for
        // the activity's lifetime.
        payListBeanList = new ArrayList<>();
        palChannelBeanList = new ArrayList<>();

        activityPayChannelRcy.setLayoutManager(new LinearLayoutManager(activity));
        rechargeChannelAdapter = new RechargeChannelAdapter(palChannelBeanList, activity);
        activityPayChannelRcy.setAdapter(rechargeChannelAdapter);

        // The items are laid out in a three-column grid.
        activityHeadBarRcy.setLayoutManager(new GridLayoutManager(activity, 3));
        payHeadBarAdapter = new RechargeBuyGlodAdapter(payListBeanList, activity);
        activityHeadBarRcy.setAdapter(payHeadBarAdapter);
        // Has to run after both adapters exist, because it registers callbacks on them.
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the keyboard opens, and keeps the soft
        // keyboard hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public void onThemeChanged() {
    }

    @OnClick({
            R.id.public_sns_topbar_right_tv,
            R.id.fragment_mine_buyglod,
            R.id.activity_vip_tv_pay,
            R.id.activity_login_authority_info_text,
            R.id.activity_buyglod_withdraw_tv,
            R.id.activity_buyglod_authority_image,
            R.id.activity_buyglod_tv_vip})
    public void onClick(View view) {
        // Debounce: a click within 700 ms of the last accepted click is ignored, e.g. taps at 0 ms
        // and 500 ms run only the first.
        long now = System.currentTimeMillis();
        if (now - lastClickTime <= 700) {
            return;
        }
        lastClickTime = now;
        switch (view.getId()) {
            case R.id.activity_buyglod_tv_vip://VIP
                startActivity(new Intent(activity, VIPActivity.class));
                break;
            case R.id.activity_buyglod_withdraw_tv://提现
                startActivity(new Intent(activity, WithDrawActivity.class));
                break;
            // Both ids open the purchase record screen: BaseActivity option 18 with productType 0.
            case R.id.fragment_mine_buyglod:
            case R.id.public_sns_topbar_right_tv://购买记录
                Intent in = new Intent(activity, BaseOptionActivity.class);
                in.putExtra("productType", 0);
                in.putExtra("title", LanguageUtil.getString(activity, R.string.buy_record));
                in.putExtra("OPTION", 18);
                startActivity(in);
                break;
            case R.id.activity_vip_tv_pay://立即购买
                // Payment is refused with an error toast until the agreement checkbox is on.
                if (!aggrent) {
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.vip_service_check));
                    return;
                }
                pay();
                break;
            // The toggle lives only in memory; initView reloads the flag from the "issetxy"
            // preference next time.
            case R.id.activity_buyglod_authority_image:
                aggrent = !aggrent;
                if (aggrent) {
                    activity_buyglod_authority_image.setImageResource(R.mipmap.pay_selected);
                } else {
                    activity_buyglod_authority_image.setImageResource(R.mipmap.pay_unselected);
                }
                break;
            // Opens the service agreement in a web view using the URL stored under "app_hyfwxy",
            // with dark mode allowed.
            case R.id.activity_login_authority_info_text:
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url",
                        ShareUitls.getString(activity, "app_hyfwxy", "")).putExtra("title", LanguageUtil.getString(activity, R.string.vip_service_title)).putExtra("isCanUseDarkMode", true));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same rule as the top bar arrow and returns false without calling super;
        // every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showRewardVideo == 1) {
                if (readAd != null && readAd.reward_conf.can_show) {
                    showCoinDialog();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * scrollY:初始值为0x0,0,向下滚动Y值增加;向上滚动Y值减少
     * oldScrollY:上次滚动的Y值
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bar's alpha follows scrollY up to 255, e.g. scrollY 100 gives alpha 100 of 255
        // (about 39% opaque). Past 255 it stays fully opaque, and Math.abs turns a negative
        // overscroll value into a positive alpha.
        if (scrollY <= 255) {
            int nAlpha = Math.abs(scrollY);
            // Each scroll event builds a fresh drawable in the theme's white-or-black background
            // colour, so the bar follows the current theme.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            drawable.setAlpha(nAlpha);
            topBar.setBackground(drawable);

        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            drawable.setAlpha(255);
            topBar.setBackground(drawable);
        }
    }
}
