/*
 * Covers cash and gold withdrawal against the driver's fake server, from the payout account and
 * the phone's code to the security code. startWithBalance must run first: it starts the app and
 * writes money onto the live user record. Tests then bind a payout account on that record with
 * Money.alipay and reach the screens. Checks read the same record back, so a refused step shows as
 * an unchanged balance, gold or missing field. Phone codes come from Money.sms. Each flow tries a
 * wrong input before the right one, so both the refusal and the success are checked.
 */
package com.syravan.module.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.SecurityCodeActivity;
import com.syravan.module.ui.activity.WithDrawActivity;
import com.syravan.module.ui.activity.WithDrawManageActivity;
import com.syravan.module.utils.ShareUitls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Withdrawing cash and gold: the payout account, the phone's code and the security code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WithdrawTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Returns the server's live user record. Tests keep it to bind accounts and to read balances
     * after the app has acted.
     */
    private JsonObject startWithBalance(double money) {
        driver.startToMain();
        JsonObject user = Money.user(driver);
        user.addProperty("money", money);
        return user;
    }

    /**
     * Reaches withdrawal through the sixth bottom tab (Mine) and its withdraw link, then settles
     * so the screen's data is loaded before checks.
     */
    private void openWithdraw() {
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_tv_withdraw");
        driver.settle(1000);
    }

    @Test
    public void withdrawingCashToTheBoundAccountLowersTheBalance() {
        JsonObject user = startWithBalance(100);
        Money.alipay(user, "张三", "zhangsan@example.com");
        openWithdraw();
        assertTrue(driver.top() instanceof WithDrawActivity);
        assertEquals("100", Money.text(driver, "fragment_mine_head_tv_coin"));
        // Withdrawing 30 of 100 leaves 70. The record list opens with a row for the payout to the
        // bound name.
        driver.type("pay_item_title2", "30");
        driver.tap("activity_vip_tv_pay");
        driver.settle(1000);
        assertTrue(driver.top() instanceof BaseOptionActivity);
        assertTrue(driver.shownText().contains("提现到张三"));
        assertEquals(70.0, user.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void theRecordsPulledAgainShowNoneOnceTheServerHasNone() {
        JsonObject user = startWithBalance(100);
        Money.alipay(user, "张三", "zhangsan@example.com");
        openWithdraw();
        driver.type("pay_item_title2", "30");
        driver.tap("activity_vip_tv_pay");
        driver.settle(1000);
        assertTrue(driver.shownText().contains("提现到张三"));
        // Empties the server's withdrawals, so after the pull the old row must be replaced by the
        // empty state, not kept.
        driver.server.state.list("withdrawals").remove(0);
        // A finger pulls the list down from its top.
        View list = driver.find("public_recycleview");
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then five moves of 120 px each, up at y 610: a 600 px downward drag over
        // 300 ms, starting at the list's top.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, 10 + i * 120, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 610, 0));
        driver.settle(1500);
        assertTrue(driver.shownText(), driver.shownText().contains("暂无提现记录") && !driver.shownText().contains("提现到张三"));
    }

    @Test
    public void amountsTheScreenOrTheServerRefuseLeaveTheBalance() {
        JsonObject user = startWithBalance(20);
        Money.alipay(user, "张三", "zhangsan@example.com");
        openWithdraw();
        // Tapping with no amount typed gives the enter-amount prompt.
        driver.tap("activity_vip_tv_pay");
        assertTrue(Money.seen(driver).contains("请输入金额"));
        // 5 is refused as not yet withdrawable, and 50 is over the balance of 20. The screen stays
        // and money stays at 20.
        driver.type("pay_item_title2", "5");
        driver.settle(800);
        driver.tap("activity_vip_tv_pay");
        assertTrue(Money.seen(driver).contains("暂不可提现"));
        driver.type("pay_item_title2", "50");
        driver.settle(800);
        driver.tap("activity_vip_tv_pay");
        assertTrue(Money.seen(driver).contains("余额不足"));
        assertTrue(driver.top() instanceof WithDrawActivity);
        assertEquals(20.0, user.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void anUnboundChannelIsBoundWithThePhonesCode() {
        JsonObject user = startWithBalance(100);
        openWithdraw();
        // With no bound account, the withdraw button opens the account binding screen.
        driver.tap("activity_vip_tv_pay");
        assertTrue(driver.top() instanceof WithDrawManageActivity);
        assertTrue(driver.shownText().contains("绑定支付宝"));
        // First pass uses 000000, a code the server never sent, and an account in a bad format.
        // The format is refused first and the code second.
        driver.type("withdraw_phone_num_edit", "13800138000");
        driver.tap("withdraw_verification_get_message");
        driver.type("withdraw_verification_message", "000000");
        driver.type("withdraw_bind_pay_num", "支付宝账号");
        driver.type("withdraw_bind_pay_name", "张三");
        driver.tap("withdraw_submit");
        assertTrue(Money.seen(driver).contains("账号格式不正确"));
        driver.type("withdraw_bind_pay_num", "zhangsan@example.com");
        driver.settle(800);
        driver.tap("withdraw_submit");
        assertTrue(Money.seen(driver).contains("验证码错误"));
        // Neither refusal writes an accounts object to the user.
        assertFalse(user.has("accounts"));

        driver.tap("withdraw_verification_get_message");
        // Money.sms returns the code the server sent to this number. With it the account is stored
        // under key "0", and the phone is saved locally as UserMobile.
        driver.type("withdraw_verification_message", Money.sms(driver, "13800138000"));
        driver.settle(800);
        driver.tap("withdraw_submit");
        driver.settle(2500);
        assertTrue(driver.top() instanceof WithDrawActivity);
        assertEquals("zhangsan@example.com", user.getAsJsonObject("accounts").getAsJsonObject("0").get("idea_account").getAsString());
        assertEquals("13800138000", ShareUitls.getString(driver.app, "UserMobile", ""));
    }

    @Test
    public void goldIsCashedOutOnlyWithTheRightSecurityCode() {
        // welfareTab must come before startWithBalance, which is the call that starts the app.
        Money.welfareTab(driver);
        JsonObject user = startWithBalance(0);
        driver.tap("activity_main_rb3");
        driver.tap("sign_reward_dialog_dismiss");
        Money.alipay(user, "张三", "zhangsan@example.com");
        // 25000 gold and the security code 123456 are set directly on the record.
        user.addProperty("gold", 25000);
        user.addProperty("safe_code", "123456");
        Money.tapText(driver, "去提现");
        assertTrue(driver.top() instanceof BaseOptionActivity);
        // The 10-yuan option with the right code takes 25000 down to 15000 gold, and the balance
        // label shows the same.
        Money.tapText(driver, "10元");
        driver.tap("get_cash_record_layout");
        driver.settle(1000);
        assertTrue(driver.shownText().contains("张三: zhangsan@example.com"));
        driver.tap("dialog_withdrawal_pay_sure");
        // A wrong six-digit code is reported, and gold stays at 25000.
        driver.type("dialog_security_code_input", "000000");
        driver.settle(1000);
        assertTrue(Money.seen(driver).contains("安全码错误"));
        assertEquals(25000, user.get("gold").getAsInt());
        driver.type("dialog_security_code_input", "123456");
        driver.settle(1500);
        assertTrue(Money.seen(driver).contains("提现申请已提交"));
        assertEquals(15000, user.get("gold").getAsInt());
        assertEquals("15000", Money.text(driver, "get_cash_balance"));
    }

    @Test
    public void theSecurityCodeIsSetOnlyWhenTypedTwiceAlike() {
        driver.startToMain();
        // IsHttpSend true and modify_code false open the set-new-code mode. Each six-digit entry
        // moves on with no tap.
        driver.open(new Intent(driver.app, SecurityCodeActivity.class).putExtra("IsHttpSend", true).putExtra("modify_code", false));
        driver.type("activity_security_pay_input", "111111");
        assertEquals("请再次输入新的安全码", Money.text(driver, "activity_security_tips"));
        // A different second entry is refused and no safe_code is written. 重新设置 starts the two
        // entries over.
        driver.type("activity_security_pay_input", "222222");
        assertTrue(driver.shownText().contains("两次输入的安全码不一致，请重新设置"));
        assertFalse(Money.user(driver).has("safe_code"));
        Money.tapText(driver, "重新设置");
        driver.type("activity_security_pay_input", "123456");
        driver.type("activity_security_pay_input", "123456");
        assertTrue(Money.seen(driver).contains("安全码设置成功"));
        assertEquals("123456", Money.user(driver).get("safe_code").getAsString());
    }

    @Test
    public void aLostSecurityCodeIsSetAgainAfterThePhonesCode() {
        driver.startToMain();
        JsonObject user = Money.user(driver);
        user.addProperty("safe_code", "123456");
        user.addProperty("mobile", "13800138000");
        ShareUitls.putString(driver.app, "UserMobile", "13800138000");
        // SecurityType 1 opens the lost-code path, with the phone set both on the record and in
        // UserMobile beforehand.
        driver.open(new Intent(driver.app, SecurityCodeActivity.class).putExtra("SecurityType", 1));
        driver.type("activity_security_message_edit", "999999");
        driver.tap("activity_bind_phone_btn");
        assertTrue(Money.seen(driver).contains("验证码错误"));
        driver.type("activity_security_message_edit", Money.sms(driver, "13800138000"));
        driver.settle(800);
        driver.tap("activity_bind_phone_btn");
        driver.settle(1000);
        // After the right SMS code, typing 654321 twice replaces 123456 on the server record.
        driver.type("activity_security_pay_input", "654321");
        driver.type("activity_security_pay_input", "654321");
        assertEquals("654321", user.get("safe_code").getAsString());
    }
}
