/*
 * Drives the store's search screen under Robolectric through AppDriver. Each test opens search
 * from the store tab, submits keywords with the keyboard's search action, and reads back all the
 * text on screen. Results are checked by substring, so each assertion proves one title is shown
 * and another is not.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the store's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
     * Typing alone does not search; the search action on the field starts it. The 1000 ms settle
     * lets the result list fill before the shown text is read.
     */
    private String search(String keyword) {
        driver.type("activity_search_keywords", keyword);
        ((EditText) driver.find("activity_search_keywords")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(1000);
        return driver.shownText();
    }

    @Test
    public void aKeywordFindsTheBooksOfItsNameOrAuthor() {
        driver.startToMain();
        driver.tap("fragment_store_search");
        assertTrue(driver.top() instanceof SearchActivity);
        // The page offers the hot words.
        assertTrue(driver.shownText().contains("星河渡口"));
        String found = search("青山");
        assertTrue(found.contains("青山旧事"));
        // A match on the title must leave the other book out, so results are filtered rather than
        // the whole catalogue.
        assertFalse(found.contains("星河渡口"));
        found = search("苏晚");
        assertTrue(found.contains("星河渡口"));
        assertFalse(found.contains("青山旧事"));
        Steps.tapText(driver, "星河渡口");
        assertTrue(driver.top() instanceof BookInfoActivity);
    }

    @Test
    public void nothingFoundShowsSoAndAnEmptySearchTakesTheHint() {
        driver.startToMain();
        driver.tap("fragment_store_search");
        search("不存在的书");
        // A keyword with no match brings up the no-result view rather than an empty list.
        assertNotNull(driver.find("activity_search_keywords_listview_noresult"));
        // Searching with nothing typed searches the hot word the bar showed.
        String hint = ((EditText) driver.find("activity_search_keywords")).getHint().toString();
        // An empty keyword falls back to the hint, so the results must hold the hint's text and
        // the no-result view must be gone.
        String found = search("");
        assertTrue(found, found.contains(hint));
        assertTrue(driver.find("activity_search_keywords_listview_noresult") == null);
    }
}
