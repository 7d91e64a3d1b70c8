/*
 * Robolectric tests cover the novel reader: page turning, scroll mode, moving by chapter buttons,
 * the catalogue or a bookmark, the more menu, text settings and night mode, auto read timing,
 * retrying a failed load, and the book's end. Readers are opened with Steps.openReader by book
 * title. Results are read from the page loader's current page and chapter, the ReadSettingManager
 * and AutoProgress singletons, and local ObjectBox records. Each test gets a new AppDriver, and
 * stop shuts it down afterward.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syravan.module.AppDriver;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookMarkBean;
import com.syravan.module.ui.activity.BookCatalogMarkActivity;
import com.syravan.module.ui.activity.BookEndRecommendActivity;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.dialog.AutoProgress;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.page.PageMode;
import com.syravan.module.ui.read.page.PageStyle;
import com.syravan.module.utils.ObjectBoxUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The novel reader opened from a book's detail page: pages, scrolling, chapters, settings, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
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
    public void readsPageByPageIntoTheNextChapterAndKeepsThePlace() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        // The first chapter opens on the book's own first page, then its text.
        assertEquals(2, reader.mPageLoader.mCurPage.pageStyle);
        Steps.nextPage(driver, reader);
        // The text page starts with the chapter title and then the text, which is indented with
        // two ideographic spaces.
        assertTrue(Steps.page(reader).startsWith("第一章 归乡　　长途汽车在山路上颠簸"));
        Steps.pageTo(driver, reader, 100102);
        assertTrue(Steps.page(reader).contains("第二天一早，林川推开了老屋的木门"));
        driver.back();
        assertTrue(driver.top() instanceof BookInfoActivity);
        // Leaving the reader saves chapter 100102 as the current chapter and sets is_read to 1, so
        // the detail page offers to continue reading.
        Book book = ObjectBoxUtils.getBook(1001);
        assertEquals(100102, book.current_chapter_id);
        assertEquals(1, book.is_read);
        assertTrue(driver.shownText().contains("继续阅读"));
        // Reading again starts where the reader left off.
        driver.tap("activity_Book_info_start_read");
        reader = (ReadActivity) driver.top();
        // The reader that opens again starts on the saved chapter, not the first.
        assertEquals(100102, reader.mPageLoader.bookChapter.chapter_id);
    }

    @Test
    public void scrollModeShowsTheChapterAsAList() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_setting");
        driver.tap("dialog_read_setting_style_shangxia");
        // The up-down style button switches the page mode to SCROLL, and the chapter is then shown
        // in the reader's RecyclerView.
        assertEquals(PageMode.SCROLL, ReadSettingManager.getInstance().getPageMode());
        driver.back();
        assertTrue(reader.recyclerView.isShown());
        assertEquals(100101, reader.readBookVerAdapter.currentBookChapter.chapter_id);
        // A tap low on the list scrolls on; at the end the next chapter is joined below.
        for (int i = 0; i < 8 && reader.readBookVerAdapter.currentBookChapter.chapter_id == 100101; i++) {
            // Touches at 95% of the list's height scroll it on, up to eight times; the loop stops
            // as soon as the adapter's current chapter changes.
            Steps.touch(driver, reader.recyclerView, 0.5f, 0.95f);
        }
        assertEquals(100102, reader.readBookVerAdapter.currentBookChapter.chapter_id);
    }

    @Test
    public void movesByChapterButtonsCatalogAndBookmark() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_skip_next");
        // One next-chapter tap from 100101 gives 100102, and its page starts with that chapter's
        // title.
        assertEquals(100102, reader.mPageLoader.bookChapter.chapter_id);
        assertTrue(Steps.page(reader).startsWith("第二章 旧屋"));
        // A bookmark from the "more" menu is stored with the page's text.
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "toolbar_into_more");
        driver.tap("dialog_read_head_more_mark");
        // Bookmarks are read straight from the ObjectBox box; the single row must hold chapter
        // 100102 and part of that page's text.
        List<BookMarkBean> marks = BWNApplicationLike.applicationLike.getBoxStore().boxFor(BookMarkBean.class).getAll();
        assertEquals(1, marks.size());
        assertEquals(100102, marks.get(0).getChapter_id());
        assertTrue(marks.get(0).getContent(), marks.get(0).getContent().contains("第二天一早"));
        // The catalogue takes the reader back to the first chapter.
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_directory");
        assertTrue(driver.top() instanceof BookCatalogMarkActivity);
        Steps.tapText(driver, "第一章 归乡");
        // The catalogue returns to the same reader object instead of starting a new reader.
        assertTrue(driver.top() == reader);
        assertEquals(100101, reader.mPageLoader.bookChapter.chapter_id);
        // The bookmark tab lists the mark and leads back to its chapter.
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_directory");
        Steps.tapText(driver, "书签");
        Steps.tapText(driver, "第二章 旧屋");
        // Tapping the bookmark's chapter title in the bookmark tab moves the reader back to
        // 100102.
        assertEquals(100102, reader.mPageLoader.bookChapter.chapter_id);
    }

    @Test
    public void theMoreMenuShowsTheBookAndItsReadButtonReturnsToTheReader() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "toolbar_into_more");
        driver.tap("dialog_read_head_more_info");
        assertTrue(driver.top() instanceof BookInfoActivity);
        assertTrue(driver.shownText().contains("林远"));
        driver.tap("activity_Book_info_start_read");
        // The detail page's read button brings back the reader that is already open, the same
        // object.
        assertTrue(driver.top() == reader);
    }

    @Test
    public void settingsChangeTheTextAndNightModeIsKept() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        // The real text size is read before any change, so the plus button's effect can be checked
        // as exactly one more.
        int size = ReadSettingManager.getInstance().getRealTextSize();
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_setting");
        driver.tap("dialog_read_setting_font_add");
        driver.tap("dialog_read_setting_bg_2");
        assertEquals(size + 1, ReadSettingManager.getInstance().getRealTextSize());
        assertEquals(PageStyle.BG_2, ReadSettingManager.getInstance().getPageStyle());
        driver.back();
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_day_mode");
        // The day-mode button switches on night mode, and the menu then offers "日间" to switch
        // back.
        assertTrue(ReadSettingManager.getInstance().isNightMode());
        Steps.menu(driver, reader);
        assertTrue(driver.shownText().contains("日间"));
    }

    @Test
    public void autoReadTurnsThePagesByItself() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        int page = startAutoRead(reader);
        // A tap in the middle pauses it and offers its speed: the fastest, 5 s a page.
        Steps.touch(driver, reader.mPvPage, 0.5f, 0.5f);
        // The centre touch pauses auto read and shows its dialog.
        assertTrue(reader.mAutoSettingDialog.isShowing());
        driver.tap("dialog_auto_setting_fast");
        driver.tap("dialog_auto_setting_fast");
        // Two taps on the faster button reach 5 s a page, shown as "5秒/页".
        assertTrue(driver.shownText().contains("5秒/页"));
        driver.back();
        driver.settle(6500);
        // 6.5 s is more than 5 s but less than 10 s, so exactly one page has turned.
        assertEquals(page + 1, reader.mPageLoader.mCurPage.position);
        Steps.touch(driver, reader.mPvPage, 0.5f, 0.5f);
        driver.tap("dialog_auto_setting_exit");
        // The exit button stops AutoProgress.
        assertFalse(AutoProgress.getInstance().isStarted());
    }

    @Test
    public void autoReadTakesTheSecondsAPageItShows() {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        int page = startAutoRead(reader);
        // At the speed it starts with, 15 s a page.
        driver.settle(14000);
        // After 14 s, which is less than the starting 15 s a page, the page has not turned yet.
        assertEquals(page, reader.mPageLoader.mCurPage.position);
        driver.settle(1500);
        // 14 s plus 1.5 s makes 15.5 s, which is past 15, so exactly one turn has happened.
        assertEquals(page + 1, reader.mPageLoader.mCurPage.position);
    }

    /** Turns to the second page and starts auto read from the settings; gives the page it starts on. */
    private int startAutoRead(ReadActivity reader) {
        Steps.nextPage(driver, reader);
        // The position is read after the turn, so it is the page auto read starts from.
        int page = reader.mPageLoader.mCurPage.position;
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_setting");
        driver.tap("dialog_read_setting_auto_read_layout");
        return page;
    }

    @Test
    public void aChapterThatFailsToLoadCanBeRetried() {
        // The server has the chapter's text only after the first try.
        JsonObject chapter = Steps.chapter(driver, 1001, 0);
        // The text is taken off the server's chapter object for book 1001 at index 0 before
        // opening, and kept so it can be put back.
        JsonElement text = chapter.remove("text");
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        // pageStyle 4 is the failed-load page with the reload button; after the text is put back,
        // reloading gives the book's first page, pageStyle 2.
        assertEquals(4, reader.mPageLoader.mCurPage.pageStyle);
        chapter.add("text", text);
        Steps.tapOnPage(driver, reader, "重新加载");
        assertEquals(2, reader.mPageLoader.mCurPage.pageStyle);
        Steps.nextPage(driver, reader);
        assertTrue(Steps.page(reader).contains("长途汽车"));
    }

    @Test
    public void theLastPageLeadsToTheBookEnd() {
        ReadActivity reader = Steps.openReader(driver, "星河渡口");
        // The second book is read up to chapter 100202, then at most six pages are turned until
        // the end recommendation screen opens.
        Steps.pageTo(driver, reader, 100202);
        for (int i = 0; i < 6 && !(driver.top() instanceof BookEndRecommendActivity); i++) {
            Steps.nextPage(driver, reader);
        }
        assertTrue(driver.top() instanceof BookEndRecommendActivity);
        String shown = driver.shownText();
        // The end screen shows "全书完" and recommends the other book, 青山旧事.
        assertTrue(shown, shown.contains("全书完") && shown.contains("青山旧事"));
    }
}
