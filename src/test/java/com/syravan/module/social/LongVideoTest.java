/*
 * Exercises the video tab: channels, the trial and purchase of a paid long video, VIP playback,
 * favourites, watch history, search and pre-roll ad settings. Each test seeds a user, opens the
 * main screen, switches to the video tab (activity_main_rb2) and either opens a title through
 * openFromVideoTab or works through lists and the search page. playing() reads the URL the player
 * on VideoInfoLookActivity is using, which is how trial versus full playback is told apart.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.VideoInfoLookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video tab: channels, a long video's trial, purchase and VIP; search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class LongVideoTest {
    /**
     * A new driver for each test instance; Social.stop tears it down after each test.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    private String playing() {
        // The cast throws unless VideoInfoLookActivity is on top, so it is only called once a
        // video page is open.
        return ((VideoInfoLookActivity) driver.top()).jzVideo.jzDataSource.getCurrentUrl().toString();
    }

    /**
     * Opens the main screen, switches to the video tab, opens the title by its text, waits 1000
     * ms, then calls Social.videoSurfaces on the loaded page.
     */
    private void openFromVideoTab(String name) {
        Social.startToMain(driver);
        driver.tap("activity_main_rb2");
        Social.tapText(driver, name);
        driver.settle(1000);
        Social.videoSurfaces(driver);
    }

    @Test
    public void aPaidVideoPlaysItsTrialUntilBoughtWithGold() {
        JsonObject me = Social.me(driver, 2);
        openFromVideoTab("山海之间");
        assertTrue(driver.shownText(), driver.shownText().contains("试看结束后可购买观看完整影片"));
        // Without gold or VIP, the player starts on the file ending in -trial.mp4.
        assertTrue(playing(), playing().endsWith("5001-1-trial.mp4"));
        driver.tap("item_videotrytosee_trysee_next_layout");
        // Without gold the purchase goes to the recharge screen with the video's price.
        driver.tap("my_jz_layout_std2_tv_buy");
        assertTrue(driver.top() instanceof BuyGlodActivity);
        // The video's price travels to the recharge screen as the string extra ChapterPrice, "30".
        assertEquals("30", driver.top().getIntent().getStringExtra("ChapterPrice"));
        driver.back();
        // The seeded JSON is changed after returning, and the next buy reads the new balance.
        me.addProperty("gold", 50);
        driver.tap("my_jz_layout_std2_tv_buy");
        // 50 gold minus the 30-gold price leaves 20.
        assertEquals(20, me.get("gold").getAsInt());
        assertTrue(playing(), playing().endsWith("5001-1.mp4"));
    }

    @Test
    public void aVipWatchesAVipVideoWholeAndAddsItToFavourites() {
        JsonObject me = Social.me(driver, 2);
        // With is_vip 1 the full file plays at once, with no trial.
        me.addProperty("is_vip", 1);
        openFromVideoTab("山海之间");
        assertTrue(playing(), playing().endsWith("5001-1.mp4"));
        driver.tap("item_videoinfo_buttom_add_l");
        // The favourite's touid holds the video's id, 5001.
        assertEquals("5001", driver.server.state.list("video_favs").get(0).getAsJsonObject().get("touid").getAsString());
    }

    @Test
    public void searchFindsVideosByNameAndSaysWhenNoneMatch() {
        Social.me(driver, 2);
        Social.startToMain(driver);
        driver.tap("activity_main_rb2");
        driver.tap("fragment_store_iv_search");
        // The hot words are the server's videos.
        assertTrue(driver.shownText(), driver.shownText().contains("小城故事"));
        // A title that matches nothing shows the no-result view.
        search("不存在的片名");
        assertNotNull(driver.find("activity_search_keywords_listview_noresult"));
        // The keyword 长 matches 长街 but not 晚风.
        search("长");
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("长街") && !shown.contains("晚风"));
        Social.tapText(driver, "长街");
        assertTrue(driver.top() instanceof VideoInfoLookActivity);
    }

    /**
     * Types the keyword, then fires IME_ACTION_SEARCH on the EditText directly, because no soft
     * keyboard is there to send it, and waits for the results.
     */
    private void search(String keyword) {
        driver.type("activity_search_keywords", keyword);
        ((EditText) driver.find("activity_search_keywords")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(1000);
    }

    @Test
    public void channelsAreTabsAndTheRankingListsTheBestRated() {
        Social.me(driver, 2);
        Social.startToMain(driver);
        driver.tap("activity_main_rb2");
        Social.tapText(driver, "剧集");
        assertTrue(driver.shownText(), driver.shownText().contains("小城故事"));
        driver.tap("fragment_store_iv_right");
        Social.tapText(driver, "好评榜");
        String shown = driver.shownText();
        // The ranking shows 小城故事 above 山海之间; a missing 山海之间 yields -1 and fails.
        assertTrue(shown, shown.indexOf("小城故事") >= 0 && shown.indexOf("小城故事") < shown.indexOf("山海之间"));
    }

    @Test
    public void favouritesAndHistoryListTheVideosAndOpenThem() {
        Social.me(driver, 2);
        openFromVideoTab("晚风");
        driver.tap("item_videoinfo_buttom_add_l");
        // Back from the video page to the tab, where the 我的收藏 entry is.
        driver.back();
        Social.tapText(driver, "我的收藏");
        assertTrue(driver.shownText(), driver.shownText().contains("晚风"));
        Social.tapText(driver, "晚风");
        assertTrue(driver.top() instanceof VideoInfoLookActivity);
        driver.back();
        // Two backs: one out of the video page, one out of the favourites list.
        driver.back();
        // Leaving the video kept where it was watched.
        Social.tapText(driver, "观看记录");
        assertTrue(driver.shownText(), driver.shownText().contains("晚风"));
    }

    @Test
    public void aVideoLastWatchedAtAChapterNoLongerListedPlaysFromTheHistory() {
        JsonObject me = Social.me(driver, 2);
        // A history record for video 5002 at chapter 50020 with watch_time 30; opening it from
        // history must still play 5002-1.mp4.
        JsonObject watched = new JsonObject();
        watched.add("uid", me.get("uid"));
        watched.addProperty("touid", "5002");
        watched.addProperty("chapter_id", "50020");
        watched.addProperty("watch_time", 30);
        driver.server.state.list("video_watched").add(watched);
        Social.startToMain(driver);
        driver.tap("activity_main_rb2");
        Social.tapText(driver, "观看记录");
        Social.tapText(driver, "晚风");
        driver.settle(1000);
        assertTrue(driver.top() instanceof VideoInfoLookActivity);
        assertTrue(playing(), playing().endsWith("5002-1.mp4"));
    }

    @Test
    public void withPreRollAdsOnAndNoAdServedTheVideoPlaysAtOnce() {
        Social.me(driver, 2);
        // Setting book_read_play_video_time to 5 switches pre-roll ads on before the page opens.
        driver.server.state.object("settings").getAsJsonObject("ad_status_setting").addProperty("book_read_play_video_time", 5);
        openFromVideoTab("晚风");
        VideoInfoLookActivity page = (VideoInfoLookActivity) driver.top();
        // With no ad served, the ad view stays GONE and the player is visible and playing.
        assertEquals(android.view.View.GONE, page.adView.getVisibility());
        assertEquals(android.view.View.VISIBLE, page.jzVideo.getVisibility());
        assertTrue(playing(), playing().endsWith("5002-1.mp4"));
    }
}
