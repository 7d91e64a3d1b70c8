/*
 * Tests the account and security screens on a 360 x 800 dp screen. The cases cover setting the
 * security code from the welfare task, changing it only after the old code is typed, changing the
 * payout account behind the code, refusing WeChat sign-in and binding, and the bound-accounts
 * list. Each test starts with startToMain and reaches screens by tapping ids and shown texts
 * through Money. Results are checked on screen and in the server's user record, which the tests
 * keep and read again after actions, expecting it to carry the server's changes.
 */
package com.syravan.module.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.AccountBindActivity;
import com.syravan.module.ui.activity.AccountSafeActivity;
import com.syravan.module.ui.activity.LoginActivity;
import com.syravan.module.ui.activity.SecurityCodeActivity;
import com.syravan.module.ui.activity.TripartiteAuthActivity;
import com.syravan.module.ui.activity.WithDrawManageActivity;
import com.syravan.module.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Account and security: the security code, the payout account, WeChat, the bound accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AccountTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Opens the main screen's sixth tab, then its settings entry.
     */
    private void openSettings() {
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_setting");
    }

    private void openAccountSafe() {
        openSettings();
        driver.tap("activity_settings_account_safe_layout");
        // The wait lets the account and security screen load the user's state before texts are
        // read.
        driver.settle(800);
    }

    @Test
    public void theWelfareTaskLeadsToAccountAndSecurityWhereTheCodeIsSet() {
        // The server's tab settings are changed before startToMain, when the main screen is set
        // up.
        Money.welfareTab(driver);
        driver.startToMain();
        driver.tap("activity_main_rb3");
        // Opening the welfare tab shows the sign-in reward dialog, which must be closed before the
        // task list can be tapped.
        driver.tap("sign_reward_dialog_dismiss");
        Money.tapText(driver, "去完善");
        assertTrue(driver.top() instanceof AccountSafeActivity);
        assertTrue(driver.shownText().contains("未设置"));
        Money.tapText(driver, "设置安全码");
        assertTrue(driver.top() instanceof SecurityCodeActivity);
        // The code is typed twice, once to enter it and once to confirm it.
        driver.type("activity_security_pay_input", "123456");
        driver.type("activity_security_pay_input", "123456");
        driver.settle(2500);
        assertTrue(driver.top() instanceof AccountSafeActivity);
        assertTrue(driver.shownText().contains("修改安全码"));
        assertEquals("123456", Money.user(driver).get("safe_code").getAsString());
    }

    @Test
    public void theCodeIsChangedOnlyAfterTheOldOneIsTyped() {
        driver.startToMain();
        Money.user(driver).addProperty("safe_code", "123456");
        openAccountSafe();
        Money.tapText(driver, "修改安全码");
        // A wrong old code shows the error and keeps the account screen on top; only the right one
        // opens the code screen.
        driver.type("dialog_security_code_input", "111111");
        driver.settle(800);
        assertTrue(Money.seen(driver).contains("安全码错误"));
        assertTrue(driver.top() instanceof AccountSafeActivity);
        driver.type("dialog_security_code_input", "123456");
        driver.settle(1000);
        assertTrue(driver.top() instanceof SecurityCodeActivity);
        driver.type("activity_security_pay_input", "654321");
        driver.type("activity_security_pay_input", "654321");
        assertTrue(Money.seen(driver).contains("安全码修改成功"));
        assertEquals("654321", Money.user(driver).get("safe_code").getAsString());
    }

    @Test
    public void thePayoutAccountIsChangedAfterTheSecurityCode() {
        driver.startToMain();
        JsonObject user = Money.user(driver);
        user.addProperty("safe_code", "123456");
        openAccountSafe();
        Money.tapText(driver, "提现账户");
        assertTrue(driver.top() instanceof WithDrawManageActivity);
        // Submitting with empty fields must show the Alipay account prompt, and nothing is saved.
        driver.tap("withdraw_submit");
        assertTrue(Money.seen(driver).contains("请输入支付宝账号"));
        driver.type("withdraw_bind_pay_num", "lisi@example.com");
        driver.type("withdraw_bind_pay_name", "李四");
        driver.settle(800);
        driver.tap("withdraw_submit");
        // The change is saved only after the security code dialog accepts the user's code.
        driver.type("dialog_security_code_input", "123456");
        driver.settle(2500);
        assertTrue(driver.top() instanceof AccountSafeActivity);
        assertTrue(driver.shownText().contains("lisi@example.com"));
        // The first payout account is stored under key "0" of the user's accounts object, the same
        // shape Money.alipay builds.
        assertEquals("李四", user.getAsJsonObject("accounts").getAsJsonObject("0").get("idea_name").getAsString());
    }

    @Test
    public void weChatSignInAndBindingAreRefused() {
        driver.startToMain();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named as WeChat, with a signature, in the shadow package manager
        // makes WeChat present for the app.
        weChat.signatures = new Signature[]{new Signature("0102")};
        shadowOf(driver.app.getPackageManager()).installPackage(weChat);
        openAccountSafe();
        Money.tapText(driver, "微信");
        assertTrue(driver.top() instanceof TripartiteAuthActivity);
        // After three seconds the auth screen is left with back, and the user record must still
        // have no wechat key.
        driver.settle(3000);
        driver.back();
        assertTrue(driver.top() instanceof AccountSafeActivity);
        assertFalse(Money.user(driver).has("wechat"));

        // Back to settings, log out, then open the login screen directly.
        driver.back();
        Money.scrollAndTap(driver, "activity_settings_logout");
        driver.open(new Intent(driver.app, LoginActivity.class));
        // The authority layout is tapped before the WeChat login button; the test then expects the
        // user to stay logged out.
        Money.scrollAndTap(driver, "activity_login_authority_layout");
        Money.scrollAndTap(driver, "activity_login_weixin_login");
        assertTrue(driver.top() instanceof TripartiteAuthActivity);
        driver.settle(3000);
        assertFalse(UserUtils.isLogin(driver.app));
    }

    @Test
    public void theBoundAccountsListShowsWhatIsBoundAndWeChatIsBoundWithItsPaymentCode() {
        driver.startToMain();
        // The Alipay account is put on the server before the bound-accounts screen loads, so it
        // shows as bound.
        Money.alipay(Money.user(driver), "张三", "zhangsan@example.com");
        openSettings();
        driver.tap("activity_settings_account_bind_layout");
        driver.settle(800);
        assertTrue(driver.top() instanceof AccountBindActivity);
        // Money.shown strips each line's leading whitespace, so a label and its status must sit on
        // adjacent lines.
        assertTrue(Money.shown(driver).contains("支付宝\n已绑定"));
        assertTrue(Money.shown(driver).contains("微信\n未绑定"));
        Money.tapText(driver, "微信");
        assertTrue(driver.top() instanceof WithDrawManageActivity);
        assertTrue(driver.shownText().contains("绑定微信"));
        // WeChat is bound with the real name, the phone's code and a picture of the gallery (the payment code).
        driver.type("withdraw_bind_pay_num2", "张三");
        // The phone number gets an SMS code from the fake server, which Money.sms reads back as
        // the phone's owner would.
        driver.type("withdraw_phone_num_edit", "13800138000");
        driver.tap("withdraw_verification_get_message");
        driver.type("withdraw_verification_message", Money.sms(driver, "13800138000"));
        driver.tap("withdraw_bind_pay_iv_pic");
        Money.tapText(driver, "从相册选择");
        driver.tap("access_permission_go_on");
        // Permissions are granted after the app's own permission notice is accepted; pick then
        // supplies the gallery picture.
        driver.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        driver.pick();
        driver.tap("withdraw_submit");
        driver.settle(2500);
        // The WeChat account is stored under key "1".
        JsonObject weChat = Money.user(driver).getAsJsonObject("accounts").getAsJsonObject("1");
        assertEquals("张三", weChat.get("idea_name").getAsString());
        // The saved picture path must end with the repath of the first upload, which ties the
        // bound account to the uploaded payment code.
        assertTrue(weChat.get("pic").getAsString().endsWith(driver.server.state.list("uploads").get(0).getAsJsonObject().get("repath").getAsString()));
    }
}
