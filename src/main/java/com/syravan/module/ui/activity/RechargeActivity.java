/*
 * Shows one recharge page, either a VIP or a gold purchase, chosen by the "RechargeType" intent
 * extra, and starts payment for the item the page's fragment has selected. initView reads the
 * intent extras, builds one fragment into fragmentList and gives that list to the ViewPager
 * adapter. onClick and onKeyDown later branch on the same rechargeType string, so the pay button
 * acts only when it is "vip" or "gold". payGood checks connectivity and the chosen channel, then
 * starts an in-app payment through WXGoPay or AlipayGoPay, or opens WebViewActivity on a gateway
 * URL.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.PayBeen;
import com.syravan.module.pay.ReaderPay;
import com.syravan.module.pay.alipay.AlipayGoPay;
import com.syravan.module.pay.wxpay.WXGoPay;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.fragment.RechargeGoldFragment;
import com.syravan.module.ui.fragment.RechargeVipFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.ShadowDrawable;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.activity_viewpager)
    ViewPager viewPager;
    @BindView(R.id.pay_recharge_tv)
    TextView pay_recharge_tv;
    @BindView(R.id.activity_recharge_title)
    TextView title;
    @BindView(R.id.activity_recharge_right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.activity_recharge_right_tv)
    TextView rightTv;

    @BindView(R.id.pay_recharge_tv_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.pay_recharge_tv_layout_tv)
    TextView bottomTitle;
    @BindView(R.id.activity_pay_tv)
    TextView activity_pay_tv;


    private RechargeVipFragment rechargeVipFragment;
    private RechargeGoldFragment rechargeGoldFragment;

    /**
     * Value of the "RechargeType" extra; it decides which fragment is built, whether back closes
     * the page and which fragment payGood reads from.
     */
    private String rechargeType; //传递过来的
    /**
     * Handed unchanged to RechargeGoldFragment; the vip branch does not use it.
     */
    private String chapterPrice;//传递过来的

    /**
     * Filled in initView with at most one fragment, because only one branch can add. It is read by
     * the pager adapter and by onThemeChanged.
     */
    private List<Fragment> fragmentList;

    @Override
    public int initContentView() {
        immersiveStatusBar = true;
        return R.layout.activity_new_recharge;
    }

    private void showCoinDialog() {

    }

    @Override
    public void initView() {
        activity = this;

        fragmentList = new ArrayList<>();

        title.setText(intent.getStringExtra("RechargeTitle"));
        rightTv.setText(intent.getStringExtra("RechargeRightTitle"));
        rechargeType = intent.getStringExtra("RechargeType");
        chapterPrice = intent.getStringExtra("ChapterPrice");

        // Only "vip" and "gold" build a fragment; any other value leaves fragmentList empty and
        // the pager with no pages. The vip branch hides the right-hand header entry, which opens
        // recharge records in onClick, and labels the pay button with a different string than
        // gold.
        if (rechargeType.equals("vip")) {
            rightLayout.setVisibility(View.GONE);
            rechargeVipFragment = new RechargeVipFragment(pay_recharge_tv);
            fragmentList.add(rechargeVipFragment);
            activity_pay_tv.setText(LanguageUtil.getString(activity, R.string.BaoyueActivity_kaitong));
        } else if (rechargeType.equals("gold")) {
            rightLayout.setVisibility(View.VISIBLE);
            rechargeGoldFragment = new RechargeGoldFragment(pay_recharge_tv, chapterPrice);
            fragmentList.add(rechargeGoldFragment);
            activity_pay_tv.setText(LanguageUtil.getString(activity, R.string.BaoyueActivity_now_pay));
        }

        // The bottom bar gets its drop shadow only outside dark mode.
        if (!SystemUtil.isAppDarkMode(activity)) {
            ShadowDrawable.setShadowDrawable(bottomLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity), 0, ContextCompat.getColor(activity, R.color.black_alpha_30), 2, 0, -3);
        }

        // The adapter reads fragmentList on every getCount and getItem call, so the list has to be
        // filled before this point, as it is above.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        // Writes "UC_CALLBACK" as true the first time this page opens; later runs find it already
        // true and leave it as it is.
        if (!ShareUitls.getBoolean(this, "UC_CALLBACK", false)) {
            ShareUitls.putBoolean(this, "UC_CALLBACK", true);
        }
    }

    @Override
    public void initInfo(String result) {
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.activity_recharge_back_layout, R.id.pay_recharge_tv_layout, R.id.activity_pay_tv, R.id.activity_recharge_right_layout})
    public void onClick(View v) {
        // Manual 700 ms debounce, and lastClickTime moves only when a click is accepted. Example:
        // clicks at 1000, 1500 and 1750 ms give gaps of 500 and 750 from the last accepted click,
        // so 1500 is dropped and 1750 is handled.
        long nowTimeL = System.currentTimeMillis();
        if ((nowTimeL - lastClickTime) > 700) {
            lastClickTime = nowTimeL;
            switch (v.getId()) {
                // The back arrow calls showCoinDialog on gold pages instead of finishing; every
                // other type finishes.
                case R.id.activity_recharge_back_layout:
                    if (rechargeType.equals("gold")) {
                        showCoinDialog();
                    } else {
                        finish();
                    }
                    break;
                case R.id.activity_pay_tv:
                    // Payment runs only when LoginUtils.goToLogin returns true. The fragment's
                    // selected channel and goods id then go to payGood, which reports a null value
                    // there as a pay error toast rather than failing.
                    if (LoginUtils.goToLogin(activity)) {
                        if (rechargeType.equals("vip")) {
                            payGood(rechargeVipFragment.palChannelBean, rechargeVipFragment.mGoodsId);
                        } else if (rechargeType.equals("gold")) {
                            payGood(rechargeGoldFragment.palChannelBean, rechargeGoldFragment.mGoodsId);
                        }
                    }
                    break;
                // Opens the recharge records list in BaseOptionActivity with OPTION 8; this header
                // entry is visible only on gold pages.
                case R.id.activity_recharge_right_layout:
                    startActivity(new Intent(activity, BaseOptionActivity.class)
                            .putExtra("title", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu))
                            .putExtra("OPTION", 8));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the activity reference after the base teardown has run.
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling from running on
        // gold pages, so the page stays open. Other keys and types go through super.
        if (keyCode == KeyEvent.KEYCODE_BACK && rechargeType.equals("gold")) {
            showCoinDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onThemeChanged() {
        // The theme is reapplied first so that the color lookups below read the new theme's
        // values; then each fragment in the list refreshes itself.
        activity.setTheme(SystemUtil.getTheme(this));
        applyTheme(activity);
        viewPager.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        bottomLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        bottomTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        if (!this.fragmentList.isEmpty()) {
            for (Fragment fragment : this.fragmentList) {
                if (fragment instanceof RechargeVipFragment) {
                    ((RechargeVipFragment) fragment).onThemeChanged();
                } else if (fragment instanceof RechargeGoldFragment) {
                    ((RechargeGoldFragment) fragment).onThemeChanged();
                }
            }
        }
    }

    /**
     * 支付
     */
    public void payGood(PayBeen.ItemsBean.PalChannelBean palChannelBean, final String mGoosId) {
        // Checks run in a set order: connectivity first, then a null channel or goods id. Either
        // failure shows an error toast and returns before any wait dialog appears.
        if (!InternetUtils.internet(RechargeActivity.this.activity)) {
            MyToash.ToashError(RechargeActivity.this.activity, LanguageUtil.getString(RechargeActivity.this.activity, R.string.splashactivity_nonet));
            return;
        }
        if (null == palChannelBean || null == mGoosId) {
            MyToash.ToashError(RechargeActivity.this.activity, LanguageUtil.getString(RechargeActivity.this.activity, R.string.PayActivity_zhifucuowu));
            return;
        }
        // pay_type 1 picks an in-app SDK by channel_id (1 uses WXGoPay, 2 uses AlipayGoPay). Types
        // 2 and 4 open a gateway page, and any other value does nothing.
        switch (palChannelBean.getPay_type()) {
            case 1://SDK支付
                if (palChannelBean.getChannel_id() == 1) {
                    // The wait dialog appears only after the app check passes, and the PayListener
                    // dismisses it whether isSuccess is true or false. Both SDK requests send "0",
                    // "0", "vip" whatever the page's rechargeType.
                    if (SystemUtil.checkAppInstalled(RechargeActivity.this.activity, "com.tencent.mm")) {
                        WaitDialogUtils.showDialog(RechargeActivity.this.activity, 2);
                        WXGoPay wxPay = new WXGoPay(RechargeActivity.this.activity);
                        wxPay.requestPayOrder("pay/wxpay", mGoosId, "0", "0", "vip", new ReaderPay.PayListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                WaitDialogUtils.dismissDialog();
                            }
                        });
                    } else {
                        MyToash.ToashError(RechargeActivity.this.activity, LanguageUtil.getString(RechargeActivity.this.activity, R.string.Mine_no_install_wechat));
                    }
                } else if (palChannelBean.getChannel_id() == 2) {
                    if (SystemUtil.checkAppInstalled(RechargeActivity.this.activity, "com.eg.android.AlipayGphone")) {
                        WaitDialogUtils.showDialog(RechargeActivity.this.activity, 2);
                        AlipayGoPay alipayPay = new AlipayGoPay(RechargeActivity.this.activity);
                        alipayPay.requestPayOrder("pay/alipay", mGoosId, "0", "0", "vip", new ReaderPay.PayListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                WaitDialogUtils.dismissDialog();
                            }
                        });
                    } else {
                        MyToash.ToashError(RechargeActivity.this.activity, LanguageUtil.getString(RechargeActivity.this.activity, R.string.Mine_no_install_alipay));
                    }
                }
                break;
            case 2:
            case 4://三方跳转
                // A null or empty gateway skips navigation without any message.
                if (null != palChannelBean.getGateway() && !TextUtils.isEmpty(palChannelBean.getGateway())) {
                    Intent intent = new Intent();
                    intent.setClass(RechargeActivity.this.activity, WebViewActivity.class);
                    intent.putExtra("title", palChannelBean.getTitle());
                    // The separator keeps a single query string. "gw/pay" becomes
                    // "gw/pay?token=T&goods_id=G", while "gw/pay?a=1" becomes
                    // "gw/pay?a=1&token=T&goods_id=G".
                    if (palChannelBean.getGateway().contains("?")) {
                        intent.putExtra("url", palChannelBean.getGateway() + "&token=" + UserUtils.getToken(RechargeActivity.this.activity) + "&goods_id=" + mGoosId);
                    } else {
                        intent.putExtra("url", palChannelBean.getGateway() + "?token=" + UserUtils.getToken(RechargeActivity.this.activity) + "&goods_id=" + mGoosId);
                    }
                    //Type : 2  跳转到默认浏览器
                    if (palChannelBean.getPay_type() == 2) {
                        // pay_type 4 leaves this extra unset and stays in the in-app
                        // WebViewActivity.
                        intent.putExtra("is_otherBrowser", true);
                    }
                    RechargeActivity.this.startActivity(intent);
                }
                break;
        }
    }
}
