package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.KefuActivity;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.view.PointRadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Customer service (KefuActivity over the HTTPS calls admin/event/...) and the message long connection (WsService). */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    private static final String ANSWER = "您好，已收到您的消息，客服会尽快为您解答。";
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aMessageAndAPhotoReachTheServiceWhoseAnswersAreReadInTheMessageCentre() throws IOException {
        driver.startToMain();
        driver.tap("activity_main_rb5");
        driver.tap("btn_kf_msg");
        assertTrue(driver.top() instanceof KefuActivity);
        driver.type("edit", "你好，请问怎么提现");
        driver.tap("btn_face");
        driver.tap("btn_send");
        assertTrue(Steps.texts(driver.find("recyclerView")).contains("你好，请问怎么提现"));
        // A photo of the phone's gallery, once the person allows what the app and its picture selector ask for.
        driver.tap("btn_add");
        driver.tap("btn_img");
        driver.tap("access_permission_go_on");
        driver.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        driver.grant(Manifest.permission.READ_MEDIA_IMAGES);
        // The gallery reads the phone's pictures in the background.
        driver.pause(1000);
        driver.tap("btnCheck");
        driver.tap("ps_complete_select");
        assertTrue(driver.top() instanceof KefuActivity);
        // And one taken with the phone's camera app.
        driver.tap("btn_camera");
        driver.pick();
        // The picture selector reads the shot back in the background.
        driver.pause(1000);
        // None failed, and the server keeps them all, each photo as a file at its address.
        assertNull(driver.find("icon_fail"));
        List<JsonObject> photos = new ArrayList<>();
        for (JsonElement e : driver.server.state.list("kefu_messages")) {
            if (e.getAsJsonObject().get("type").getAsInt() == 2) {
                photos.add(e.getAsJsonObject());
            }
        }
        assertEquals(2, photos.size());
        for (JsonObject photo : photos) {
            assertEquals(320, ImageIO.read(new URL(photo.get("content").getAsString().replace("{base}", driver.server.baseUrl()))).getWidth());
        }
        assertTrue(driver.server.state.list("kefu_messages").toString().contains("你好，请问怎么提现"));
        driver.back();
        driver.back();
        // Each was answered, and the answers were read in the open chat.
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_message_layout");
        assertTrue(driver.top() instanceof MessageActivity);
        assertEquals(ANSWER, ((TextView) driver.find("kf_msg")).getText().toString());
        assertNull(driver.find("kf_red_point"));
        driver.tap("public_sns_topbar_right_tv");
        driver.settle(1000);
        assertNull(driver.find("kf_red_point"));
        assertNull(driver.find("red_point"));
        driver.tap("btn_kf_msg");
        assertTrue(Steps.texts(driver.find("recyclerView")).contains(ANSWER));
    }

    @Test
    public void theFirstMessageAndItsTimeRowAreBothReportedToTheList() {
        driver.startToMain();
        driver.tap("activity_main_rb5");
        driver.tap("btn_kf_msg");
        RecyclerView.Adapter<?> adapter = ((RecyclerView) driver.find("recyclerView")).getAdapter();
        assertEquals(0, adapter.getItemCount());
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        driver.type("edit", "你好");
        driver.tap("btn_face");
        driver.tap("btn_send");
        // A time row and the message: rows 0 and 1.
        assertEquals(0, inserted[0]);
        assertEquals(2, inserted[1]);
    }

    @Test
    public void aVoiceWhoseUploadIsRefusedShowsAsNotSent() throws IOException {
        driver.startToMain();
        driver.tap("activity_main_rb5");
        driver.tap("btn_kf_msg");
        // The login ran out meanwhile, so the service refuses the upload.
        Steps.user(driver).addProperty("token", "expired");
        File voice = new File(driver.app.getCacheDir(), "voice.m4a");
        Files.write(voice.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        // What the screen does with a recording of three seconds.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(driver.top(), "mChatRoomViewHolder"), "insertSelfItem",
                ClassParameter.from(int.class, 3), ClassParameter.from(String.class, voice.getPath()), ClassParameter.from(long.class, 3L));
        driver.settle(1000);
        assertTrue(driver.find("icon_fail") != null);
    }

    @Test
    public void aVoiceStoppedWhileItDownloadsIsNotPlayed() throws InterruptedException {
        driver.startToMain();
        JsonObject voice = new JsonObject();
        voice.addProperty("cid", 9001);
        voice.add("uid", Steps.user(driver).get("uid"));
        voice.addProperty("direction", "to_visiter");
        voice.addProperty("type", 3);
        voice.addProperty("content", "{base}audio/kefu_voice.mp3");
        voice.addProperty("time", 3);
        voice.addProperty("timestamp", System.currentTimeMillis() / 1000);
        voice.addProperty("is_read", 1);
        driver.server.state.list("kefu_messages").add(voice);
        driver.tap("activity_main_rb5");
        driver.tap("btn_kf_msg");
        // The person taps the voice and taps it again to stop it; the downloaded clip waits on the
        // main thread meanwhile.
        View clip = driver.find("voice");
        driver.pace();
        clip.performClick();
        Thread.sleep(750);
        clip.performClick();
        driver.settle(1000);
        assertFalse(((RecyclerView) driver.find("recyclerView")).isLayoutSuppressed());
    }

    @Test
    public void aMessageStoredForTheUserRefreshesTheCountsThroughTheLongConnection() {
        driver.startToMain();
        driver.tap("activity_main_rb5");
        PointRadioButton messageTab = (PointRadioButton) driver.find("activity_main_rb5");
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(messageTab, "unreadCount"));
        assertNull(driver.find("kf_red_point"));
        // The service writes to the user; the app asks for nothing in between.
        driver.server.kefu.say(Steps.user(driver).get("uid").getAsString(), "您的提现申请已受理。");
        driver.pause(1000);
        assertEquals(2, (int) ReflectionHelpers.<Integer>getField(messageTab, "unreadCount"));
        assertEquals("1", ((TextView) driver.find("kf_red_point")).getText().toString());
        // An answer stored while the chat is open shows in it.
        driver.tap("btn_kf_msg");
        assertTrue(driver.top() instanceof KefuActivity);
        driver.server.kefu.say(Steps.user(driver).get("uid").getAsString(), "请提供您的提现单号。");
        driver.pause(1000);
        assertTrue(Steps.texts(driver.find("recyclerView")).contains("请提供您的提现单号。"));
    }
}
