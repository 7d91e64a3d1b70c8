/*
 * Shows the account and security settings as a list built from the "user/AccountSafe" response,
 * and sends each tapped row, by its action string, to the matching screen, dialog or error toast.
 * initView reads the isShell extra and creates the list and adapter before any data arrives.
 * initData sends the request, and initInfo rebuilds that same list in place. When isShell is true,
 * rows for four actions are left out and taps on them are ignored. Coming back from any screen
 * started with request code 111, or getting a CashOutRefarsh or RefreshMine event, requests the
 * data again.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.CashOutRefarsh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshUserInfo;
import com.syravan.module.model.AccountInfoItem;
import com.syravan.module.model.MineModel;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.UserInfoAdapter;
import com.syravan.module.ui.dialog.CheckSecurityCodeDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号与安全设置界面
 */
@SuppressLint("NonConstantResourceId")
public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.activity_account_safe_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;


    /**
     * Set once from the intent in initView. When true, initInfo drops the complement_index,
     * set_code, modify_code and alipay rows, and the click handler returns early for those
     * actions.
     */
    private boolean isShell;

    /**
     * The adapter holds this same list instance, so initInfo clears and refills it rather than
     * replacing it, and notifyDataSetChanged is enough to redraw.
     */
    private List<MineModel> mineModels;
    private UserInfoAdapter userInfoAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshSelf(RefreshUserInfo refreshUserInfo) {
        if (UserUtils.isLogin(activity) && refreshUserInfo.isRefresh) {
            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_bangdingyes));
            initData();
        } else {
            finish();
        }
    }

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.AccountSafe_title_setting_set;
        return R.layout.activity_account_safe;
    }

    @Override
    public void initData() {
        // The reply comes back through responseListener, which the base class owns; initInfo
        // parses the body.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/AccountSafe", params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String response) {
        // Clearing first means a repeated load replaces the rows instead of adding them again.
        mineModels.clear();
        AccountInfoItem mAccountInfoItem = gson.fromJson(response, AccountInfoItem.class);
        List<List<MineModel>> panel_list = mAccountInfoItem.panel_list;
        // With no panels the list stays empty and nothing more is parsed.
        if (panel_list == null || panel_list.isEmpty()) {
            return;
        }
        // Each inner list is one visual group; the groups are flattened, in order, into the single
        // adapter list.
        for (List<MineModel> mineModelList : mAccountInfoItem.panel_list) {
            int size = mineModelList.size();
            for (int i = 0; i < size; i++) {
                MineModel mMineModel = mineModelList.get(i);
                if (isShell && (mMineModel.action.equals("complement_index") || mMineModel.action.equals("set_code") || mMineModel.action.equals("modify_code") || mMineModel.action.equals("alipay"))) {
                    continue;
                }
                // The bottom line uses the index in the unfiltered group. For a group of 3 rows
                // only i = 2 gets true, so if that last row is skipped in shell mode, no row of
                // that group shows the line.
                mMineModel.setBottomLine(i + 1 == size);
                mineModels.add(mMineModel);
            }
        }
        userInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Defaults to false when the extra is absent, and it is read before the adapter can
        // deliver any click.
        isShell = getIntent().getBooleanExtra("isShell", false);
        publicRecycleview.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        mineModels = new ArrayList<>();

        setupRecyclerView(publicRecycleview, 1, 0);
        userInfoAdapter = new UserInfoAdapter(activity, mineModels);
        publicRecycleview.setAdapter(userInfoAdapter);
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void onClickItem(MineModel mMineModel) {
                // Actions not listed here fall through and do nothing.
                switch (mMineModel.getAction()) {
                    case "complement_index":
                        // A second shell guard, so a tap does nothing even if such a row is
                        // displayed.
                        if (isShell) {
                            return;
                        }
                        // Both withdrawal rows open the same screen; withDrawType 1 here and 0 for
                        // alipay picks the mode. Request code 111 makes onActivityResult reload
                        // the list on return.
                        startActivityForResult(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 1), 111);
                        break;
                    case "alipay":
                        if (isShell) {
                            return;
                        }
                        startActivityForResult(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 0), 111);
                        break;
                    case "qq":
                        // QQ binding needs either of the two package names installed and QQ
                        // enabled through Constant.isUseQQ; each failure shows its own error
                        // toast.
                        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") || SystemUtil.checkAppInstalled(activity, "com.tencent.tim")) {
                            if (Constant.isUseQQ(activity)) {
                                // isWeCate false selects QQ in the shared auth screen, and isBind
                                // true asks it to bind rather than log in.
                                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isWeCate", false).putExtra("isBind", true));
                            } else {
                                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_use_qq));
                            }
                        } else {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));
                        }
                        break;
                    case "wechat":
                        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                            if (Constant.isUseWeChat(activity)) {
                                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isWeCate", true).putExtra("isBind", true));
                            } else {
                                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_use_weChat));
                            }
                        } else {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                        }
                        break;
                    case "mobile":
                        startActivityForResult(new Intent(activity, BindPhoneActivity.class), 111);
                        break;
                    case "update_mobile":
                        Intent mIntent = new Intent(activity, BindPhoneActivity.class);
                        // Same screen as "mobile", with the updateMobile flag telling it to change
                        // an existing number.
                        mIntent.putExtra("updateMobile", true);
                        startActivityForResult(mIntent, 111);
                        break;
                    case "set_code":
                        if (isShell) {
                            return;
                        }
                        activity.startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", true).putExtra("modify_code", false), 111);
                        break;
                    case "modify_code":
                        if (isShell) {
                            return;
                        }
                        // A dialog is opened rather than an activity for result, so
                        // onActivityResult does not reload after it.
                        new CheckSecurityCodeDialogFragment(activity).show(activity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                        break;
                    case "cancel_account":
                        // Started without a request code, so returning from it does not trigger
                        // the 111 reload.
                        startActivity(new Intent(activity, UserOutActivity.class));
                        break;
                }
            }

            @Override
            public void setAvatar(ImageView avatar) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every startActivityForResult here uses 111, so any of those screens reloads the list on
        // return, whatever the result code, cancel included.
        if (requestCode == 111) {
            initData();
        }
    }

    /**
     * 切换黑白主题
     */
    @Override
    public void onThemeChanged() {
        // The theme is applied first so the ColorsUtil calls below read colors from it; the
        // adapter is then told to redraw its rows.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        updateTitleBar(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        publicRecycleview.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        userInfoAdapter.notifyDataSetChanged();
    }

    /**
     * The two refresh overloads are told apart by their event type; both just reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine event) {
        initData();
    }

}
