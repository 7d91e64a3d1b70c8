/*
 * Drives the app under Robolectric from launch to the friend tab's video list, and checks what the
 * app's requests leave in the driver's server state: views, likes, follows, reports, gold spent on
 * a locked video, and the records a published video creates. Each test first creates the phone's
 * account with Social.me, because the device login looks it up, and then moves through the screens
 * by tapping shown text and view ids. The JsonObjects read from driver.server.state are the stored
 * records, so an assert made after a tap sees what the server changed. The @After stop lets
 * pending answers land before the next test starts.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.activity.VideoPublishActivity;
import com.syravan.module.ui.activity.VideoPlayDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** Short videos of the friend tab: the list, the swipe player and what a person does on a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class ShortVideoTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    /**
     * Opens the friend tab's 直播 list and taps the video row with that title. The 1000 ms settle
     * lets the player screen open and its first requests finish before the caller asserts.
     */
    private void play(String title) {
        Social.friendTab(driver);
        Social.tapText(driver, "直播");
        Social.tapText(driver, title);
        driver.settle(1000);
    }

    @Test
    public void aVideoPlaysAndIsLikedFollowedAndReported() {
        Social.me(driver, 2);
        play("海边的日落");
        assertTrue(driver.top() instanceof VideoPlayDetailActivity);
        JsonObject video = driver.server.state.find("svideos", "id", "7001");
        // The stored view count of 7001 is read once the player is open, and 11 is the expected
        // value.
        assertEquals("11", video.get("views").getAsString());
        driver.tap("btn_like");
        // The like shows up both on the server record (4) and on screen; shownText is passed as
        // the assert message, so a failure prints what was shown.
        assertEquals("4", video.get("likes").getAsString());
        assertTrue(driver.shownText(), driver.shownText().contains("4"));
        // A short settle between actions lets the previous request finish before the next tap.
        driver.settle(300);
        driver.tap("btn_follow");
        // follows is read at index 0, so the test relies on the list starting empty; 2001 is the
        // account followed from this player.
        assertEquals("2001", driver.server.state.list("follows").get(0).getAsJsonObject().get("touid").getAsString());
        driver.settle(300);
        driver.tap("btn_more");
        Social.tapText(driver, "举报");
        Social.tapText(driver, "广告骚扰");
        driver.tap("report_submit");
        // The reason 广告骚扰 is stored as report type 2, the same type the user report gets in
        // UserHomeTest.
        assertEquals("2", driver.server.state.list("svideo_reports").get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void aPaidVideoIsBoughtBeforeItPlays() {
        // The account is kept so its gold can be set later. A fresh account has no gold to spend,
        // so the first confirm cannot pay.
        JsonObject me = Social.me(driver, 2);
        play("私房舞蹈");
        JsonObject video = driver.server.state.find("svideos", "id", "7003");
        assertTrue(driver.shownText(), driver.shownText().contains("观看该视频需要支付10金币"));
        assertEquals("10", video.get("views").getAsString());
        driver.tap("confirm");
        // With too little gold, confirming opens the recharge screen instead of paying.
        assertTrue(driver.top() instanceof BuyGlodActivity);
        driver.back();
        // Gold is set on the stored account, so the next purchase is paid from it: 15 − 10 = 5
        // left, as asserted below.
        me.addProperty("gold", 15);
        // Touching the locked video asks again.
        Social.touch(driver, "video_container");
        assertTrue(driver.shownText(), driver.shownText().contains("观看该视频需要支付10金币"));
        driver.tap("confirm");
        assertEquals(5, me.get("gold").getAsInt());
    }

    @Test
    public void anAnchorPublishesAVideoByLinkWithATitleAndPrice() {
        JsonObject me = Social.me(driver, 2);
        me.addProperty("isauth", 1);
        me.addProperty("isauthor_auth", 1);
        Social.friendTab(driver);
        Social.tapText(driver, "直播");
        // Both publishing tests set isauth and isauthor_auth before reaching this camera button,
        // which offers 视频链接 and 本地视频.
        driver.tap("fragment_store_iv_camera");
        Social.tapText(driver, "视频链接");
        driver.type("edit_video_url", "https://v.example.com/a.mp4");
        driver.type("edit_thumb_url", "https://v.example.com/a.jpg");
        driver.tap("btn_confirm");
        // A video needs a title.
        driver.tap("btn_pub");
        // Publishing without a title stores nothing, so svideos still holds its three records.
        assertEquals(3, driver.server.state.list("svideos").size());
        driver.type("input", "我的第一个视频");
        driver.tap("btn_price");
        Social.tapText(driver, "5金币");
        driver.tap("btn_pub");
        // Index 3 is the fourth record, the one this publish added after the three that were
        // there.
        JsonObject video = driver.server.state.list("svideos").get(3).getAsJsonObject();
        assertEquals("我的第一个视频", video.get("title").getAsString());
        assertEquals("https://v.example.com/a.mp4", video.get("href").getAsString());
        // The price picked as 5金币 is stored as the int coin 5.
        assertEquals(5, video.get("coin").getAsInt());
        // It waits for review, so it is not listed yet.
        assertEquals(0, video.get("status").getAsInt());
    }

    /** The person picks a video file that another app of the phone holds (the system's picker answers with it). */
    private void pick(File file, long durationMs) {
        // Registers the duration under the file's path, so a MediaMetadataRetriever the app points
        // at this file reports durationMs. The shadow answers from this table, not from the file's
        // bytes.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        Social.tapText(driver, "本地视频");
        shadowOf(driver.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        driver.settle(1000);
    }

    @Test
    public void aVideoFileIsUploadedAndPublishedUnlessTooShort() throws Exception {
        JsonObject me = Social.me(driver, 2);
        me.addProperty("isauth", 1);
        me.addProperty("isauthor_auth", 1);
        // The clip is written to the app's cache directory. Its duration comes from the metadata
        // that pick registers, not from these bytes.
        File clip = new File(driver.app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Social.friendTab(driver);
        Social.tapText(driver, "直播");
        driver.tap("fragment_store_iv_camera");
        // 3000 ms is less than 5 s, so no publish screen opens and MainActivity stays on top.
        pick(clip, 3000);
        // Shorter than 5 seconds: refused on the tab.
        assertTrue(driver.top() instanceof MainActivity);
        // The gallery's video (8 seconds) is taken.
        driver.tap("fragment_store_iv_camera");
        Social.tapText(driver, "本地视频");
        driver.pick();
        assertTrue(driver.top() instanceof VideoPublishActivity);
        driver.type("input", "海边散步");
        driver.tap("btn_pub");
        driver.settle(1000);
        JsonObject video = driver.server.state.list("svideos").get(3).getAsJsonObject();
        JsonObject upload = driver.server.state.list("uploads").get(0).getAsJsonObject();
        assertEquals("海边散步", video.get("title").getAsString());
        // The upload record and the video share the same md5key, and the video's href ends with
        // the upload's repath, so the video points at the uploaded file.
        assertEquals(upload.get("md5key").getAsString(), video.get("md5key").getAsString());
        assertTrue(video.get("href").getAsString().endsWith(upload.get("repath").getAsString()));
    }
}
