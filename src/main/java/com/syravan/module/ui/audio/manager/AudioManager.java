/*
 * Holds one process-wide playback state for two modes, selected by the static isSound flag.
 * Audiobook chapters play through MediaPlayer, and novel chapters are read aloud by TextToSpeech
 * one sentence at a time. Callers go through setAudioPlayerStatus or setBookPlayerStatus, which
 * tear down the other mode and find the chapter. An already loaded chapter is only played or
 * paused; any other chapter is loaded first. While playing, a one-second handler loop posts
 * AudioProgressRefresh events and enforces the stop timer. Chapter switches post
 * AudioSwitchRefresh, and a finished chapter starts the next one unless it was a preview.
 */
package com.syravan.module.ui.audio.manager;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.AudioProgressRefresh;
import com.syravan.module.eventbus.AudioSwitchRefresh;
import com.syravan.module.model.Audio;
import com.syravan.module.model.AudioSpeedBean;
import com.syravan.module.model.AudioCatalogBean;
import com.syravan.module.model.AudioChapter;
import com.syravan.module.model.AudioChapter_;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.audio.AudioAiActivity;
import com.syravan.module.ui.audio.AudioSoundActivity;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 全局的播放状态：有声书（MediaPlayer 播放章节音频）和小说听书（TextToSpeech 朗读章节文字）
 */
public class AudioManager {

    /**
     * true 为有声书，false 为小说听书
     */
    public static boolean isSound = true;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AudioManager audioManager;

    /**
     * 1 为正在播放
     */
    public int isPlayer = 0;
    public Audio currentPlayAudio;
    public AudioChapter audioCurrentChapter;
    public List<AudioChapter> audioChapterList;
    public Book currentPlayBook;
    public BookChapter bookCurrentChapter;
    public List<BookChapter> bookChapterList;
    /**
     * Set from whichever item was started last, in either mode.
     */
    public String bookCover;
    /**
     * 选中的定时关闭
     */
    public AudioSpeedBean timingBean;
    /**
     * 选中的发音人
     */
    public String pronunciation = "0";

    private Activity activity;
    private MediaPlayer mediaPlayer;
    /**
     * Guards every MediaPlayer call that is valid only after onPrepared: position, duration, seek,
     * speed and start.
     */
    private boolean isPrepared;
    private TextToSpeech textToSpeech;
    /**
     * Becomes true only after the engine reports SUCCESS in onInit; until then play only records
     * that playback was requested.
     */
    private boolean isTtsReady;
    private boolean isPlayerError;
    private boolean isPreview;
    /**
     * Kept here so it can be reapplied to each new MediaPlayer once prepared and to a newly
     * created speech engine.
     */
    private float speed = 1.0f;
    // 朗读的句子和正在读的位置
    private final List<String> sentences = new ArrayList<>();
    /**
     * Also the progress value posted in book mode.
     */
    private int sentenceIndex;
    // 定时关闭的时间点，0 为不定时
    private long stopTime;
    /**
     * Main-looper handler that runs the progress loop and the reposted speech callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            postProgress();
            // The stop timer is checked only inside this loop, so it fires only while something is
            // playing and up to one second late.
            if (stopTime > 0 && System.currentTimeMillis() >= stopTime) {
                stopTime = 0;
                timingBean = null;
                pause();
            }
            // The loop reschedules itself only while playing. After pause sets isPlayer to 0, the
            // pending run posts progress once more and then stops.
            if (isPlayer == 1) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private AudioManager() {
    }

    public static AudioManager getInstance(Activity activity) {
        if (audioManager == null) {
            synchronized (AudioManager.class) {
                if (audioManager == null) {
                    audioManager = new AudioManager();
                }
            }
        }
        // Each call with a non-null activity replaces the stored one; getActivity falls back to
        // the application's activity when the stored one is gone or finishing.
        if (activity != null) {
            audioManager.activity = activity;
        }
        return audioManager;
    }

    /**
     * 启动播放服务
     */
    public static void openService(Activity activity) {
        activity.startService(new Intent(activity, Mp3Service.class));
    }

    /**
     * 是否有正在听的内容（阅读页显示听书小条）
     */
    public boolean isShowAudioStatusLayout() {
        // Each mode checks only its own fields, chosen by the static isSound flag.
        return isSound ? currentPlayAudio != null && audioCurrentChapter != null
                : currentPlayBook != null && bookCurrentChapter != null;
    }

    public boolean isIsPlayerError() {
        return isPlayerError;
    }

