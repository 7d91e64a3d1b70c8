/*
 * Checks another person's home page, opened from the friend tab, against a fake server seeded with
 * the user 小雨, id 2001. Tests tap through the page and then assert on the server's lists (follows,
 * blacks, user_reports), on the current user's gold, on messages recorded by Social.lastSent, or
 * on the shown text. The contact tests cover both ways of buying contact details, with gold or
 * through VIP, and videoPlaying scans every window for a running VideoView.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.LiveHomeUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** A person's home page from the friend tab: follow, gift; the contacts bought with gold or VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class UserHomeTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    @Test
    public void homePageFollowsAndSendsAGift() {
        JsonObject me = Social.me(driver, 2);
        // 100 gold is enough for the first gift, so the send goes through without a recharge
        // prompt.
        me.addProperty("gold", 100);
        Social.friendTab(driver);
        Social.tapText(driver, "小雨");
        assertTrue(driver.top() instanceof LiveHomeUserActivity);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("ID:2001") && shown.contains("喜欢旅行和读书") && shown.contains("视频 30金币/分钟"));
        driver.tap("btn_follow");
        // The whole list is searched as JSON text, so touid must be the quoted string "2001".
        assertTrue(driver.server.state.list("follows").toString().contains("\"touid\":\"2001\""));
        driver.tap("btn_gift");
        driver.settle(500);
        driver.tap("btn_send");
        // The first gift, a rose of 10 gold; 小雨 learns of it over IM.
        assertEquals(90, me.get("gold").getAsInt());
        assertTrue(Social.lastSent("2001").contains("\"giftName\":\"玫瑰\""));
    }

    @Test
    public void theWallsVideoBehindItsPhotoStaysStill() {
        Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "小雨");
        // 小雨's wall holds a photo, then her video: the header and its full-screen view open on the photo.
        assertFalse(videoPlaying());
        ViewPager header = (ViewPager) driver.find("viewPager");
        // The first page of the header is the photo, and clicking it opens the full-screen view.
        header.getChildAt(0).performClick();
        Social.frames(driver, 800);
        // fl_root exists only once the full-screen view is open.
        assertTrue(driver.shownText(), driver.find("fl_root") != null);
        assertFalse(videoPlaying());
    }

    /** Whether a video view of the shown windows, on a page in sight or not, plays. */
    private boolean videoPlaying() {
        for (View root : driver.roots()) {
            // Every window is searched, dialogs included, and a VideoView counts only when its
            // shadow state is START; the first match ends the scan.
            if (AppDriver.search(root, v -> true, v -> v instanceof VideoView
                    && shadowOf((VideoView) v).getCurrentVideoState() == ShadowVideoView.START) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void contactsOfABlindDateAreBoughtWithGold() {
        JsonObject me = Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "红娘");
        Social.tapText(driver, "小雨");
        Social.tapText(driver, "联系方式");
        // The price shown is 20 gold per view.
        assertTrue(driver.shownText().contains("20金币查看"));
        // Without gold the app offers a recharge.
        driver.tap("user_home_constact_head_tv_glod");
        assertTrue(driver.shownText(), driver.shownText().contains("取消"));
        Social.tapText(driver, "取消");
        // With 50 gold the purchase succeeds: 50 − 20 leaves 30, and the phone number is shown.
        me.addProperty("gold", 50);
        driver.tap("user_home_constact_head_tv_glod");
        assertTrue(driver.shownText(), driver.shownText().contains("13800002001"));
        assertEquals(30, me.get("gold").getAsInt());
    }

    @Test
    public void withoutVipThePlanOpensTheVipStore() {
        Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "红娘");
        Social.tapText(driver, "小雨");
        Social.tapText(driver, "联系方式");
        driver.tap("user_home_constact_head_tv_vip");
        assertEquals("VIPActivity", driver.top().getClass().getSimpleName());
    }

    @Test
    public void aVipSeesContactsThroughThePlan() {
        JsonObject me = Social.me(driver, 2);
        me.addProperty("is_vip", 1);
        Social.friendTab(driver);
        Social.tapText(driver, "红娘");
        Social.tapText(driver, "小雨");
        Social.tapText(driver, "联系方式");
        driver.tap("user_home_constact_head_tv_vip");
        assertTrue(driver.shownText(), driver.shownText().contains("xiaoyu2001"));
        // A VIP sees the contacts through the plan, so the gold stays at 0.
        assertEquals(0, me.get("gold").getAsInt());
    }

    @Test
    public void aPersonIsBlackListedAndReportedFromTheHomePage() {
        Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "小雨");
        driver.tap("btn_more");
        Social.tapText(driver, "拉黑");
        // The first entry of blacks records 小雨 as the blocked person.
        assertEquals("2001", driver.server.state.list("blacks").get(0).getAsJsonObject().get("touid").getAsString());
        driver.settle(300);
        driver.tap("btn_more");
        Social.tapText(driver, "举报");
        Social.tapText(driver, "广告骚扰");
        driver.tap("report_submit");
        // The reason 广告骚扰 is stored as type "2".
        assertEquals("2", driver.server.state.list("user_reports").get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void aBlackListedPersonRefusesMessages() {
        Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "小雨");
        // 小雨 has put this user on her black list.
        JsonObject black = new JsonObject();
        black.addProperty("uid", "2001");
        // touid is copied from the first entry of users, taken here as the current user, so the
        // block is from 小雨 to this user.
        black.add("touid", driver.server.state.list("users").get(0).getAsJsonObject().get("uid"));
        driver.server.state.list("blacks").add(black);
        driver.tap("btn_msg");
        driver.type("edit", "在吗");
        ((android.widget.EditText) driver.find("edit")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        driver.settle(1000);
        // The test passes if nothing reached 2001, or if the last message sent there was not this
        // text.
        assertTrue(Social.lastSent("2001") == null || !Social.lastSent("2001").equals("在吗"));
    }
}
