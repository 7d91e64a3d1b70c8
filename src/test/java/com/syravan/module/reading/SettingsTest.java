/*
 * Walks the settings screen of the "mine" tab against the fake server held by AppDriver. State is
 * checked on three sides: the server's user record (through Steps.user), local preferences, and
 * the activity on top. Logging out and in again runs in one test, because the guest login depends
 * on the logged-out state that logout leaves.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syravan.module.AppDriver;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.activity.AboutUsActivity;
import com.syravan.module.ui.activity.LoginActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.activity.NotifyManagerActivity;
import com.syravan.module.ui.activity.SettingActivity;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings from the "mine" tab, logging out and in, notifications and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * The settings entry leads here only while logged in, as the app starts; logged out, the same
     * tap opens the login screen instead.
     */
    private void openSettings() {
        driver.startToMain();
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_setting");
        assertTrue(driver.top() instanceof SettingActivity);
    }

    @Test
    public void settingsAreKeptAndLogOutEndsTheLogin() {
        openSettings();
        // Buying the next paid chapter on its own, kept by the server.
        Steps.touch(driver, driver.find("activity_settings_auto"), 0.5f, 0.5f);
        assertEquals(1, Steps.user(driver).get("auto_sub").getAsInt());
        assertTrue(ShareUitls.getBoolean(driver.app, Constant.AUTOBUY, false));
        Steps.touch(driver, driver.find("activity_settings_night_mode_SwitchButton"), 0.5f, 0.5f);
        assertTrue(SystemUtil.isAppDarkMode(driver.app));
        // The logout button can sit below the fold, so it is scrolled into sight before the tap.
        Steps.scrollTo(driver, "activity_settings_logout");
        driver.tap("activity_settings_logout");
        assertFalse(UserUtils.isLogin(driver.app));
        assertTrue(driver.top() instanceof MainActivity);
        // Logged out, the settings ask for a login first; a guest login takes the device's account.
        driver.tap("fragment_mine_setting");
        assertTrue(driver.top() instanceof LoginActivity);
        driver.tap("activity_login_tourist_login");
        // The first guest-login tap does not log in. Only after the authority layout is tapped
        // does the second tap succeed.
        assertFalse(UserUtils.isLogin(driver.app));
        driver.tap("activity_login_authority_layout");
        driver.tap("activity_login_tourist_login");
        assertTrue(UserUtils.isLogin(driver.app));
        // A guest login registers the user under the device id the test environment reports.
        assertEquals(Steps.user(driver).get("device_id").getAsString(), "5f3a9c21e07b4d68");
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void notificationSwitchesAreKeptByTheServer() {
        openSettings();
        driver.tap("activity_settings_switch_notify_layout");
        assertTrue(driver.top() instanceof NotifyManagerActivity);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("追更提醒") && shown.contains("活动通知"));
        Steps.touch(driver, driver.find("item_notify_switch_button"), 0.5f, 0.5f);
        // Touching the first notification row turns that setting off, and the server's push_update
        // drops to 0.
        assertEquals(0, Steps.user(driver).get("push_update").getAsInt());
    }

    @Test
    public void theAboutPageAndTheAgreementsShow() {
        driver.startToMain();
        // The about page is opened straight by intent, not through the settings.
        driver.open(new Intent(driver.app, AboutUsActivity.class));
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("青山文化传媒有限公司") && shown.contains("service@example.com"));
        Steps.tapText(driver, "用户协议");
        assertTrue(driver.top() instanceof WebViewActivity);
    }
}
