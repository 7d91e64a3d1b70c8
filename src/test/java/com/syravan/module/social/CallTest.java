/*
 * Tests 1v1 calls against the fake server's calls list, using the user JSON from Social.me, whose
 * gold the server changes in place. The caller pays per minute from its gold. A call's status goes
 * 1 when answered and 2 when ended. The anchor side starts from a booking placed in server state
 * by hand.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.ChatAnchorActivity;
import com.syravan.module.ui.activity.ChatAudienceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 1v1 calls: a person calls someone from the friend tab and pays by the minute; an anchor calls back a
 * booking. The other party picks up a second (of real time) after the call began.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class CallTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    /** From the friend tab, a video call to 小雨 (30 gold a minute). */
    private JsonObject callXiaoyu(int gold) {
        // Takes the gold to start with, so each test sets its own budget against the 30-a-minute
        // price.
        JsonObject me = Social.me(driver, 2);
        me.addProperty("gold", gold);
        // Grants the camera, audio and phone-state permissions up front, so the call screen opens
        // instead of asking for them.
        Social.grant(driver, "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE");
        Social.friendTab(driver);
        driver.tap("btn_chat");
        driver.tap("btn_video");
        return me;
    }

    @Test
    public void aVideoCallIsPaidEachMinuteUntilHungUp() {
        JsonObject me = callXiaoyu(100);
        assertTrue(driver.top() instanceof ChatAudienceActivity);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("小雨") && shown.contains("视频通话 30金币/分钟") && shown.contains("等待对方接听"));
        // She picks up: the call begins with its first minute paid.
        driver.pause(2000);
        JsonObject call = driver.server.state.list("calls").get(0).getAsJsonObject();
        assertEquals(1, call.get("status").getAsInt());
        assertEquals(70, me.get("gold").getAsInt());
        // A further minute charges the second one, 70 − 30 = 40, and the timer reads past one
        // minute.
        driver.settle(60_000);
        assertTrue(driver.shownText(), driver.shownText().contains("01:0"));
        assertEquals(40, me.get("gold").getAsInt());
        driver.tap("btn_hang");
        // Hanging up sets the call's status to 2 and records hangtype "2".
        assertEquals(2, call.get("status").getAsInt());
        assertEquals("2", call.get("hangtype").getAsString());
        assertEquals("MainActivity", driver.top().getClass().getSimpleName());
    }

    @Test
    public void aCallEndsInTheRechargeScreenWhenTheGoldRunsOut() {
        // 50 gold pays the first minute and leaves 20, less than the next 30.
        JsonObject me = callXiaoyu(50);
        driver.pause(2000);
        assertEquals(20, me.get("gold").getAsInt());
        // At the minute mark the call ends into the recharge screen, and no more gold is taken.
        driver.settle(60_000);
        assertEquals("BuyGlodActivity", driver.top().getClass().getSimpleName());
        JsonObject call = driver.server.state.list("calls").get(0).getAsJsonObject();
        assertEquals(2, call.get("status").getAsInt());
        assertEquals(20, me.get("gold").getAsInt());
    }

    @Test
    public void anAnchorsCallBackOfABookingIsAnsweredAndHungUp() {
        JsonObject me = Social.me(driver, 1);
        me.addProperty("isauthor_auth", 1);
        me.addProperty("video_value", "20");
        me.addProperty("voice_value", "8");
        // A pending booking (status 0) for this anchor from user 2002. Type 2 gives the voice call
        // checked below, priced by voice_value.
        JsonObject booking = new JsonObject();
        booking.addProperty("subscribeid", 8001);
        booking.addProperty("uid", "2002");
        booking.add("liveuid", me.get("uid"));
        booking.addProperty("type", 2);
        booking.addProperty("status", 0);
        driver.server.state.list("subscribes").add(booking);
        Social.friendTab(driver);
        // 消息 → 预约通知 → 去通话: 阿杰 booked a voice call.
        driver.tap("fragment_store_iv_chat");
        driver.tap("btn_appointment");
        driver.tap("btn_subcribe_to");
        // Calling back marks the booking as handled (status 1) and opens a call with the booker's
        // uid.
        assertEquals(1, booking.get("status").getAsInt());
        assertEquals("2002", driver.server.state.list("calls").get(0).getAsJsonObject().get("uid").getAsString());
        assertTrue(driver.top() instanceof ChatAnchorActivity);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("阿杰") && shown.contains("语音通话 8金币/分钟"));
        // A voice call shows no camera button.
        assertNull(driver.find("btn_camera"));
        driver.pause(2000);
        JsonObject call = driver.server.state.list("calls").get(0).getAsJsonObject();
        assertEquals(1, call.get("status").getAsInt());
        driver.tap("btn_hang");
        assertEquals("2", call.get("hangtype").getAsString());
        // hangby shows the anchor's side ended the call.
        assertEquals("liveuid", call.get("hangby").getAsString());
    }
}
