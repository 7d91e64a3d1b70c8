/*
 * Plays an audiobook through the shared AudioManager. initView reads the Audio extra and wires the
 * seek bar and all buttons to onAudioClick, and initData loads the catalog asynchronously. When
 * the catalog arrives, the screen either attaches to playback already running for this audio or
 * opens the service and plays the saved chapter. From then on the UI follows AudioManager fields
 * and EventBus progress and switch events flagged isSound. isSeeking keeps progress events from
 * moving the bar while the user drags it.
 */
package com.syravan.module.ui.audio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.syravan.module.model.Audio;
import com.syravan.module.model.AudioChapter;
import com.syravan.module.model.AudioSpeedBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.AudioDownActivity;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.CommentActivity;
import com.syravan.module.ui.audio.dialog.AudioSpeedDialogFragment;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 有声书播放：播放/暂停、上一章/下一章、进度、目录、定时、倍速、评论、下载；试听章节可购买
 */
public class AudioSoundActivity extends BaseActivity {

    /**
     * Comes from the "audio" extra and is dereferenced in initView without a check.
     */
    private Audio audio;
    private List<AudioChapter> chapterList = new ArrayList<>();
    private AudioManager audioManager;

    private ImageView coverImage;
    private TextView nameTv;
    private TextView chapterTv;
    private LinearLayout previewLayout;
    private SeekBar seekBar;
    private TextView currentTimeTv;
    private TextView totalTimeTv;
    private ImageView playImage;
    /**
     * True while the user drags the bar. onProgress then leaves the bar and the time labels alone.
     */
    private boolean isSeeking;

    @Override
    public int initContentView() {
        return R.layout.activity_audio_sound;
    }

