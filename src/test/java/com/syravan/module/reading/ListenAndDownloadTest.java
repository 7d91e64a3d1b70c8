/*
 * Robolectric tests open the local mode's detail page for book 1001 and use its audio button.
 * While the server's ai_switch allows it, that button opens the listening page, and the tests
 * drive Robolectric's TextToSpeech shadow and the AudioManager singleton. With ai_switch set to 0
 * it gives download options instead. Those tests check chapter text files through FileManager and
 * download records in the Downoption box, and they read offline after clearing the active network.
 * Each test gets a new AppDriver, and stop shuts it down afterward.
 */
package com.syravan.module.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;

import com.syravan.module.AppDriver;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.Downoption;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.audio.AudioAiActivity;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.localshell.localapp.LocalStoreDetailActivity;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadow.api.Shadow;

/**
 * The local mode's book page (opened from its shelf): listening to the novel read aloud when the
 * server allows it, otherwise downloading chapters to read offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenAndDownloadTest {
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private void openDetail() {
        // The main screen is reached first; then the detail page is opened by intent with book_id
        // as a long, 1001L, and the title check shows the book has loaded.
        driver.startToMain();
        driver.open(new Intent(driver.app, LocalStoreDetailActivity.class).putExtra("book_id", 1001L));
        assertTrue(driver.shownText().contains("青山旧事"));
    }

    @Test
    public void theNovelIsReadAloudWithTheChosenVoice() {
        openDetail();
        driver.tap("activity_Book_info_audio");
        driver.settle(1500);
        assertTrue(driver.top() instanceof AudioAiActivity);
        assertTrue(driver.shownText().contains("第一章 归乡"));
        // The singleton is fetched with a null argument; the test takes it to be the instance the
        // listening page is already using.
        AudioManager player = AudioManager.getInstance(null);
        // isPlayer is 1 while reading aloud and drops to 0 once the play button is pressed again.
        assertEquals(1, player.isPlayer);
        // The phone's speech engine comes up and reads the chapter, a sentence at a time.
        ShadowTextToSpeech spoken = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine is brought up by calling its init listener by hand with SUCCESS; only
        // after that does the chapter's first sentence reach getLastSpokenText.
        spoken.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("长途汽车在山路上颠簸了整整一个下午，林川靠着车窗，看着熟悉又陌生的山影一点点近了", spoken.getLastSpokenText());
        driver.tap("activity_audio_sound_voice");
        Steps.tapText(driver, "标准男声");
        // Choosing the standard male voice sets pronunciation to the string "1".
        assertEquals("1", player.pronunciation);
        driver.tap("activity_audio_sound_play");
        assertEquals(0, player.isPlayer);
    }

    @Test
    public void chaptersAreDownloadedAndReadOffline() {
        // Turning ai_switch off before the detail page loads makes the audio button offer chapter
        // downloads instead of listening.
        driver.server.state.object("settings").getAsJsonObject("system_setting").addProperty("ai_switch", 0);
        openDetail();
        driver.tap("activity_Book_info_audio");
        String options = driver.shownText();
        // The options are chapters 1 to 2, chapters 1 to 4, and a note that two paid chapters
        // download only their preview.
        assertTrue(options, options.contains("第1-2章") && options.contains("第1-4章") && options.contains("2章付费只下载试读"));
        Steps.tapText(driver, "第1-4章");
        // Ids 100101 to 100104 inclusive are the four chapters of the 1-4 download, and each must
        // have its text file on disk.
        for (long id = 100101; id <= 100104; id++) {
            assertTrue(FileManager.isExistBookTxtPath(ObjectBoxUtils.getBookChapter(id)));
        }
        // A paid chapter not bought comes as its preview only.
        BookChapter paid = ObjectBoxUtils.getBookChapter(100103);
        assertEquals(1, paid.is_preview);
        // One download made gives exactly one Downoption row.
        assertEquals(1, BWNApplicationLike.applicationLike.getBoxStore().boxFor(Downoption.class).getAll().size());
        // Without a network the book opens from what was downloaded.
        driver.back();
        // Setting the active network info to null makes the app see no connection when it opens
        // the reader.
        ConnectivityManager cm = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        driver.tap("activity_Book_info_start_read");
        driver.settle(1500);
        ReadActivity reader = (ReadActivity) driver.top();
        // The first page is the book's own page, so one turn is needed to reach the chapter text.
        Steps.nextPage(driver, reader);
        assertTrue(Steps.page(reader).contains("长途汽车"));
        // The server must hold at most one read log after reading offline.
        assertFalse(driver.server.state.list("read_logs").size() > 1);
    }

    @Test
    public void theDownloadManagerShowsTheDownloadsAndDeletesOne() {
        driver.server.state.object("settings").getAsJsonObject("system_setting").addProperty("ai_switch", 0);
        openDetail();
        driver.tap("activity_Book_info_audio");
        Steps.tapText(driver, "第1-2章");
        // The two downloads are made in order, 1-2 first, so 1-4 is the newer one.
        Steps.tapText(driver, "第1-4章");
        driver.tap("dialog_book_down_manger");
        assertTrue(driver.top() instanceof BaseOptionActivity);
        // One book heads its two downloads, the newest first.
        String shown = driver.shownText();
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // title count; for example "x青山旧事y" gives 2 pieces, so 1 title.
        assertEquals(shown, 1, shown.split("青山旧事", -1).length - 1);
        // 1-4 coming before 1-2 in the shown text is what proves the newest download is listed
        // first.
        assertTrue(shown, shown.indexOf("第1-4章") < shown.indexOf("第1-2章") && shown.contains("已下载4/4章") && shown.contains("已下载2/2章"));
        // The newest deleted: its own chapters go, those the other download holds stay, with their text.
        driver.tap("public_sns_topbar_right_other");
        // The top bar's right button put the list into editing; deleting there removes the first
        // entry, the 1-4 download.
        Steps.tapText(driver, "删除");
        shown = driver.shownText();
        assertTrue(shown, !shown.contains("第1-4章") && shown.contains("第1-2章"));
        assertEquals(1, BWNApplicationLike.applicationLike.getBoxStore().boxFor(Downoption.class).getAll().size());
        // Chapter 100102 is in both downloads, so its file stays with its text; 100103 was only in
        // the deleted one, so its file is gone.
        assertTrue(new String(FileManager.readFile(FileManager.getBookTxtPath(ObjectBoxUtils.getBookChapter(100102)))).startsWith("第二天一早"));
        assertFalse(FileManager.isExistBookTxtPath(ObjectBoxUtils.getBookChapter(100103)));
        // Out of editing, a tap opens the book.
        driver.tap("public_sns_topbar_right_other");
        // Pressing the right button again left editing, so this tap opens the book instead of
        // choosing an entry.
        Steps.tapText(driver, "第1-2章");
        assertTrue(driver.top() instanceof ReadActivity);
    }
}
