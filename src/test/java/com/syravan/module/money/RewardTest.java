/*
 * Drives the welfare tab, quiz, invite, share poster, more-apps and gold-record screens under
 * Robolectric through an AppDriver and its fake server. Each test seeds or edits server state,
 * then taps through the screens. Checks cover both the visible text and the user record that
 * Money.user returns. That record is the live object the server works from: a field set on it
 * mid-test, such as gold, is what the app's next request sees. Most tests start with openWelfare,
 * which calls Money.welfareTab before startToMain. They then dismiss the sign-in reward dialog
 * that the first visit of the day raises. A fresh driver belongs to each test instance and is
 * stopped in the @After hook.
 */
package com.syravan.module.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.AnswerPagerActivity;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.activity.MoreAppActivity;
import com.syravan.module.ui.activity.ShareDetialActivity;
import com.syravan.module.ui.activity.ShareIncomeActivity;
import com.syravan.module.ui.activity.WelfareInputCodeActivity;
import com.syravan.module.ui.activity.WelfareInviteActivity;
import com.syravan.module.utils.MyShareImageUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import appserver.MoneyRoutes;

/** The welfare tab: daily sign-in, the quiz, invite codes and invites; more apps; the gold record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RewardTest {
    /**
     * JUnit 4 creates a new test instance per test method, so each test gets its own driver and
     * server state.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Runs after every test, passed or failed, so no running app is left for the next one.
     */
    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Order matters here: welfareTab before startToMain, then the third bottom tab (rb3), then a
     * settle so the tab's requests and the sign-in dialog are in place before any check.
     */
    private void openWelfare() {
        Money.welfareTab(driver);
        driver.startToMain();
        driver.tap("activity_main_rb3");
        driver.settle(1500);
    }

    /**
     * Builds the calendar label as month.day without zero padding; month value 11 and day 9 give
     * "11.9". minusDays rolls back across month and year ends, so day(1) on the first of a month
     * gives the last day of the one before.
     */
    private static String day(int daysAgo) {
        LocalDate d = LocalDate.now().minusDays(daysAgo);
        return d.getMonthValue() + "." + d.getDayOfMonth();
    }

    @Test
    public void theWelfareTabSignsInOnceADayAndAMissedDayIsMadeUpWithGold() {
        openWelfare();
        // Opening the tab signs in for today, and the dialog shows the 10-gold reward.
        assertTrue(driver.shownText().contains("+10金币"));
        JsonObject user = Money.user(driver);
        assertEquals(10, user.get("gold").getAsInt());
        driver.tap("sign_reward_dialog_dismiss");
        // Only gold makes up a missed day; the video way has no ad to watch.
        Money.tapText(driver, day(1));
        Money.tapText(driver, "看视频补签");
        Money.tapText(driver, "20金币补签");
        // With only 10 gold, the 20-gold make-up is refused. Gold stays 10, and yesterday's ISO
        // date (LocalDate.toString) is not added to signs.
        assertEquals(10, user.get("gold").getAsInt());
        assertFalse(user.getAsJsonArray("signs").contains(new com.google.gson.JsonPrimitive(LocalDate.now().minusDays(1).toString())));
        // Setting gold to 30 on the live record lets the same tap pay: 30 - 20 = 10. Signs now
        // holds yesterday and today, so the streak text reads 2 days.
        user.addProperty("gold", 30);
        Money.tapText(driver, "20金币补签");
        assertEquals(10, user.get("gold").getAsInt());
        assertEquals(2, user.getAsJsonArray("signs").size());
        assertTrue(driver.shownText().contains("已连续签到2天"));

        // Leaving the tab and coming back reloads it. Gold staying at 10 shows that no second
        // sign-in is paid on the same day.
        driver.tap("activity_main_rb1");
        driver.tap("activity_main_rb3");
        driver.settle(1000);
        assertEquals(10, user.get("gold").getAsInt());
    }

    @Test
    public void theQuizPaysItsRedPacketOnlyWhenEveryAnswerIsRight() {
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        Money.tapText(driver, "去答题");
        // The quiz entry button is reached through scrollAndTap rather than a plain tap.
        Money.scrollAndTap(driver, "answer_faq_btn");
        assertTrue(driver.top() instanceof AnswerPagerActivity);
        // One pick per seeded question, with 会员 on the first. Confirming pays nothing, so gold
        // stays at the 10 from sign-in.
        Money.tapText(driver, "会员");
        Money.tapText(driver, "购买章节");
        driver.tap("answer_pager_confirm_btn");
        JsonObject user = Money.user(driver);
        assertEquals(10, user.get("gold").getAsInt());
        // Switching the first pick to 金币 makes every answer right. The red packet shows 30 and
        // gold goes 10 + 30 = 40.
        Money.tapText(driver, "金币");
        driver.tap("answer_pager_confirm_btn");
        assertEquals("30", Money.text(driver, "dialog_answer_red_packets_num"));
        assertEquals(40, user.get("gold").getAsInt());
        driver.tap("dialog_answer_red_packets_btn");
        driver.settle(1000);
        assertTrue(driver.top() instanceof MainActivity);
        // The task is done: it opens no more.
        Money.tapText(driver, "去答题");
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void aLongQuizKeepsItsMarksAndNewPicksWhenScrolled() {
        // Appends questions 3 to 10 after the seeded ones. Each has right answer index 0 (对i), so
        // the list grows well past one screen.
        for (int i = 3; i <= 10; i++) {
            driver.server.state.list("quiz").add(JsonParser.parseString("{\"q\":\"第" + i + "题\",\"a\":[\"对" + i + "\",\"错" + i + "\"],\"r_a\":0,\"remind\":\"提示\"}"));
        }
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        Money.tapText(driver, "去答题");
        Money.scrollAndTap(driver, "answer_faq_btn");
        RecyclerView list = (RecyclerView) driver.find("answer_pager_recyclerView");
        Money.tapText(driver, "会员");
        Money.tapText(driver, "购买章节");
        // Scrolls 200 px at a time until each right answer's row is bound, then taps it. The first
        // question keeps its wrong pick 会员.
        for (int i = 3; i <= 10; i++) {
            while (driver.findText("对" + i) == null) {
                list.scrollBy(0, 200);
                driver.settle(100);
            }
            Money.tapText(driver, "对" + i);
        }
        driver.tap("answer_pager_confirm_btn");
        // Back at the top, then to the end and back: the first question still shows its wrong pick.
        for (int dy : new int[]{-5000, 5000, -5000}) {
            list.scrollBy(0, dy);
            driver.settle(300);
        }
        // Climbs from the visible 会员 text to its row and looks up that row's status view. After
        // three long scrolls the row has been recycled, and its wrong mark must still be visible.
        View status = ((View) driver.findText("会员").getParent()).findViewById(driver.id("item_answer_pager_question_status"));
        assertEquals(View.VISIBLE, status.getVisibility());
        // A new pick is kept and judged only at the next confirm.
        Money.tapText(driver, "会员");
        // A fresh pick made after confirm must survive scrolling away and back and still leave
        // confirm enabled.
        for (int dy : new int[]{5000, -5000}) {
            list.scrollBy(0, dy);
            driver.settle(300);
        }
        assertTrue(driver.find("answer_pager_confirm_btn").isEnabled());
    }

    @Test
    public void aQuizHelpAnswerWithAnUnpairedMarkerIsShownWhole() {
        // Puts one unpaired ### into the second help answer. The screen must show the full
        // sentence with the marker gone and no words dropped.
        driver.server.state.list("faq").get(1).getAsJsonObject().addProperty("a", "金币可以###购买章节和商品");
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        Money.tapText(driver, "去答题");
        assertTrue(driver.shownText(), driver.shownText().contains("金币可以购买章节和商品"));
    }

    @Test
    public void anInviteCodeBindsTheInviterOnceAndRewardsBoth() {
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        // A second server user whose uid is typed as the invite code.
        JsonObject inviter = driver.server.state.newUser("邀请人");
        JsonObject user = Money.user(driver);
        Money.tapText(driver, "去填写");
        assertTrue(driver.top() instanceof WelfareInputCodeActivity);
        // Entering the user's own uid is rejected as an invalid code.
        driver.type("welfare_input_code_edit", user.get("uid").getAsString());
        driver.tap("welfare_input_code_btn");
        assertTrue(Money.seen(driver).contains("邀请码无效"));
        driver.type("welfare_input_code_edit", inviter.get("uid").getAsString());
        driver.settle(800);
        driver.tap("welfare_input_code_btn");
        driver.settle(1000);
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(Money.seen(driver).contains("绑定成功，获得50金币"));
        // Binding pays 50 to each side. The user's 10 from sign-in becomes 60, and the inviter's
        // record reads 50.
        assertEquals(60, user.get("gold").getAsInt());
        assertEquals(50, inviter.get("gold").getAsInt());
        Money.tapText(driver, "去填写");
        // Reopening the code screen shows that an inviter is already bound, in place of the input.
        assertEquals("已绑定邀请人", Money.text(driver, "activity_welfare_input_code_des"));
    }

    @Test
    public void invitedFriendsPaymentsShowAsTheInvitersIncome() {
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        JsonObject user = Money.user(driver);
        JsonObject friend = driver.server.state.newUser("好友甲");
        // master_uid ties the new friend to this user as the inviter.
        friend.addProperty("master_uid", user.get("uid").getAsString());
        // An unpaid (status 0) order for 3000 gold at price 30, owned by the friend.
        // MoneyRoutes.paid then marks it paid on the same server state.
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "P1");
        order.addProperty("uid", friend.get("uid").getAsString());
        order.addProperty("product_type", "coin");
        order.addProperty("title", "3000金币");
        order.addProperty("price", 30);
        order.addProperty("gold", 3000);
        order.addProperty("status", 0);
        driver.server.state.list("orders").add(order);
        MoneyRoutes.paid(driver.server.state, "P1");

        Money.tapText(driver, "去邀请");
        assertTrue(driver.top() instanceof WelfareInviteActivity);
        // The invite screen shows the user's uid as the code and 1 as the friend count.
        assertEquals(user.get("uid").getAsString(), Money.text(driver, "activity_welfare_invite_my_code"));
        assertEquals("1", Money.text(driver, "activity_welfare_invite_friends"));
        driver.back();
        driver.open(new Intent(driver.app, ShareDetialActivity.class));
        assertTrue(driver.shownText().contains("Lv1"));
        // Income type 0 lists the friend's name and 3.00 from the friend's 30-priced order.
        driver.open(new Intent(driver.app, ShareIncomeActivity.class).putExtra("type", 0));
        assertTrue(driver.shownText().contains("好友甲"));
        assertTrue(driver.shownText().contains("3.00"));
    }

    @Test
    public void theShareTaskSharesTheInvitePoster() throws IOException {
        JsonObject task = new JsonObject();
        task.addProperty("title", "分享应用");
        task.addProperty("button", "去分享");
        task.addProperty("action", "share_app");
        // Adds a share_app task to the second welfare_tasks group so that its 去分享 button is
        // listed.
        driver.server.state.list("welfare_tasks").get(1).getAsJsonObject().getAsJsonArray("list").add(task);
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        Money.tapText(driver, "去分享");
        assertTrue(Money.shown(driver).contains("分享到"));
        // The poster shows the invite picture where share_posters places it.
        Bitmap poster = ReflectionHelpers.getField(MyShareImageUtils.getInstance(), "poster");
        JsonObject bg = driver.server.state.list("share_posters").get(0).getAsJsonObject();
        // Fetches the same invite image from the fake server. Pixel (5, 5) of it must match the
        // poster pixel at the background's x and y plus 5 on each axis.
        BufferedImage code = ImageIO.read(new URL(driver.server.baseUrl() + "img/invite_" + Money.user(driver).get("uid").getAsString() + ".png"));
        assertEquals(code.getRGB(5, 5), poster.getPixel(bg.get("x").getAsInt() + 5, bg.get("y").getAsInt() + 5));
    }

    @Test
    public void theShareTaskWithoutAPosterClosesItsWaitDialog() {
        JsonObject task = new JsonObject();
        task.addProperty("title", "分享应用");
        task.addProperty("button", "去分享");
        task.addProperty("action", "share_app");
        driver.server.state.list("welfare_tasks").get(1).getAsJsonObject().getAsJsonArray("list").add(task);
        // Drops the first share poster before the tab loads.
        driver.server.state.list("share_posters").remove(0);
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        Money.tapText(driver, "去分享");
        // Once the share gives up, the waiting dialog's layout must be gone from the screen.
        assertNull(driver.find("dialog_httping_layout"));
    }

    @Test
    public void aPaidAppIsDownloadedOnlyAfterItsGoldIsPaid() {
        driver.startToMain();
        JsonObject user = Money.user(driver);
        // 50 gold is below the app's 100-gold price.
        user.addProperty("gold", 50);
        driver.open(new Intent(driver.app, MoreAppActivity.class).putExtra("title", "更多应用"));
        Money.tapIn(driver, "记账本(100金币)", "item_moreapp_down");
        assertTrue(driver.shownText().contains("下载并打开应用可获得100金币"));
        Money.tapText(driver, "去下载");
        // Too little gold sends the download button to the buy-gold screen, and no apps_bought
        // list is created.
        assertTrue(driver.top() instanceof BuyGlodActivity);
        assertFalse(user.has("apps_bought"));
        driver.back();
        // With 150 gold the download pays 100 and leaves 50, with one entry in apps_bought.
        user.addProperty("gold", 150);
        Money.tapIn(driver, "记账本(100金币)", "item_moreapp_down");
        Money.tapText(driver, "去下载");
        assertEquals(50, user.get("gold").getAsInt());
        assertEquals(1, user.getAsJsonArray("apps_bought").size());
        // Bought once, it downloads again without paying.
        Money.tapIn(driver, "记账本(100金币)", "item_moreapp_down");
        assertEquals(50, user.get("gold").getAsInt());
    }

    @Test
    public void anInstalledAppOpenedFromTheWelfareTabShowsItsGold() throws Exception {
        // Registers a launcher activity in the shadow package manager so the app finds this
        // package installed and launchable.
        ComponentName weather = new ComponentName("com.example.weather", "com.example.weather.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(driver.app.getPackageManager()).addActivityIfNotPresent(weather);
        shadowOf(driver.app.getPackageManager()).addIntentFilterForActivity(weather, launcher);
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        Money.tapText(driver, "天气助手");
        // Opening the installed app from the tab leaves the server record and the tab's gold label
        // both at 30.
        assertEquals(30, Money.user(driver).get("gold").getAsInt());
        assertEquals("30", Money.text(driver, "fragment_welfare_gold"));
    }

    @Test
    public void theGoldRecordListsWhatCameInAndWentOut() {
        openWelfare();
        driver.tap("sign_reward_dialog_dismiss");
        // Overwrites gold with 40 before the 20-gold make-up, so 20 is left, matching the total
        // shown.
        Money.user(driver).addProperty("gold", 40);
        Money.tapText(driver, day(1));
        Money.tapText(driver, "20金币补签");
        // OPTION 18 with productType 0 opens the gold record inside BaseOptionActivity.
        driver.open(new Intent(driver.app, BaseOptionActivity.class).putExtra("OPTION", 18).putExtra("productType", 0).putExtra("title", "金币明细"));
        assertEquals("20", Money.text(driver, "fragment_glodrecord_totalglod_tv"));
        assertTrue(driver.shownText().contains("签到奖励"));
        assertTrue(driver.shownText().contains("补签"));
        driver.tap("fragment_readhhistory_detial_tv");
        // Filtering to 支出 drops the sign-in income and keeps the make-up charge.
        Money.tapText(driver, "支出");
        assertFalse(driver.shownText().contains("签到奖励"));
        assertTrue(driver.shownText().contains("补签"));
    }
}
