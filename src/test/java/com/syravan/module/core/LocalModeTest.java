/*
 * Tests the local mode that the server switches on with check_status 1 in system_setting. A
 * @Before method sets that flag on the server state before each test launches. The helpers seed a
 * shelved book straight into ObjectBox, launch the app past the authority dialog, and switch the
 * local home's ViewPager pages. The tests then check what is shown, what is kept in ObjectBox, and
 * the feedback the server receives.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.syravan.module.AppDriver;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.Book;
import com.syravan.module.ui.localshell.bean.LocalNotesBean;
import com.syravan.module.ui.localshell.localapp.LoaclMainActivity;
import com.syravan.module.ui.localshell.localapp.LocalFeedBackActivity;
import com.syravan.module.ui.localshell.localapp.LocalStoreDetailActivity;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The local mode the server turns on (check_status 1): shelf, book page, notes, calendar, local mine. */
@RunWith(RobolectricTestRunner.class)
public class LocalModeTest {
    private final AppDriver driver = new AppDriver();

    /**
     * Runs after the fields are set up, so the driver's server exists, and before any launch reads
     * the setting.
     */
    @Before
    public void localMode() {
        driver.server.state.object("settings").getAsJsonObject("system_setting").addProperty("check_status", 1);
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** A book the person put on the shelf before. */
    private void shelved() {
        // Stored before the launch. is_collect 1 is what places the book on the shelf.
        Book book = new Book();
        book.setbook_id(1001);
        book.setName("青山旧事");
        book.is_collect = 1;
        ObjectBoxUtils.addData(book, Book.class);
    }

    /**
     * Accepts the authority dialog of the first launch and returns the activity on top after
     * settling.
     */
    private Activity start() {
        driver.launch();
        driver.tap("dialog_authority_ok");
        return driver.settle(1000);
    }

    /** Swipes the local home to one of its pages (书架, 笔记, 日历). */
    private void page(int index) {
        ((ViewPager) driver.find("fragment_local_store_ViewPager")).setCurrentItem(index, false);
        driver.settle(500);
    }

    private View row(String idName) {
        // The click and long-click targets are the rows, which are the parents of the named views.
        return (View) driver.find(idName).getParent();
    }

    @Test
    public void theShelfOpensTheBookPageWithTheServersDetails() {
        shelved();
        // Granted before launch so the shelf can read storage.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(start() instanceof LoaclMainActivity);
        // The first launch stores isfirst as false.
        assertFalse(ShareUitls.getBoolean(driver.app, "isfirst", true));
        assertTrue(driver.shownText().contains("青山旧事"));
        row("item_local_shelf_book_name").performClick();
        Activity detail = driver.settle(1500);
        assertTrue(detail instanceof LocalStoreDetailActivity);
        String shown = driver.shownText();
        // The shown text is the failure message. The author, the latest chapter and the category
        // come from the server's data for book 1001.
        assertTrue(shown, shown.contains("林远"));
        assertTrue(shown.contains("第四章 日出"));
        assertTrue(shown.contains("都市"));
        driver.tap("titlebar_back");
        assertTrue(driver.top() instanceof LoaclMainActivity);
    }

    @Test
    public void anEmptyShelfInvitesToAddBooksAndTheShelfNeedsStorage() {
        start();
        assertNotNull(driver.find("fragment_head_addbook"));
        driver.tap("fragment_head_addbook");
        // Without the storage permission the app asks for it instead of going on.
        assertTrue(driver.shownText().contains(driver.app.getString(com.syravan.module.R.string.app_opnen_permission_need)));
    }

    @Test
    public void booksAreDeletedFromTheShelfInDeleteMode() {
        shelved();
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        // A long press enters delete mode. Choosing all and deleting empties the shelf in
        // ObjectBox and closes delete mode.
        row("item_local_shelf_book_name").performLongClick();
        driver.settle(300);
        driver.tap("fragment_novel_all_choose");
        driver.tap("shelf_Book_delete_del");
        assertTrue(ObjectBoxUtils.getBookShelfData().isEmpty());
        assertNull(driver.find("shelf_Book_delete_btn"));
    }

    @Test
    public void aNoteTakenOnTheCalendarIsListedUnderNotes() {
        start();
        page(2);
        driver.tap("local_calendar_linearLayout");
        // The notes dialog is found as the latest AlertDialog Robolectric saw.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty note is not kept.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle(300);
        // Confirming with all fields empty stores no LocalNotesBean.
        assertTrue(BWNApplicationLike.applicationLike.getBoxStore().boxFor(LocalNotesBean.class).getAll().isEmpty());

        driver.tap("local_calendar_linearLayout");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(driver.id("dialog_local_notes_title"))).setText("读后感");
        ((EditText) dialog.findViewById(driver.id("dialog_local_notes_content"))).setText("故乡总在回不去的时候最清楚");
        ((EditText) dialog.findViewById(driver.id("dialog_local_notes_from"))).setText("青山旧事");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle(300);
        // The calendar counts the day's notes: one after the save.
        assertTrue(driver.shownText().contains("当日笔记（1）"));
        List<LocalNotesBean> notes = BWNApplicationLike.applicationLike.getBoxStore().boxFor(LocalNotesBean.class).getAll();
        assertEquals("读后感", notes.get(0).notesTitle);

        page(1);
        String shown = driver.shownText();
        assertTrue(shown.contains("故乡总在回不去的时候最清楚"));
        // The notes page shows the content and its source as "摘自《…》".
        assertTrue(shown.contains("摘自《青山旧事》"));
    }

    @Test
    public void feedbackFromTheLocalMineReachesTheServer() {
        start();
        driver.tap("activity_main_mine");
        assertTrue(driver.shownText().contains("意见反馈"));
        Steps.tapText(driver, "意见反馈");
        assertTrue(driver.settle(1000) instanceof LocalFeedBackActivity);
        // An empty description is refused on the phone.
        driver.tap("activity_local_feedback_submit");
        // The phone shows a hint and nothing is sent, so the server's feedback list stays empty.
        assertTrue(driver.shownText().contains("请描述您遇到的问题"));
        assertTrue(driver.server.state.list("feedbacks").isEmpty());
        driver.type("activity_local_feedback_content", "夜间模式下字太暗");
        driver.type("activity_local_feedback_mobile", "13800138000");
        driver.tap("activity_local_feedback_submit");
        driver.settle(1000);
        assertEquals("夜间模式下字太暗", driver.server.state.list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
        // A successful submit closes the feedback screen and returns to the local main activity.
        assertTrue(driver.top() instanceof LoaclMainActivity);
    }
}
