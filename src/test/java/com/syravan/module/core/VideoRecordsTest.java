/*
 * Tests the video favourites, watch history and purchase lists. Each test seeds the fake server's
 * collections with rows owned by the logged-in user, opens BaseOptionActivity with an OPTION
 * number, then checks what the list shows and what the server keeps after taps. Every test calls
 * startToMain before mine, and mine finds its owner through the app's stored token. The two videos
 * added before each test are what the seeded rows point at through touid.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syravan.module.AppDriver;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.VideoInfoLookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Video favourites, watch history and purchases (BaseOptionActivity OPTION 37, 38, 44), opened from the video menus. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordsTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void videos() {
        // Only video 301 has a flag, so "HD" in the purchase list can only come from 301's row.
        driver.server.state.list("videos").add(JsonParser.parseString("{\"video_id\":301,\"video_name\":\"长安十二时辰\",\"cover\":\"{base}img/v301.jpg\",\"flag\":\"HD\"}"));
        driver.server.state.list("videos").add(JsonParser.parseString("{\"video_id\":302,\"video_name\":\"山海情\",\"cover\":\"{base}img/v302.jpg\"}"));
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Parses the row and stamps it with the current user's uid, so the row belongs to the
     * logged-in user.
     */
    private void mine(String collection, String row) {
        JsonObject o = JsonParser.parseString(row).getAsJsonObject();
        o.add("uid", Steps.user(driver).get("uid"));
        driver.server.state.list(collection).add(o);
    }

    private Activity open(int option, String title) {
        // OPTION picks which list BaseOptionActivity shows; title and productType 3 are passed the
        // same way for every option.
        return driver.open(new Intent(driver.app, BaseOptionActivity.class).putExtra("OPTION", option).putExtra("title", title).putExtra("productType", 3));
    }

    @Test
    public void favouritesAreListedOpenedAndDeleted() {
        driver.startToMain();
        mine("video_favs", "{\"touid\":\"301\"}");
        mine("video_favs", "{\"touid\":\"302\"}");
        open(37, "视频收藏");
        String shown = Steps.texts(driver.find("public_recycleview"));
        // Favourite 302 was added after 301 but must appear first in the list's text.
        assertTrue(shown.indexOf("山海情") < shown.indexOf("长安十二时辰"));
        Steps.tapText(driver, "长安十二时辰");
        Activity video = driver.top();
        assertTrue(video instanceof VideoInfoLookActivity);
        // The tapped row opens the player screen with that video as the serializable "baseVideo"
        // extra.
        assertEquals(301, ((BaseVideo) video.getIntent().getSerializableExtra("baseVideo")).video_id);
        // Finishing the player and settling brings the list back on top before the edit-mode tap.
        video.finish();
        driver.settle(500);

        // The top bar's right button switches the list to edit mode; after it, tapping a row marks
        // that row for the delete button instead of opening it.
        driver.tap("public_sns_topbar_right_other");
        Steps.tapText(driver, "长安十二时辰");
        driver.tap("shelf_Book_delete_del");
        // The wait lets the delete reach the fake server before both the server list and the shown
        // list are checked.
        driver.settle(1000);
        assertEquals(1, driver.server.state.list("video_favs").size());
        assertEquals("302", driver.server.state.list("video_favs").get(0).getAsJsonObject().get("touid").getAsString());
        assertFalse(Steps.texts(driver.find("public_recycleview")).contains("长安十二时辰"));
    }

    @Test
    public void watchHistoryIsClearedWithSelectAll() {
        driver.startToMain();
        mine("video_watched", "{\"touid\":\"301\",\"chapter_id\":\"30103\",\"watch_time\":750}");
        mine("video_watched", "{\"touid\":\"302\",\"chapter_id\":\"30201\",\"watch_time\":310}");
        open(38, "观看记录");
        assertTrue(Steps.texts(driver.find("public_recycleview")).contains("长安十二时辰"));
        driver.tap("public_sns_topbar_right_other");
        // Select-all followed by delete must remove both watched rows on the server and leave the
        // empty-list text on screen.
        driver.tap("fragment_novel_allchoose");
        driver.tap("shelf_Book_delete_del");
        driver.settle(1000);
        assertTrue(driver.server.state.list("video_watched").isEmpty());
        assertTrue(driver.shownText().contains("暂无观看记录"));
    }

    @Test
    public void purchasesAreOnlyListed() {
        driver.startToMain();
        // One purchase is a video and one a photo; only the video purchase may show as a row with
        // the record image.
        mine("bought", "{\"kind\":\"video\",\"id\":\"301\"}");
        mine("bought", "{\"kind\":\"photo\",\"id\":\"302\"}");
        open(44, "购买记录");
        // A purchase row shows the video's cover and its flag.
        RecyclerView list = (RecyclerView) driver.find("public_recycleview");
        assertTrue(Steps.texts(list).contains("HD"));
        int rows = 0;
        // Counts the RecyclerView's current children that contain item_player_record_img; exactly
        // one is expected.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += list.getChildAt(i).findViewById(driver.id("item_player_record_img")) != null ? 1 : 0;
        }
        assertEquals(1, rows);
        // Purchases have no edit mode.
        assertNull(driver.find("public_sns_topbar_right_tv"));
    }

    @Test
    public void aGuestIsRefusedAndFindsAnEmptyPage() {
        // With isaulogin set to 0 in the server settings, the test expects no signed-in user, so
        // the favourites page shows its empty text and no edit button.
        driver.server.state.object("settings").addProperty("isaulogin", 0);
        driver.startToMain();
        open(37, "视频收藏");
        assertTrue(driver.shownText().contains("暂无收藏"));
        assertNull(driver.find("public_sns_topbar_right_tv"));
    }
}
