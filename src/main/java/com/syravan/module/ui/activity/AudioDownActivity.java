/*
 * Lets the user pick chapters of an audiobook and download their audio files. AudioManager loads
 * the catalog into allChapters. showRange copies one window of AudioSelectionsDialogFragment.SIZE
 * chapters into showChapters and clears the selection. refreshHead recomputes the header counts
 * and the select-all state, then redraws the list. downChapters sends the selected chapter ids to
 * the server, and download saves each returned URL under the SD root. isDownloaded later finds
 * those files through FileManager. initView must set audio and the adapter before the catalog
 * callback calls refreshHead.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.model.Audio;
import com.syravan.module.model.AudioChapter;
import com.syravan.module.model.ChapterContent;
import com.syravan.module.net.DownloadFileResultCallback;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.audio.dialog.AudioSelectionsDialogFragment;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.FileManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 有声书下载：选择章节（按选集分段），下载到本地后可离线收听；未购买的章节不能下载
 */
@SuppressLint("NonConstantResourceId")
public class AudioDownActivity extends BaseActivity {

    public RelativeLayout layout;
    public ImageView backImg;
    public RecyclerView recyclerView;
    public CheckBox checkBox;
    public LinearLayout anthologyLayout;
    public TextView audio_catalog_down_allChoose;
    public View audio_catalog_down_yetall_down;
    public View audio_catalog_down_noall_down;
    public List<TextView> headText;

