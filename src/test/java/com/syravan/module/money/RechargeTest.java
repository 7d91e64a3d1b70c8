/*
 * Robolectric tests of gold and VIP purchases on a fixed 360×800 dp screen. Each test opens a pay
 * screen, picks a channel and taps pay. It then reads the orders the test server recorded through
 * MoneyRoutes, and the user's gold or VIP fields, from the server state. MoneyRoutes.paid stands
 * in for the payment service: only after it is called and the screen loads again do the coin count
 * or the VIP label change.
 */
package com.syravan.module.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.RechargeActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.MoneyRoutes;

/** Gold coins and VIP: the order made stays unpaid until the payment service says it was paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RechargeTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Reaches the gold screen from the "mine" tab, rb6, and waits for its prices to load.
     */
    private void openRecharge() {
        driver.startToMain();
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_buyglod");
        driver.settle(1000);
    }

    @Test
    public void buyingGoldLeavesAnUnpaidOrderUntilThePaymentArrives() {
        openRecharge();
        assertTrue(driver.top() instanceof BuyGlodActivity);
        assertEquals("0", Money.text(driver, "fragment_mine_head_tv_coin"));
        // The web channel needs no installed app, so it goes straight to making the order.
        Money.tapText(driver, "网页支付");
        driver.tap("activity_vip_tv_pay");
        driver.settle(1000);
        assertTrue(driver.top() instanceof WebViewActivity);
        JsonObject user = Money.user(driver);
        JsonObject order = MoneyRoutes.lastOrder(driver.server.state, user.get("uid").getAsString());
        assertEquals("600金币", order.get("title").getAsString());
        // Status 0 is unpaid: the order exists, but the user still has 0 gold.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(0, user.get("gold").getAsInt());

        driver.back();
        // Marks the order paid on the server, as the payment service would.
        MoneyRoutes.paid(driver.server.state, order.get("order_no").getAsString());
        driver.back();
        // Opening the screen again reloads the user, which now shows the 600 gold.
        driver.tap("fragment_mine_buyglod");
        driver.settle(1000);
        assertEquals("600", Money.text(driver, "fragment_mine_head_tv_coin"));
    }

    @Test
    public void noOrderIsMadeWithoutTheAgreementOrTheChannelsApp() {
        openRecharge();
        driver.tap("activity_vip_tv_pay");
        // The default channel needs its app installed, and without it no order is made.
        assertTrue(Money.seen(driver).contains("未安装微信"));
        driver.settle(800);
        // Tapping the agreement box takes the consent away, so the web channel then stops at the
        // agreement check.
        Money.scrollAndTap(driver, "activity_buyglod_authority_image");
        driver.settle(800);
        Money.tapText(driver, "网页支付");
        driver.tap("activity_vip_tv_pay");
        assertTrue(Money.seen(driver).contains("请先阅读并同意会员服务协议"));
        assertTrue(driver.top() instanceof BuyGlodActivity);
        // Neither refusal reached the server: the user has no order at all.
        assertNull(MoneyRoutes.lastOrder(driver.server.state, Money.user(driver).get("uid").getAsString()));
    }

    @Test
    public void aTypedAmountBuysThatManyYuanOfGold() {
        openRecharge();
        EditText custom = (EditText) driver.find("pay_item_title2");
        custom.requestFocus();
        // A typed 8 shows 800 and orders 800 gold at 8.0 yuan, 100 gold per yuan, the same rate as
        // 600 gold for ¥6.
        driver.type("pay_item_title2", "8");
        assertTrue(driver.shownText().contains("800"));
        Money.tapText(driver, "网页支付");
        driver.tap("activity_vip_tv_pay");
        JsonObject order = MoneyRoutes.lastOrder(driver.server.state, Money.user(driver).get("uid").getAsString());
        assertEquals(800, order.get("gold").getAsInt());
        assertEquals(8.0, order.get("price").getAsDouble(), 0.001);
    }

    private void openVip() {
        driver.startToMain();
        driver.open(new Intent(driver.app, VIPActivity.class));
    }

    @Test
    public void aVipTierIsHeldOnlyOnceItsOrderIsPaid() {
        openVip();
        driver.tap("fragment_mine_vip_rb3");
        Money.tapText(driver, "网页支付");
        driver.tap("activity_vip_tv_pay");
        driver.settle(1000);
        assertTrue(driver.top() instanceof WebViewActivity);
        JsonObject user = Money.user(driver);
        JsonObject order = MoneyRoutes.lastOrder(driver.server.state, user.get("uid").getAsString());
        assertEquals("钻石月卡", order.get("title").getAsString());
        // Like gold, the tier is not granted before payment: is_vip stays 0.
        assertEquals(0, user.get("is_vip").getAsInt());
        driver.back();
        driver.back();

        MoneyRoutes.paid(driver.server.state, order.get("order_no").getAsString());
        driver.open(new Intent(driver.app, VIPActivity.class));
        // After payment, a freshly opened VIP screen shows the diamond tier label with its time
        // after the dash.
        assertTrue(Money.text(driver, "activity_vip_time").startsWith("钻石会员-"));
        // A lower tier can't be bought while a higher one is held.
        driver.tap("fragment_mine_vip_rb1");
        // Picking the lowest tier while diamond is held disables the pay button.
        assertFalse(driver.find("activity_vip_tv_pay").isEnabled());
    }

    @Test
    public void theRechargeScreenMadeAgainKeepsTheChapterPriceAndThePackPrice() {
        driver.startToMain();
        driver.open(new Intent(driver.app, RechargeActivity.class).putExtra("RechargeType", "gold")
                .putExtra("RechargeTitle", "金币充值").putExtra("RechargeRightTitle", "充值记录").putExtra("ChapterPrice", "100"));
        // As a turn of the phone does.
        driver.top().recreate();
        driver.settle(1500);
        assertEquals("¥6", Money.text(driver, "pay_recharge_tv"));
        // The chapter price passed as an extra must still show after the rebuild.
        assertEquals("100", Money.text(driver, "fragment_recharge_gold_coin"));
    }

    @Test
    public void theRechargeScreenMakesAnUnpaidOrderThroughTheChannelsApp() {
        driver.startToMain();
        driver.open(new Intent(driver.app, RechargeActivity.class).putExtra("RechargeType", "gold")
                .putExtra("RechargeTitle", "金币充值").putExtra("RechargeRightTitle", "充值记录"));
        assertEquals("0", Money.text(driver, "fragment_recharge_gold"));
        driver.tap("activity_pay_tv");
        assertTrue(Money.seen(driver).contains("未安装微信"));
        assertNull(MoneyRoutes.lastOrder(driver.server.state, Money.user(driver).get("uid").getAsString()));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package under the name the channel check looks for, so the app sees the
        // channel's app as installed.
        shadowOf(driver.app.getPackageManager()).installPackage(weChat);
        driver.settle(800);
        driver.tap("activity_pay_tv");
        driver.settle(1000);
        JsonObject order = MoneyRoutes.lastOrder(driver.server.state, Money.user(driver).get("uid").getAsString());
        assertEquals("600金币", order.get("title").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // The order made through the channel's app is also unpaid, and gold stays 0.
        assertEquals(0, Money.user(driver).get("gold").getAsInt());
    }
}
