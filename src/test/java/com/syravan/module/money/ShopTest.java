/*
 * UI tests for the shop, driving real activities under Robolectric against the in-process server
 * held by AppDriver, whose JSON state each test seeds and then asserts on. Helpers read that state
 * live: good and lastShopOrder return the very objects in the server's lists, so a held order
 * reflects later server changes such as MoneyRoutes.paid. Each test first calls
 * driver.startToMain, then seeds data such as savedAddress or gold, opens a screen, taps views by
 * id or by their shown text, and waits with settle before checking the top activity, the shown
 * text and the server records. stop tears the driver down after each test.
 */
package com.syravan.module.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.AfterSalesDetialActivity;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.GoodAddressActivity;
import com.syravan.module.ui.activity.GoodDetialActivity;
import com.syravan.module.ui.activity.GoodShareActivity;
import com.syravan.module.ui.activity.GoodLogisticsActivity;
import com.syravan.module.ui.activity.GoodOrderActivity;
import com.syravan.module.ui.activity.GoodsOrderDetialActivity;
import com.syravan.module.ui.activity.WebViewActivity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.MoneyRoutes;

/** The shop: goods, addresses, orders that stay unpaid until paid, logistics and after-sales. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShopTest {
    /**
     * A new driver per test instance, so server state and activities never carry over between
     * tests.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Looks the good up by its id in the server's "goods" list; ids are compared as strings, so
     * the int is converted first.
     */
    private JsonObject good(int id) {
        return driver.server.state.find("goods", "id", String.valueOf(id));
    }

    /**
     * The last entry in "shop_orders" is the newest order. The list is read twice, and an empty
     * list would make the index -1 and throw.
     */
    private JsonObject lastShopOrder() {
        return driver.server.state.list("shop_orders").get(driver.server.state.list("shop_orders").size() - 1).getAsJsonObject();
    }

    /** A shipping address the user saved before. */
    private void savedAddress() {
        // The address's uid is taken from the signed-in user's record, so it belongs to that user.
        JsonObject a = new JsonObject();
        a.addProperty("id", 7);
        a.addProperty("uid", Money.user(driver).get("uid").getAsString());
        a.addProperty("contacts", "王五");
        a.addProperty("phone", "13900139000");
        a.addProperty("province", "北京市北京市朝阳区");
        a.addProperty("address", "建国路1号");
        // Marked default, so the order page preselects it and shows province and street joined, as
        // the channel-payment test checks.
        a.addProperty("is_default", 1);
        driver.server.state.list("addresses").add(a);
    }

    private void openOrders() {
        // OPTION 39 with productType 0 makes BaseOptionActivity show the user's shop orders, the
        // list the cancel and receive buttons live on.
        driver.open(new Intent(driver.app, BaseOptionActivity.class).putExtra("OPTION", 39).putExtra("productType", 0).putExtra("title", "我的订单"));
    }

    /** A user with 500 gold orders the pen (good 4) and lets the gold pay what it can. */
    private JsonObject orderWithAllGold() {
        JsonObject user = Money.user(driver);
        // The 500 gold is written straight into the server's user record before the order page
        // loads it.
        user.addProperty("gold", 500);
        driver.open(new Intent(driver.app, GoodOrderActivity.class).putExtra("GoodId", 4));
        // Tapping the gold row opens a choice where cb_check turns on paying with gold and the
        // dialog is then confirmed.
        driver.tap("activity_good_order_rl_glod");
        driver.tap("cb_check");
        Money.tapText(driver, "确定");
        return user;
    }

    @Test
    public void theMarketTabShowsEachCategorysGoodsAndTheirDetail() {
        driver.startToMain();
        driver.tap("activity_main_rb4");
        // The wait lets the market tab load its goods; only the default category's goods show
        // until another category is tapped.
        driver.settle(1000);
        assertTrue(driver.shownText().contains("红楼梦"));
        assertFalse(driver.shownText().contains("钢笔"));
        Money.tapText(driver, "文具");
        assertTrue(driver.shownText().contains("钢笔"));
        Money.tapText(driver, "钢笔");
        assertTrue(driver.top() instanceof GoodDetialActivity);
        assertEquals("钢笔", Money.text(driver, "activity_good_detial_name"));
    }

    @Test
    public void anOrderPaidByChannelStaysUnpaidUntilThePaymentArrives() {
        driver.startToMain();
        savedAddress();
        driver.tap("activity_main_rb4");
        driver.settle(1000);
        Money.tapText(driver, "西游记");
        driver.settle(1000);
        driver.tap("activity_good_detial_tv_pay");
        driver.settle(1000);
        assertTrue(driver.top() instanceof GoodOrderActivity);
        assertTrue(driver.shownText().contains("北京市北京市朝阳区建国路1号"));
        // The second tap goes past the stock and shows the out-of-stock message, so the quantity
        // stays at what the stock allows and the total reads 66.00.
        driver.tap("activity_good_order_add");
        driver.tap("activity_good_order_add");
        assertTrue(Money.seen(driver).contains("库存不足"));
        assertEquals("66.00", Money.text(driver, "activity_good_order_total_price"));
        // Picks web payment, so paying opens a WebViewActivity instead of completing the order at
        // once.
        Money.tapText(driver, "网页支付");
        driver.tap("activity_good_order_pay");
        driver.settle(1000);
        assertTrue(driver.top() instanceof WebViewActivity);
        JsonObject order = lastShopOrder();
        // Status 1 is the unpaid order, and placing it has already taken its stock, leaving good
        // 2's total at 0.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(0, good(2).get("total").getAsInt());

        // The payment order is a separate record from the shop order; marking it paid on the
        // server moves the held shop order to status 2 without any UI step.
        String payOrder = MoneyRoutes.lastOrder(driver.server.state, Money.user(driver).get("uid").getAsString()).get("order_no").getAsString();
        MoneyRoutes.paid(driver.server.state, payOrder);
        assertEquals(2, order.get("status").getAsInt());
    }

    @Test
    public void goldThatCoversTheWholePriceBuysAtOnce() {
        driver.startToMain();
        savedAddress();
        JsonObject user = orderWithAllGold();
        // With the gold ticked, the cash left to pay is 0.00, so paying completes the order
        // without a payment page and returns to the order list.
        assertEquals("0.00", Money.text(driver, "activity_good_order_total_price"));
        driver.tap("activity_good_order_pay");
        driver.settle(1500);
        assertTrue(driver.top() instanceof BaseOptionActivity);
        // 500 gold less 120 taken for the pen leaves 380.
        assertEquals(380, user.get("gold").getAsInt());
        assertEquals(2, lastShopOrder().get("status").getAsInt());
        assertTrue(driver.shownText().contains("钢笔"));
    }

    @Test
    public void goldIsTakenAtTheServersRate() {
        // Doubling gold_point on the server before the app starts doubles the gold taken for the
        // same pen: 500 - 240 = 260, against 120 taken in the previous test.
        driver.server.state.object("money_config").addProperty("gold_point", 20);
        driver.startToMain();
        savedAddress();
        JsonObject user = orderWithAllGold();
        driver.tap("activity_good_order_pay");
        driver.settle(1500);
        assertEquals(260, user.get("gold").getAsInt());
        assertEquals(2, lastShopOrder().get("status").getAsInt());
    }

    @Test
    public void addressesAreAddedCheckedEditedAndDeleted() {
        driver.startToMain();
        driver.open(new Intent(driver.app, GoodAddressActivity.class));
        Money.tapText(driver, "新增地址");
        // Saving an empty form is refused at the first missing field, the contact.
        driver.tap("activity_good_add_address_save");
        assertTrue(Money.seen(driver).contains("请填写联系人"));
        driver.type("good_contacts", "王五");
        // A seven-digit number passes the contact check but fails the phone format check, and
        // nothing reaches the server's "addresses" list.
        driver.type("mobile", "1390013");
        driver.tap("btn_city");
        // The city picker is tapped through three levels, province, city and district; the first
        // two carry the same name.
        Money.tapText(driver, "北京市");
        Money.tapText(driver, "北京市");
        Money.tapText(driver, "朝阳区");
        driver.type("intro", "建国路1号");
        driver.tap("activity_good_add_address_save");
        assertTrue(Money.seen(driver).contains("手机号格式不正确"));
        assertEquals(0, driver.server.state.list("addresses").size());
        driver.type("mobile", "13900139000");
        // The wait lets the retyped number take effect before saving.
        driver.settle(800);
        driver.tap("activity_good_add_address_save");
        driver.settle(1000);
        assertTrue(driver.top() instanceof GoodAddressActivity);
        // The list joins the picked region and the street with a space.
        assertTrue(driver.shownText().contains("北京市北京市朝阳区 建国路1号"));

        // The edit button reopens the form filled in, so only the street is retyped.
        driver.tap("item_address_edit");
        driver.type("intro", "建国路2号");
        driver.tap("activity_good_add_address_save");
        driver.settle(1000);
        assertTrue(driver.shownText().contains("北京市北京市朝阳区 建国路2号"));
        driver.tap("item_address_edit");
        // The top bar's right button on the edit page deletes the address on the server, which
        // empties the list shown.
        driver.tap("public_sns_topbar_right_other");
        driver.settle(1000);
        assertEquals(0, driver.server.state.list("addresses").size());
        assertFalse(driver.shownText().contains("建国路2号"));
    }

    @Test
    public void unpaidOrdersAreCancelledAndShippedOnesReceived() {
        driver.startToMain();
        savedAddress();
        driver.open(new Intent(driver.app, GoodOrderActivity.class).putExtra("GoodId", 1));
        Money.tapText(driver, "网页支付");
        driver.tap("activity_good_order_pay");
        // Each order leaves through the web payment page and then the order page, so the next
        // order starts from the previous screen.
        driver.back();
        driver.back();
        driver.open(new Intent(driver.app, GoodOrderActivity.class).putExtra("GoodId", 3));
        Money.tapText(driver, "网页支付");
        driver.tap("activity_good_order_pay");
        driver.back();
        driver.back();
        // The second order, for good 3, is the newest; the latest payment order is its own, so
        // only it is paid and the first order stays unpaid.
        JsonObject shipped = lastShopOrder();
        MoneyRoutes.paid(driver.server.state, MoneyRoutes.lastOrder(driver.server.state, Money.user(driver).get("uid").getAsString()).get("order_no").getAsString());
        // The seller ships it.
        shipped.addProperty("fh_status", 1);
        // The waybill number and ship time are what the logistics page and the order detail later
        // show.
        shipped.addProperty("wuliu_ordersn", "SF1234567");
        shipped.addProperty("fh_time", "2024-05-01 10:00:00");

        openOrders();
        // The list shows both the unpaid and the shipped order, each with its own buttons.
        assertTrue(driver.shownText().contains("待付款"));
        assertTrue(driver.shownText().contains("待收货"));
        // The only cancel button is the unpaid order's; cancelling returns its stock, so good 1's
        // total must read 5.
        driver.tap("item_pay_gold_goods_cancel");
        driver.settle(800);
        assertTrue(driver.shownText().contains("已取消"));
        assertEquals(5, good(1).get("total").getAsInt());

        // The path button belongs to the shipped order and shows the waybill number inside a
        // shipment message.
        driver.tap("item_pay_gold_goods_path");
        assertTrue(driver.top() instanceof GoodLogisticsActivity);
        assertTrue(driver.shownText().contains("商品已发货，运单号SF1234567"));
        driver.back();
        // Confirming receipt sets order_status to 1 on the server and the list shows the order as
        // finished.
        driver.tap("item_pay_gold_goods_receive");
        Money.tapText(driver, "确定");
        assertEquals(1, shipped.get("order_status").getAsInt());
        assertTrue(driver.shownText().contains("已完成"));
        // Tapping the good's name opens the order detail, which must show the same order number
        // and waybill as the server record.
        Money.tapText(driver, "水浒传");
        assertTrue(driver.top() instanceof GoodsOrderDetialActivity);
        assertEquals(shipped.get("order_number").getAsString(), Money.text(driver, "activity_goods_order_detial_tv_pay_order_num"));
        assertEquals("SF1234567", Money.text(driver, "activity_goods_order_detial_tv_logistics"));
    }

    @Test
    public void anAfterSalesRequestNeedsAReasonAndCanBeWithdrawn() {
        driver.startToMain();
        savedAddress();
        Money.user(driver).addProperty("gold", 500);
        // The same all-gold steps as orderWithAllGold, so the order is paid at once and lands on
        // the order list with its after-sales button.
        driver.open(new Intent(driver.app, GoodOrderActivity.class).putExtra("GoodId", 4));
        driver.tap("activity_good_order_rl_glod");
        driver.tap("cb_check");
        Money.tapText(driver, "确定");
        driver.tap("activity_good_order_pay");
        driver.settle(1500);
        JsonObject order = lastShopOrder();
        driver.tap("item_pay_gold_goods_after_sales");
        // Submitting a refund-only request without a reason is refused with a prompt.
        Money.tapText(driver, "仅退款");
        driver.tap("activity_after_sales_select_tv_submit");
        assertTrue(Money.seen(driver).contains("请选择售后原因"));
        driver.tap("activity_after_sales_select_ll_reason");
        Money.tapText(driver, "不想要了");
        driver.tap("activity_after_sales_select_tv_submit");
        driver.settle(1000);
        assertTrue(driver.top() instanceof AfterSalesDetialActivity);
        assertTrue(driver.shownText().contains("等待商家处理"));
        // A filed request sets shouhou to 1 on the order; withdrawing it from the detail page sets
        // it back to 0.
        assertEquals(1, order.get("shouhou").getAsInt());
        // The cancel button sits below the fold of the detail page, so it is scrolled into view
        // before the tap.
        Money.scrollAndTap(driver, "item_pay_gold_goods_cancel");
        driver.settle(1000);
        assertTrue(driver.shownText().contains("已撤销"));
        assertEquals(0, order.get("shouhou").getAsInt());
    }

    @Test
    public void goodsAreSentToAChatPartnerAsAMessage() {
        driver.startToMain();
        // Choosing a gender on the friend tab signs in to the chat service; the mine page loads
        // the user's own record, which a shared good names as its sharer.
        driver.tap("activity_main_rb3");
        driver.tap("rb_select_boy");
        driver.tap("sign_reward_dialog_watchTv");
        driver.tap("activity_main_rb6");
        driver.settle(1000);
        // The share page lists goods for the chat partner given by touid; sharing one closes the
        // page.
        driver.open(new Intent(driver.app, GoodShareActivity.class).putExtra("touid", "200001"));
        assertTrue(driver.shownText().contains("红楼梦"));
        driver.tap("item_good_share_ll_share");
        driver.settle(1000);
        assertFalse(driver.top() instanceof GoodShareActivity);
        // The sent message is the last one in the one-to-one conversation with that partner; its
        // first element is custom data holding UTF-8 JSON.
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "200001").getLastMsg();
        String json = new String(((TIMCustomElem) sent.getElement(0)).getData(), StandardCharsets.UTF_8);
        // The JSON is passed as the failure message so a mismatch shows the whole payload.
        assertTrue(json, json.contains("\"method\":\"goods\"") && json.contains("红楼梦"));
    }
}
