/*
 * Lets the user set or change a numeric safe code, or recover it through an SMS check, depending
 * on intent extras read in initContentView. In set mode, PayPsdInputView collects the code twice,
 * and a match either posts it to user/set-safe-code or returns it to the caller as the safeCode
 * result. In recovery mode, an SMS code is sent to the stored mobile number, and a successful
 * message/check reopens this same activity in set mode with IsHttpSend true. initView relies on
 * the fields initContentView sets to decide which layout section to show.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.CashOutRefarsh;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SoftInputUtil;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.PayPsdInputView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全设置页
 */
@SuppressLint("NonConstantResourceId")
public class SecurityCodeActivity extends BaseActivity {
    //绑定View
    @BindView(R.id.activity_security_code_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_security_tips)
    TextView activitySecurityTips;
    @BindView(R.id.activity_security_pay_input_layout)
    LinearLayout activitySecurityPayInputLayout;
    @BindView(R.id.activity_security_pay_input)
    PayPsdInputView activitySecurityPayInput;
    @BindView(R.id.activity_bind_phone_btn)
    TextView activity_bind_phone_btn;//绑定按钮
    @BindView(R.id.activity_forget_security_code_layout)
    LinearLayout activity_forget_security_code_layout;
    @BindView(R.id.activity_forget_security_code_line)
    View line;
    //忘记安全码相关的view
    @BindView(R.id.activity_security_message_title)
    TextView messageTitle;//消息提示文字
    @BindView(R.id.activity_security_message_edit)
    EditText messageEdit;
    @BindView(R.id.activity_security_get_message_btn)
    TextView messageBtn;//获取验证码的按钮
    /**
     * Read from the modify_code extra and false when it is absent. It chooses both the screen
     * title and the success message in initInfo.
     */
    private boolean modify_code;//true为修改安全码
    /**
     * Read from the SecurityType extra with a default of 0. initContentView compares it with 1 to
     * pick the title, while initView compares it with 0 to pick the layout.
     */
    private int SecurityType;//0为设置或修改安全码   1为通过短信验证找回安全码

    @Override
    public int initContentView() {
        //第一次进入：说明是设置安全码    存在：说明是修改安全码
        hasBackButton = true;
        isTitleCentered = true;
        modify_code = intent.getBooleanExtra("modify_code", false);
        SecurityType = intent.getIntExtra("SecurityType", 0);
        // Defaults to true, so a caller must pass false explicitly to get the code back as an
        // activity result instead of a server request.
        IsHttpSend = intent.getBooleanExtra("IsHttpSend", true);//是否调用http修改
        if (SecurityType == 1) {
            titleResId = R.string.AccountSafeForGetSecurityCode;
        } else {
            titleResId = modify_code ? R.string.AccountSafe_title_update : R.string.AccountSafe_title_setting;
        }
        return R.layout.activity_security_code;
    }


    @Override
    public void initInfo(String str) {
        // Chooses the success text from modify_code and hands it to MyToash.setDelayedFinash with
        // this activity. It then posts a CashOutRefarsh event on the default EventBus for any
        // subscribers.
        int msgId = modify_code ? R.string.AccountSafe_title_update_success : R.string.AccountSafe_title_setting_success;
        MyToash.setDelayedFinash(activity, msgId);
        EventBus.getDefault().post(new CashOutRefarsh());
    }

    @Override
    public void initData() {
    }

    private boolean IsHttpSend;

