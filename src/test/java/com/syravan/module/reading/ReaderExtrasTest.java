/*
 * Robolectric tests cover the reader's extras: the gift, monthly ticket and comment bar on a
 * chapter's end page, and copying or sharing text from a long press. The tests set gold on the
 * user's server record and follow it through each step, and they compare counts on the page
 * loader's chapter with the server's rows. toChapterEnd brings a reader to the first chapter's
 * author page. Each test gets a new AppDriver, and stop shuts it down afterward.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.CommentActivity;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.readertextselect.SelectTextShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reader's extras: gifts, monthly tickets and comments at a chapter's end; selected text. */
@RunWith(RobolectricTestRunner.class)
public class ReaderExtrasTest {
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The reader on the last page of the first chapter, where the reward, ticket and comment bar is. */
    private ReadActivity toChapterEnd() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        // At most ten page turns are made before the author page should be reached, so a chapter
        // without one cannot loop forever.
        for (int i = 0; i < 10 && !reader.mPageLoader.mCurPage.isAuthorPage; i++) {
            Steps.nextPage(driver, reader);
        }
        return reader;
    }

    @Test
    public void giftsAndMonthlyTicketsAreCountedAtTheChapterEnd() {
        ReadActivity reader = toChapterEnd();
        JsonObject user = Steps.user(driver);
        user.addProperty("gold", 200);
        Steps.tapOnPage(driver, reader, "打赏");
        // The gift dialog shows the 200 gold just set on the account.
        assertTrue(driver.shownText().contains("200"));
        // The first gift, flowers for 10 gold.
        driver.tap("dialog_month_ticket_btn");
        // The first gift costs 10 gold: 200 - 10 = 190, and the chapter's reward count becomes the
        // string "1".
        assertEquals(190, user.get("gold").getAsInt());
        assertEquals("1", reader.mPageLoader.bookChapter.reward_num);
        // No monthly ticket: the vote offers to exchange gold for it (100 a ticket).
        driver.tap("dialog_book_read_ticket");
        assertTrue(driver.shownText().contains("我的月票：0"));
        driver.tap("dialog_month_ticket_btn");
        assertTrue(driver.shownText().contains("月票不足"));
        Steps.tapText(driver, "兑换");
        // One ticket is exchanged for 100 gold: 190 - 100 = 90, and the ticket is then used on the
        // vote.
        assertEquals(90, user.get("gold").getAsInt());
        assertEquals("1", reader.mPageLoader.bookChapter.ticket_num);
        // Too little gold for another: nothing is taken.
        driver.tap("dialog_month_ticket_btn");
        Steps.tapText(driver, "兑换");
        // 90 gold is less than the 100 a ticket costs, so the balance is unchanged and the book's
        // tickets on the server stay at 1.
        assertEquals(90, user.get("gold").getAsInt());
        assertEquals(1, driver.server.state.find("books", "book_id", "1001").get("tickets").getAsInt());
    }

    @Test
    public void aCommentOnTheChapterIsPostedAndCounted() {
        ReadActivity reader = toChapterEnd();
        // The chapter starts with one comment already on the server, and that comment is the one
        // shown in the list below.
        assertEquals("1", reader.mPageLoader.bookChapter.comment_num);
        Steps.tapOnPage(driver, reader, "评论");
        assertTrue(driver.top() instanceof CommentActivity);
        assertTrue(driver.shownText().contains("开头就很有味道"));
        // An empty comment is not sent.
        driver.tap("activity_comment_list_add_comment_send");
        // The comment list on the server still holds only its first comment after the empty send.
        assertEquals(1, driver.server.state.list("comments").size());
        driver.type("activity_comment_list_add_comment", "老周这个人物写得真好");
        driver.tap("activity_comment_list_add_comment_send");
        driver.settle(1000);
        assertTrue(driver.shownText().contains("老周这个人物写得真好"));
        assertEquals(2, driver.server.state.list("comments").size());
        driver.back();
        // Back in the reader, the chapter's comment count reads "2", matching the server's two
        // rows.
        assertEquals("2", reader.mPageLoader.bookChapter.comment_num);
        // The page's bar at the chapter end shows the new count.
        View count = Steps.onPage(reader, "2");
        // A found view with a height above zero shows the new count was laid out on the page, not
        // only stored.
        assertTrue(count != null && count.getHeight() > 0);
    }

    @Test
    public void selectedTextIsCopiedAndSharedAsACard() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        Steps.nextPage(driver, reader);
        // A press on the first line of text, drawn along it.
        Steps.longPress(driver, reader.mPvPage, 0.06f, 0.15f, 0.25f);
        // The selected text is read from the page view's selection helper, and it must be part of
        // the current page's text.
        String selected = reader.mPvPage.selectMoveTextUtils.getSelectText();
        assertFalse(selected.isEmpty());
        assertTrue(Steps.page(reader).contains(selected));
        driver.tap("ReadActivity_long_click_select_copy");
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the selected text in the clipboard's first clip item.
        assertEquals(selected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Steps.tapMenu(driver, "ReadActivity_long_click_select_share");
        assertTrue(driver.top() instanceof SelectTextShareActivity);
        String card = driver.shownText();
        // The share card holds the selection together with the book title and the chapter title.
        assertTrue(card, card.contains(selected) && card.contains("青山旧事") && card.contains("第一章 归乡"));
    }
}
