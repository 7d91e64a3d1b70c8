/*
 * Shows the account channels a user can bind for withdrawals and opens WithDrawManageActivity for
 * the one that is tapped. initView builds the channel list and the adapter that share it. initData
 * posts a request to user/AccountSk, and initInfo parses the JSON reply into that same list and
 * refreshes the adapter. A CashOutRefarsh event reloads the data after a one-second delay, and
 * onThemeChanged recolours the screen.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.CashOutRefarsh;
import com.syravan.module.model.AccountBindBean;
import com.syravan.module.model.VipPayBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.AccountChannelAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class AccountBindActivity extends BaseActivity {

    /**
     * Most recently parsed response; it is replaced on every call to initInfo.
     */
    private AccountBindBean bean;
    private AccountChannelAdapter rechargeChannelAdapter;
    /**
     * The same list instance that is handed to the adapter in initView; it is only cleared and
     * refilled, so the adapter always reads the current data.
     */
    private List<VipPayBeen.PayChannel> palChannelBeanList;
    /**
     * Channel that was tapped most recently.
     */
    private VipPayBeen.PayChannel palChannelBean;

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.activity_buyglod_layout)
    View layout;

    @BindView(R.id.activity_about_top_layout)
    LinearLayout topLayout;

    @BindView(R.id.activity_account_bind_rcy)
    RecyclerView activity_account_bind_rcy;

    /**
     * Must run after initView has created the adapter, or the call below has no target.
     */
    private void initListener() {
        rechargeChannelAdapter.setOnRechargeClick(new AccountChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int position) {
                // position indexes palChannelBeanList, which matches the adapter rows because both
                // use the same list.
                palChannelBean = palChannelBeanList.get(position);
                Intent intent = new Intent(activity, WithDrawManageActivity.class);
                intent.putExtra("idea_type", palChannelBean.idea_type);
                // Maps the channel action to a withdrawal type: alipay gives 21, wechat 22 and
                // usdt 23. Any other action still starts the screen, but without a withDrawType
                // extra.
                switch (palChannelBean.action) {
                    case "alipay":
                        intent.putExtra("withDrawType", 21);
                        break;
                    //微信支付
                    case "wechat":
                        intent.putExtra("withDrawType", 22);
                        break;
                    //USDT
                    case "usdt":
                        intent.putExtra("withDrawType", 23);
                        break;
                }

                startActivity(intent);
            }


        });
    }

    /**
     * Runs on the main thread. The reload waits 1000 ms and is skipped if the activity is
     * finishing or destroyed by then, so no request is sent for a closed screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(CashOutRefarsh refreshMine) {
        MyToash.setDelayedHandle(1000, new MyToash.DelayedHandle() {
            @Override
            public void handle() {
                if (activity != null) {
                    if (!activity.isFinishing() && !activity.isDestroyed())
                        initData();
                }
            }
        });
    }

    @Override
    public int initContentView() {
        // These fields tell the base class to show a title bar with a back button and the
        // bind_account title.
        showTitleBar = true;
        showBackButton = true;
        titleResId = R.string.bind_account;
        return R.layout.activity_account_bind;

    }

    @Override
    public void initData() {
        // Also called again from RefreshPay to reload the channel list after a cash-out event.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/AccountSk"
                , params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String msgStr) {
        // initView must have run first, because the list and the adapter are used here; a null
        // parse result leaves both unchanged.
        bean = gson.fromJson(msgStr, AccountBindBean.class);

        if (bean != null) {
            // Refilling the list in place, rather than assigning a new one, keeps the adapter
            // bound to the data it displays.
            palChannelBeanList.clear();
            palChannelBeanList.addAll(bean.getPanel_list());
            rechargeChannelAdapter.notifyDataSetChanged();
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        palChannelBeanList = new ArrayList<>();
        //支付方式
        activity_account_bind_rcy.setLayoutManager(new LinearLayoutManager(activity));
        rechargeChannelAdapter = new AccountChannelAdapter(palChannelBeanList, activity);
        activity_account_bind_rcy.setAdapter(rechargeChannelAdapter);
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it if
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Reapplies the current theme, status bar mode and base colours, then recolours this screen's
     * own views; rootLayout and titleView come from the base class.
     */
    @Override
    public void onThemeChanged() {
        //获取当前主题id
        int theme = SystemUtil.getTheme(activity);

        // 设置主题
        activity.setTheme(theme);

        //修改状态栏颜色
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));

        //修改基本的背景颜色
        applyTheme(activity);

        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        rootLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }

}
