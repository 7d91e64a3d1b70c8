/*
 * Exercises phone login and phone binding through their screens, taking the SMS codes from the
 * fake server's sms_codes list instead of a phone. Each flow types a number, asks for a code,
 * types the code the server logged for that number, and submits. The outcome is judged by the
 * login state, the server user's mobile, and which activity is on top. On the login screen the
 * terms box must be ticked, or the login button sends nothing.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BindPhoneActivity;
import com.syravan.module.ui.activity.LoginActivity;
import com.syravan.module.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone login with an SMS code, binding and changing the phone (LoginUtils behind the login and bind screens). */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /** The code the phone received: the last one the server sent to that number. */
    private String smsCode(String mobile) {
        JsonArray sent = driver.server.state.list("sms_codes");
        // Scans from the end, so a number that asked twice gets its newest code; returns null if
        // the number never received one.
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject sms = sent.get(i).getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile)) {
                return sms.get("code").getAsString();
            }
        }
        return null;
    }

    private void toLogin() {
        // With auto login off the device stays a guest, so the message entry opens the login
        // screen.
        driver.server.state.object("settings").addProperty("isaulogin", 0);
        driver.startToMain();
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_message_layout");
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void aPhoneAndItsSmsCodeLogIn() {
        toLogin();
        // The spaces typed here must be dropped, since the code is logged under 13812345678.
        driver.type("activity_login_phone_username", "138 1234 5678");
        driver.tap("activity_bind_phone_get_message_btn");
        driver.type("activity_login_phone_message", smsCode("13812345678"));
        // Ticks the terms box that the login button requires.
        driver.tap("activity_login_authority_layout");
        driver.tap("activity_login_phone_btn");
        driver.settle(1000);
        assertTrue(UserUtils.isLogin(driver.app));
        assertEquals("13812345678", Steps.user(driver).get("mobile").getAsString());
        assertFalse(driver.top() instanceof LoginActivity);
        driver.settle(1000);
        // A new phone user is shown as 用户 plus the number's last four digits, 5678.
        assertTrue(driver.shownText().contains("用户5678"));
    }

    @Test
    public void aWrongNumberOrCodeDoesNotLogIn() {
        toLogin();
        driver.type("activity_login_phone_username", "12345");
        driver.tap("activity_bind_phone_get_message_btn");
        // A five-digit number is refused before any request, so no code is logged.
        assertTrue(driver.server.state.list("sms_codes").isEmpty());

        driver.type("activity_login_phone_username", "13812345678");
        driver.tap("activity_bind_phone_get_message_btn");
        String code = smsCode("13812345678");
        // Picks a code sure to differ from the real one: 111111 if the server happened to send
        // 000000, otherwise 000000.
        driver.type("activity_login_phone_message", code.equals("000000") ? "111111" : "000000");
        driver.tap("activity_login_authority_layout");
        driver.tap("activity_login_phone_btn");
        driver.settle(1000);
        assertFalse(UserUtils.isLogin(driver.app));
        assertTrue(driver.top() instanceof LoginActivity);
        // Without agreeing to the terms nothing is sent.
        driver.tap("activity_login_authority_layout");
        driver.type("activity_login_phone_message", code);
        driver.tap("activity_login_phone_btn");
        assertFalse(UserUtils.isLogin(driver.app));
    }

    private Activity toBind(boolean change) {
        driver.startToMain();
        // updateMobile false binds a first phone, and true changes the one already bound.
        return driver.open(new Intent(driver.app, BindPhoneActivity.class).putExtra("updateMobile", change));
    }

    private void bindWith(String mobile) {
        // Same steps as the login, but on the bind screen's own fields.
        driver.type("activity_bind_phone_text", mobile);
        driver.tap("activity_bind_phone_get_message_btn");
        driver.type("activity_bind_phone_message", smsCode(mobile));
        driver.tap("activity_bind_phone_btn");
        driver.settle(1000);
    }

    @Test
    public void aDeviceUserBindsAPhoneAndChangesIt() {
        toBind(false);
        bindWith("13700001111");
        assertEquals("13700001111", Steps.user(driver).get("mobile").getAsString());
        assertFalse(driver.top() instanceof BindPhoneActivity);

        driver.open(new Intent(driver.app, BindPhoneActivity.class).putExtra("updateMobile", true));
        bindWith("13700002222");
        assertEquals("13700002222", Steps.user(driver).get("mobile").getAsString());
    }

    @Test
    public void aPhoneOfAnotherAccountIsNotBound() {
        // Another account already holds 13700001111. The bind must fail, leave the current user
        // without a mobile, and keep the bind screen open.
        driver.server.state.list("users").add(JsonParser.parseString("{\"uid\":5002,\"token\":\"t5002\",\"mobile\":\"13700001111\"}"));
        toBind(false);
        bindWith("13700001111");
        assertFalse(Steps.user(driver).has("mobile"));
        assertTrue(driver.top() instanceof BindPhoneActivity);
    }
}
