/*
 * UI tests for the account pages, driving login, phone binding and account cancellation under
 * Robolectric against AppDriver's in-process server. The SMS code a test types is read back from
 * the server's "sms_codes" list with smsCode, so a test can type the real code or one that surely
 * differs. Checks go through the server's user records and UserUtils.isLogin.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BindPhoneActivity;
import com.syravan.module.ui.activity.LoginActivity;
import com.syravan.module.ui.activity.SettingActivity;
import com.syravan.module.ui.activity.UserOutActivity;
import com.syravan.module.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in with a phone's SMS code, binding a phone, cancelling the account (the account pages
 * open them as the account and safety page does). The SMS "received" is the one the server sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver driver;

    @Before
    public void start() {
        // A fresh driver is made before each test and stopped after it.
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The code of the last SMS the server sent to the phone. */
    private String smsCode(String mobile) {
        // Scans all sent codes and keeps the last match, so the newest code wins when several went
        // to one phone; null if none did.
        String code = null;
        for (JsonElement e : driver.server.state.list("sms_codes")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                code = e.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }

    @Test
    public void aPhoneLogsInWithTheCodeItWasSent() {
        driver.startToMain();
        // Logging the user out first makes the mine page's setting entry open the login page.
        SettingActivity.exitUser(driver.top());
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_setting");
        assertTrue(driver.top() instanceof LoginActivity);
        // No WeChat or QQ on the phone: their logins are not offered.
        assertNull(driver.find("activity_login_weixin_login"));
        // This tap on the login page comes before the phone and code are typed; the login that
        // follows depends on it.
        driver.tap("activity_login_authority_layout");
        driver.type("activity_login_phone_username", "13800138000");
        driver.tap("activity_bind_phone_get_message_btn");
        String code = smsCode("13800138000");
        // A wrong code is refused.
        driver.type("activity_login_phone_message", code.equals("000000") ? "111111" : "000000");
        driver.tap("activity_login_phone_btn");
        // The refused code leaves the app logged out; only the real code logs in and stores the
        // phone on the user.
        assertFalse(UserUtils.isLogin(driver.app));
        driver.type("activity_login_phone_message", code);
        driver.tap("activity_login_phone_btn");
        assertTrue(UserUtils.isLogin(driver.app));
        assertEquals("13800138000", Steps.user(driver).get("mobile").getAsString());
        assertFalse(driver.top() instanceof LoginActivity);
    }

    @Test
    public void aPhoneIsBoundToTheDevicesAccount() {
        driver.startToMain();
        // updateMobile false opens the page for binding a phone, not changing one.
        driver.open(new Intent(driver.app, BindPhoneActivity.class).putExtra("updateMobile", false));
        driver.type("activity_bind_phone_text", "13900139000");
        driver.tap("activity_bind_phone_get_message_btn");
        driver.type("activity_bind_phone_message", smsCode("13900139000"));
        driver.tap("activity_bind_phone_btn");
        // The bound phone is saved on the current user's record and the page closes.
        assertEquals("13900139000", Steps.user(driver).get("mobile").getAsString());
        assertFalse(driver.top() instanceof BindPhoneActivity);
    }

    @Test
    public void theAccountIsCancelledOnlyAfterItsAgreementIsAccepted() {
        driver.startToMain();
        JsonObject user = Steps.user(driver);
        driver.open(new Intent(driver.app, UserOutActivity.class));
        // Applying before the agreement text is tapped does nothing, and the user stays in the
        // server's list.
        driver.tap("activity_userout_apply");
        assertTrue(driver.server.state.list("users").contains(user));
        driver.tap("activity_userout_text");
        driver.tap("activity_userout_apply");
        // Confirming removes the user, logs the app out and leaves the old token matching no user.
        driver.tap("confirm");
        assertFalse(driver.server.state.list("users").contains(user));
        assertFalse(UserUtils.isLogin(driver.app));
        assertNull(driver.server.state.userByToken(user.get("token").getAsString()));
    }
}
