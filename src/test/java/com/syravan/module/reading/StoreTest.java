/*
 * Covers the store tab's channel pages, a book's detail page, and the shelf reached from the
 * store. Each test taps through by shown text with Steps. It then checks the screen, the local
 * ObjectBox record of book 1001, and the fake server's state.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syravan.module.AppDriver;
import com.syravan.module.model.Book;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.BookCatalogMarkActivity;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store tab with its novel, comic and audio pages; a book's detail page; the shelf. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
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
    public void theStoreShowsEachKindOfWorkOfTheChannel() {
        driver.startToMain();
        // Scrolling first lays out the rows below the first screen, so their titles appear in the
        // shown text.
        Steps.scrollDown(driver, "public_recycleview");
        String novels = driver.shownText();
        assertTrue(novels, novels.contains("热门推荐") && novels.contains("青山旧事") && novels.contains("星河渡口"));
        // A girls' book is not in the boys' channel.
        assertFalse(novels.contains("花开时节"));
        // The novel, comic and audio pages are tabs chosen by their shown labels.
        Steps.tapText(driver, "漫画");
        Steps.scrollDown(driver, "public_recycleview");
        assertTrue(driver.shownText().contains("山海小记"));
        Steps.tapText(driver, "听书");
        Steps.scrollDown(driver, "public_recycleview");
        assertTrue(driver.shownText().contains("夜读诗词"));
    }

    @Test
    public void theDetailPageShowsTheBookAndPutsItOnTheShelf() {
        driver.startToMain();
        Steps.tapText(driver, "青山旧事");
        assertTrue(driver.top() instanceof BookInfoActivity);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("林远") && shown.contains("都市") && shown.contains("第四章 日出") && shown.contains("连载中"));
        driver.tap("activity_Book_info_add_shelf");
        // Adding to the shelf marks the local record as collected and also creates a shelf entry
        // on the server.
        assertEquals(1, ObjectBoxUtils.getBook(1001).is_collect);
        assertNotNull(driver.server.state.find("shelf", "book_id", "1001"));
        assertTrue(driver.shownText().contains("已加入书架"));
        // The store's shelf page lists it; a book not read yet opens on its detail page.
        driver.settle(2500);
        driver.back();
        Steps.tapText(driver, "书架");
        assertTrue(driver.top() instanceof BaseOptionActivity);
        Steps.tapText(driver, "青山旧事");
        assertTrue(driver.top() instanceof BookInfoActivity);
    }

    @Test
    public void theCatalogueOfTheDetailPageOpensTheReaderAtTheChapter() {
        driver.startToMain();
        Steps.tapText(driver, "青山旧事");
        driver.tap("activity_Book_info_content_category_layout");
        assertTrue(driver.top() instanceof BookCatalogMarkActivity);
        String catalogue = driver.shownText();
        // A paid chapter says so.
        assertTrue(catalogue, catalogue.contains("第三章 来信") && catalogue.contains("VIP"));
        // A catalogue row opens the reader at that chapter and stores it as the book's current
        // chapter locally.
        Steps.tapText(driver, "第二章 旧屋");
        driver.settle(1500);
        ReadActivity reader = (ReadActivity) driver.top();
        assertEquals(100102, reader.mPageLoader.bookChapter.chapter_id);
        Book book = ObjectBoxUtils.getBook(1001);
        assertEquals(100102, book.current_chapter_id);
    }
}
