/*
 * Checks three friend settings reached from the friend tab's panels: call switches and prices,
 * hidden cities, and do-not-disturb. Each test seeds a user with Social.me, opens a panel by its
 * text, changes one control and reads the result back from the same user JSON.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Friend settings from the friend tab's panels: calls and prices, hidden cities, do-not-disturb. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class SettingsTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    @Test
    public void callsAreSwitchedOnAndPricedUpToTheLevel() {
        JsonObject me = Social.me(driver, 1);
        Social.friendTab(driver);
        Social.tapText(driver, "通话价格");
        // Touching the video switch sets isvideo to 1 on the server.
        Social.touch(driver, "btn_radio_video");
        assertEquals(1, me.get("isvideo").getAsInt());
        driver.tap("rl_video");
        // 50 gold needs level 2: refused.
        Social.tapText(driver, "50金币");
        // The missing key shows the refused price never reached the server.
        assertTrue(!me.has("video_value"));
        Social.tapText(driver, "20金币");
        // The accepted price is stored as the string "20".
        assertEquals("20", me.get("video_value").getAsString());
    }

    @Test
    public void hiddenCitiesArePickedAndSaved() {
        JsonObject me = Social.me(driver, 1);
        Social.friendTab(driver);
        Social.tapText(driver, "隐身城市");
        driver.tap("public_sns_topbar_right_tv");
        Social.tapText(driver, "浙江省");
        // The city is picked through its province first, and the page shows it before submitting.
        Social.tapText(driver, "杭州市");
        assertTrue(driver.shownText().contains("杭州市"));
        driver.tap("activity_after_sales_select_tv_submit");
        // The submitted city is saved in noshow_city.
        assertEquals("杭州市", me.get("noshow_city").getAsString());
    }

    @Test
    public void doNotDisturbIsSwitchedInTheFriendSettings() {
        JsonObject me = Social.me(driver, 1);
        Social.friendTab(driver);
        Social.tapText(driver, "交友设置");
        Social.touch(driver, "fragment_mine_auto");
        // One touch on fragment_mine_auto sets isdisturb to 1.
        assertEquals(1, me.get("isdisturb").getAsInt());
    }
}
