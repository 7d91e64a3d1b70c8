/*
 * Covers the start from a fresh install and on later launches. On a fresh install, the splash's
 * privacy dialog leads to the reading-preference screen, then a server address is chosen, settings
 * load, the device logs in, and the main tabs show. tabs() joins the labels of whichever of rb1 to
 * rb6 exist, so the server-driven bar can be compared as one string. Tests that edit settings or
 * stored addresses do it before the launch they are meant to affect.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syravan.module.AppDriver;
import com.syravan.module.model.IPPOOL;
import com.syravan.module.ui.activity.FirstStartActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.activity.SplashActivity;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The start: privacy accepted, server chosen, settings loaded, device login, main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    private String tabs() {
        StringBuilder names = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            RadioButton rb = (RadioButton) driver.find("activity_main_rb" + i);
            // Buttons the bar lacks are skipped, so a five-tab bar yields five names separated by
            // single spaces.
            if (rb != null) {
                names.append(rb.getText()).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void privacyAcceptedReachesMainWithTheServersTabs() {
        Activity top = driver.startToMain();
        assertTrue(top instanceof MainActivity);
        assertEquals("书城 视频 交友 商城 消息 我的", tabs());
        // The first start logs the device in on its own.
        assertTrue(UserUtils.isLogin(top));
    }

    @Test
    public void aLinkOfThePrivacyDialogComesBackToItAndAgreeingGoesOn() {
        driver.launch();
        // The person taps 《隐私政策》 in the dialog's text: its link runs as the text's LinkMovementMethod runs it on a tap.
        TextView content = (TextView) driver.find("dialog_authority_content");
        Spanned text = (Spanned) content.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Only the span covering exactly 《隐私政策》 is clicked; any other link in the text is left
            // alone.
            if ("《隐私政策》".equals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())) {
                driver.pace();
                link.onClick(content);
            }
        }
        assertTrue(driver.settle(1500) instanceof WebViewActivity);
        // Back from the page returns to the launch screen and its dialog.
        driver.back();
        assertTrue(driver.top() instanceof SplashActivity);
        driver.tap("dialog_authority_ok");
        // After agreeing, the reading-preference screen's next button leads on to the main screen.
        driver.tap("activity_home_viewpager_next");
        assertTrue(driver.settle(1500) instanceof MainActivity);
    }

    @Test
    public void backOnTheReadingPreferenceLeavesTheApp() {
        driver.launch();
        driver.tap("dialog_authority_ok");
        assertTrue(driver.top() instanceof FirstStartActivity);
        // The launch screen did not stay behind the screen it handed over to.
        driver.back();
        // Back on the preference screen leaves no activity, which shows the splash finished when
        // it handed over.
        assertNull(driver.top());
    }

    @Test
    public void settingsWithoutPlayDomainsStillGiveTabs() {
        // Without playdomain_list, the settings load must still build the full tab bar.
        driver.server.state.object("settings").remove("playdomain_list");
        assertTrue(driver.startToMain() instanceof MainActivity);
        assertEquals("书城 视频 交友 商城 消息 我的", tabs());
    }

    @Test
    public void aDeadStoredServerFallsBackToTheNextKnownOne() {
        // The stored address is port 1 on localhost, where the test expects nothing to answer, and
        // the only known IPPOOL row is the fake server.
        ShareUitls.putString(driver.app, "ippoolList", "http://127.0.0.1:1/");
        ObjectBoxUtils.putIPPOOLList(Collections.singletonList(new IPPOOL(driver.server.baseUrl())));
        assertTrue(driver.startToMain() instanceof MainActivity);
        // After the fallback, the address that answered replaces the stored one.
        assertEquals(driver.server.baseUrl(), ShareUitls.getString(driver.app, "ippoolList", ""));
        // The address that answered is the one rows were kept for; the dead one is gone.
        assertEquals(1, ObjectBoxUtils.getIPPOOLList().size());
    }

    @Test
    public void withoutAutoLoginTheDeviceStaysAGuest() {
        driver.server.state.object("settings").addProperty("isaulogin", 0);
        Activity top = driver.startToMain();
        assertTrue(top instanceof MainActivity);
        assertFalse(UserUtils.isLogin(top));
        // Without auto login the server never gets a user.
        assertTrue(driver.server.state.list("users").isEmpty());
    }

    @Test
    public void aLaterStartAsksNothingAndKeepsTheLogin() {
        driver.startToMain();
        String token = UserUtils.getToken(driver.app);
        Activity again = driver.launch();
        // No privacy dialog and no reading preference the second time.
        assertNull(driver.find("dialog_authority_ok"));
        assertTrue(again instanceof MainActivity);
        assertFalse(again.getClass() == FirstStartActivity.class);
        // The second launch reuses the stored token, and the server still holds only one user.
        assertEquals(token, UserUtils.getToken(driver.app));
        assertEquals(1, driver.server.state.list("users").size());
    }
}