    @Override
    public void initView() {
        if (SecurityType == 0) {
            activity_forget_security_code_layout.setVisibility(View.GONE);
            activitySecurityPayInputLayout.setVisibility(View.VISIBLE);
            // Rounded background with radius 8 in the theme's background colour. onThemeChanged
            // rebuilds the same shape when the theme changes.
            activitySecurityPayInputLayout.setBackground(MyShape.setMyShape(activity, 8, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
            // The listener drives a two-entry flow: inputFinished takes the first entry, then
            // onDifference or onEqual handles the second depending on whether it matches.
            activitySecurityPayInput.setComparePassword(new PayPsdInputView.onPasswordListener() {

                @Override
                public void inputFinished(String inputPsd) {
                    //首次输入
                    activitySecurityPayInput.setComparePassword(inputPsd);
                    activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text2));
                    activitySecurityPayInput.cleanPsd();
                }

                @Override
                public void onDifference(String firstPsd, String secondPsd) {
                    PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_def)
                            , LanguageUtil.getString(activity, R.string.app_cancle), LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_again), new PublicDialog.OnPublicListener() {
                        @Override
                        public void onClickConfirm(boolean isConfirm) {
                            if (isConfirm) {
                                // Only on confirm does resertPsd restart from the first entry and
                                // the tip return to the initial prompt. Cancelling leaves the
                                // field as it is.
                                activitySecurityPayInput.resertPsd(activity);
                                activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text));
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                }

                @Override
                public void onEqual(String psd) {
                    // With IsHttpSend, the code is added to the shared requestParams and sent with
                    // the base class's responseListener. Otherwise it is returned to the caller
                    // under the safeCode key with RESULT_OK, and this screen closes.
                    if (IsHttpSend) {
                        requestParams.putExtraParams("safe_code", psd);
                        httpUtils.sendRequestRequestParams(activity, "user/set-safe-code", requestParams.generateParamsJson(), responseListener);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("safeCode", psd);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            // Opens the keyboard on the input straight away in this mode.
            SoftInputUtil.showSoftInputFrom(activitySecurityPayInput);
        } else {
            // Recovery mode reuses the bottom button as the confirm action for the SMS code.
            activity_bind_phone_btn.setText(LanguageUtil.getString(activity, R.string.app_confirm));
            loginUtils = new LoginUtils(activity);
            loginUtils.setTimeCount(messageBtn);
            activity_forget_security_code_layout.setVisibility(View.VISIBLE);
            // The number comes from stored preferences with an empty-string default and is
            // requested at once, so one SMS goes out as soon as the screen opens. The get-code
            // button sends another.
            UserMobile = ShareUitls.getString(activity, "UserMobile", "");
            loginUtils.getMessage(UserMobile, messageBtn, true, null);
            // Only an 11-character number is masked into the tip: 13812345678 gives 138 + **** +
            // 5678 = 138****5678, keeping the first three and last four characters. Any other
            // length leaves the tip unchanged.
            if (UserMobile != null && UserMobile.length() == 11) {
                String  str= UserMobile.substring(0, 3)+"****"+UserMobile.substring(7);
                activitySecurityTips.setText(String.format(LanguageUtil.getString(activity, R.string.AccountSafeForGetSecurityCode_tophone),str));
            }
            activitySecurityPayInputLayout.setVisibility(View.GONE);
            // Radius 16 in main_color, applied only in recovery mode.
            activity_bind_phone_btn.setBackground(MyShape.setMyshape(16, ContextCompat.getColor(activity, R.color.main_color)));
        }
    }
    private String UserMobile;
    private LoginUtils loginUtils;
    @OnClick({R.id.activity_bind_phone_btn, R.id.activity_security_get_message_btn})
    public void onClick(View v) {
        // UserMobile is assigned only in recovery mode, so in set mode it stays null and both
        // buttons return here without doing anything.
        if (UserMobile == null) return;
        switch (v.getId()) {
            case R.id.activity_bind_phone_btn://重置密码
                String code = messageEdit.getText().toString();
                // An empty code shows an error toast and sends nothing.
                if (TextUtils.isEmpty(code)) {
                    MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                    return;
                }
                // The mobile number and code are added to the shared requestParams before
                // message/check is sent.
                requestParams.putExtraParams("mobile", UserMobile);
                requestParams.putExtraParams("code", code);
                HttpUtils.getInstance().sendRequestRequestParams(activity, "message/check", requestParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String msg) {
                        activity.startActivity(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", true));
                        finish();
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                    }
                });
                break;
            case R.id.activity_security_get_message_btn://获取验证码
                loginUtils.getMessage(UserMobile, messageBtn, true, null);
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme, the status bar and the themed colours of the views bound in this
        // class. For the divider, the later getAppLineBgColor call is the colour that stays.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyThemeColors(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        activitySecurityTips.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        activitySecurityPayInputLayout.setBackground(MyShape.setMyShape(activity, 8, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        activitySecurityPayInput.setCircleColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        messageEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        messageTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
    }

    /**
     * Main-thread EventBus subscriber with an empty body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {
    }
}