    private Audio audio;
    /**
     * Full catalog, replaced wholesale by the list from the catalog callback; header counts are
     * taken over all of it.
     */
    private List<AudioChapter> allChapters = new ArrayList<>();
    /**
     * The current page of chapters; this is exactly what DownAdapter shows.
     */
    private final List<AudioChapter> showChapters = new ArrayList<>();
    /**
     * Selected chapters, always a subset of the current page; cleared on every page change and
     * after a download request returns content.
     */
    private final List<AudioChapter> checkedList = new ArrayList<>();
    private DownAdapter downAdapter;
    /**
     * Index in allChapters of the first shown chapter; passed to the range dialog as the current
     * position.
     */
    private int rangeStart;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_audio_catalog_down;
    }

    @Override
    public void initView() {
        titleView.setText("下载");
        // The "audio" extra must be present; initData reads audio.audio_id and would throw on
        // null.
        audio = (Audio) intent.getSerializableExtra("audio");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        downAdapter = new DownAdapter();
        recyclerView.setAdapter(downAdapter);
        // The select-all box only mirrors state; clicks on its surrounding layout drive it through
        // onCatalogDownClick.
        checkBox.setClickable(false);
    }

    @Override
    public void initData() {
        AudioManager.getAudioCatalog(activity, audio.audio_id, new AudioManager.OnAudioCatalogListener() {
            @Override
            public void onCatalog(List<AudioChapter> chapterList) {
                allChapters = chapterList;
                // The range picker appears only when the catalog is longer than one page.
                anthologyLayout.setVisibility(allChapters.size() > AudioSelectionsDialogFragment.SIZE ? View.VISIBLE : View.GONE);
                showRange(0);
            }
        });
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * A chapter counts as downloaded when FileManager returns a non-null local path for its audio
     * and chapter ids.
     */
    private boolean isDownloaded(AudioChapter chapter) {
        return FileManager.isExistAudioLocal(chapter.audio_id, chapter.chapter_id) != null;
    }

    private boolean canDown(AudioChapter chapter) {
        // Preview chapters (is_preview 1, shown as needing purchase) and already downloaded ones
        // can never be selected.
        return chapter.is_preview != 1 && !isDownloaded(chapter);
    }

    private void showRange(int start) {
        rangeStart = start;
        showChapters.clear();
        // The selection is cleared because checked chapters belong only to the page being
        // replaced.
        checkedList.clear();
        // If SIZE were 50, a catalog of 120 chapters with start 100 gives end min(150, 120) = 120,
        // so 20 chapters show. A start at or past the catalog size leaves the page empty instead
        // of making subList throw.
        int end = Math.min(start + AudioSelectionsDialogFragment.SIZE, allChapters.size());
        if (start < end) {
            showChapters.addAll(allChapters.subList(start, end));
        }
        refreshHead();
    }

    private void refreshHead() {
        // Counts span the whole catalog: downloaded chapters, and non-preview chapters still left
        // to download.
        int downloaded = 0;
        int canDownCount = 0;
        for (AudioChapter chapter : allChapters) {
            if (isDownloaded(chapter)) {
                downloaded++;
            } else if (chapter.is_preview != 1) {
                canDownCount++;
            }
        }
        headText.get(0).setText("共" + allChapters.size() + "集");
        headText.get(1).setText(checkedList.isEmpty() ? "下载" : "下载(" + checkedList.size() + ")");
        headText.get(2).setText("已下载" + downloaded + "集");
        // The "all downloaded" marker shows only for a non-empty catalog with nothing left to
        // download, which also holds when every remaining chapter is a preview; the download bar
        // shows otherwise.
        audio_catalog_down_yetall_down.setVisibility(canDownCount == 0 && !allChapters.isEmpty() ? View.VISIBLE : View.GONE);
        audio_catalog_down_noall_down.setVisibility(canDownCount == 0 ? View.GONE : View.VISIBLE);
        // Select-all is judged per page. For example, 3 downloadable chapters with 3 selected
        // checks the box; a page with 0 downloadable chapters leaves it unchecked.
        int showCanDown = 0;
        for (AudioChapter chapter : showChapters) {
            if (canDown(chapter)) {
                showCanDown++;
            }
        }
        checkBox.setChecked(showCanDown > 0 && checkedList.size() == showCanDown);
        audio_catalog_down_allChoose.setText(checkBox.isChecked() ? "取消全选" : "全选");
        // The whole list is redrawn because any row's status or check mark may have changed.
        downAdapter.notifyDataSetChanged();
    }

    public void onCatalogDownClick(View view) {
        switch (view.getId()) {
            // The dialog gets the total count and the current start; onSelect ignores end because
            // showRange recomputes it from SIZE.
            case R.id.audio_catalog_down_anthology:
                new AudioSelectionsDialogFragment(activity, allChapters.size(), rangeStart, new AudioSelectionsDialogFragment.OnSelectionsListener() {
                    @Override
                    public void onSelect(int start, int end) {
                        showRange(start);
                    }
                }).show(getSupportFragmentManager(), "AudioSelectionsDialogFragment");
                break;
            case R.id.audio_catalog_down_checkBox_layout:
                // If the box is checked, the selection is emptied; otherwise every downloadable
                // chapter on the current page is selected.
                boolean isAll = !checkBox.isChecked();
                checkedList.clear();
                if (isAll) {
                    for (AudioChapter chapter : showChapters) {
                        if (canDown(chapter)) {
                            checkedList.add(chapter);
                        }
                    }
                }
                refreshHead();
                break;
            case R.id.audio_catalog_down_text:
                downChapters();
                break;
        }
    }

    /**
     * 取选中章节的音频地址并下载
     */
    private void downChapters() {
        if (checkedList.isEmpty()) {
            MyToash.ToashError(activity, "请选择要下载的章节");
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Ids are joined with commas; for example, chapters 11, 12 and 15 become "11,12,15".
        for (AudioChapter chapter : checkedList) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(chapter.chapter_id);
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audio.audio_id + "");
        params.putExtraParams("chapter_id", ids.toString());
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.audio_chapter_down, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<ChapterContent> contents = null;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        // Expects a JSON object whose "list" array holds ChapterContent items. If
                        // the JSON is malformed or the list is empty, the method returns and the
                        // selection is kept.
                        contents = gson.fromJson(new JSONObject(response).getString("list"),
                                new TypeToken<List<ChapterContent>>() {
                                }.getType());
                    } catch (JSONException e) {
                    }
                }
                if (contents == null || contents.isEmpty()) {
                    return;
                }
                MyToash.ToashSuccess(activity, "开始下载");
                // The selection is cleared as soon as downloads start; rows still look
                // undownloaded until each file arrives and triggers another refresh.
                checkedList.clear();
                for (ChapterContent content : contents) {
                    download(content);
                }
                refreshHead();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void download(ChapterContent content) {
        String url = content.getContent();
        // The file goes to <SD root>/audio/<audio_id>/<chapter_id>. The .wav extension is kept
        // only when the URL ends in .wav, so a URL ending in .m4a for chapter 7 is saved as 7.mp3.
        String dir = FileManager.getSDCardRoot() + "/audio/" + content.getAudio_id();
        String name = content.getChapter_id() + (url.endsWith(".wav") ? ".wav" : ".mp3");
        OkHttp3.getInstance(activity).downloadFile(url, dir, name, new DownloadFileResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                // A failed transfer deletes any partial file, so a later existence check does not
                // count it as downloaded.
                File file = new File(dir, name);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onResponse(File file) {
                // The refresh is posted to the UI thread and skipped once the activity is
                // finishing, because it touches views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            refreshHead();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads showChapters and checkedList straight from the activity; refreshHead is its only
     * refresh trigger.
     */
    private class DownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_audio_down, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AudioChapter chapter = showChapters.get(position);
            TextView title = holder.itemView.findViewById(R.id.item_audio_down_title);
            TextView status = holder.itemView.findViewById(R.id.item_audio_down_status);
            CheckBox check = holder.itemView.findViewById(R.id.item_audio_down_check);
            title.setText(chapter.chapter_title);
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // Three row states: downloaded and preview rows hide the check box, and only the
            // remaining rows can be selected.
            if (isDownloaded(chapter)) {
                status.setText("已下载");
                check.setVisibility(View.INVISIBLE);
            } else if (chapter.is_preview == 1) {
                status.setText("需购买");
                check.setVisibility(View.INVISIBLE);
            } else {
                status.setText("");
                check.setVisibility(View.VISIBLE);
                check.setChecked(checkedList.contains(chapter));
            }
            // The row click toggles selection; the check box itself is not clickable, so it only
            // reflects checkedList.
            check.setClickable(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on rows that cannot be downloaded change nothing.
                    if (!canDown(chapter)) {
                        return;
                    }
                    if (checkedList.contains(chapter)) {
                        checkedList.remove(chapter);
                    } else {
                        checkedList.add(chapter);
                    }
                    refreshHead();
                }
            });
        }

        @Override
        public int getItemCount() {
            return showChapters.size();
        }
    }
}
