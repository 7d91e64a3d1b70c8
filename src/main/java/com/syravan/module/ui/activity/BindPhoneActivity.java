/*
 * Runs the screen that binds a phone number to the account, or replaces it when the "updateMobile"
 * extra is true. initView reads that flag once, and the flag then picks the title, the success
 * toast and which LoginUtils submit call is used. Tapping the get-code button asks LoginUtils for
 * an SMS code and keeps the parsed reply in mSendSms. The submit button later reads that reply for
 * its verify id, so a code request is expected before submitting. onThemeChanged recolours the
 * background and the three divider lines, both at startup and whenever the theme changes.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.SendSms;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;

import java.util.List;

/**
 * 绑定手机号 / 更换手机号
 * The phone number and its SMS code are checked by the server ("user/BindMobile", or
 * "user/UpdateMobile" with the "updateMobile" extra); a success ends the screen with RESULT_OK.
 */
@SuppressLint("NonConstantResourceId")
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.activity_bind_phone_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_bind_phone_text)
    EditText mActivityBindPhoneText;
    @BindView(R.id.activity_bind_phone_clear)
    ImageView mActivityBindPhoneClear;
    @BindView(R.id.activity_bind_phone_message)
    EditText mActivityBindPhoneMessage;
    @BindView(R.id.activity_bind_phone_get_message_btn)
    TextView mActivityBindPhoneGetMessageBtn;
    @BindView(R.id.activity_bind_phone_btn)
    Button mActivityBindPhoneBtn;
    /**
     * The three divider views are handled as one list, so onThemeChanged can recolour them all in
     * one loop.
     */
    @BindViews({R.id.activity_bind_phone_line, R.id.activity_bind_phone_send_message_line, R.id.activity_bind_phone_message_line})
    List<View> line;

    /**
     * Defaults to false, which means bind mode, when the extra is absent.
     */
    private boolean updateMobile;
    private LoginUtils loginUtils;
    /**
     * Stays null until the first code reply arrives, and each later reply replaces it.
     */
    private SendSms mSendSms;

    @Override
    public int initContentView() {
        showTitleBar = true;
        showBackButton = true;
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        // false gives 绑定手机号 and phoneUserBind; true gives 更换手机号 and phoneUserUpdate.
        updateMobile = intent.getBooleanExtra("updateMobile", false);
        titleView.setText(updateMobile ? "更换手机号" : "绑定手机号");
        loginUtils = new LoginUtils(activity);
        mActivityBindPhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text. Emptying the field,
                // including through the clear button, hides it again.
                mActivityBindPhoneClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        // Called once here so the first frame already uses the current theme colours.
        onThemeChanged();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick({R.id.activity_bind_phone_clear, R.id.activity_bind_phone_get_message_btn, R.id.activity_bind_phone_btn, R.id.public_sns_topbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_bind_phone_clear:
                // Setting empty text fires afterTextChanged, which hides the clear icon as well.
                mActivityBindPhoneText.setText("");
                break;
            case R.id.activity_bind_phone_get_message_btn:
                // The reply's key goes back to the server as verify_id.
                loginUtils.getMessage(mActivityBindPhoneText.getText().toString(), mActivityBindPhoneGetMessageBtn, true, new LoginUtils.LoginResultCallback() {
                    @Override
                    public void getResult(String data) {
                        mSendSms = gson.fromJson(data, SendSms.class);
                    }
                });
                break;
            case R.id.activity_bind_phone_btn:
                // Spaces are removed only here, so "123 456" is submitted as "123456". The code
                // request above sends the field text as it was typed.
                String phone = mActivityBindPhoneText.getText().toString().replaceAll(" ", "");
                String message = mActivityBindPhoneMessage.getText().toString();
                // If no code reply has been parsed yet, an empty verify id is sent and the server
                // decides what happens.
                String verifyId = mSendSms != null ? mSendSms.key : "";
                LoginUtils.SignSuccess signSuccess = new LoginUtils.SignSuccess() {
                    @Override
                    public void success(String data) {
                        // null means the server or the input refused it; the screen stays.
                        if (data != null) {
                            MyToash.ToashSuccess(activity, updateMobile ? "手机号更换成功" : "手机号绑定成功");
                            // The result is set before finish so the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                };
                if (updateMobile) {
                    loginUtils.phoneUserUpdate(phone, message, verifyId, signSuccess);
                } else {
                    loginUtils.phoneUserBind(phone, message, verifyId, signSuccess);
                }
                break;
            case R.id.public_sns_topbar_back:
                // Closes the screen without setting a result.
                finish();
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        for (View view : line) {
            view.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        }
    }
}
