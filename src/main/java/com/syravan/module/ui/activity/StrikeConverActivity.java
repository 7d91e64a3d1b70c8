/*
 * Settings screen without a title bar whose two rows open SayHelloSettingActivity or
 * StrikeConverVoiceActivity; it loads no data of its own.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;

public class StrikeConverActivity extends BaseActivity {
    @Override
    public int initContentView() {

        // Fields inherited from BaseActivity: the title bar is hidden and the status bar
        // transparent, yet titleResId is still set to the strike_conver string.
        isShowTitleBar = false;
        isTransparentStatusBar = true;
        titleResId = R.string.strike_conver;
        return R.layout.activity_strike_conver;
    }

    @Override
    public void initInfo(String jsonStr) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onThemeChanged() {

    }

    @OnClick({R.id.activity_strike_conver_ll_sayhello, R.id.activity_strike_conver_ll_voice_setting})
    public void onClick(View view) {
        // Each row starts its screen with no extras, using the inherited context field.
        switch (view.getId()) {
            case R.id.activity_strike_conver_ll_sayhello:
                Intent intent = new Intent(context,SayHelloSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_strike_conver_ll_voice_setting:
                Intent intentvoice = new Intent(context,StrikeConverVoiceActivity.class);
                startActivity(intentvoice);
                break;
        }
    }
}