    @Override
    public void initView() {
        audio = (Audio) intent.getSerializableExtra("audio");
        audioManager = AudioManager.getInstance(activity);
        coverImage = findViewById(R.id.activity_audio_sound_cover);
        nameTv = findViewById(R.id.activity_audio_sound_name);
        chapterTv = findViewById(R.id.activity_audio_sound_chapter);
        previewLayout = findViewById(R.id.activity_audio_sound_preview_layout);
        seekBar = findViewById(R.id.activity_audio_sound_seekBar);
        currentTimeTv = findViewById(R.id.activity_audio_sound_current_time);
        totalTimeTv = findViewById(R.id.activity_audio_sound_total_time);
        playImage = findViewById(R.id.activity_audio_sound_play);
        nameTv.setText(audio.name);
        MyGlide.GlideImageNoSize(activity, audio.cover, coverImage);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label live; programmatic setProgress calls get their
                // label set in onProgress.
                if (fromUser) {
                    currentTimeTv.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent once, on release, in the bar's units. Those are the units of
                // the progress events, which formatTime treats as milliseconds.
                isSeeking = false;
                audioManager.seekTo(seekBar.getProgress());
            }
        });
        int[] clickIds = {R.id.activity_audio_sound_back, R.id.activity_audio_sound_play, R.id.activity_audio_sound_last,
                R.id.activity_audio_sound_next, R.id.activity_audio_sound_catalog, R.id.activity_audio_sound_timing,
                R.id.activity_audio_sound_speed, R.id.activity_audio_sound_comment, R.id.activity_audio_sound_down,
                R.id.activity_audio_sound_buy};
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
        AudioManager.getAudioCatalog(activity, audio.audio_id, new AudioManager.OnAudioCatalogListener() {
            @Override
            public void onCatalog(List<AudioChapter> list) {
                chapterList = list;
                // An empty catalog stops here with a toast, so the chapterList.get(0) fallback
                // below never runs on an empty list.
                if (chapterList.isEmpty()) {
                    MyToash.ToashError(activity, getString(R.string.chapterupdateing));
                    return;
                }
                // Already playing this audio (isSound true, same audio_id, a current chapter): the
                // manager gets the fresh catalog and the screen only redraws instead of
                // restarting.
                boolean isPlayingThis = AudioManager.isSound && audioManager.currentPlayAudio != null
                        && audioManager.currentPlayAudio.audio_id == audio.audio_id && audioManager.audioCurrentChapter != null;
                if (isPlayingThis) {
                    audioManager.audioChapterList = chapterList;
                    refreshChapter();
                    refreshPlayer();
                    return;
                }
                // Falls back to the first chapter when the saved current_chapter_id is not in the
                // catalog.
                long chapterId = audio.current_chapter_id;
                if (getChapter(chapterId) == null) {
                    chapterId = chapterList.get(0).chapter_id;
                }
                // A fresh start opens the service before requesting playback; the attach path
                // above skips both calls.
                AudioManager.openService(activity);
                audioManager.setAudioPlayerStatus(true, audio, chapterId, chapterList);
                refreshChapter();
            }
        });
    }

    @Override
    public void initInfo(String json) {
    }

    private AudioChapter getChapter(long chapterId) {
        for (AudioChapter chapter : chapterList) {
            if (chapter.chapter_id == chapterId) {
                return chapter;
            }
        }
        return null;
    }

    private void refreshChapter() {
        AudioChapter chapter = audioManager.audioCurrentChapter;
        chapterTv.setText(chapter == null ? "" : chapter.chapter_title);
        previewLayout.setVisibility(audioManager.isPreview() ? View.VISIBLE : View.GONE);
    }

    private void refreshPlayer() {
        playImage.setImageResource(audioManager.isPlayer == 1 ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Converts milliseconds to mm:ss, dropping partial seconds. For example, 125900 becomes 125 s
     * and "02:05". Minutes never roll into hours, so 3725000 gives "62:05".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void onAudioClick(View view) {
        AudioChapter current = audioManager.audioCurrentChapter;
        switch (view.getId()) {
            case R.id.activity_audio_sound_back:
                finish();
                break;
            case R.id.activity_audio_sound_play:
                // There is nothing to toggle until the catalog has set a current chapter.
                if (current == null) {
                    return;
                }
                // Passes false to pause when isPlayer is 1, otherwise true to play, always for the
                // current chapter.
                audioManager.setAudioPlayerStatus(audioManager.isPlayer != 1, audio, current.chapter_id, chapterList);
                refreshPlayer();
                break;
            case R.id.activity_audio_sound_last:
                // A last_chapter or next_chapter of 0 marks the first or last chapter. A null
                // current chapter gets the same toast.
                if (current != null && current.last_chapter != 0) {
                    audioManager.setAudioPlayerStatus(true, audio, current.last_chapter, chapterList);
                } else {
                    MyToash.ToashError(activity, "已经是第一章了");
                }
                break;
            case R.id.activity_audio_sound_next:
                if (current != null && current.next_chapter != 0) {
                    audioManager.setAudioPlayerStatus(true, audio, current.next_chapter, chapterList);
                } else {
                    MyToash.ToashError(activity, "已经是最后一章了");
                }
                break;
            case R.id.activity_audio_sound_catalog:
                showCatalog();
                break;
            case R.id.activity_audio_sound_timing:
                // Timer choices carry minutes as strings, with "0" first. The dialog gets the
                // manager's timingBean and no callback here.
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
                // The current speed is passed in as text. The chosen string is parsed to a float
                // before setSpeed.
                new AudioSpeedDialogFragment(activity, 1, String.valueOf(audioManager.getSpeed()), new AudioSpeedDialogFragment.OnSpeechSpeedListener() {
                    @Override
                    public void onClick(String name, String value) {
                        audioManager.setSpeed(Float.parseFloat(value));
                    }
                }).show(getSupportFragmentManager(), "AudioSpeedDialogFragment");
                break;
            case R.id.activity_audio_sound_comment:
                // Comments open for this audio with productType 2. chapter_id is added only when a
                // chapter is current.
                Intent commentIntent = new Intent(activity, CommentActivity.class);
                commentIntent.putExtra("current_id", audio.audio_id);
                if (current != null) {
                    commentIntent.putExtra("chapter_id", current.chapter_id);
                }
                commentIntent.putExtra("productType", 2);
                startActivity(commentIntent);
                break;
            case R.id.activity_audio_sound_down:
                // The download screen opens only when goToLogin returns true, and it receives the
                // whole Audio object.
                if (LoginUtils.goToLogin(activity)) {
                    startActivity(new Intent(activity, AudioDownActivity.class).putExtra("audio", audio));
                }
                break;
            case R.id.activity_audio_sound_buy:
                // Buying needs both a current chapter and a true result from goToLogin.
                if (current != null && LoginUtils.goToLogin(activity)) {
                    buyChapter(current);
                }
                break;
        }
    }

    private void showCatalog() {
        if (chapterList.isEmpty()) {
            return;
        }
        String[] titles = new String[chapterList.size()];
        for (int i = 0; i < chapterList.size(); i++) {
            titles[i] = chapterList.get(i).chapter_title;
        }
        // The tapped index maps straight back to chapterList, so the titles must stay in list
        // order.
        new AlertDialog.Builder(activity).setTitle("目录").setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                audioManager.setAudioPlayerStatus(true, audio, chapterList.get(which).chapter_id, chapterList);
            }
        }).show();
    }

    /**
     * 购买试听的章节，金币不足时去充值
     */
    private void buyChapter(AudioChapter chapter) {
        // The request sends audio_id and chapter_id as strings in the generated parameter JSON.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audio.audio_id + "");
        params.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.audio_chapter_buy, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, getString(R.string.ReadActivity_buysuccess));
                // 重新取章节的完整音频
                audioManager.onCancel(false);
                audioManager.setAudioPlayerStatus(true, audio, chapter.chapter_id, chapterList);
            }

            @Override
            public void onErrorResponse(String ex) {
                // Only the error string "802" opens BuyGlodActivity with RechargeType "gold".
                // Every other failure is dropped without a message.
                if ("802".equals(ex)) {
                    Intent intent = new Intent(activity, BuyGlodActivity.class);
                    intent.putExtra("RechargeType", "gold");
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(AudioProgressRefresh refresh) {
        // Text-reading progress (isSound false) is ignored here.
        if (!refresh.isSound) {
            return;
        }
        refreshPlayer();
        // While a drag is in progress, the bar and both time labels keep the user's position; the
        // play icon and preview panel still update.
        if (!isSeeking) {
            seekBar.setMax(refresh.duration);
            seekBar.setProgress(refresh.progress);
            currentTimeTv.setText(formatTime(refresh.progress));
            totalTimeTv.setText(formatTime(refresh.duration));
        }
        previewLayout.setVisibility(audioManager.isPreview() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitch(AudioSwitchRefresh refresh) {
        // A chapter switch for this audio also hides the preview panel until the next progress
        // event checks isPreview again.
        if (refresh.isSound() && refresh.getId() == audio.audio_id) {
            chapterTv.setText(refresh.getChapterName());
            previewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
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
