/*
 * Robolectric tests of the main screen, driven through AppDriver against a test server whose live
 * state each test edits beforehand. Server values that hold "{base}" come back to the app as the
 * server's base URL; the WebView assertions compare against baseUrl plus the path. Each test
 * starts the app, acts on views found by their id names, and checks the top activity, the shown
 * text, stored preferences or the server's counters.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzx.starrysky.utils.MD5;
import com.syravan.module.AppDriver;
import com.syravan.module.R;
import com.syravan.module.model.Comic;
import com.syravan.module.ui.activity.ComicLookActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.activity.SearchActivity;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.ui.view.PointRadioButton;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen after the start: start-page ad, tabs, first-open jump, announcements, pop-ups, store header. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Returns the server's live settings object, so changes to it are what the app receives on its
     * next request.
     */
    private JsonObject settings() {
        return driver.server.state.object("settings");
    }

    @Test
    public void startPageAdCountsDownAndItsTapOpensThePageOnTheMainScreen() {
        // Action 1 is the image ad that opens a page: its content URL and title are what the
        // WebView screen gets.
        settings().add("start_page", JsonParser.parseString("{\"action\":1,\"image\":\"{base}img/start_ad.png\","
                + "\"content\":\"{base}page/summer.html\",\"title\":\"暑期活动\",\"advert_id\":\"301\"}"));
        driver.launch();
        driver.tap("dialog_authority_ok");
        // The countdown label must read "skip" (跳过) while the ad shows.
        assertTrue(((TextView) driver.find("activity_home_viewpager_sex_next")).getText().toString().contains("跳过"));
        // The splash stores this flag once it has shown a start-page ad.
        assertTrue(ShareUitls.getBoolean(driver.app, "USE_AD_HOME", false));
        driver.tap("activity_splash_im");
        Activity top = driver.settle(1500);
        assertTrue(top instanceof WebViewActivity);
        assertEquals(driver.server.baseUrl() + "page/summer.html", top.getIntent().getStringExtra("url"));
        assertEquals("暑期活动", ((TextView) driver.find("public_sns_topbar_title")).getText().toString());
        driver.back();
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void anSdkStartAdThatHasNoAdGoesOnToTheApp() {
        // Action 3 hands the start page to an ad SDK; with no ad to show, the start must still end
        // on MainActivity.
        settings().add("start_page", JsonParser.parseString("{\"action\":3,\"ad_android_key\":\"887000001\"}"));
        assertTrue(driver.startToMain() instanceof MainActivity);
    }

    @Test
    public void tabsSwitchAndFollowTheServersSettingsWhenTheScreenComesBack() {
        driver.startToMain();
        driver.tap("activity_main_rb6");
        // Before the change, rb6 is the "mine" tab, which holds the avatar.
        assertNotNull(driver.find("mine_avatar"));
        // The server drops the market tab; the main screen rebuilds its bar when it shows again.
        JsonArray tabs = settings().getAsJsonArray("switch_info");
        // Removes the fourth tab entry. The bar then has one tab fewer, so "messages" moves to
        // rb4, "mine" to rb5, and rb6 no longer exists.
        tabs.remove(3);
        driver.pause(3000);
        driver.tap("activity_main_rb6");
        // Opening settings and going back brings the main screen to the front again, which is what
        // makes it rebuild the bar.
        driver.tap("fragment_mine_setting");
        driver.back();
        driver.settle(1000);
        assertNull(driver.find("activity_main_rb6"));
        assertEquals("消息", ((TextView) driver.find("activity_main_rb4")).getText().toString());
        assertEquals("我的", ((TextView) driver.find("activity_main_rb5")).getText().toString());
    }

    @Test
    public void aFirstStartWithoutTabsGetsThemWhenTheServerSendsThemLater() {
        // remove returns the dropped array, kept here so the same tabs can be put back later.
        JsonArray tabs = settings().remove("switch_info").getAsJsonArray();
        driver.startToMain();
        assertNull(driver.find("activity_main_rb6"));
        settings().add("switch_info", tabs);
        driver.pause(3000);
        // Any screen opened on top and closed again brings the main screen back, as settings does
        // above.
        driver.open(new Intent(driver.app, SearchActivity.class));
        driver.back();
        driver.settle(1000);
        assertNotNull(driver.find("activity_main_rb6"));
    }

    @Test
    public void unreadSystemMessagesShowOnAndInTheMessageTab() {
        driver.startToMain();
        driver.tap("activity_main_rb6");
        // The welcome message of the server is unread.
        PointRadioButton messageTab = (PointRadioButton) driver.find("activity_main_rb5");
        // The red dot is drawn on the tab, by its icon.
        List<RectF> dots = new ArrayList<>();
        // The dot is told apart from the icon only by this color, so a change to the dot's color
        // breaks the test.
        int red = driver.app.getColor(R.color.red);
        // A Canvas that records every circle drawn in red as its bounding box, so the dot's place
        // can be checked without reading pixels.
        messageTab.draw(new Canvas(Bitmap.createBitmap(messageTab.getWidth(), messageTab.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                if (paint.getColor() == red) {
                    dots.add(new RectF(x - radius, y - radius, x + radius, y + radius));
                }
            }
        });
        assertEquals(1, dots.size());
        // The dot must lie wholly inside the tab's own bounds, not be clipped by its edges.
        assertTrue(dots.toString(), new RectF(0, 0, messageTab.getWidth(), messageTab.getHeight()).contains(dots.get(0)));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(messageTab, "unreadCount"));
        driver.tap("activity_main_rb5");
        driver.settle(1000);
        // The message list shows "You have 1 unread message" for the same single welcome message.
        assertTrue(Steps.texts(driver.find("fragment_message_tab_recyclerView")).contains("您有1条未读消息"));
    }

    @Test
    public void theFirstStartOpensTheWorkTheServerNamesOnce() {
        // An entry for the official channel that opens comic 7 at chapter 71, its third chapter by
        // index 2.
        driver.server.state.list("first_open").add(JsonParser.parseString("{\"channel_code\":\"official\",\"open_type\":\"comic\","
                + "\"comic\":{\"comic_id\":7,\"chapter_id\":71,\"chapter_index\":2,\"total_chapters\":\"12\",\"name\":\"山海行\",\"description\":\"少年远行\"}}"));
        Activity top = driver.startToMain();
        assertTrue(top instanceof ComicLookActivity);
        Comic comic = ObjectBoxUtils.getComic(7);
        assertEquals("山海行", comic.name);
        // total_chapters arrives as the string "12" and is stored as the int 12.
        assertEquals(12, comic.total_chapters);
        assertEquals(71, comic.current_chapter_id);
        // Only the first start jumps.
        assertTrue(driver.launch() instanceof MainActivity);
    }

    @Test
    public void announcementsShowOneAfterAnotherAndTheImageOneOpensItsPage() {
        JsonArray notices = driver.server.state.list("announcements");
        // Id 11 is a text notice (type 2), id 12 an image notice with a page (type 1), and id 13
        // has status 0.
        notices.add(JsonParser.parseString("{\"id\":\"11\",\"type\":2,\"action\":1,\"title\":\"停服通知\",\"content\":\"今晚十点维护\",\"status\":1}"));
        notices.add(JsonParser.parseString("{\"id\":\"12\",\"type\":1,\"action\":1,\"title\":\"新书推荐\",\"image\":\"{base}img/notice.png\","
                + "\"url\":\"{base}page/newbook.html\",\"status\":1}"));
        notices.add(JsonParser.parseString("{\"id\":\"13\",\"type\":2,\"title\":\"旧公告\",\"content\":\"已过期\",\"status\":0}"));
        driver.startToMain();
        driver.settle(1000);
        String shown = driver.shownText();
        assertTrue(shown.contains("停服通知"));
        assertTrue(shown.contains("今晚十点维护"));
        // Confirming the text notice closes it, and the image notice shows next.
        driver.tap("confirm");
        driver.settle(1000);
        assertFalse(driver.shownText().contains("今晚十点维护"));
        driver.tap("sign_reward_dialog_layout");
        Activity top = driver.settle(1000);
        assertTrue(top instanceof WebViewActivity);
        assertEquals(driver.server.baseUrl() + "page/newbook.html", top.getIntent().getStringExtra("url"));
        // The server counts the tap on notice 12 exactly once.
        assertEquals(1, driver.server.state.find("announcements", "id", "12").get("clicks").getAsInt());
        // The status 0 notice is never shown, even after the others.
        assertFalse(driver.shownText().contains("已过期"));
    }

    @Test
    public void aNewVersionAsksToUpdateAndAForcedOneCannotBePutOff() {
        JsonObject update = settings().getAsJsonObject("version_update");
        // Status 1 is an optional update that the "no" button can dismiss.
        update.addProperty("status", 1);
        update.addProperty("msg", "修复了已知问题");
        update.addProperty("url", "{base}app/release.apk");
        driver.startToMain();
        assertTrue(driver.shownText().contains("修复了已知问题"));
        driver.tap("dialog_updateapp_no");
        assertFalse(driver.shownText().contains("修复了已知问题"));

        // Status 2 on the next launch makes the update forced, with no "no" button drawn.
        update.addProperty("status", 2);
        driver.launch();
        assertTrue(driver.shownText().contains("修复了已知问题"));
        assertNull(driver.find("dialog_updateapp_no"));
    }

    @Test
    public void anUpdateWhoseDownloadFailedCanBeTriedAgain() {
        JsonObject update = settings().getAsJsonObject("version_update");
        update.addProperty("status", 2);
        update.addProperty("url", "{base}app/release.apk");
        driver.startToMain();
        // The server has no such file: each try fails and gives the button back.
        for (int i = 0; i < 2; i++) {
            driver.tap("dialog_updateapp_yes");
            driver.settle(1000);
            // The message names the failed try: "try 1" or "try 2".
            assertNotNull("try " + (i + 1), driver.find("dialog_updateapp_yes"));
        }
    }

    @Test
    public void settingsWithoutAnUpdateStillOpenTheMainScreen() {
        settings().remove("version_update");
        assertTrue(driver.startToMain() instanceof MainActivity);
    }

    @Test
    public void aWaitingSignInShowsItsCalendarAtTheStart() {
        // The waiting sign-in is put into preferences before the start; the main screen reads it
        // and shows its dialog.
        ShareUitls.putString(driver.app, "sign_pop", "{\"sign\":{\"sign_word\":\"今日签到可得10金币\",\"sign_tips\":\"明日可得20金币\"},"
                + "\"sign_calendar\":[]}");
        driver.startToMain();
        assertTrue(driver.shownText().contains("今日签到可得10金币"));
        driver.tap("dialog_sign_no");
        assertFalse(driver.shownText().contains("今日签到可得10金币"));
    }

    @Test
    public void theStoreHeaderRotatesTheHotWordsAndSearchesTheShownOne() {
        Activity main = driver.startToMain();
        // The novel store page hands the header its hot words: the names of its channel's books.
        List<String> words = Arrays.asList("青山旧事", "星河渡口");
        TextView hint = (TextView) driver.find("fragment_store_search_Bookname");
        String first = hint.getText().toString();
        assertTrue(first, words.contains(first));
        // The next word comes 5 s later.
        for (int waited = 0; waited < 20000 && first.equals(hint.getText().toString()); waited += 500) {
            driver.settle(500);
        }
        // With two words, 1 minus the index gives the other one: index 0 gives 1, and index 1
        // gives 0.
        String next = words.get(1 - words.indexOf(first));
        assertEquals(next, hint.getText().toString());
        driver.tap("fragment_store_search");
        Activity search = driver.settle(1000);
        assertTrue(search instanceof SearchActivity);
        assertEquals(next, search.getIntent().getStringExtra("mKeyWord"));
        // The header passes product type 0 for the novel store; -1 would mean no extra was sent.
        assertEquals(0, search.getIntent().getIntExtra("productType", -1));
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void aHotPatchIsFetchedOnceAndHandedOver() {
        driver.server.state.list("patches").add(JsonParser.parseString("{\"name\":\"app-1.0.1.apk\",\"version\":\"1.0.1\"}"));
        JsonObject update = settings().getAsJsonObject("version_update");
        // With check_hot set to 1, the app fetches the patch from patch_path after the start.
        update.addProperty("check_hot", 1);
        update.addProperty("patch_path", "{base}patch/download?name=app-1.0.1.apk");
        driver.startToMain();
        driver.settle(1000);
        String url = driver.server.baseUrl() + "patch/download?name=app-1.0.1.apk";
        // The stored name is the MD5 hex of the full download URL plus ".apk".
        String name = MD5.hexdigest(url) + ".apk";
        assertEquals(name, ShareUitls.getString(driver.app, "patch_file", ""));
        // The patch file must exist under that name in the app's file directory.
        assertTrue(new File(FileManager.getAPP(), name).exists());
    }
}
