/*
 * Robolectric tests cover the reader's paid parts: buying a paid chapter with gold, the free
 * reading time limit and what turns it off, reading-time reports, and reader ads with no ad to
 * show. Each test changes the driver's server state or shared preferences before or during the
 * run, then reads the result back from the reader's page loader, shown text, stored preferences or
 * the user's server record. toThirdChapter brings a reader to chapter 100103, the paid one. Each
 * test gets a new AppDriver, and stop shuts it down afterward.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the reader asks for: a paid chapter, the free-reading time, reading-time reports, ads. */
@RunWith(RobolectricTestRunner.class)
public class PaidReadingTest {
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private ReadActivity toThirdChapter() {
        // From chapter 100101, two next-chapter taps through the menu reach 100103; back then
        // closes the menu, so the page stays on that chapter.
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        Steps.menu(driver, reader);
        Steps.tapMenu(driver, "book_read_bottom_skip_next");
        Steps.tapMenu(driver, "book_read_bottom_skip_next");
        assertEquals(100103, reader.mPageLoader.bookChapter.chapter_id);
        driver.back();
        return reader;
    }

    @Test
    public void aPaidChapterIsBoughtWithGoldOnceThereIsEnough() {
        ReadActivity reader = toThirdChapter();
        // Not bought: its first lines, then the offer to buy it.
        assertEquals(1, reader.mPageLoader.mCurPage.pageStyle);
        assertTrue(Steps.page(reader).contains("林川在灯下拆开了那封信"));
        assertFalse(Steps.page(reader).contains("信里只有"));
        // No gold: the server refuses (802) and the app offers to buy gold; nothing is bought.
        Steps.tapOnPage(driver, reader, "购买本章 30");
        // The user has 0 gold, so the 30-gold button leads to the gold shop instead of buying.
        assertTrue(driver.top() instanceof BuyGlodActivity);
        assertEquals(0, Steps.user(driver).get("gold").getAsInt());
        // Back from the shop offers a video for the chapter first; closing the offer leaves the shop.
        driver.back();
        // Closing the reward dialog leaves the chapter still in preview.
        driver.tap("sign_reward_dialog_dismiss");
        assertEquals(1, reader.mPageLoader.bookChapter.is_preview);
        // With gold on the account the same button buys the chapter, and its whole text shows.
        Steps.user(driver).addProperty("gold", 100);
        Steps.tapOnPage(driver, reader, "购买本章 30");
        assertTrue(driver.top() == reader);
        // 100 gold minus the 30-gold price leaves 70, and the reader stays on top instead of
        // opening the shop.
        assertEquals(70, Steps.user(driver).get("gold").getAsInt());
        assertTrue(Steps.page(reader).contains("信里只有短短几行字"));
        assertEquals(0, ObjectBoxUtils.getBookChapter(100103).is_preview);
    }

    @Test
    public void theFreeReadingTimeRunsOutAndAVideoWithoutRewardDoesNotExtendIt() {
        // Setting book_read_play_video to 1 on the server turns on the free-reading limit that
        // this test runs into.
        driver.server.state.object("settings").getAsJsonObject("ad_status_setting").addProperty("book_read_play_video", 1);
        driver.startToMain();
        // Earlier today this phone read for a minute already.
        ShareUitls.putLong(driver.app, "readTime", 60);
        // readTime 60 with readTimeOut set to now has the app count a minute as already read.
        ShareUitls.putLong(driver.app, "readTimeOut", System.currentTimeMillis());
        Steps.tapText(driver, "青山旧事");
        driver.tap("activity_Book_info_start_read");
        // The pause lets the reader's time check run, and that check shows the limit prompt.
        driver.pause(3000);
        assertTrue(driver.shownText().contains("您已免费阅读1分钟"));
        // No ad is had, so no reward: the time stays used up.
        Steps.tapText(driver, "看视频继续读");
        // readTime has gone past 60, so the count kept running and the time was not given back.
        assertTrue(ShareUitls.getLong(driver.app, "readTime", 0) > 60);
        Steps.tapText(driver, "开通会员");
        assertTrue(driver.top() instanceof VIPActivity);
    }

    @Test
    public void theLimitIsOffForAUserWhoHasBoughtAChapter() {
        driver.server.state.object("settings").getAsJsonObject("ad_status_setting").addProperty("book_read_play_video", 1);
        driver.startToMain();
        JsonObject bought = new JsonObject();
        bought.add("uid", Steps.user(driver).get("uid"));
        // A bought row for this user and chapter 100103 on the server marks the user as someone
        // who has paid for a chapter.
        bought.addProperty("chapter_id", 100103);
        driver.server.state.list("bought").add(bought);
        ShareUitls.putLong(driver.app, "readTime", 60);
        ShareUitls.putLong(driver.app, "readTimeOut", System.currentTimeMillis());
        Steps.tapText(driver, "青山旧事");
        driver.tap("activity_Book_info_start_read");
        driver.pause(3000);
        assertFalse(driver.shownText().contains("您已免费阅读"));
        // The app records the purchase check as checkbuy = 1, and no limit prompt appears even
        // with the minute used up.
        assertEquals(1, ShareUitls.getInt(driver.app, "checkbuy", 0));
    }

    @Test
    public void readingTimeIsReportedOnLeavingAndAnInviteUnlocksWithAPrompt() {
        driver.startToMain();
        JsonObject friend = driver.server.state.newUser("好友");
        // The new user's invite_uid points at the test user, so the test user counts one invited
        // friend.
        friend.add("invite_uid", Steps.user(driver).get("uid"));
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        // Some 18 s of reading, turning pages to and fro.
        for (int i = 0; i < 9; i++) {
            // Touches alternate between the right side (0.9) and the left side (0.1), turning
            // forward and back; 9 turns 2 s apart make 18 s, and the check of at least 15 leaves a
            // margin.
            Steps.touch(driver, reader.mPvPage, i % 2 == 0 ? 0.9f : 0.1f, 0.5f);
            driver.pause(2000);
        }
        driver.back();
        driver.pause(1000);
        // The read time is reported to the server when the reader closes, so it is checked only
        // after back and a pause.
        assertTrue(Steps.user(driver).get("read_time").getAsInt() >= 15);
        assertTrue(driver.shownText(), driver.shownText().contains("你已邀请1位好友"));
    }

    @Test
    public void withReaderAdsOnButNoAdTheChapterReadsOn() {
        JsonObject ads = driver.server.state.object("settings").getAsJsonObject("ad_status_setting");
        ads.addProperty("chapter_read_bottom", 1);
        ads.addProperty("chapter_read_end", 1);
        // chapter_read_bottom, chapter_read_end and ad_page_num are all turned on, so the reader
        // looks for ads both below the page and between pages.
        ads.addProperty("ad_page_num", 1);
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        // Every page of the chapter is text: no ad page comes between them.
        StringBuilder text = new StringBuilder();
        // The loop stops once the reader leaves chapter 100101 or after 2000 characters, so a
        // chapter that never ends cannot hang the test.
        while (reader.mPageLoader.bookChapter.chapter_id == 100101 && text.length() < 2000) {
            Steps.nextPage(driver, reader);
            assertEquals(0, reader.mPageLoader.mCurPage.pageStyle);
            text.append(Steps.page(reader));
        }
        assertTrue(text.toString().contains("许久没有说话"));
        // With no ad to load, the ad cache and the ad layout both stay empty.
        assertEquals(0, reader.frameLayout_ad_cache.getChildCount());
        assertEquals(0, reader.adLayout.getChildCount());
    }
}
