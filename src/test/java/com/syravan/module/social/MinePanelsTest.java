/*
 * Covers the panels reached from the friend tab (my videos, beauty, the gift cabinet) and two
 * pages opened by intent (home-page viewers and the face-to-face invite). Each test seeds users or
 * server lists, opens a panel by tapping its text, and then checks the server records or the shown
 * text. Pages without a tab entry are started with driver.open and an explicit Intent.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syravan.module.AppDriver;
import com.syravan.module.model.ShareBean;
import com.syravan.module.ui.activity.FaceToFaceActivity;
import com.syravan.module.ui.activity.UserViewlogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friend tab's own panels: my videos, beauty, gift cabinet; viewers, face-to-face invite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class MinePanelsTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    @Test
    public void myVideoIsUploadedPlayedAndDeleted() {
        // The seeded user JSON is kept so its uid can be compared with the uploaded video's owner.
        JsonObject me = Social.me(driver, 1);
        Social.friendTab(driver);
        Social.tapText(driver, "我的视频");
        // A video of the gallery is uploaded and published with its title.
        driver.tap("public_sns_topbar_right_img");
        Social.tapText(driver, "本地视频");
        // driver.pick answers the gallery chooser with a file.
        driver.pick();
        driver.type("input", "我的旅行");
        driver.tap("btn_pub");
        driver.settle(1000);
        // The newest svideos entry is taken as the one just published.
        JsonObject video = driver.server.state.list("svideos").get(driver.server.state.list("svideos").size() - 1).getAsJsonObject();
        assertEquals(me.get("uid").getAsString(), video.get("uid").getAsString());
        assertEquals("我的旅行", video.get("title").getAsString());
        // The published href ends with the repath of the first upload, linking the video to the
        // uploaded file.
        assertTrue(video.get("href").getAsString().endsWith(driver.server.state.list("uploads").get(0).getAsJsonObject().get("repath").getAsString()));
        Social.tapRow(driver, "img");
        driver.tap("btn_more");
        Social.tapText(driver, "删除");
        // After deletion, find returns null for the video's id.
        assertEquals(null, driver.server.state.find("svideos", "id", video.get("id").getAsString()));
    }

    @Test
    public void beautyValuesAreLoadedAndSavedBack() {
        JsonObject me = Social.me(driver, 1);
        // beauty_1 is stored as a JSON string, not a nested object.
        me.addProperty("beauty_1", "{\"skin_whiting\":5,\"skin_smooth\":3,\"skin_tenderness\":2}");
        Social.grant(driver, "android.permission.CAMERA");
        Social.friendTab(driver);
        Social.tapText(driver, "美颜");
        driver.tap("btn_save");
        driver.tap("confirm");
        // Saving without changes must write back the values that were loaded, so 5 and 2 survive
        // the round trip.
        JsonObject saved = JsonParser.parseString(me.get("beauty_1").getAsString()).getAsJsonObject();
        assertEquals(5, saved.get("skin_whiting").getAsInt());
        assertEquals(2, saved.get("skin_tenderness").getAsInt());
    }

    @Test
    public void theGiftCabinetCountsGiftsReceived() {
        JsonObject me = Social.me(driver, 1);
        JsonObject sent = new JsonObject();
        sent.addProperty("uid", "2002");
        sent.add("touid", me.get("uid"));
        sent.addProperty("gift_id", 2);
        sent.addProperty("nums", 3);
        // Three of gift 2 sent to this user; the cabinet's 300 depends on the seeded gift 2 and
        // this count.
        driver.server.state.list("gifts_sent").add(sent);
        Social.friendTab(driver);
        Social.tapText(driver, "礼物柜");
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("跑车") && shown.contains("300"));
    }

    @Test
    public void viewersOfMyHomePageAreListed() {
        Social.me(driver, 1);
        // A second Social.me call adds another user; its device_id and nickname set it apart from
        // the logged-in user at index 0 of users.
        JsonObject viewer = Social.me(driver, 2);
        viewer.addProperty("device_id", "another-phone");
        viewer.addProperty("nickname", "小刚");
        Social.startToMain(driver);
        // 小刚 looks at this user's home page.
        driver.server.state.list("home_views").add(pairOf(viewer, driver.server.state.list("users").get(0).getAsJsonObject()));
        driver.open(new Intent(driver.app, UserViewlogActivity.class));
        assertTrue(driver.shownText(), driver.shownText().contains("小刚"));
    }

    /**
     * Builds a uid-to-touid record from two users' uid values.
     */
    private static JsonObject pairOf(JsonObject from, JsonObject to) {
        JsonObject p = new JsonObject();
        p.add("uid", from.get("uid"));
        p.add("touid", to.get("uid"));
        return p;
    }

    @Test
    public void theFaceToFaceInviteShowsMyCode() {
        Social.me(driver, 1);
        Social.startToMain(driver);
        ShareBean invite = new ShareBean();
        invite.my_code = "AB12CD";
        invite.qr_code = "https://example.com/invite?code=AB12CD";
        // The ShareBean goes in as the invite_info extra, and its my_code must appear on the page.
        driver.open(new Intent(driver.app, FaceToFaceActivity.class).putExtra("invite_info", invite));
        assertTrue(driver.shownText(), driver.shownText().contains("AB12CD"));
    }
}
