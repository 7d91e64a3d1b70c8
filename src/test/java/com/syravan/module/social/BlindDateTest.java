/*
 * Exercises the blind-date and matchmaker pages of the friend tab. Social.me returns the logged-in
 * user's JSON in the server state, and the test edits it directly to set certifications and gold.
 * It then reads back what the app's requests changed. Each test builds a fresh driver and stops it
 * through Social.stop.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.MyRealActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The blind-date and matchmaker tabs: cards, buying a settle-in card, the way to certification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class BlindDateTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    @Test
    public void aCertifiedMatchmakerBuysABlindDateCardWithGold() {
        JsonObject me = Social.me(driver, 2);
        // All three certification flags are set, so the top action offers the card instead of the
        // way to certification.
        for (String auth : new String[]{"isauth", "isauthor_auth", "xiangqin_auth"}) {
            me.addProperty(auth, 1);
        }
        Social.friendTab(driver);
        Social.tapText(driver, "相亲");
        assertTrue(driver.shownText(), driver.shownText().contains("小雨"));
        assertEquals("0", ((TextView) driver.find("fragment_blind_date_num")).getText().toString());
        driver.tap("item_blind_date_iv_attent");
        // The follow button on a card adds one entry to the server's follows.
        assertEquals(1, driver.server.state.list("follows").size());
        driver.tap("fragment_store_iv_right");
        assertTrue(driver.shownText(), driver.shownText().contains("购买相亲入驻卡"));
        // Without gold the card is not bought and the dialog stays.
        driver.tap("sign_reward_dialog_watchTv");
        assertEquals(0, me.has("ruzhuka_num") ? me.get("ruzhuka_num").getAsInt() : 0);
        // With 60 gold the purchase goes through. The 10 gold left shows the card costs 50.
        me.addProperty("gold", 60);
        driver.tap("sign_reward_dialog_watchTv");
        driver.settle(1000);
        assertEquals(10, me.get("gold").getAsInt());
        assertEquals("1", ((TextView) driver.find("fragment_blind_date_num")).getText().toString());
    }

    @Test
    public void withoutCertificationTheTopActionLeadsToCertifying() {
        Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "红娘");
        driver.tap("fragment_store_iv_right");
        // Without certifications, tapping the dialog leads to the certification page.
        driver.tap("sign_reward_dialog_layout");
        assertTrue(driver.top() instanceof MyRealActivity);
    }
}
