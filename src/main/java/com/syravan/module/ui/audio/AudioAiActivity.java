/*
 * Reads a text book aloud through the shared AudioManager singleton, reusing the audiobook layout
 * with comment and download hidden and a voice button shown. initView reads the Book extra and
 * sends every button to onAudioClick. initData obtains the chapter list, from ChapterManager's
 * cache when it already holds this book and otherwise by downloading, and hands it to startPlay.
 * startPlay either attaches to playback already running for this book or starts at the saved
 * chapter. After that the screen follows AudioManager state through refreshChapter, refreshPlayer
 * and EventBus events, ignoring events flagged isSound.
 */
package com.syravan.module.ui.audio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.AudioProgressRefresh;
import com.syravan.module.eventbus.AudioSwitchRefresh;
import com.syravan.module.model.AudioSpeedBean;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.audio.dialog.AudioSpeedDialogFragment;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 听小说：朗读章节文字，可调语速、发音人、定时；试读章节可购买
 */
public class AudioAiActivity extends BaseActivity {

    /**
     * Comes from the "book" extra. initView dereferences it straight away, so the extra must be
     * present.
     */
    private Book book;
    /**
     * Starts empty, so showCatalog does nothing until startPlay replaces it with the loaded list.
     */
    private List<BookChapter> chapterList = new ArrayList<>();
    /**
     * Process-wide player that AudioSoundActivity also uses. Its current book, current chapter and
     * isPlayer fields decide what this screen shows.
     */
    private AudioManager audioManager;

    private TextView chapterTv;
    private LinearLayout previewLayout;
    private SeekBar seekBar;
    private TextView currentTimeTv;
    private TextView totalTimeTv;
    private ImageView playImage;

    @Override
    public int initContentView() {
        return R.layout.activity_audio_sound;
    }

