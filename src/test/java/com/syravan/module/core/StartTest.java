package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void settingsWithoutPlayDomainsStillGiveTabs() {
        driver.server.state.object("settings").remove("playdomain_list");
        assertTrue(driver.startToMain() instanceof MainActivity);
        assertEquals("书城 视频 交友 商城 消息 我的", tabs());
    }
}
