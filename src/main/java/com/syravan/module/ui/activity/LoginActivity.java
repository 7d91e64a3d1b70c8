/*
 * Drives the login screen: phone number plus SMS code, guest login and two third-party logins.
 * Each of these requires the agreement checkbox (isAgree) to be on first. Requesting a code stores
 * the returned SendSms, whose key is sent with the phone login; if no code was requested, an empty
 * key is sent. Phone and guest logins close the page in their callbacks once UserUtils reports a
 * login, while third-party logins happen in TripartiteAuthActivity and are detected in onResume.
 * The third-party buttons are hidden when the matching apps are not installed.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.SendSms;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.util.List;

/**
 * 登录：手机号加验证码、游客、微信、QQ，登录前需同意用户协议和隐私政策
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity {

    public LinearLayout layout;
    public TextView title;
    public ImageView closeImg;
    public EditText nameEdit;
    public EditText messageEdit;
    public TextView activity_login_phone_get_message_btn;
    public TextView activity_login_authority_info_text;
    public ImageView activity_login_phone_clear;
    public Button loginBtn;
    public View activity_login_ll_police;
    public ImageView authorityImage;
    /**
     * Indexed layouts: entries 3 and 4 hold the two third-party login buttons that initView shows
     * or hides.
     */
    public List<View> lineLists;
    public List<LinearLayout> linearLayouts;

    private LoginUtils loginUtils;
    /**
     * The last code-request reply; it is null until a request succeeds and is replaced by each new
     * reply, so the newest key is the one used.
     */
    private SendSms sendSms;
    //是否同意协议
    private boolean isAgree;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        loginUtils = new LoginUtils(activity);
        title.setText("手机号登录");
        // Starts unchecked, so every login path is blocked until the user ticks the box.
        setAgree(false);
        activity_login_phone_clear.setVisibility(View.GONE);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the number field has text.
                activity_login_phone_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // 没有安装微信、QQ时不显示对应的登录方式
        boolean hasWeChat = Constant.isUseWeChat(activity) && SystemUtil.checkAppInstalled(activity, "com.tencent.mm");
        // Either of two installed apps counts as present for the second option.
        boolean hasQQ = Constant.isUseQQ(activity) && (SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq")
                || SystemUtil.checkAppInstalled(activity, "com.tencent.tim"));
        linearLayouts.get(3).setVisibility(hasWeChat ? View.VISIBLE : View.GONE);
        linearLayouts.get(4).setVisibility(hasQQ ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the flag and the checkbox image in step, so agreement should always be changed through
     * here.
     */
    private void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
        authorityImage.setImageResource(isAgree ? R.mipmap.pay_selected : R.mipmap.pay_unselected);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_login_close:
                finish();
                break;
            case R.id.activity_login_phone_clear:
                nameEdit.setText("");
                break;
            case R.id.activity_bind_phone_get_message_btn:
                // 返回的 key 登录时作为 verify_id 发回
                loginUtils.getMessage(nameEdit.getText().toString(), activity_login_phone_get_message_btn, false, new LoginUtils.LoginResultCallback() {
                    @Override
                    public void getResult(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            sendSms = gson.fromJson(data, SendSms.class);
                        }
                    }
                });
                break;
            case R.id.activity_login_phone_btn:
                if (!checkAgree()) {
                    return;
                }
                // Strips spaces, so 138 0000 0000 becomes 13800000000.
                String phone = nameEdit.getText().toString().replaceAll(" ", "");
                loginUtils.phoneUserLogin(phone, messageEdit.getText().toString(), sendSms != null ? sendSms.key : "", new LoginUtils.SignSuccess() {
                    @Override
                    public void success(String data) {
                        // Closes only when the login actually took effect; otherwise the page
                        // stays for another try.
                        if (UserUtils.isLogin(activity)) {
                            finish();
                        }
                    }
                });
                break;
            case R.id.activity_login_tourist_login:
                if (!checkAgree()) {
                    return;
                }
                loginUtils.deviceUserLogin(false, true, new LoginUtils.SignSuccess() {
                    @Override
                    public void success(String data) {
                        if (UserUtils.isLogin(activity)) {
                            finish();
                        }
                    }
                });
                break;
            case R.id.activity_login_weixin_login:
                if (checkAgree()) {
                    // The third-party login runs in another activity, and the boolean extra picks
                    // the provider; onResume closes this page when the user comes back logged in.
                    startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isWeCate", true));
                }
                break;
            case R.id.activity_login_qq_login:
                if (checkAgree()) {
                    startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isWeCate", false));
                }
                break;
            case R.id.activity_login_authority_layout:
            case R.id.activity_login_authority_info_layout:
                // Both the box and its text toggle agreement.
                setAgree(!isAgree);
                break;
            case R.id.activity_login_contract:
                // The agreement URLs come from stored settings under app_user and app_privacy,
                // with an empty default.
                openWeb(ShareUitls.getString(activity, "app_user", ""), "用户协议");
                break;
            case R.id.activity_login_privacy:
                openWeb(ShareUitls.getString(activity, "app_privacy", ""), "隐私政策");
                break;
        }
    }

    private boolean checkAgree() {
        if (!isAgree) {
            // Shows the reminder without changing the box; callers stop when it returns false.
            MyToash.ToashError(activity, "请先阅读并同意《用户协议》和《隐私政策》");
        }
        return isAgree;
    }

    private void openWeb(String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 第三方登录回来后已登录则关闭
        if (UserUtils.isLogin(activity)) {
            finish();
        }
    }

    @Override
    public void onThemeChanged() {
        // Re-applies the theme, then recolours the root and the title, the two views this page
        // tints itself.
        activity.setTheme(SystemUtil.getTheme(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
