/*
 * Robolectric tests cover the help and feedback screens and the first start of the app. The
 * feedback test sends a message, changes the stored feedback on the driver's server as a reply
 * would, and checks that the user's list and image viewer show it. The first-start test goes
 * through the permission dialog and channel choice, then checks the stored choice, the shelf and
 * the store. Each test gets a new AppDriver, and stop shuts it down after the test.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.FeedBackActivity;
import com.syravan.module.ui.activity.FeedBackListActivity;
import com.syravan.module.ui.activity.FeedBackPostActivity;
import com.syravan.module.ui.activity.LookBigImageActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help and feedback (opened as the "mine" page's feedback entry opens it); the first start's choice of channel. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFirstStartTest {
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void feedbackIsSentAndItsReplyAndPicturesAreSeen() {
        driver.startToMain();
        // The main screen is reached first; then the feedback screen is opened by intent instead
        // of through the mine page.
        driver.open(new Intent(driver.app, FeedBackActivity.class));
        String help = driver.shownText();
        assertTrue(help, help.contains("阅读问题") && help.contains("章节内容打不开怎么办？"));
        driver.tap("activity_yijian_feedback_layout");
        assertTrue(driver.top() instanceof FeedBackPostActivity);
        // Nothing described: nothing is sent.
        driver.tap("activity_feed_back_submit");
        // The server's feedbacks list stays empty because the form was submitted with no content.
        assertEquals(0, driver.server.state.list("feedbacks").size());
        driver.type("activity_feedback_content", "第三章买了以后还是只能看一段");
        Steps.scrollTo(driver, "activity_edit_photoNumber");
        // The phone field is scrolled into view before typing, since the content field comes above
        // it.
        driver.type("activity_edit_photoNumber", "13800138000");
        driver.tap("activity_feed_back_submit");
        // Taking item 0 assumes the second submit made exactly the first feedback row on the
        // server.
        JsonObject sent = driver.server.state.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("第三章买了以后还是只能看一段", sent.get("content").getAsString());
        // The service answers it with a picture; the user's list shows both.
        sent.addProperty("reply", "已为您恢复，请重新打开章节");
        // The reply and image are written straight onto the stored row, so the next list request
        // returns them.
        sent.addProperty("images", "upload/help1.jpg");
        // Back is pressed only if submitting left the post screen open, so the test lands on the
        // help screen either way.
        if (driver.top() instanceof FeedBackPostActivity) {
            driver.back();
        }
        driver.tap("activity_my_feed_back_layout");
        assertTrue(driver.top() instanceof FeedBackListActivity);
        String mine = driver.shownText();
        assertTrue(mine, mine.contains("第三章买了以后还是只能看一段") && mine.contains("回复：已为您恢复，请重新打开章节"));
        ((ViewGroup) driver.find("item_feed_back_list_images")).getChildAt(0).performClick();
        // A click on the first picture of the reply opens the large-image viewer, whose text is
        // checked for "1".
        driver.settle(1000);
        assertTrue(driver.top() instanceof LookBigImageActivity);
        assertTrue(driver.shownText().contains("1"));
    }

    @Test
    public void theFirstStartsChannelChoiceFillsTheShelfAndTheStore() {
        // launch starts the app without going to main, so the permission dialog and channel pages
        // of a first start show up.
        driver.launch();
        driver.tap("dialog_authority_ok");
        driver.tap("activity_home_viewpager_sex_gril");
        assertTrue(driver.shownText().contains("花开时节"));
        // The girl channel's page lists its own book and not the other channel's book.
        assertFalse(driver.shownText().contains("青山旧事"));
        driver.tap("activity_first_viewpager_ok");
        driver.settle(1500);
        assertTrue(driver.top() instanceof MainActivity);
        // The choice is stored as sex = 2 in shared preferences, and book 1003 is put on the shelf
        // as collected.
        assertEquals(2, ShareUitls.getInt(driver.app, "sex", 0));
        assertEquals(1, ObjectBoxUtils.getBook(1003).is_collect);
        Steps.scrollDown(driver, "public_recycleview");
        assertTrue(driver.shownText().contains("花开时节"));
    }
}
