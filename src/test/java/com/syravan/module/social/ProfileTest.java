/*
 * Drives the app's own-profile screens under Robolectric through an AppDriver backed by a fake
 * server, then reads the server's JSON state back to check what the app sent. Each test first
 * seeds the current user with Social.me, which returns that user's record; later assertions read
 * fields of this same object after app actions. Navigation goes by tapping view ids or visible
 * texts, and pickAllowed and myCertifications bundle recurring tap sequences. Every test gets a
 * new driver, and Social.stop releases it afterwards whether the test passed or not.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.EditUserInfoActivity;
import com.syravan.module.ui.activity.MyRealActivity;
import com.syravan.module.ui.activity.RealAnchorActivity;
import com.syravan.module.ui.activity.RealManActivity;
import com.syravan.module.utils.ShareUitls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** One's own pages: profile, certifications, an agent's users, photo wall and album. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class ProfileTest {
    /**
     * JUnit makes a new instance for each test, so no driver or server state carries from one test
     * to the next.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    @Test
    public void theProfileIsEditedAndAnEmptySignatureRefused() {
        JsonObject me = Social.me(driver, 2);
        Social.profile(me);
        Social.startToMain(driver);
        driver.tap("activity_main_rb6");
        driver.tap("mine_login_LinearLayout");
        assertTrue(driver.top() instanceof EditUserInfoActivity);
        driver.type("nickname", "明明");
        driver.type("height", "178");
        Social.reveal(driver, "sign");
        // An empty signature is what makes the following save be refused.
        driver.type("sign", "");
        driver.tap("public_sns_topbar_right_tv");
        // The refused save stored nothing, so the nickname typed above has not replaced the
        // earlier value.
        assertEquals("小明", me.get("nickname").getAsString());
        // A photo taken with the camera, once allowed, is cropped and becomes the avatar.
        Social.reveal(driver, "btn_avatar");
        driver.tap("btn_avatar");
        pickAllowed("拍照");
        // The avatar is passed as the message so a failure shows the value actually stored.
        assertTrue(me.get("avatar").getAsString(), me.get("avatar").getAsString().contains("upload/avatar"));
        Social.reveal(driver, "sign");
        driver.type("sign", "每天进步");
        driver.tap("public_sns_topbar_right_tv");
        // The same form was saved again without retyping, so the nickname and height typed before
        // the refused save were kept on screen and are stored now.
        assertEquals("明明", me.get("nickname").getAsString());
        assertEquals("178", me.get("height").getAsString());
        assertEquals("每天进步", me.get("signature").getAsString());
        // Fields never set stay empty.
        assertEquals("", me.get("weixin").getAsString());
    }

    @Test
    public void anAnchorsFullProfileMakesABlindDateMember() {
        JsonObject me = Social.me(driver, 1);
        Social.profile(me);
        // Real-name and anchor certification are both marked done, leaving only the blind-date one
        // open.
        me.addProperty("isauth", 1);
        me.addProperty("isauthor_auth", 1);
        Social.friendTab(driver);
        Social.tapText(driver, "相亲");
        driver.tap("fragment_store_iv_right");
        driver.tap("sign_reward_dialog_layout");
        // The certification page: real name and anchor done, blind date to do.
        driver.tap("activity_my_real_blinddate_btn");
        driver.tap("public_sns_topbar_right_tv");
        // Both the server record and the app's shared preferences must hold the new value; the
        // default of -1 tells a missing key apart from a stored 0.
        assertEquals(1, me.get("xiangqin_auth").getAsInt());
        assertEquals(1, ShareUitls.getInt(driver.app, "xiangqin_auth", -1));
    }

    @Test
    public void realNameCertificationGoesOnOnlyWithAPhoto() {
        Social.me(driver, 1);
        // Set before any navigation, so the value is already in the server's settings when the app
        // asks for them.
        driver.server.state.object("settings").getAsJsonObject("system_setting").addProperty("check_zr_auth", 1);
        Social.friendTab(driver);
        Social.tapText(driver, "经纪人");
        driver.tap("sign_reward_dialog_layout");
        driver.tap("activity_my_real_man_btn");
        assertTrue(driver.top() instanceof RealManActivity);
        // Before a photo is uploaded, 下一步 does nothing.
        Social.touch(driver, "activity_my_real_man_btn");
        // Still on RealManActivity after the touch: without a photo the button does not move on.
        assertTrue(driver.top() instanceof RealManActivity);
        assertNotNull(driver.find("real_man_upload_thumb"));
        // A photo of the gallery, after the camera and storage are allowed, is cropped and uploaded.
        driver.tap("real_man_upload_thumb_rl_btn");
        pickAllowed("从相册选择");
        // Exactly one upload is recorded, the cropped gallery photo.
        assertEquals(1, driver.server.state.list("uploads").size());
        // The button is enabled only once the photo has been uploaded.
        assertTrue(driver.find("activity_my_real_man_btn").isEnabled());
        // 下一步 goes on to the face check, whose SDK refuses here.
        driver.tap("activity_my_real_man_btn");
        // The shown text is the message, so a failure reports what the screen held instead.
        assertTrue(driver.shownText(), driver.shownText().contains("认证失败:1001"));
    }

    /** The picker's choice (拍照, 从相册选择), the camera and storage allowed at the prompt, and the person's pick. */
    private void pickAllowed(String choice) {
        Social.tapText(driver, choice);
        // The permission explanation must be accepted before the system grant; otherwise the
        // picker is never reached.
        driver.tap("access_permission_go_on");
        driver.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        driver.pick();
        // Callers assert on uploads and stored fields right after this call, so the wait has to
        // come at the end here.
        driver.settle(1500);
    }

    /** From the start, 我的 first (it loads the profile), then 交友 → 经纪人 → 我的认证. */
    private void myCertifications() {
        Social.startToMain(driver);
        // 我的 has to be opened first, since that tab is what loads the profile the certification
        // page reads.
        driver.tap("activity_main_rb6");
        driver.tap("activity_main_rb3");
        driver.settle(1500);
        Social.tapText(driver, "经纪人");
        driver.tap("sign_reward_dialog_layout");
    }

    @Test
    public void anAnchorApplicationWithCoverPhotoAndVideoWaitsForReview() {
        JsonObject me = Social.me(driver, 1);
        // Only real-name certification is set, so the anchor application is the one that can be
        // started.
        me.addProperty("isauth", 1);
        myCertifications();
        driver.tap("activity_my_real_anchor_btn");
        assertTrue(driver.top() instanceof RealAnchorActivity);
        // Submitting with no cover must be refused; the toast's own view is searched for the text
        // 请上传封面.
        driver.tap("activity_my_real_anchor_btn");
        assertNotNull(AppDriver.search(ShadowToast.getLatestToast().getView(), v -> true, AppDriver.hasText("请上传封面")));
        // A touch on the empty cover picks the cover's photo; then one 形象照片 and the video.
        Social.touch(driver, "cover");
        pickAllowed("从相册选择");
        Social.tapRow(driver, "item_auth_image_add");
        // Permissions were already granted for the cover, so this pick and the video pick skip
        // pickAllowed.
        Social.tapText(driver, "从相册选择");
        driver.pick();
        driver.settle(1500);
        Social.touch(driver, "video");
        Social.tapText(driver, "本地视频");
        driver.pick();
        driver.tap("activity_my_real_anchor_btn");
        driver.settle(1500);
        // The cover was the first image picked, so it is upload 0; only the ending is compared,
        // since the stored value holds more than the repath.
        assertTrue(me.get("author_thumb").getAsString().endsWith(driver.server.state.list("uploads").get(0).getAsJsonObject().get("repath").getAsString()));
        assertTrue(me.get("author_video").getAsString(), me.get("author_video").getAsString().endsWith(".mp4"));
        assertTrue(driver.top() instanceof MyRealActivity);
        // After submission the certification page shows the anchor button as 审核中.
        assertEquals("审核中", ((TextView) driver.find("activity_my_real_anchor_btn")).getText().toString());
    }

    @Test
    public void anAgentApplicationWaitsForReview() {
        JsonObject me = Social.me(driver, 1);
        // With blind-date certification done, the agent application button is enabled.
        me.addProperty("xiangqin_auth", 1);
        myCertifications();
        assertTrue(driver.find("activity_my_real_pagent_btn").isEnabled());
        driver.tap("activity_my_real_pagent_btn");
        driver.tap("confirm");
        // Applying leaves agent_auth at 0, and the button is then disabled so no second
        // application can be made.
        assertEquals(0, me.get("agent_auth").getAsInt());
        assertFalse(driver.find("activity_my_real_pagent_btn").isEnabled());
    }

    @Test
    public void anAgentTakesAUserOffTheListAndDeletesAnother() {
        JsonObject me = Social.me(driver, 1);
        me.addProperty("agent_auth", 1);
        for (String name : new String[]{"小芳", "小丽"}) {
            JsonObject u = driver.server.state.newUser(name);
            // Each user is tied to this agent through pagent_uid, with astatus 1 so both appear on
            // the first tab.
            u.add("pagent_uid", me.get("uid"));
            u.addProperty("astatus", 1);
            u.addProperty("avatar", "{base}img/a.jpg");
        }
        Social.friendTab(driver);
        Social.tapText(driver, "经纪人");
        assertTrue(driver.shownText(), driver.shownText().contains("小芳") && driver.shownText().contains("小丽"));
        // The first row's status button is tapped, which moves 小芳 from astatus 1 to 2.
        driver.tap("item_pagentlist_tv_changestatus");
        assertEquals(2, driver.server.state.find("users", "nickname", "小芳").get("astatus").getAsInt());
        Social.tapText(driver, "已下线");
        // The 已下线 tab now lists 小芳 alone, since 小丽 still has astatus 1.
        assertTrue(driver.shownText(), driver.shownText().contains("小芳") && !driver.shownText().contains("小丽"));
        driver.tap("item_pagentlist_tv_delete");
        driver.tap("confirm");
        // The delete was confirmed, so the server no longer finds a user named 小芳.
        assertEquals(null, driver.server.state.find("users", "nickname", "小芳"));
    }

    @Test
    public void anAgentsTabsKeepTheirUsersWhenTheScreenIsMadeAgain() {
        JsonObject me = Social.me(driver, 1);
        me.addProperty("agent_auth", 1);
        for (String name : new String[]{"小芳", "小丽"}) {
            JsonObject u = driver.server.state.newUser(name);
            u.add("pagent_uid", me.get("uid"));
            // 小芳 stays on the first tab (astatus 1), 小丽 goes to the 已下线 tab (astatus 2).
            u.addProperty("astatus", name.equals("小芳") ? 1 : 2);
        }
        Social.friendTab(driver);
        Social.tapText(driver, "经纪人");
        // As a turn of the phone does.
        driver.top().recreate();
        driver.settle(1500);
        Social.tapText(driver, "已下线");
        assertTrue(driver.shownText(), driver.shownText().contains("小丽") && !driver.shownText().contains("小芳"));
    }

    @Test
    public void aPhotoOfTheAlbumGoesOnTheWall() {
        JsonObject me = Social.me(driver, 1);
        // The album holds one seeded photo of this user, id 9001, for the wall to pick.
        driver.server.state.list("photos").add(photo(me, 9001));
        Social.friendTab(driver);
        Social.tapText(driver, "照片墙");
        driver.tap("MyFrameLayout2_add");
        Social.tapText(driver, "添加图片");
        Social.tapRow(driver, "check");
        driver.tap("public_sns_topbar_right_other");
        // The new wall entry is taken as index 3, so this test relies on the server's walls list
        // holding three entries beforehand.
        JsonObject wall = driver.server.state.list("walls").get(3).getAsJsonObject();
        assertEquals(me.get("uid").getAsString(), wall.get("uid").getAsString());
        // The seeded thumb starts with {base}, so only the ending img/p9001.jpg is compared.
        assertTrue(wall.get("thumb").getAsString().endsWith("img/p9001.jpg"));
    }

    @Test
    public void aPhotoPublishedInTheAlbumBecomesTheCoverThenIsDeleted() {
        JsonObject me = Social.me(driver, 1);
        Social.friendTab(driver);
        Social.tapText(driver, "我的相册");
        // A photo of the gallery, once allowed, is cropped, uploaded and published.
        driver.tap("public_sns_topbar_right_img");
        driver.tap("img_upload");
        pickAllowed("从相册选择");
        driver.tap("public_sns_topbar_right_tv");
        // The newly published photo is the last entry of the photos list.
        JsonObject photo = driver.server.state.list("photos").get(driver.server.state.list("photos").size() - 1).getAsJsonObject();
        assertEquals(me.get("uid").getAsString(), photo.get("uid").getAsString());
        assertTrue(photo.get("thumb").getAsString().endsWith(driver.server.state.list("uploads").get(0).getAsJsonObject().get("repath").getAsString()));
        Social.tapRow(driver, "img");
        driver.tap("btn_more");
        Social.tapText(driver, "设为封面");
        // Setting it as cover copies the photo's thumb into the user's thumb.
        assertEquals(photo.get("thumb").getAsString(), me.get("thumb").getAsString());
        driver.tap("btn_more");
        Social.tapText(driver, "删除");
        // After the delete, no photo with this id remains.
        assertEquals(null, driver.server.state.find("photos", "id", photo.get("id").getAsString()));
    }

    /**
     * Builds a photo record owned by the given user, with its thumb derived from the id: id 9001
     * gives "{base}img/p9001.jpg"; coin, isprivate and views are 0 and status is 1.
     */
    private static JsonObject photo(JsonObject owner, int id) {
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.add("uid", owner.get("uid"));
        photo.addProperty("thumb", "{base}img/p" + id + ".jpg");
        photo.addProperty("coin", 0);
        photo.addProperty("isprivate", 0);
        photo.addProperty("status", 1);
        photo.addProperty("views", 0);
        return photo;
    }
}
