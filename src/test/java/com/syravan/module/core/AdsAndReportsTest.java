/*
 * Robolectric tests that drive the app through AppDriver against the server's in-memory state.
 * Each test edits that state before an action and reads counters, lists and user fields after it.
 * JUnit builds a new instance, and so a new driver, for each test. Only the unlock tests register
 * this instance with EventBus. For them, an empty rewards list shows that no RewardBuyRefresh was
 * posted, so no chapter was unlocked. The @After method unregisters the instance when it is
 * registered, then stops the driver.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syravan.module.AppDriver;
import com.syravan.module.eventbus.RewardBuyRefresh;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.ui.bwad.ReadAd;
import com.syravan.module.ui.dialog.AnnouncementDialogFragment;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The server's own ads and their clicks, the reward-video unlock, attribution, IM and online reports. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndReportsTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Filled by rewarded from EventBus posts, and only while this instance is registered.
     */
    private final List<RewardBuyRefresh> rewards = new ArrayList<>();

    @After
    public void stop() {
        // Checked because only the tests that call offerUnlock register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        driver.stop();
    }

    @Subscribe
    public void rewarded(RewardBuyRefresh refresh) {
        rewards.add(refresh);
    }

    @Test
    public void anAdWhoseLinkTheServerKeepsOpensItAfterAsking() {
        // Uses the advert of the first panel on the mine page. Its ad_type becomes 4 and its
        // ad_skip_url is removed, yet the tap is still expected to open page/event.html on the
        // server.
        JsonObject panel = driver.server.state.object("mine").getAsJsonArray("h5_panel").get(0).getAsJsonObject();
        panel.getAsJsonObject("advert").addProperty("ad_type", 4);
        panel.getAsJsonObject("advert").remove("ad_skip_url");
        toMinePanels();
        Steps.tapText(driver, "活动中心");
        Activity web = driver.settle(1000);
        assertTrue(web instanceof WebViewActivity);
        assertEquals(driver.server.baseUrl() + "page/event.html", web.getIntent().getStringExtra("url"));
        // The server counts the click on advert 201 once.
        assertEquals(1, driver.server.state.find("adverts", "advert_id", "201").get("clicks").getAsInt());
    }

    @Test
    public void anAdWithoutALinkOpensNothing() {
        // The same panel's advert with its link removed and its ad_type left as the server gives
        // it.
        JsonObject advert = driver.server.state.object("mine").getAsJsonArray("h5_panel").get(0).getAsJsonObject().getAsJsonObject("advert");
        advert.remove("ad_skip_url");
        toMinePanels();
        Activity main = driver.top();
        Steps.tapText(driver, "活动中心");
        // The same activity still on top means the tap opened nothing.
        assertEquals(main, driver.top());
        // The click still counts.
        assertEquals(1, driver.server.state.find("adverts", "advert_id", "201").get("clicks").getAsInt());
    }

    private void toMinePanels() {
        driver.startToMain();
        driver.tap("activity_main_rb6");
        driver.settle(1000);
        RecyclerView list = (RecyclerView) driver.find("fragment_mine_recyclerView");
        // Scrolls to the last item so the panels at the end of the list are laid out and their
        // text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(500);
    }

    /** The offer a locked chapter makes: watch a video to unlock. */
    private void offerUnlock() {
        // Registers before the dialog is shown, so any reward refresh posted later is recorded in
        // rewards.
        EventBus.getDefault().register(this);
        FragmentActivity main = (FragmentActivity) driver.startToMain();
        // RewardConf is an inner class of ReadAd, so it is created through a ReadAd instance.
        ReadAd.RewardConf conf = new ReadAd().new RewardConf();
        // The 3 here is the number the prompt must show: "观看视频解锁3章节".
        conf.chapter_num = 3;
        BookChapter chapter = new BookChapter();
        chapter.book_id = 1001;
        chapter.chapter_id = 100103;
        new AnnouncementDialogFragment(main, conf, chapter, null).show(main.getSupportFragmentManager(), "AnnouncementDialogFragment");
        driver.settle(500);
        assertTrue(driver.shownText().contains("观看视频解锁3章节"));
    }

    @Test
    public void withoutARewardVideoTheChapterStaysLocked() {
        offerUnlock();
        // With no reward advert in the server's list, the tap posts no reward and the prompt stays
        // up.
        driver.tap("sign_reward_dialog_layout");
        driver.settle(1000);
        assertTrue(rewards.isEmpty());
        assertTrue(driver.shownText().contains("观看视频解锁3章节"));

        // A reward video from the ad network that has none to show: still locked.
        driver.server.state.list("adverts").add(JsonParser.parseString("{\"advert_id\":\"213\",\"position\":\"13\",\"ad_type\":9,"
                + "\"ad_android_key\":\"7050000013\"}"));
        driver.tap("sign_reward_dialog_layout");
        driver.settle(1000);
        assertTrue(rewards.isEmpty());
        assertTrue(driver.shownText().contains("观看视频解锁3章节"));
        driver.tap("sign_reward_dialog_dismiss");
        // The dismiss button is the only thing that removes the prompt.
        assertFalse(driver.shownText().contains("观看视频解锁3章节"));
    }

    @Test
    public void aRewardVideoNoNetworkCanLoadEndsTheWait() {
        offerUnlock();
        // Added to the server's list as an object, so changing its ad_type below changes what the
        // next request returns.
        JsonObject ad = JsonParser.parseString("{\"advert_id\":\"213\",\"position\":\"13\",\"ad_type\":2,"
                + "\"ad_android_key\":\"7050000013\"}").getAsJsonObject();
        driver.server.state.list("adverts").add(ad);
        driver.tap("sign_reward_dialog_layout");
        driver.settle(1000);
        // Each tap must leave no "加载中" loading text behind, first with ad_type 2 and then with 3.
        assertFalse(driver.shownText().contains("加载中"));
        ad.addProperty("ad_type", 3);
        driver.tap("sign_reward_dialog_layout");
        driver.settle(1000);
        assertFalse(driver.shownText().contains("加载中"));
        assertTrue(rewards.isEmpty());
        assertTrue(driver.shownText().contains("观看视频解锁3章节"));
    }

    @Test
    public void theActivationIsReportedOncePerDevice() {
        driver.startToMain();
        // The first launch records this device's activation on the server.
        assertTrue(driver.server.state.list("attribution_reported").contains(new com.google.gson.JsonPrimitive("5f3a9c21e07b4d68/1")));
        int reports = driver.server.state.list("attribution_reported").size();
        // A second launch on the same device.
        driver.launch();
        // Asked again, and answered "already reported".
        assertEquals(reports + 1, driver.server.state.list("attribution_reported").size());
    }

    @Test
    public void aPendingAttributionCallbackIsConfirmedElseNoLongerAsked() {
        // A pending callback for this device with kltype 2.
        driver.server.state.list("rebacks").add(JsonParser.parseString("{\"device_id\":\"5f3a9c21e07b4d68\",\"kltype\":2}"));
        driver.startToMain();
        // Reports are asked for on a screen's return, at most every 5 s.
        driver.pause(5000);
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_setting");
        // Returning from settings sends the report, and the server confirms it by emptying
        // rebacks.
        driver.back();
        assertTrue(driver.server.state.list("rebacks").isEmpty());
        driver.pause(5000);
        driver.tap("fragment_mine_setting");
        driver.back();
        // After the second return the app still holds 2 under Rebacktype in its shared
        // preferences.
        assertEquals(2, ShareUitls.getInt(driver.app, "Rebacktype", 0));
    }

    @Test
    public void theImLoginIsReportedAndClosedAccountsChatsRemoved() {
        // Two accounts: 5001 is open and 5003 is marked closed.
        driver.server.state.list("people").add(JsonParser.parseString("{\"uid\":\"5001\",\"nickname\":\"小雨\"}"));
        driver.server.state.list("people").add(JsonParser.parseString("{\"uid\":\"5003\",\"nickname\":\"阿泽\",\"closed\":1}"));
        driver.startToMain();
        // An earlier session's chats.
        ImMessageUtil im = ImMessageUtil.getInstance();
        // Logging in, sending to both accounts and logging out leaves both chats behind as an
        // earlier session.
        im.loginImClient();
        im.sendMessage("5001", im.createTextMessage("5001", "你好"), null);
        im.sendMessage("5003", im.createTextMessage("5003", "在吗"), null);
        im.logoutImClient();
        // The friend tab asks the gender first, then logs in to the IM.
        driver.tap("activity_main_rb3");
        driver.tap("rb_select_girl");
        driver.tap("sign_reward_dialog_watchTv");
        driver.settle(1000);
        JsonObject me = Steps.user(driver);
        // The tap on rb_select_girl is what stores gender 1 on the server.
        assertEquals(1, me.get("gender").getAsInt());
        assertTrue(me.has("im_login_at"));
        // Only 5001's chat is left, because the chat with the closed account 5003 is removed.
        assertEquals("5001", im.getConversationUids());
    }

    @Test
    public void leavingAndReturningReportsOfflineThenOnline() {
        driver.startToMain();
        // Leaving the app has the server mark the user offline (0).
        driver.leave();
        driver.settle(500);
        assertEquals(0, Steps.user(driver).get("online").getAsInt());
        // Launching again marks the user online (1), and this launch shows no authority dialog.
        driver.launch();
        assertEquals(1, Steps.user(driver).get("online").getAsInt());
        assertNull(driver.find("dialog_authority_ok"));
    }
}
