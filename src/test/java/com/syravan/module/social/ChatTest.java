/*
 * Tests one-to-one chat opened from a person's home page, anchors' greeting templates and the
 * customer service chat. Social.me seeds the signed-in user on the driver's server before
 * Social.friendTab opens the tab. Messages are checked through Social.lastSent, keyed by the
 * receiving uid, and through the server state's sayhi and greeted lists. Typing goes through send,
 * which fires the keyboard's send action instead of tapping a button. Cleanup uses Social.stop
 * rather than driver.stop.
 */
package com.syravan.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.utils.ImMessageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** 1v1 chat from a home page; greetings of anchors; customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
public class ChatTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        Social.stop(driver);
    }

    /**
     * Triggers IME_ACTION_SEND on the input field, then settles 1200 so the send and any server
     * reply are in place before checks.
     */
    private void send(String text) {
        driver.type("edit", text);
        ((EditText) driver.find("edit")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        driver.settle(1200);
    }

    @Test
    public void chatSendsFreeMessagesThenPaidOnes() {
        JsonObject me = Social.me(driver, 2);
        // 10 gold covers paid messages at 2 gold each.
        me.addProperty("gold", 10);
        Social.friendTab(driver);
        Social.tapText(driver, "小雨");
        driver.tap("btn_msg");
        send("你好呀");
        // lastSent gives the latest text delivered to uid 2001.
        assertEquals("你好呀", Social.lastSent("2001"));
        assertTrue(driver.shownText(), driver.shownText().contains("你好呀"));
        // A phone number is hidden by the server's check.
        send("我的电话13912345678");
        assertEquals("我的电话******", Social.lastSent("2001"));
        send("第三条");
        // The fourth costs 2 gold, after the person agrees.
        send("第四条");
        // The fourth message is held after the free ones run out, so the third is still the last
        // delivered. Paying sends it and leaves 10 - 2 = 8 gold.
        assertEquals("第三条", Social.lastSent("2001"));
        assertTrue(driver.shownText(), driver.shownText().contains("免费消息已用完"));
        Social.tapText(driver, "付费发送");
        assertEquals("第四条", Social.lastSent("2001"));
        assertEquals(8, me.get("gold").getAsInt());
    }

    @Test
    public void theFirstMessageAndItsTimeRowAreBothReportedToTheList() {
        Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "小雨");
        driver.tap("btn_msg");
        RecyclerView.Adapter<?> adapter = ((RecyclerView) driver.find("recyclerView")).getAdapter();
        // Holds the start and count of the latest insert the adapter reports, with -1 meaning none
        // was reported.
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        send("你好呀");
        // The empty chat gets a time row and the message: rows 0 and 1.
        assertEquals(2, adapter.getItemCount());
        assertEquals(0, inserted[0]);
        assertEquals(2, inserted[1]);
    }

    @Test
    public void aPhotoThatLoadsAfterItsRowWasReboundIsNotShownThere() throws IOException {
        Social.me(driver, 2);
        Social.friendTab(driver);
        Social.tapText(driver, "小雨");
        // An earlier chat: a tall photo, a dozen lines, then a wide photo.
        File tall = new File(driver.app.getCacheDir(), "tall.png");
        File wide = new File(driver.app.getCacheDir(), "wide.png");
        // 100x300 and 300x100 images, so the two photo rows get different image heights.
        ImageIO.write(new BufferedImage(100, 300, BufferedImage.TYPE_INT_RGB), "png", tall);
        ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", wide);
        // History is written through the IM utility before the chat opens, so the list loads it on
        // entry.
        ImMessageUtil im = ImMessageUtil.getInstance();
        im.sendMessage("2001", im.createImageMessage("2001", tall.getPath()), null);
        for (int i = 0; i < 12; i++) {
            im.sendMessage("2001", im.createTextMessage("2001", "第" + i + "条"), null);
        }
        im.sendMessage("2001", im.createImageMessage("2001", wide.getPath()), null);
        driver.tap("btn_msg");
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        RecyclerView.Adapter adapter = list.getAdapter();
        // last is the wide photo's row; position 1 is the tall photo, right after the first time
        // row.
        int last = adapter.getItemCount() - 1;
        // A row is bound to the tall photo out of sight and, before that loads, to the shown wide one.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, last);
        // After loading settles, the reused row must carry the same image height as the row the
        // list shows for last. A tall-photo load landing late would leave a different height
        // there.
        driver.settle(1000);
        View shown = list.findViewHolderForAdapterPosition(last).itemView.findViewById(driver.id("img"));
        assertEquals(shown.getLayoutParams().height, row.itemView.findViewById(driver.id("img")).getLayoutParams().height);
    }

    @Test
    public void anAnchorWritesAGreetingAndSendsItToEveryone() {
        JsonObject me = Social.me(driver, 2);
        // Both flags at 1 give the user the anchor-only greeting screens.
        me.addProperty("isauth", 1);
        me.addProperty("isauthor_auth", 1);
        Social.friendTab(driver);
        Social.tapText(driver, "搭讪");
        driver.tap("activity_strike_conver_ll_sayhello");
        driver.tap("activity_say_hello_add");
        // An empty greeting is not saved.
        driver.tap("activity_say_hello_add_save");
        // Saving an empty greeting leaves the server's sayhi list empty.
        assertEquals(0, driver.server.state.list("sayhi").size());
        // A greeting of 60 characters is kept whole: the counter goes to 120.
        String greeting = "周末一起看电影吗？市中心新开了一家影院，座位宽敞，音响也好，最近上映的几部片子口碑都不错，看完还可以去旁边的小店吃点东西";
        driver.type("intro", greeting);
        driver.tap("activity_say_hello_add_save");
        assertTrue(driver.shownText(), driver.shownText().contains(greeting));
        // Sending delivers the text to uid 2003 and records two greeted people, then the chat
        // opens as MessageActivity.
        driver.tap("item_sayhello_tv_send");
        assertEquals(greeting, Social.lastSent("2003"));
        assertEquals(2, driver.server.state.list("greeted").size());
        assertEquals("MessageActivity", driver.top().getClass().getSimpleName());
        // Everyone has been greeted: a second send is refused.
        driver.back();
        driver.tap("item_sayhello_tv_send");
        assertEquals(2, driver.server.state.list("greeted").size());
    }

    @Test
    public void aGreetingIsDeletedByALongPress() {
        JsonObject me = Social.me(driver, 2);
        Social.template(driver, me, 2, "你好");
        Social.friendTab(driver);
        Social.tapText(driver, "搭讪");
        driver.tap("activity_strike_conver_ll_sayhello");
        ((View) driver.find("item_sayhello_tv_content").getParent()).performLongClick();
        driver.settle(500);
        driver.tap("confirm");
        assertEquals(0, driver.server.state.list("sayhi").size());
    }

    @Test
    public void customerServiceOpensFromThePanelWithWhatThePersonWrites() {
        Social.me(driver, 2);
        Social.friendTab(driver);
        // The customer service entry opens a chat, and the user's own sent text then shows in it.
        Social.tapText(driver, "客服");
        assertTrue(driver.shownText(), driver.shownText().contains("客服"));
        send("你好，请问怎么提现");
        assertTrue(driver.shownText(), driver.shownText().contains("你好，请问怎么提现"));
    }
}
