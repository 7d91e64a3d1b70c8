/*
 * Screen that turns the user's do-not-disturb setting on and off, and opens the say-hello, voice
 * and chat-price settings. initData loads the "Mine" data through MainHttpTask and hands it to
 * responseListener. initInfo parses JSON into a UserInfoItem, shows its isdisturb flag on the
 * switch, and then sends each later toggle to the server. Taps on the three setting rows go to
 * onClick.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.UserInfoItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.MainHttpTask;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.VideoPriceDialogFragment;
import com.syravan.module.ui.utils.LoginUtils;

public class MakeFriendSettingActivity extends BaseActivity {
    /**
     * Stays null until initInfo receives non-empty data. While it is null, the chat-setting row
     * does nothing.
     */
    private UserInfoItem userInfoItem;
    @BindView(R.id.fragment_mine_auto)
    SwitchButton mSwitchButton;
    @Override
    public int initContentView() {
        // These BaseActivity flags and the title are set before the layout id is returned, so they
        // are in place when the base class uses that id.
        showTitleBar =false;
        showBackButton = true;
        titleResId = R.string.make_frind_setting;
        return R.layout.activity_make_friend_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initData() {
        // loadedFlag is 0 on the first load, so the call passes false. After any response sets it
        // to 1, later calls pass true.
        MainHttpTask.getInstance().getResultString(context, loadedFlag != 0, "Mine", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String result) {
                loadedFlag = 1;
                responseListener.onResponse(result);
            }
        });
    }

    @Override
    public void initInfo(String data) {
        // An empty or null string leaves the switch untouched and attaches no listener, so toggles
        // send no request.
        if (!TextUtils.isEmpty(data)) {
            userInfoItem = HttpUtils.getGson().fromJson(data, UserInfoItem.class);
            // Checked only when isdisturb is exactly 1. Any other value, such as 0 or 2, shows it
            // as off.
            mSwitchButton.setChecked(userInfoItem.isdisturb == 1);
            // The listener is attached after setChecked, so putting the loaded state on the switch
            // on first load sends no request.
            mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    ReaderParams params = new ReaderParams(context);
                    // Maps the switch to 1 when checked and 0 when unchecked. For example, turning
                    // it on posts isdisturb=1 to anuser/setDisturbSwitch.
                    params.putExtraParams("isdisturb", isChecked ? 1 : 0);
                    HttpUtils.getInstance().sendRequestRequestParams(context, "anuser/setDisturbSwitch", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                        @Override
                        public void onResponse(String json) {
                            // The raw response string is shown as the toast text. An error
                            // response shows nothing, and the switch keeps its new position.
                            Toast.makeText(MakeFriendSettingActivity.this, json, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onErrorResponse(String ex) {

                        }
                    });
                }
            });
        }
    }

    @OnClick({R.id.activity_strike_conver_ll_sayhello,
            R.id.activity_strike_conver_ll_voice_setting, R.id.activity_strike_conver_ll_chat_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_strike_conver_ll_voice_setting:
                startActivity(new Intent(context, StrikeConverVoiceActivity.class));
                break;
            case R.id.activity_strike_conver_ll_sayhello:
                startActivity(new Intent(context, SayHelloSettingActivity.class));
                break;
            case R.id.activity_strike_conver_ll_chat_setting:
                // The price dialog opens only when LoginUtils.goToLogin returns true and user info
                // has been loaded.
                if (LoginUtils.goToLogin(context)) {
                    if (userInfoItem != null) {
                        new VideoPriceDialogFragment(userInfoItem,context).show(context.getSupportFragmentManager(), "VideoDialogFragment");
                    }
                }
                break;
        }
    }
}
