/*
 * UI tests for audio books, run under Robolectric against AppDriver's in-process server.
 * openPlayer walks from the store's audio page to an audio book's info page and into the player;
 * each test then drives the player's buttons and checks the shared AudioManager instance, the
 * server's records, the ObjectBox store and downloaded files. The player keeps running after its
 * pages are left, which the reader's mini bar test relies on.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syravan.module.AppDriver;
import com.syravan.module.ui.activity.AudioInfoActivity;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.audio.AudioSoundActivity;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An audio book from the store's audio page: playing, paid chapters, timer and speed, the reader's mini bar. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private AudioManager player() {
        // Returns the one AudioManager the player pages use, so its playing state, timer and speed
        // can be read directly.
        return AudioManager.getInstance(null);
    }

    private void openPlayer() {
        driver.startToMain();
        Steps.tapText(driver, "听书");
        // The audio book sits below the first screen of the list, so it is scrolled into view
        // before the tap.
        Steps.scrollDown(driver, "public_recycleview");
        Steps.tapText(driver, "夜读诗词");
        assertTrue(driver.top() instanceof AudioInfoActivity);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("云舒") && shown.contains("第一期 静夜思"));
        driver.tap("activity_audio_info_start");
        assertTrue(driver.top() instanceof AudioSoundActivity);
    }

    @Test
    public void anAudioBookPlaysChapterByChapterAndAPaidOneIsBought() {
        openPlayer();
        assertTrue(driver.shownText().contains("第一期 静夜思"));
        // isPlayer 1 means playing; opening the player also writes a read log for audio 3001 on
        // the server.
        assertEquals(1, player().isPlayer);
        assertNotNull(driver.server.state.find("read_logs", "audio_id", "3001"));
        driver.tap("activity_audio_sound_next");
        assertTrue(driver.shownText().contains("第二期 春晓"));
        // The next chapter is saved in ObjectBox as the book's current chapter.
        assertEquals(300102, ObjectBoxUtils.getAudio(3001).current_chapter_id);
        // The paid chapter plays a preview and offers to buy it.
        driver.tap("activity_audio_sound_next");
        assertTrue(player().isPreview());
        assertNotNull(driver.find("activity_audio_sound_buy"));
        // With no gold, buying opens the gold shop; coming back and adding 100 gold lets the buy
        // go through.
        driver.tap("activity_audio_sound_buy");
        assertTrue(driver.top() instanceof BuyGlodActivity);
        driver.back();
        Steps.user(driver).addProperty("gold", 100);
        driver.tap("activity_audio_sound_buy");
        // The chapter costs 20, leaving 80; the preview ends, play goes on and the buy button goes
        // away.
        assertEquals(80, Steps.user(driver).get("gold").getAsInt());
        assertTrue(!player().isPreview() && player().isPlayer == 1);
        assertNull(driver.find("activity_audio_sound_buy"));
    }

    @Test
    public void theChaptersHeardInFullAreDownloaded() {
        openPlayer();
        driver.tap("activity_audio_sound_down");
        // The download page opens with nothing downloaded.
        assertTrue(driver.shownText().contains("已下载0集"));
        // All chosen: the three free chapters; the paid one is not offered. Two of them are downloaded.
        driver.tap("audio_catalog_down_checkBox_layout");
        assertTrue(driver.shownText().contains("下载(3)"));
        // Tapping the fourth chapter unticks it, leaving two chosen.
        Steps.tapText(driver, "第四期 江雪");
        assertTrue(driver.shownText().contains("下载(2)"));
        driver.tap("audio_catalog_down_text");
        driver.settle(1500);
        String shown = driver.shownText();
        assertTrue(shown, shown.contains("已下载2集"));
        // Splitting on the downloaded label followed by a newline counts the rows marked
        // downloaded; with a limit of -1 the pieces minus one equal the matches, here 2.
        assertEquals(shown, 2, shown.split("已下载\n", -1).length - 1);
        assertNotNull(FileManager.isExistAudioLocal(3001, 300102));
    }

    @Test
    public void theSleepTimerAndTheSpeedAreChosen() {
        openPlayer();
        driver.tap("activity_audio_sound_timing");
        Steps.tapText(driver, "30分钟");
        // The timer keeps the chosen minutes as the string "30".
        assertEquals("30", player().timingBean.value);
        driver.tap("activity_audio_sound_speed");
        Steps.tapText(driver, "1.5X");
        assertEquals(1.5f, player().getSpeed(), 0.001f);
        // Chosen again, the timer marks the choice; "不开启" turns it off.
        driver.tap("activity_audio_sound_timing");
        Steps.tapText(driver, "不开启");
        // Turning the timer off stores "0", not an empty value.
        assertEquals("0", player().timingBean.value);
    }

    @Test
    public void theReadersMiniBarPausesAndStopsTheSound() {
        openPlayer();
        // Two backs leave the player and the info page for the store, from where a novel is opened
        // in the reader.
        driver.back();
        driver.back();
        Steps.scrollDown(driver, "public_recycleview");
        Steps.tapText(driver, "小说");
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        Steps.menu(driver, reader);
        // The reader's menu shows the mini bar because the book is still playing.
        assertNotNull(driver.find("activity_read_audio_layout"));
        driver.tap("audio_progress_player");
        // The mini bar's play button pauses, setting isPlayer to 0; cancel then hides the bar and
        // clears the current audio.
        assertEquals(0, player().isPlayer);
        driver.tap("audio_progress_cancel");
        assertNull(driver.find("activity_read_audio_layout"));
        assertNull(player().currentPlayAudio);
    }
}