    /**
     * 当前章节是试听（未购买）
     */
    public boolean isPreview() {
        return isPreview;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * 播放速度，有声书和听书通用
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        // PlaybackParams exist from API 23 on; below that only the stored speed and the speech
        // rate change.
        if (mediaPlayer != null && isPrepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                boolean wasPlaying = mediaPlayer.isPlaying();
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
                // Setting playback params can start a paused MediaPlayer, so a player that was
                // paused is paused again to keep its state.
                if (!wasPlaying) {
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
            }
        }
        if (textToSpeech != null) {
            textToSpeech.setSpeechRate(speed);
        }
    }

    /**
     * 发音人：朗读的音调，0 女声，1 男声，3 情感男声，4 童声
     */
    public void setPronunciation(String value) {
        pronunciation = value;
        if (textToSpeech != null) {
            textToSpeech.setPitch(getPitch());
        }
    }

    /**
     * "0" and any value not listed fall back to 1.2.
     */
    private float getPitch() {
        switch (pronunciation) {
            case "1":
                return 0.8f;
            case "3":
                return 0.9f;
            case "4":
                return 1.5f;
            default:
                return 1.2f;
        }
    }

    /**
     * 定时关闭，minutes 为 0 时取消
     */
    public void setStopTime(int minutes) {
        // minutes * 60 stays int and is then widened by 1000L: 30 minutes gives now + 1,800,000
        // ms, and 0 or a negative value disables the timer.
        stopTime = minutes > 0 ? System.currentTimeMillis() + minutes * 60 * 1000L : 0;
    }

