/*
 * Opens screens that several parts of the app share. These are the announcement page, built only
 * from its Intent extras, and the explanation dialog shown before the camera permission. The last
 * is a patch test screen that can open without the main screen. The camera test checks the order
 * of steps: the app's own explanation first, then the system prompt granted through the driver,
 * and only then the preview.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.AnnounceActivity;
import com.syravan.module.ui.activity.BeautyPreviewActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.activity.TinkerTestActiviry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The announcement page, the shared permission dialog, and the developer screens. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theAnnouncementPageShowsItsLines() {
        driver.startToMain();
        // The title extra and the content string list are all the page needs; every line is
        // expected in the shown text.
        driver.open(new Intent(driver.app, AnnounceActivity.class).putExtra("title", "书架公告")
                .putStringArrayListExtra("content", new ArrayList<>(Arrays.asList("本周新增三本完结好书", "周末阅读送书券"))));
        assertTrue(driver.top() instanceof AnnounceActivity);
        String shown = driver.shownText();
        assertTrue(shown.contains("书架公告"));
        assertTrue(shown.contains("本周新增三本完结好书"));
        assertTrue(shown.contains("周末阅读送书券"));
    }

    @Test
    public void theCameraIsAskedForWithAnExplanationFirst() {
        driver.startToMain();
        driver.tap("activity_main_rb6");
        Steps.reveal(driver, "fragment_mine_head_ll_beauty");
        driver.tap("fragment_mine_head_ll_beauty");
        // Refused: nothing opens.
        driver.tap("access_permission_refuse");
        assertTrue(driver.top() instanceof MainActivity);
        // Tapping again brings the explanation back, and going on leads to the system prompt.
        driver.tap("fragment_mine_head_ll_beauty");
        driver.tap("access_permission_go_on");
        // The person allows it in the system's prompt.
        driver.grant(Manifest.permission.CAMERA);
        assertTrue(driver.top() instanceof BeautyPreviewActivity);
    }

    @Test
    public void thePatchTestScreenReportsWhatIsLoaded() {
        // Opened without startToMain, the screen reports 无权限 at first and, after showInfo, that no
        // patch is loaded.
        driver.open(new Intent(driver.app, TinkerTestActiviry.class));
        assertTrue(driver.shownText().contains("无权限"));
        driver.tap("showInfo");
        assertTrue(driver.shownText().contains("[patch is not loaded]"));
    }
}
