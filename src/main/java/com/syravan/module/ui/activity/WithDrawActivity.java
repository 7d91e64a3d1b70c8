/*
 * Shows a withdrawal screen: initData posts pay/widthIndex, and initInfo fills the balance card,
 * amount hint, about text, scrolling order ticker and the payout channel list from the parsed
 * WithIndexBean. The channel list is one ArrayList shared with RechargeChannelAdapter, so tapping
 * a row updates the choose flags and palChannelBean, and cashApply later reads that selection.
 * cashApply either sends the user to bind an account or posts pay/CashApply after setting
 * requestFlag to 1, and initInfo uses that flag to tell the apply reply from the index reply. A
 * CashOutRefarsh event reloads the index after a one-second delay.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.CashOutRefarsh;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.model.WithIndexBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.RechargeChannelAdapter;
import com.syravan.module.ui.utils.CashierInputFilter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.CustomTextSwitcher;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.activity_buyglod_ns)
    View activity_buyglod_ns;

    @BindView(R.id.activity_buyglod_layout)
    View layout;

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.activity_about_top_layout)
    LinearLayout topLayout;

    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activityPayChannelRcy;

    @BindView(R.id.activity_buyglod_textswitcher)
    CustomTextSwitcher mCustomTextSwitcher;

    @BindView(R.id.fragment_vip_bg)
    RelativeLayout fragment_vip_bg;

    @BindView(R.id.fragment_mine_head_tv_rate)
    TextView fragment_mine_head_tv_rate;

    @BindView(R.id.fragment_mine_head_tv_coin)
    TextView fragment_mine_head_tv_coin;


    @BindView(R.id.fragment_mine_head_tv_coindes)
    TextView fragment_mine_head_tv_coindes;

    @BindView(R.id.activity_vip_tv_pay)
    TextView activity_vip_tv_pay;

    @BindView(R.id.activity_withdrow_money_tv)
    TextView activity_withdrow_money_tv;

    @BindView(R.id.activity_withdraw_about_tv)
    TextView activity_withdraw_about_tv;

    @BindView(R.id.pay_item_title2)
    EditText editText;


    /**
     * Last parsed index reply, null until the first reply arrives; the all button and the
     * minimum-amount check in cashApply both read it.
     */
    private WithIndexBean bean;

    private RechargeChannelAdapter rechargeChannelAdapter;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; a new list here would leave the adapter showing the old one.
     */
    private List<VipPayBeen.PayChannel> palChannelBeanList;

    /**
     * Currently selected channel, null until initInfo picks the first one; cashApply does nothing
     * while it is null.
     */
    private VipPayBeen.PayChannel palChannelBean;

    @Override
    public int initContentView() {
        isloadHead = true;
        iswhiteFont = true;
        return R.layout.activity_withdraw;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        palChannelBeanList = new ArrayList<>();

        // Sizes the balance card to the screen width minus 30dp at a 3:1 ratio; for example, if
        // dp2px returns 90 on a 1080px screen, the width is 990 and the height is 330 by integer
        // division.
        ViewGroup.LayoutParams layoutParams = fragment_vip_bg.getLayoutParams();
        ScreenSizeUtils instance = ScreenSizeUtils.getInstance(activity);
        int width = instance.getScreenWidth() - ImageUtil.dp2px(activity, 30.0F);
        layoutParams.width = width;
        layoutParams.height = width / 3;
        fragment_vip_bg.setLayoutParams(layoutParams);

        activityPayChannelRcy.setLayoutManager(new LinearLayoutManager(activity));
        rechargeChannelAdapter = new RechargeChannelAdapter(palChannelBeanList, activity);
        activityPayChannelRcy.setAdapter(rechargeChannelAdapter);

        // 限制输入为金额格式
        InputFilter[] f = {new CashierInputFilter()};
        editText.setFilters(f);
        initListener();
    }

    private void initListener() {
        rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int po) {
                // Clears every flag before setting the tapped one, so at most one channel shows as
                // chosen; the whole list is redrawn because the previously chosen row can be
                // anywhere.
                for (VipPayBeen.PayChannel payChannel : palChannelBeanList) {
                    payChannel.choose = false;
                }
                palChannelBean = palChannelBeanList.get(po);
                palChannelBean.choose = true;

                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Loads the index data, which initInfo renders while requestFlag is not 1.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "pay/widthIndex", requestParams.generateParamsJson(), responseListener);
    }


    @Override
    public void initInfo(String json) {
        // requestFlag is set to 1 only by cashApply, so any other value means the payload is the
        // index reply.
        if (requestFlag != 1) {
            WithIndexBean withIndexBean = gson.fromJson(json, WithIndexBean.class);
            this.bean = withIndexBean;
            // A null parse leaves the content hidden, since activity_buyglod_ns is only made
            // visible further down.
            if (null == bean) {
                return;
            }
            titleView.setText(bean.title);
            activity_withdraw_about_tv.setText(bean.about);
            activity_withdrow_money_tv.setText(String.format(LanguageUtil.getString(activity, R.string.can_withdrow_money), bean.assets.money_maxnum));
            editText.setHint(String.format(LanguageUtil.getString(activity, R.string.withdrow_min), bean.config.min_num));


            // Index 0 serves as the default channel and as the source of the card styling, so the
            // reply must hold at least one channel and one panel entry, or get(0) throws.
            palChannelBean = bean.getPal_channel().get(0);//默认渠道
            bean.getPal_channel().get(0).choose = true;

            activity_vip_tv_pay.setText(String.format(LanguageUtil.getString(activity, R.string.withdraw_thistime), bean.config.tx_free));
            activity_buyglod_ns.setVisibility(View.VISIBLE);


            // Starts the ticker that cycles through the user order lines every 1200 ms.
            mCustomTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(bean.userOrder).
                    startSwitch(1200L);

            MyGlide.glideBg(activity, bean.getPanelvip_one().get(0).icon, fragment_vip_bg);
            fragment_mine_head_tv_rate.setText(bean.getPanelvip_one().get(0).tips);
            fragment_mine_head_tv_coin.setText(bean.assets.money_remain + "");
            // Color.parseColor throws IllegalArgumentException when the colour string is not in a
            // form it accepts, such as #RRGGBB.
            fragment_mine_head_tv_coindes.setTextColor(Color.parseColor(bean.getPanelvip_one().get(0).title_cor));
            fragment_mine_head_tv_rate.setTextColor(Color.parseColor(bean.getPanelvip_one().get(0).title_cor));
            fragment_mine_head_tv_coin.setTextColor(Color.parseColor(bean.getPanelvip_one().get(0).money_cor));

            // The default selection marked above survives the copy because addAll copies
            // references to the same channel objects.
            palChannelBeanList.clear();
            palChannelBeanList.addAll(bean.getPal_channel());
            rechargeChannelAdapter.notifyDataSetChanged();
        } else {
            // This is the reply to pay/CashApply; it opens the cash-out history screen with the
            // same extras as the fragment_mine_buyglod click.
            Intent intent1 = new Intent(activity, BaseOptionActivity.class);
            intent1.putExtra("productType", 0);
            intent1.putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_history));
            intent1.putExtra("OPTION", 26);
            startActivity(intent1);
        }
    }

    /**
     * Runs on the main thread; the one-second delay and the finishing and destroyed checks keep
     * initData from running for an activity that has gone away in the meantime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(CashOutRefarsh refreshMine) {
        MyToash.setDelayedHandle(1000, new MyToash.DelayedHandle() {
            @Override
            public void handle() {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    initData();
                }
            }
        });
    }

    @OnClick({R.id.activity_vip_tv_pay,
            R.id.activity_withdraw_addglod_tv,
            R.id.activity_withdraw_tv_all,
            R.id.fragment_mine_buyglod})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_mine_buyglod:
                Intent intent = new Intent(activity, BaseOptionActivity.class);
                intent.putExtra("productType", 0);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_history));
                intent.putExtra("OPTION", 26);
                startActivity(intent);
                break;
            case R.id.activity_withdraw_addglod_tv:
                Intent intent1 = new Intent(activity, BuyGlodActivity.class);
                startActivity(intent1);
                break;
            case R.id.activity_withdraw_tv_all:
                if (bean != null) {
                    // Fills in the maximum withdrawable amount with two decimals, so 12.5 becomes
                    // 12.50; nothing happens before the index reply.
                    editText.setText(String.format("%.2f", bean.assets.money_maxnum));
                }
                break;
            case R.id.activity_vip_tv_pay:
                cashApply();
                break;
        }
    }

    /**
     * Order matters: an unbound channel is sent to account binding before the amount is even read,
     * and only a bound channel with a non-empty amount at or above config.min_num is submitted.
     */
    private void cashApply() {
        if (palChannelBean == null) {
            return;
        }
        if (palChannelBean.bind == 0) {
            Intent intent1 = new Intent(activity, WithDrawManageActivity.class);
            intent1.putExtra("idea_type", palChannelBean.idea_type);
            // action picks the binding form: wechat gives 22, alipay 21 and usdt 23; any other
            // action starts the screen without a withDrawType extra.
            switch (palChannelBean.action) {
                case "wechat":
                    intent1.putExtra("withDrawType", 22);
                    break;
                case "alipay":
                    intent1.putExtra("withDrawType", 21);
                    break;
                case "usdt":
                    intent1.putExtra("withDrawType", 23);
                    break;
            }
            startActivity(intent1);
            return;
        }

        String s = editText.getText().toString();
        if (TextUtils.isEmpty(s)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.BuyGlodActivity_moneynonull));
            return;
        }
        // With min_num 10, an input of 9.5 is rejected and 10 passes.
        if (Float.parseFloat(s) < bean.config.min_num) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.unwithdraw));
            return;
        }

        requestParams.putExtraParams("idea_id", palChannelBean.idea_type);
        requestParams.putExtraParams("cash_money", s);
        // Marks the next initInfo call as the apply reply, which then opens the history screen
        // instead of re-rendering.
        requestFlag = 1;
        HttpUtils.getInstance().sendRequestRequestParams(activity, "pay/CashApply", requestParams.generateParamsJson(), responseListener);
    }


    @Override
    public void errorInfo(String str) {
        // Shows the error text as a toast after the base handling.
        super.errorInfo(str);
        ToastUtil.show(str);
    }


    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        // Fits system windows only in light mode and passes false in dark mode.
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));

        refreshTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        headerView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        topLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden on entry even though the screen has an amount field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
    }
}
