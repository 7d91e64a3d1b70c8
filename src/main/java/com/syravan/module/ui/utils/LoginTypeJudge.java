/*
 * Starts LoginActivity on top of the given activity; the method keeps no state, but it is an
 * instance method.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.syravan.module.ui.activity.LoginActivity;

/**
 * 打开登录页
 */
public class LoginTypeJudge {

    public void gotoLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