    public int getCurrentPosition() {
        // With no player or before preparation, position and duration report 0 and seekTo is
        // ignored.
        return mediaPlayer != null && isPrepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null && isPrepared ? mediaPlayer.getDuration() : 0;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * 打开听书页面
     */
    public void IntoAudioActivity(Activity activity, boolean isError) {
        Intent intent = new Intent();
        // Nothing opens when the current mode has no item; the other mode's item is not
        // considered.
        if (isSound) {
            if (currentPlayAudio == null) {
                return;
            }
            intent.setClass(activity, AudioSoundActivity.class);
            intent.putExtra("audio", currentPlayAudio);
        } else {
            if (currentPlayBook == null) {
                return;
            }
            intent.setClass(activity, AudioAiActivity.class);
            intent.putExtra("book", currentPlayBook);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_bottom_top_open, R.anim.activity_stay);
    }

    /**
     * 有声书：播放或暂停某一章
     *
     * @param chapterList 章节列表，为空时沿用当前列表
     */
    public void setAudioPlayerStatus(boolean isPlay, Audio audio, long chapterId, List<AudioChapter> chapterList) {
        // Leaving book mode stops speech and drops the book, so no book state is carried into
        // audiobook mode.
        if (!isSound) {
            stopSpeak();
            currentPlayBook = null;
            bookCurrentChapter = null;
        }
        isSound = true;
        // A null list keeps the previous one, which is how the completion handler advances without
        // passing a list.
        if (chapterList != null) {
            audioChapterList = chapterList;
        }
        // Same audio, same chapter and an existing player mean the chapter is already loaded, so
        // only play or pause is needed. After an error the chapter is reloaded instead.
        boolean isSame = currentPlayAudio != null && currentPlayAudio.audio_id == audio.audio_id
                && audioCurrentChapter != null && audioCurrentChapter.chapter_id == chapterId && mediaPlayer != null;
        currentPlayAudio = audio;
        bookCover = audio.cover;
        if (isSame && !isPlayerError) {
            if (isPlay) {
                play();
            } else {
                pause();
            }
            return;
        }
        AudioChapter chapter = null;
        if (audioChapterList != null) {
            for (AudioChapter audioChapter : audioChapterList) {
                if (audioChapter.chapter_id == chapterId) {
                    chapter = audioChapter;
                    break;
                }
            }
        }
        // A chapter id not in the list leaves the previous chapter loaded, although
        // currentPlayAudio and isSound are already updated.
        if (chapter == null) {
            return;
        }
        audioCurrentChapter = chapter;
        audio.current_chapter_id = chapter.chapter_id;
        audio.current_chapter_displayOrder = chapter.display_order;
        // The chosen chapter is saved on the audio record and announced before loading starts, so
        // the catalog's highlight and continue bar update even if loading fails.
        ObjectBoxUtils.addData(audio, Audio.class);
        EventBus.getDefault().post(new AudioSwitchRefresh(true, audio.audio_id, chapter.chapter_id, chapter.chapter_title));
        loadAudioChapter(chapter, isPlay);
    }

    /**
     * 取章节的音频地址并准备播放
     */
    private void loadAudioChapter(final AudioChapter chapter, final boolean isPlay) {
        // The old player is released first, so position, duration and play report idle until the
        // new one is prepared.
        releaseMediaPlayer();
        isPlayerError = false;
        isPreview = false;
        String local = FileManager.isExistAudioLocal(chapter.audio_id, chapter.chapter_id);
        // A local file plays directly and skips both network requests, including the listening-log
        // request below.
        if (local != null) {
            prepare(local, isPlay);
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("audio_id", chapter.audio_id + "");
        params.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.AUDIO_CHAPTER_INFO, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Identity check against the current chapter: if another chapter was chosen while
                // this request was pending, the late reply is dropped.
                if (audioCurrentChapter != chapter) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The preview flag from the reply later stops auto-advance when this chapter
                    // ends.
                    isPreview = jsonObject.optInt("is_preview", 0) == 1;
                    String url = jsonObject.getString("content");
                    if (TextUtils.isEmpty(url)) {
                        playerError();
                    } else {
                        prepare(url, isPlay);
                    }
                } catch (JSONException e) {
                    playerError();
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                playerError();
            }
        });
        // 听书记录
        ReaderParams logParams = new ReaderParams(activity);
        logParams.putExtraParams("audio_id", chapter.audio_id + "");
        logParams.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.AUDIO_ADD_READ_LOG, logParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void prepare(String url, final boolean isPlay) {
        // Only called after loadAudioChapter has released the previous player, so each load starts
        // from a fresh MediaPlayer.
        mediaPlayer = new MediaPlayer();
        isPrepared = false;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                // Reapplied here because setSpeed leaves the player alone until isPrepared is
                // true.
                setSpeed(speed);
                if (isPlay) {
                    play();
                } else {
                    // When not starting, progress is still posted once so listeners get the new
                    // duration.
                    postProgress();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlayer = 0;
                postProgress();
                // 试听结束不自动下一章
                if (!isPreview && audioCurrentChapter != null && audioCurrentChapter.next_chapter != 0) {
                    // Passing null keeps audioChapterList; next_chapter 0 means there is no next
                    // chapter, and playback stays stopped.
                    setAudioPlayerStatus(true, currentPlayAudio, audioCurrentChapter.next_chapter, null);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playerError();
                // Returning true marks the error handled, so MediaPlayer does not go on to call
                // the completion listener and trigger auto-advance.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            playerError();
        }
    }

    private void playerError() {
        // The error flag makes the next setAudioPlayerStatus or setBookPlayerStatus call for the
        // same chapter reload it instead of resuming.
        isPlayerError = true;
        isPlayer = 0;
        postProgress();
    }

    /**
     * 小说听书：朗读或暂停某一章
     *
     * @param chapterList 章节列表，为空时用阅读器的目录
     */
    public void setBookPlayerStatus(boolean isPlay, Book book, long chapterId, List<BookChapter> chapterList) {
        // Leaving audiobook mode releases the player and drops the audio.
        if (isSound) {
            releaseMediaPlayer();
            currentPlayAudio = null;
            audioCurrentChapter = null;
        }
        isSound = false;
        if (chapterList != null) {
            bookChapterList = chapterList;
        } else if (bookChapterList == null) {
            // With no list passed and none kept, the reader's current chapter list is used.
            bookChapterList = ChapterManager.getInstance().mChapterList;
        }
        // A book chapter counts as loaded only while sentences is non-empty. The list is cleared
        // after the last sentence, so replaying a finished chapter reloads it.
        boolean isSame = currentPlayBook != null && currentPlayBook.book_id == book.book_id
                && bookCurrentChapter != null && bookCurrentChapter.chapter_id == chapterId && !sentences.isEmpty();
        currentPlayBook = book;
        bookCover = book.cover;
        if (isSame && !isPlayerError) {
            if (isPlay) {
                play();
            } else {
                pause();
            }
            return;
        }
        BookChapter chapter = null;
        for (BookChapter bookChapter : bookChapterList) {
            if (bookChapter.chapter_id == chapterId) {
                chapter = bookChapter;
                break;
            }
        }
        if (chapter == null) {
            // A chapter missing from the list is looked up through ChapterManager before giving
            // up.
            chapter = ChapterManager.getInstance().getChapter(chapterId);
        }
        if (chapter == null) {
            return;
        }
        stopSpeak();
        bookCurrentChapter = chapter;
        isPlayerError = false;
        isPreview = chapter.is_preview == 1;
        EventBus.getDefault().post(new AudioSwitchRefresh(false, book.book_id, chapter.chapter_id, chapter.chapter_title));
        final BookChapter target = chapter;
        ChapterManager.notfindChapter(chapter, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoader) {
                // Same identity check as the audiobook request: text that finishes loading after
                // another chapter was chosen is ignored.
                if (bookCurrentChapter != target) {
                    return;
                }
                String content = isLoader ? readChapter(target) : null;
                if (TextUtils.isEmpty(content)) {
                    playerError();
                    return;
                }
                AiBeanManager.getInstance().setBookChapterContent(target, content);
                isPreview = target.is_preview == 1;
                sentences.clear();
                // Splits on newlines and on Chinese and Western sentence-ending marks, then drops
                // blank pieces. "第一章\n你好。再见！" yields "第一章", "你好" and "再见", so the marks themselves
                // are never spoken.
                for (String sentence : content.split("[\\n。！？!?]")) {
                    if (!TextUtils.isEmpty(sentence.trim())) {
                        sentences.add(sentence.trim());
                    }
                }
                sentenceIndex = 0;
                // The listening position is saved on the book record only once the chapter text is
                // ready.
                currentPlayBook.current_listen_chapter_id = target.chapter_id;
                ObjectBoxUtils.addData(currentPlayBook, Book.class);
                if (isPlay) {
                    play();
                } else {
                    postProgress();
                }
            }
        });
    }

    private String readChapter(BookChapter chapter) {
        try {
            return new String(FileManager.readFile(chapter.getChapter_path()), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private void initTextToSpeech(final Runnable onReady) {
        if (textToSpeech != null) {
            // If the engine exists but onInit has not reported yet, this call's callback is
            // dropped, and the callback passed at creation runs instead.
            if (isTtsReady) {
                onReady.run();
            }
            return;
        }
        // Built on the application context, so the engine is not tied to any activity.
        textToSpeech = new TextToSpeech(BWNApplicationLike.applicationContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                isTtsReady = status == TextToSpeech.SUCCESS;
                if (isTtsReady) {
                    textToSpeech.setLanguage(Locale.CHINESE);
                    textToSpeech.setSpeechRate(speed);
                    textToSpeech.setPitch(getPitch());
                    onReady.run();
                } else {
                    playerError();
                    // The failed engine is shut down and cleared on the main thread, so the next
                    // play call creates a new one.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isTtsReady && textToSpeech != null) {
                                textToSpeech.shutdown();
                                textToSpeech = null;
                            }
                        }
                    });
                    Activity activity = getActivity();
                    if (activity != null) {
                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.splashactivity_nonet));
                    }
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // Speech callbacks can arrive off the main thread, so they are reposted to the
                // handler before they touch the sentence state.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An utterance that ends after a pause, or after a switch to audiobook
                        // mode, does not advance the reading.
                        if (isPlayer != 1 || isSound) {
                            return;
                        }
                        sentenceIndex++;
                        if (sentenceIndex < sentences.size()) {
                            speakCurrent();
                        } else {
                            isPlayer = 0;
                            sentences.clear();
                            postProgress();
                            // 读完一章继续下一章，试读章节不继续
                            if (!isPreview && bookCurrentChapter != null && bookCurrentChapter.next_chapter != 0) {
                                // The kept chapter list is passed on; a preview chapter or
                                // next_chapter 0 ends reading here.
                                setBookPlayerStatus(true, currentPlayBook, bookCurrentChapter.next_chapter, bookChapterList);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        playerError();
                    }
                });
            }
        });
    }

    private void speakCurrent() {
        if (sentenceIndex < sentences.size()) {
            // QUEUE_FLUSH drops anything still queued, so the engine holds one sentence at a time
            // and onDone drives the next one.
            textToSpeech.speak(sentences.get(sentenceIndex), TextToSpeech.QUEUE_FLUSH, null, "sentence" + sentenceIndex);
        }
    }

    private void play() {
        if (isSound) {
            if (mediaPlayer != null && isPrepared) {
                mediaPlayer.start();
                // An unprepared player stays stopped here; if its load was started with isPlay
                // set, onPrepared starts it.
                isPlayer = 1;
            }
        } else if (!sentences.isEmpty()) {
            // Set before the engine is ready, so a pause during initialization keeps the ready
            // callback from speaking.
            isPlayer = 1;
            initTextToSpeech(new Runnable() {
                @Override
                public void run() {
                    if (isPlayer == 1) {
                        speakCurrent();
                    }
                }
            });
        }
        // Removing first keeps a single progress loop even when play is called repeatedly.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void pause() {
        if (isSound) {
            if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } else if (textToSpeech != null) {
            textToSpeech.stop();
        }
        // Drops to 0 even when nothing was playing, which also ends the progress loop at its next
        // run.
        isPlayer = 0;
        postProgress();
    }

    private void stopSpeak() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        // Clearing sentences makes the current book chapter count as not loaded.
        sentences.clear();
        sentenceIndex = 0;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in some player states, such as before
                // preparation; it is ignored so release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
    }

    /**
     * 关闭播放，isFinish 为 true 时同时释放朗读引擎（退出应用时）
     */
    public void onCancel(boolean isFinish) {
        handler.removeCallbacks(progressRunnable);
        releaseMediaPlayer();
        stopSpeak();
        // Without isFinish the speech engine is only stopped and kept for reuse.
        if (isFinish && textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
            isTtsReady = false;
        }
        isPlayer = 0;
        // Posted before the items are cleared and with isPlayer already 0, so listeners see
        // playback stop.
        postProgress();
        currentPlayAudio = null;
        audioCurrentChapter = null;
        currentPlayBook = null;
        bookCurrentChapter = null;
        bookCover = null;
        isPlayerError = false;
        isPreview = false;
        stopTime = 0;
        timingBean = null;
    }

    /**
     * 发出播放进度：有声书为毫秒，听书为读到的句子
     */
    private void postProgress() {
        AudioProgressRefresh refresh = new AudioProgressRefresh();
        refresh.isPlayer = isPlayer == 1;
        refresh.isSound = isSound;
        if (isSound) {
            refresh.progress = getCurrentPosition();
            // 时长未知时按 1 毫秒，进度条显示 0
            refresh.duration = Math.max(getDuration(), 1);
        } else {
            // In book mode progress counts sentences, e.g. index 10 of 40.
            refresh.progress = sentenceIndex;
            refresh.duration = Math.max(sentences.size(), 1);
        }
        EventBus.getDefault().post(refresh);
    }

    public interface OnAudioCatalogListener {
        void onCatalog(List<AudioChapter> chapterList);
    }

    /**
     * 有声书的目录，保存到本地；请求失败时用本地保存的目录
     */
    public static void getAudioCatalog(Activity activity, long audioId, OnAudioCatalogListener listener) {
        // The stored rows are read and sorted by display_order on the calling thread before the
        // request, so they are ready as the fallback.
        List<AudioChapter> localList = BWNApplicationLike.applicationLike.getBoxStore().boxFor(AudioChapter.class)
                .query().equal(AudioChapter_.audio_id, audioId).build().find();
        Collections.sort(localList, new Comparator<AudioChapter>() {
            @Override
            public int compare(AudioChapter o1, AudioChapter o2) {
                return Integer.compare(o1.display_order, o2.display_order);
            }
        });
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audioId + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.AUDIO_CATALOG, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                AudioCatalogBean catalogBean = TextUtils.isEmpty(response) ? null : HttpUtils.getGson().fromJson(response, AudioCatalogBean.class);
                // An empty reply, a reply with no chapters or a failed request falls back to the
                // stored list, which may itself be empty.
                if (catalogBean == null || catalogBean.getChapter_list() == null || catalogBean.getChapter_list().isEmpty()) {
                    listener.onCatalog(localList);
                    return;
                }
                List<AudioChapter> list = catalogBean.getChapter_list();
                // Server chapters get the audio id set before they are stored, so later local
                // queries by audio_id find them. The server's order is passed on unchanged.
                for (AudioChapter chapter : list) {
                    chapter.audio_id = audioId;
                }
                ObjectBoxUtils.addData(list, AudioChapter.class);
                listener.onCatalog(list);
            }

            @Override
            public void onErrorResponse(String ex) {
                listener.onCatalog(localList);
            }
        });
    }

    private Activity getActivity() {
        // A stored activity that is finishing is replaced by the application's activity; callers
        // still check the result for null.
        if (activity == null || activity.isFinishing()) {
            return BWNApplicationLike.applicationLike.getActivity();
        }
        return activity;
    }
}
