/*
 * Robolectric tests walk from the main screen to a comic's detail page and its picture reader.
 * They check the views shown, the comic's local ObjectBox record and the server state held by the
 * driver. Each test gets a new AppDriver in start, and stop shuts it down, so no test sees
 * another's state. pictures counts what the reader's list holds, and menu brings up the reader's
 * footer before it taps one of its buttons.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.ComicInfoActivity;
import com.syravan.module.ui.activity.ComicLookActivity;
import com.syravan.module.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A comic from the store's comic page: its detail, its chapters, a paid chapter. */
@RunWith(RobolectricTestRunner.class)
public class ComicTest {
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
     * The picture list is expected to be a RecyclerView with an adapter set; if it is missing, the
     * cast or getAdapter call fails and ends the test with an exception.
     */
    private int pictures() {
        return ((RecyclerView) driver.find("activity_comiclook_RecyclerView")).getAdapter().getItemCount();
    }

    /** The comic's menu, then one of its buttons. */
    private void menu(String idName) {
        // The touch at the centre of the picture list happens only when the footer is not found,
        // so a menu that is already open is not touched again.
        if (driver.find("activity_comiclook_foot") == null) {
            Steps.touch(driver, driver.find("activity_comiclook_RecyclerView"), 0.5f, 0.5f);
        }
        driver.tap(idName);
        // The second of settling lets the chapter the button asked for finish loading before the
        // caller counts its pictures.
        driver.settle(1000);
    }

    @Test
    public void aComicIsReadChapterByChapterAndAPaidOneIsBought() {
        driver.startToMain();
        Steps.tapText(driver, "漫画");
        Steps.scrollDown(driver, "public_recycleview");
        Steps.tapText(driver, "山海小记");
        assertTrue(driver.top() instanceof ComicInfoActivity);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("墨白") && shown.contains("少年画师走遍山海"));
        driver.tap("activity_comic_info_start");
        assertTrue(driver.top() instanceof ComicLookActivity);
        // The first chapter shows three pictures; each later count is the picture total of the
        // chapter the reader has moved to.
        assertEquals(3, pictures());
        menu("activity_comiclook_xiayihua_layout");
        assertEquals(2, pictures());
        // Moving on stores the new chapter as the comic's current one in ObjectBox, and the server
        // gets a read log row for comic 2001.
        assertEquals(200102, ObjectBoxUtils.getComic(2001).current_chapter_id);
        assertNotNull(driver.server.state.find("read_logs", "comic_id", "2001"));
        // The paid chapter: one picture to try, then the offer to buy it.
        menu("activity_comiclook_xiayihua_layout");
        // A single picture and a visible buy button mark the chapter as not yet bought.
        assertEquals(1, pictures());
        assertNotNull(driver.find("activity_comiclook_buy"));
        driver.tap("activity_comiclook_buy");
        assertTrue(driver.top() instanceof BuyGlodActivity);
        driver.back();
        // With no gold the buy button opened the gold shop; back in the reader, the account gets
        // 100 gold so the same button can pay this time.
        Steps.user(driver).addProperty("gold", 100);
        driver.tap("activity_comiclook_buy");
        driver.settle(1000);
        assertEquals(2, pictures());
        // 100 gold before and 60 after means the chapter cost 40, and the server took it from the
        // account.
        assertEquals(60, Steps.user(driver).get("gold").getAsInt());
        assertTrue(driver.find("activity_comiclook_buy") == null);
    }

    @Test
    public void theCatalogueOpensAChapterAndTheComicGoesOnTheShelf() {
        driver.startToMain();
        Steps.tapText(driver, "漫画");
        Steps.scrollDown(driver, "public_recycleview");
        Steps.tapText(driver, "山海小记");
        driver.tap("activity_comic_info_add_shelf");
        // Adding to the shelf sets is_collect to 1 on the local record and adds a shelf row on the
        // server for comic 2001.
        assertEquals(1, ObjectBoxUtils.getComic(2001).is_collect);
        assertNotNull(driver.server.state.find("shelf", "comic_id", "2001"));
        driver.tap("activity_comic_info_catalog_tab");
        assertTrue(driver.shownText().contains("VIP"));
        // A tap on the second chapter's catalogue entry opens it straight in the reader, which
        // then shows that chapter's two pictures.
        Steps.tapText(driver, "第2话 青丘");
        assertEquals(2, pictures());
    }
}
