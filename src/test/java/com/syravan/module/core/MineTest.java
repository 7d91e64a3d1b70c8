/*
 * Checks the mine tab, and the settings screens it leads to, against the fake server's user
 * record. Tests edit the user or the settings after the device login but before opening the tab,
 * because the tab loads the profile only when it opens. They then check the shown text, plus the
 * preferences and Constant flags that loading the profile sets. Panels lower in the page's
 * RecyclerView only have their text once scrolled to, which is what scrollToPanel is for.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.syravan.module.AppDriver;
import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.JegBean;
import com.syravan.module.ui.activity.KefuActivity;
import com.syravan.module.ui.activity.LoginActivity;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.activity.VersionModeActivity;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The "mine" tab (user/index): profile, assets, VIP, menus, and the settings reached from it. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    private void toMine() {
        // Reaches the mine tab and waits a second for its profile request to fill the page.
        driver.startToMain();
        driver.tap("activity_main_rb6");
        driver.settle(1000);
    }

    /** Scrolls the page down, a row at a time, until the panel shows. */
    private void scrollToPanel(String title) {
        RecyclerView list = (RecyclerView) driver.find("fragment_mine_recyclerView");
        // Stops at the first row that brings the title into view, or after the last row if it
        // never shows, so callers still assert the title themselves.
        for (int i = 0; i < list.getAdapter().getItemCount() && !driver.shownText().contains(title); i++) {
            list.scrollToPosition(i);
            driver.settle(100);
        }
    }

    @Test
    public void mineShowsTheProfileAssetsAndVipOfTheServer() {
        // coinUnit sets the name of the gold currency on the asset row, here 书币.
        driver.server.state.object("settings").getAsJsonObject("system_setting").addProperty("coinUnit", "书币");
        driver.startToMain();
        // Steps.user returns the server's live record of the logged-in user, so these edits are
        // what the tab's profile request returns.
        JsonObject user = Steps.user(driver);
        user.addProperty("gold", 350);
        user.addProperty("is_vip", 1);
        user.addProperty("gender", 1);
        user.addProperty("mobile", "13900001111");
        driver.tap("activity_main_rb6");
        driver.settle(1000);
        String shown = driver.shownText();
        assertTrue(shown.contains(user.get("nickname").getAsString()));
        assertTrue(shown.contains("ID: " + user.get("uid").getAsString()));
        // The asset row: amount over name.
        String assets = Steps.texts(driver.find("item_head_asset"));
        // Each asset reads amount then unit: gold 350 shows as 350 书币, and the unset second asset
        // shows as 0 书券.
        assertTrue(assets.startsWith("350 书币 0 书券"));
        assertTrue(shown.contains("开通会员"));
        // Loading the profile also stores state: is_vip 1 sets Constant.USER_IS_VIP, and gender
        // and mobile go to preferences along with hasPay.
        assertTrue(Constant.USER_IS_VIP);
        assertEquals(1, ShareUitls.getInt(driver.app, "gender", 0));
        assertEquals("13900001111", ShareUitls.getString(driver.app, "UserMobile", ""));
        assertTrue(ShareUitls.getBoolean(driver.app, "hasPay", false));
        scrollToPanel("我的订单");
        assertTrue(driver.shownText().contains("我的订单"));
        scrollToPanel("活动中心");
        assertTrue(driver.shownText().contains("活动中心"));
    }

    @Test
    public void theMenusOpenTheirScreens() {
        toMine();
        driver.tap("fragment_mine_message_layout");
        assertTrue(driver.top() instanceof MessageActivity);
        driver.back();
        scrollToPanel("在线客服");
        Steps.tapText(driver, "在线客服");
        Activity kefu = driver.top();
        assertTrue(kefu instanceof KefuActivity);
        // The support page URL is the kefu2 preference followed directly by token= and the user's
        // token.
        assertEquals(ShareUitls.getString(driver.app, "kefu2", "") + "token=" + UserUtils.getToken(driver.app),
                kefu.getIntent().getStringExtra("url"));
        driver.back();
        // The web panel opens its page and the server counts the click.
        scrollToPanel("活动中心");
        Steps.tapText(driver, "活动中心");
        Activity web = driver.settle(1000);
        assertTrue(web instanceof WebViewActivity);
        // The 活动中心 panel belongs to advert 201 with page event.html, and a single tap must add
        // exactly one click on the server.
        assertEquals(driver.server.baseUrl() + "page/event.html", web.getIntent().getStringExtra("url"));
        assertEquals(1, driver.server.state.find("adverts", "advert_id", "201").get("clicks").getAsInt());
    }

    @Test
    public void doNotDisturbIsSwitchedOnTheServer() {
        toMine();
        SwitchButton disturb = (SwitchButton) driver.top().findViewById(R.id.fragment_mine_auto);
        assertFalse(disturb.isChecked());
        // Switching it on must reach the server, whose user record then has isdisturb 1.
        disturb.setChecked(true);
        driver.settle(1000);
        assertEquals(1, Steps.user(driver).get("isdisturb").getAsInt());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeAnyMenu() {
        // isaulogin 0 turns off the automatic device login. The tab then shows the login prompt,
        // and the menus lead to LoginActivity.
        driver.server.state.object("settings").addProperty("isaulogin", 0);
        toMine();
        assertEquals(driver.app.getString(R.string.MineNewFragment_user_login),
                ((TextView) driver.find("mine_login_register")).getText().toString());
        driver.tap("fragment_mine_message_layout");
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void theVersionModeChosenInSettingsIsKept() {
        toMine();
        driver.tap("fragment_mine_setting");
        // The version row may lie below the fold, so it is scrolled into view before the tap.
        Steps.reveal(driver, "activity_settings_account_version_layout");
        driver.tap("activity_settings_account_version_layout");
        assertTrue(driver.top() instanceof VersionModeActivity);
        // The names of the modes come from the server's mine page.
        assertEquals("专业版", ((TextView) driver.find("activity_dark_mode_dark_text")).getText().toString());
        driver.tap("activity_dark_mode_dark_layout");
        // Choosing the dark option stores sens_id 1; the default 2 in the read would show if
        // nothing had been stored.
        assertEquals(1, ShareUitls.getInt(driver.app, "sens_id", 2));
        assertNotNull(driver.find("activity_dark_mode_dark_image"));
    }

    @Test
    public void nightModeIsSwitchedInSettings() {
        toMine();
        driver.tap("fragment_mine_setting");
        ((SwitchButton) driver.find("activity_settings_night_mode_SwitchButton")).setChecked(true);
        driver.settle(300);
        // The night mode flag must already be in preferences shortly after the switch changes.
        assertTrue(ShareUitls.getBoolean(driver.app, "UseNightMode", false));
    }

    @Test
    public void thePushTokenOfTheDeviceIsSentAtLogin() {
        // A push token stored before the start must go out with the device login and end up on the
        // server's user.
        ShareUitls.putString(driver.app, "PUSH_TOKEN", "push-7f21");
        driver.startToMain();
        assertEquals("push-7f21", Steps.user(driver).get("push_token").getAsString());
    }

    @Test
    public void anEncodedAvatarIsDecodedAndKept() {
        driver.startToMain();
        String url = driver.server.baseUrl() + "img/avatar9.jeg";
        Steps.user(driver).addProperty("avatar", url);
        driver.tap("activity_main_rb6");
        driver.settle(1500);
        // The .jeg avatar must be decoded and kept: the record for its URL holds, in base64, a
        // file path whose file must be over 100 bytes.
        JegBean kept = ObjectBoxUtils.getJegBase64(url);
        assertNotNull(kept);
        assertTrue(new File(kept.base64).length() > 100);
    }
}