    @Override
    public void initView() {
        book = (Book) intent.getSerializableExtra("book");
        audioManager = AudioManager.getInstance(activity);
        ((TextView) findViewById(R.id.activity_audio_sound_name)).setText(book.name);
        MyGlide.GlideImageNoSize(activity, book.cover, (ImageView) findViewById(R.id.activity_audio_sound_cover));
        chapterTv = findViewById(R.id.activity_audio_sound_chapter);
        previewLayout = findViewById(R.id.activity_audio_sound_preview_layout);
        seekBar = findViewById(R.id.activity_audio_sound_seekBar);
        // The bar cannot be dragged here; it only mirrors progress events.
        seekBar.setEnabled(false);
        currentTimeTv = findViewById(R.id.activity_audio_sound_current_time);
        totalTimeTv = findViewById(R.id.activity_audio_sound_total_time);
        playImage = findViewById(R.id.activity_audio_sound_play);
        ((TextView) findViewById(R.id.activity_audio_sound_speed)).setText("语速");
        findViewById(R.id.activity_audio_sound_voice).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_audio_sound_comment).setVisibility(View.GONE);
        findViewById(R.id.activity_audio_sound_down).setVisibility(View.GONE);
        // All buttons route to one handler that switches on the view id.
        int[] clickIds = {R.id.activity_audio_sound_back, R.id.activity_audio_sound_play, R.id.activity_audio_sound_last,
                R.id.activity_audio_sound_next, R.id.activity_audio_sound_catalog, R.id.activity_audio_sound_timing,
                R.id.activity_audio_sound_speed, R.id.activity_audio_sound_voice, R.id.activity_audio_sound_buy};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAudioClick(v);
                }
            });
        }
    }

    @Override
    public void initData() {
        ChapterManager chapterManager = ChapterManager.getInstance();
        // The cache is reused only when ChapterManager's book has this book_id and its list is
        // non-empty. Otherwise chapters are fetched. A failed fetch only shows a toast, leaving
        // chapterList empty and nothing started.
        if (chapterManager.baseBook != null && chapterManager.baseBook.book_id == book.book_id && !chapterManager.mChapterList.isEmpty()) {
            startPlay(chapterManager.mChapterList);
            return;
        }
        ChapterManager.downChapter(activity, book.book_id, new ChapterManager.DownChapter() {
            @Override
            public void success(List<BookChapter> list) {
                startPlay(list);
            }

            @Override
            public void fail() {
                MyToash.ToashError(activity, getString(R.string.chapterupdateing));
            }
        });
    }

    private void startPlay(List<BookChapter> list) {
        chapterList = list;
        // True when the manager is in text-reading mode (isSound false), holds this same book and
        // has a current chapter. Reopening the screen then only redraws it and does not restart
        // playback.
        boolean isPlayingThis = !AudioManager.isSound && audioManager.currentPlayBook != null
                && audioManager.currentPlayBook.book_id == book.book_id && audioManager.bookCurrentChapter != null;
        if (isPlayingThis) {
            refreshChapter();
            refreshPlayer();
            return;
        }
        // The resume point is the last listened chapter when it is non-zero, otherwise the last
        // read one. For example, a listen id of 0 and a read id of 57 start at 57. If 57 is not in
        // the list, the first chapter is used.
        long chapterId = book.current_listen_chapter_id != 0 ? book.current_listen_chapter_id : book.current_chapter_id;
        if (getChapter(chapterId) == null) {
            chapterId = chapterList.get(0).chapter_id;
        }
        // Requests playback of the chosen chapter with the full list. refreshChapter then reads
        // the chapter back from the manager, not from the local list.
        audioManager.setBookPlayerStatus(true, book, chapterId, chapterList);
        refreshChapter();
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * Linear search by id. A null result is what makes startPlay fall back to the first chapter.
     */
    private BookChapter getChapter(long chapterId) {
        for (BookChapter chapter : chapterList) {
            if (chapter.chapter_id == chapterId) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * Title and preview panel are read from the manager, so they match whatever chapter it is
     * actually on.
     */
    private void refreshChapter() {
        BookChapter chapter = audioManager.bookCurrentChapter;
        chapterTv.setText(chapter == null ? "" : chapter.chapter_title);
        // The buy panel is shown only while the manager reports a preview chapter.
        previewLayout.setVisibility(audioManager.isPreview() ? View.VISIBLE : View.GONE);
    }

    private void refreshPlayer() {
        // An isPlayer value of 1 shows the pause icon; any other value shows play.
        playImage.setImageResource(audioManager.isPlayer == 1 ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void onAudioClick(View view) {
        BookChapter current = audioManager.bookCurrentChapter;
        switch (view.getId()) {
            case R.id.activity_audio_sound_back:
                finish();
                break;
            case R.id.activity_audio_sound_play:
                if (current != null) {
                    // Toggles playback: when isPlayer is 1 this passes false, otherwise true,
                    // always for the current chapter.
                    audioManager.setBookPlayerStatus(audioManager.isPlayer != 1, book, current.chapter_id, chapterList);
                    refreshPlayer();
                }
                break;
            case R.id.activity_audio_sound_last:
                // A last_chapter or next_chapter of 0 marks an end of the book. A null current
                // chapter gets the same toast.
                if (current != null && current.last_chapter != 0) {
                    audioManager.setBookPlayerStatus(true, book, current.last_chapter, chapterList);
                } else {
                    MyToash.ToashError(activity, "已经是第一章了");
                }
                break;
            case R.id.activity_audio_sound_next:
                if (current != null && current.next_chapter != 0) {
                    audioManager.setBookPlayerStatus(true, book, current.next_chapter, chapterList);
                } else {
                    MyToash.ToashError(activity, "已经是最后一章了");
                }
                break;
            case R.id.activity_audio_sound_catalog:
                showCatalog();
                break;
            case R.id.activity_audio_sound_timing:
                // Timer options carry minutes as strings, with "0" first. The dialog is built with
                // the manager's timingBean and no callback here.
                List<AudioSpeedBean> timeList = new ArrayList<>();
                timeList.add(new AudioSpeedBean("不开启", "0"));
                timeList.add(new AudioSpeedBean("15分钟", "15"));
                timeList.add(new AudioSpeedBean("30分钟", "30"));
                timeList.add(new AudioSpeedBean("60分钟", "60"));
                timeList.add(new AudioSpeedBean("90分钟", "90"));
                new AudioSpeedDialogFragment(activity, timeList, audioManager.timingBean)
                        .show(getSupportFragmentManager(), "AudioSpeedDialogFragment");
                break;
            case R.id.activity_audio_sound_speed:
                // The dialog starts from the current speed as text and returns the choice as a
                // string. That string is parsed to a float before it reaches setSpeed.
                new AudioSpeedDialogFragment(activity, 1, String.valueOf(audioManager.getSpeed()), new AudioSpeedDialogFragment.OnSpeechSpeedListener() {
                    @Override
                    public void onClick(String name, String value) {
                        audioManager.setSpeed(Float.parseFloat(value));
                    }
                }).show(getSupportFragmentManager(), "AudioSpeedDialogFragment");
                break;
            case R.id.activity_audio_sound_voice:
                // The same dialog opens with the current pronunciation. The chosen value string
                // goes to setPronunciation unchanged.
                new AudioSpeedDialogFragment(activity, 2, audioManager.pronunciation, new AudioSpeedDialogFragment.OnSpeechSpeedListener() {
                    @Override
                    public void onClick(String name, String value) {
                        audioManager.setPronunciation(value);
                    }
                }).show(getSupportFragmentManager(), "AudioSpeedDialogFragment");
                break;
            case R.id.activity_audio_sound_buy:
                // goToLogin runs only after the null check, and buying proceeds only when it
                // returns true.
                if (current != null && LoginUtils.goToLogin(activity)) {
                    buyChapter(current);
                }
                break;
        }
    }

    /**
     * Plain list of chapter titles. The tapped index maps straight back to chapterList, so the
     * titles must stay in list order.
     */
    private void showCatalog() {
        if (chapterList.isEmpty()) {
            return;
        }
        String[] titles = new String[chapterList.size()];
        for (int i = 0; i < chapterList.size(); i++) {
            titles[i] = chapterList.get(i).chapter_title;
        }
        new AlertDialog.Builder(activity).setTitle("目录").setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                audioManager.setBookPlayerStatus(true, book, chapterList.get(which).chapter_id, chapterList);
            }
        }).show();
    }

    /**
     * 购买试读的章节，成功后朗读完整的章节
     */
    private void buyChapter(BookChapter chapter) {
        // Buys a single chapter through ChapterManager, sending the chapter id as a string. Only
        // the success callback is handled here.
        ChapterManager.getInstance().purchaseSingleChapter(activity, Api.mChapterBuy, book.book_id, "" + chapter.chapter_id, -1,
                new ChapterManager.OnPurchaseListener() {
                    @Override
                    public void purchaseSuc(long[] chapter_ids) {
                        MyToash.ToashSuccess(activity, getString(R.string.ReadActivity_buysuccess));
                        // The updated record, no longer a preview and with no stored path, is
                        // saved before playback restarts, so the restart sees it.
                        chapter.is_preview = 0;
                        chapter.chapter_path = null;
                        ObjectBoxUtils.addData(chapter, BookChapter.class);
                        // Stops the current playback before the same chapter id is started again.
                        audioManager.onCancel(false);
                        audioManager.setBookPlayerStatus(true, book, chapter.chapter_id, chapterList);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(AudioProgressRefresh refresh) {
        // Events flagged isSound belong to audiobook playback and are ignored here.
        if (refresh.isSound) {
            return;
        }
        refreshPlayer();
        seekBar.setMax(refresh.duration);
        seekBar.setProgress(refresh.progress);
        // Progress and duration are shown as raw numbers, without time formatting.
        currentTimeTv.setText(String.valueOf(refresh.progress));
        totalTimeTv.setText(String.valueOf(refresh.duration));
        previewLayout.setVisibility(audioManager.isPreview() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitch(AudioSwitchRefresh refresh) {
        // A chapter switch changes the title only when it is text reading of this same book.
        if (!refresh.isSound() && refresh.getId() == book.book_id) {
            chapterTv.setText(refresh.getChapterName());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-down exit animation runs after every finish, including the back button and the
        // back key.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_top_bottom_close);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through finish so the closing animation is applied, and true marks the
        // key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }
}
