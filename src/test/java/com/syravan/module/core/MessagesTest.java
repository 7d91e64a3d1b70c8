/*
 * Drives the message centre and the system message list against the fake server. toMessages
 * reaches the centre the way a user does, through the mine tab. Tests put any extra people, chats,
 * subscriptions or messages in place before that, because the lists load when the screens open.
 * Checks read the text of the shown RecyclerViews through Steps.texts. They also read server lists
 * such as message_reads, which hold what the app sent.
 */
package com.syravan.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.syravan.module.AppDriver;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.ChatRoomActivity;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.utils.ImMessageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre (MessageActivity) and the system message list (BaseOptionActivity OPTION 17). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Starts the app, opens the mine tab and its message entry, and returns whatever activity is
     * on top after a second of settling.
     */
    private Activity toMessages() {
        driver.startToMain();
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_message_layout");
        return driver.settle(1000);
    }

    @Test
    public void theCentreListsChatsSubscriptionsAndSystemMessages() {
        // Person 5001 is the other side of both the chat and the subscription below.
        driver.server.state.list("people").add(JsonParser.parseString("{\"uid\":\"5001\",\"nickname\":\"小雨\"}"));
        driver.startToMain();
        JsonObject me = Steps.user(driver);
        // An earlier chat: what was sent stays in the IM.
        ImMessageUtil.getInstance().loginImClient();
        ImMessageUtil.getInstance().sendMessage("5001", ImMessageUtil.getInstance().createTextMessage("5001", "周末一起看书吗"), null);
        // liveuid is the logged-in user's uid, so 5001 counts toward the 1人预约了我 entry.
        driver.server.state.list("subscribes").add(JsonParser.parseString("{\"uid\":\"5001\",\"liveuid\":\"" + me.get("uid").getAsString() + "\"}"));
        driver.tap("activity_main_rb6");
        driver.tap("fragment_mine_message_layout");
        assertTrue(driver.settle(1000) instanceof MessageActivity);
        String shown = Steps.texts(driver.find("recyclerView"));
        assertTrue(shown.contains("小雨"));
        assertTrue(shown.contains("周末一起看书吗"));
        assertTrue(shown.contains("您有1条未读消息"));
        assertTrue(shown.contains("1人预约了我"));
        Steps.tapText(driver, "小雨");
        Activity chat = driver.top();
        assertTrue(chat instanceof ChatRoomActivity);
        // The chat screen receives the other person as a UserBean extra.
        assertEquals("5001", ((UserBean) chat.getIntent().getSerializableExtra("userBean")).getUid());
    }

    @Test
    public void readAllClearsTheUnreadOnTheServer() {
        toMessages();
        assertTrue(Steps.texts(driver.find("recyclerView")).contains("您有1条未读消息"));
        driver.tap("public_sns_topbar_right_tv");
        driver.settle(1000);
        // The server records a read-all as a string of the user's uid followed by /1. The top
        // bar's right-hand button must have added this entry.
        String read = Steps.user(driver).get("uid").getAsString() + "/1";
        assertTrue(driver.server.state.list("message_reads").contains(new JsonPrimitive(read)));
    }

    @Test
    public void theSystemListShowsTheNewestFirstAndPagesOn() {
        JsonArray messages = driver.server.state.list("messages");
        // Eleven messages, ids 2 to 12, whose created_at rises with the id, so 活动12 is the newest.
        // With the server's own welcome message they fill more than one page.
        for (int i = 2; i <= 12; i++) {
            messages.add(JsonParser.parseString("{\"id\":" + i + ",\"uid\":0,\"type\":1,\"title\":\"活动" + i + "\",\"content\":\"第" + i + "期活动开始了\","
                    + "\"created_at\":" + (1735689600 + i) + "}"));
        }
        toMessages();
        driver.tap("btn_system_msg");
        assertTrue(driver.top() instanceof BaseOptionActivity);
        View list = driver.find("public_recycleview");
        String shown = Steps.texts(list);
        assertTrue(shown.indexOf("活动12") < shown.indexOf("活动11"));
        // The welcome message is older than all of them, so it must not be on the first page.
        assertFalse(shown.contains("欢迎"));
        // A fling to the end of the list loads the next page.
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        driver.settle(300);
        // Reaching the last row and then reporting an idle scroll state is what makes the list ask
        // for the next page.
        recycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        driver.settle(1500);
        // The second scroll brings the appended rows into view so their text can be read.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        driver.settle(300);
        assertTrue(Steps.texts(list).contains("欢迎"));
    }

    @Test
    public void anEmptySystemListSaysSo() {
        // Removing index 0 leaves the list empty, as the assertion below requires.
        driver.server.state.list("messages").remove(0);
        driver.startToMain();
        // OPTION 17 opens the system message list directly, without going through the centre.
        driver.open(new Intent(driver.app, BaseOptionActivity.class).putExtra("OPTION", 17).putExtra("title", "活动消息"));
        assertTrue(driver.shownText().contains("暂无消息"));
    }
}
