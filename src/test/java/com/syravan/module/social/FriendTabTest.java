/*
 * Tests the friend tab: the first-visit gender prompt, IM login, the anchor's bulk greeting, the
 * people list with its gender filter and call choices, booking a busy person, the nearby list
 * driven by a simulated location, and a voice greeting. Most tests seed the signed-in user with
 * Social.me before Social.friendTab opens the tab. Where calls or location are used, Social.grant
 * gives runtime permissions before that. Results are read from server-state lists such as calls,
 * greeted and subscribes, and from Social.lastSent. Cleanup goes through Social.stop.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;

import appserver.AppServer;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.utils.ShareUitls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friend tab: gender, IM login, its top action, the people lists and a call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class FriendTabTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    @Test
    public void firstVisitAsksGenderAndStoresTheChoice() {
        Social.friendTab(driver);
        assertTrue(driver.shownText().contains("请选择你的性别"));
        // Choosing boy and confirming stores gender 2 both on the first server user and in
        // ShareUitls, and the chooser leaves the screen.
        driver.tap("rb_select_boy");
        driver.tap("sign_reward_dialog_watchTv");
        JsonObject me = driver.server.state.list("users").get(0).getAsJsonObject();
        assertEquals(2, me.get("gender").getAsInt());
        assertEquals(2, ShareUitls.getInt(driver.app, "gender", 0));
        assertNull(driver.find("rg_select_sex"));
        // Then the IM client logs in as this user.
        assertTrue(ImMessageUtil.getInstance().isLoginIM());
    }

    @Test
    public void anchorsTopActionGreetsEveryoneWithATemplate() {
        JsonObject me = Social.me(driver, 2);
        me.addProperty("isauth", 1);
        me.addProperty("isauthor_auth", 1);
        Social.template(driver, me, 2, "你好，交个朋友吧");
        Social.friendTab(driver);
        // For an anchor, the tab's top-right button opens the bulk greeting dialog.
        driver.tap("fragment_store_iv_right");
        // The two women of the seed can be greeted.
        assertTrue(driver.shownText(), driver.shownText().contains("批量给2位打招呼"));
        // Picks the text template, sends it and confirms: two people greeted, the last message to
        // uid 2001.
        driver.tap("dialog_sayhi_onekey_ll_back");
        driver.tap("dialog_sayhi_onekey_tv_sayhi");
        driver.tap("item_sayhello_tv_send");
        driver.tap("sign_reward_dialog_watchTv");
        assertEquals(2, driver.server.state.list("greeted").size());
        assertEquals("你好，交个朋友吧", Social.lastSent("2001"));
    }

    @Test
    public void peopleFilteredByGenderAndAVideoCallStarts() {
        // 100 gold, so the call is not sent to recharge.
        Social.me(driver, 2).addProperty("gold", 100);
        Social.grant(driver, "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE");
        Social.friendTab(driver);
        assertTrue(driver.shownText(), driver.shownText().contains("阿杰"));
        // The female-only filter narrows the list, as the assertion on the two seeded names
        // checks.
        driver.tap("btn_filter");
        driver.tap("btn_sex_female");
        driver.tap("btn_confirm");
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("小雨") && !shown.contains("阿杰"));
        // 小雨 takes video and voice calls: the person picks video.
        driver.tap("btn_chat");
        assertTrue(driver.shownText(), driver.shownText().contains("视频通话 30金币/分钟"));
        driver.tap("btn_video");
        // The first call record targets uid 2001 with type 1, from the video choice.
        JsonObject call = driver.server.state.list("calls").get(0).getAsJsonObject();
        assertEquals("2001", call.get("liveuid").getAsString());
        assertEquals(1, call.get("type").getAsInt());
    }

    @Test
    public void theCallChoiceShowsAndCallsThePersonTappedLast() {
        Social.me(driver, 2).addProperty("gold", 100);
        Social.grant(driver, "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE");
        // 晴晴 takes video and voice calls too.
        JsonObject qingqing = driver.server.state.find("people", "uid", "2003");
        qingqing.addProperty("isvoice", 1);
        qingqing.addProperty("isdisturb", 0);
        qingqing.addProperty("online", 1);
        Social.friendTab(driver);
        driver.tap("btn_chat");
        assertTrue(driver.shownText(), driver.shownText().contains("视频通话 30金币/分钟"));
        // Cancels the first dialog, then climbs from the name to the RecyclerView's child row so
        // that this row's own btn_chat is clicked.
        driver.tap("btn_cancel");
        View row = driver.findText("晴晴");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        driver.click(row.findViewById(driver.id("btn_chat")));
        // The dialog now shows this person's 20 gold per minute, and the call goes to uid 2003,
        // not the one tapped first.
        assertTrue(driver.shownText(), driver.shownText().contains("视频通话 20金币/分钟"));
        driver.tap("btn_video");
        assertEquals("2003", driver.server.state.list("calls").get(0).getAsJsonObject().get("liveuid").getAsString());
    }

    @Test
    public void aCallWithoutGoldOpensRechargeAndABusyAnchorCanBeBooked() {
        Social.me(driver, 2);
        Social.grant(driver, "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE");
        Social.friendTab(driver);
        driver.tap("btn_chat");
        driver.tap("btn_video");
        // Without added gold, picking video records no call and opens the buy-gold screen.
        assertTrue(driver.server.state.list("calls").size() == 0);
        assertEquals("BuyGlodActivity", driver.top().getClass().getSimpleName());
        driver.back();
        // 晴晴 is in a call: the person books her instead.
        driver.server.state.find("people", "uid", "2001").addProperty("online", 2);
        driver.tap("btn_chat");
        driver.tap("btn_video");
        assertTrue(driver.shownText(), driver.shownText().contains("对方正忙，是否预约？"));
        driver.tap("confirm");
        assertEquals("2001", driver.server.state.list("subscribes").get(0).getAsJsonObject().get("liveuid").getAsString());
    }

    @Test
    public void nearbyListFollowsThePhonesLocation() {
        Social.me(driver, 2);
        Social.grant(driver, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider in the shadow so location requests can be answered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Social.friendTab(driver);
        Social.tapText(driver, "附近");
        // The phone finds itself in Shanghai: 阿杰 there comes first.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // Longitude 121.47, latitude 31.23. The seeded person near that point must come before the
        // other in the shown text.
        here.setLongitude(121.47);
        here.setLatitude(31.23);
        shadowOf(lm).simulateLocation(here);
        driver.settle(1500);
        String shown = driver.shownText();
        assertTrue(shown, shown.indexOf("阿杰") >= 0 && shown.indexOf("阿杰") < shown.indexOf("小雨"));
    }

    @Test
    public void aReviewedVoiceGreetingIsFetchedAndSentToEveryone() {
        JsonObject me = Social.me(driver, 2);
        me.addProperty("isauth", 1);
        me.addProperty("isauthor_auth", 1);
        JsonObject voice = Social.template(driver, me, 1, "{base}voice/hello.m4a");
        // Serves the template's audio path from the fake server with an empty JSON body, so
        // fetching the voice file succeeds.
        driver.server.route("voice/hello.m4a", call -> new AppServer.Whole(new JsonObject()));
        Social.friendTab(driver);
        driver.tap("fragment_store_iv_right");
        driver.tap("dialog_sayhi_onekey_ll_back");
        // Picks the voice template, sends it and confirms, then settles for the fetch and send.
        driver.tap("dialog_sayhi_onekey_tv_voice");
        driver.tap("item_sayhello_tv_send");
        driver.tap("sign_reward_dialog_watchTv");
        driver.settle(1000);
        // The IM message to uid 2003 is a Sound message, and the first greeted entry holds the
        // template id as messid.
        assertEquals("Sound", Social.lastSent("2003"));
        assertEquals(voice.get("id").getAsString(), driver.server.state.list("greeted").get(0).getAsJsonObject().get("messid").getAsString());
    }
}
