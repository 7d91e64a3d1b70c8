/*
 * Shows one audiobook's chapter catalog one page of up to SIZE chapters at a time, in forward or
 * reverse order. A continue-listening bar names the chapter recorded on the audio object. initData
 * loads the catalog through AudioManager.getAudioCatalog, which answers with the server list or
 * the locally stored one. showRange copies one slice of allChapters into showChapters, and the
 * adapter draws showChapters. The sort toggle, the block picker and AudioManager's chapter-switch
 * events all lead back to showRange or refreshGotoPlayer. Tapping a chapter records it on the
 * audio object and opens the player screen with that object.
 */
package com.syravan.module.ui.audio.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.AudioSwitchRefresh;
import com.syravan.module.model.Audio;
import com.syravan.module.model.AudioChapter;
import com.syravan.module.ui.audio.AudioSoundActivity;
import com.syravan.module.ui.audio.dialog.AudioSelectionsDialogFragment;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.utils.FileManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 有声书详情的目录：正序/倒序、选集，点击章节开始收听
 */
@SuppressLint("NonConstantResourceId")
public class AudioInfoCatalogFragment extends BaseFragment {

    public RelativeLayout topLayout;
    public FrameLayout gotoPlayerBgLayout;
    public LinearLayout gotoPlayerLayout;
    public ImageView gotoPlayerLayoutImage;
    public View line;
    public TextView chapterText;
    public RecyclerView recyclerView;
    public NestedScrollView noResultLayout;
    public List<TextView> textViews;
    public List<ImageView> imageViews;

    private Audio audio;
    /**
     * Replaced wholesale by the list from the catalog callback; until that callback runs it is
     * empty and the list shows nothing.
     */
    private List<AudioChapter> allChapters = new ArrayList<>();
    private final List<AudioChapter> showChapters = new ArrayList<>();
    private CatalogAdapter catalogAdapter;
    private boolean isReverse;
    /**
     * 0-based index into allChapters of the first chapter in the current slice. It is a multiple
     * of SIZE, because it comes from showRange(0) or from the picker, and it is reused when the
     * sort order flips.
     */
    private int rangeStart;

    public AudioInfoCatalogFragment() {
    }

    public AudioInfoCatalogFragment(Audio audio) {
        this.audio = audio;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_audio_info_catalog;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        catalogAdapter = new CatalogAdapter();
        recyclerView.setAdapter(catalogAdapter);
        textViews.get(1).setText("正序");
        textViews.get(2).setText("选集");
        imageViews.get(0).setImageResource(R.mipmap.ic_zhenxu);
        // Runs while allChapters is still empty, so the continue bar starts hidden and appears
        // only when the catalog callback runs this again.
        refreshGotoPlayer();
    }

    @Override
    public void initData() {
        AudioManager.getAudioCatalog(activity, audio.audio_id, new AudioManager.OnAudioCatalogListener() {
            @Override
            public void onCatalog(List<AudioChapter> chapterList) {
                allChapters = chapterList;
                textViews.get(0).setText("共" + allChapters.size() + "集");
                // The block picker and its icon appear only when the catalog holds more chapters
                // than one block, e.g. 51 or more with SIZE 50.
                textViews.get(2).setVisibility(allChapters.size() > AudioSelectionsDialogFragment.SIZE ? View.VISIBLE : View.GONE);
                imageViews.get(1).setVisibility(allChapters.size() > AudioSelectionsDialogFragment.SIZE ? View.VISIBLE : View.GONE);
                showRange(0);
                refreshGotoPlayer();
            }
        });
    }

    private void showRange(int start) {
        rangeStart = start;
        showChapters.clear();
        // Example: 120 chapters and start 100 give end 120 and a 20-chapter slice; a start at or
        // past the end leaves the slice empty.
        int end = Math.min(start + AudioSelectionsDialogFragment.SIZE, allChapters.size());
        if (start < end) {
            showChapters.addAll(allChapters.subList(start, end));
        }
        // Reversal applies only inside the slice, so the reversed view at start 100 lists chapters
        // 120 down to 101, not the whole book backwards.
        if (isReverse) {
            Collections.reverse(showChapters);
        }
        catalogAdapter.notifyDataSetChanged();
        // The no-result layout depends on the whole catalog, not on the slice, so an empty slice
        // of a non-empty catalog shows an empty list instead.
        noResultLayout.setVisibility(allChapters.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(allChapters.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * 继续收听：有收听记录时显示
     */
    private void refreshGotoPlayer() {
        AudioChapter current = null;
        // The whole loaded catalog is scanned, so the bar appears only when the chapter recorded
        // on audio is among the loaded chapters.
        for (AudioChapter chapter : allChapters) {
            if (chapter.chapter_id == audio.current_chapter_id) {
                current = chapter;
            }
        }
        gotoPlayerBgLayout.setVisibility(current != null ? View.VISIBLE : View.GONE);
        if (current != null) {
            chapterText.setText("继续收听：" + current.chapter_title);
        }
    }

    private void openPlayer(AudioChapter chapter) {
        // A null chapter keeps whatever chapter is already recorded on audio, which is how the
        // continue bar resumes where listening stopped.
        if (chapter != null) {
            audio.current_chapter_id = chapter.chapter_id;
            audio.current_chapter_displayOrder = chapter.display_order;
        }
        Intent intent = new Intent(activity, AudioSoundActivity.class);
        intent.putExtra("audio", audio);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_bottom_top_open, R.anim.activity_stay);
    }

    public void onCatalogClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_audio_info_goto_player_layout:
            case R.id.fragment_audio_info_goto_player_image:
                openPlayer(null);
                break;
            case R.id.fragment_audio_info_sort:
                isReverse = !isReverse;
                textViews.get(1).setText(isReverse ? "倒序" : "正序");
                imageViews.get(0).setImageResource(isReverse ? R.mipmap.ic_fanxu : R.mipmap.ic_zhenxu);
                showRange(rangeStart);
                break;
            case R.id.fragment_audio_info_anthology:
                // The picker gets rangeStart so it can highlight the current block; the end it
                // reports is not used because showRange recomputes it from start.
                new AudioSelectionsDialogFragment(activity, allChapters.size(), rangeStart, new AudioSelectionsDialogFragment.OnSelectionsListener() {
                    @Override
                    public void onSelect(int start, int end) {
                        showRange(start);
                    }
                }).show(getChildFragmentManager(), "AudioSelectionsDialogFragment");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AudioSwitchRefresh refresh) {
        // Handles the event AudioManager posts when it switches chapters. Only audiobook events
        // for this audio are applied, and the whole list is redrawn so the highlighted title
        // moves.
        if (refresh.isSound() && refresh.getId() == audio.audio_id) {
            audio.current_chapter_id = refresh.getChapterId();
            refreshGotoPlayer();
            catalogAdapter.notifyDataSetChanged();
        }
    }

    private class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_audio_catalog, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AudioChapter chapter = showChapters.get(position);
            TextView title = holder.itemView.findViewById(R.id.item_audio_catalog_title);
            TextView status = holder.itemView.findViewById(R.id.item_audio_catalog_status);
            title.setText(chapter.chapter_title);
            title.setTextColor(chapter.chapter_id == audio.current_chapter_id
                    ? ContextCompat.getColor(activity, R.color.main_color) : ColorsUtil.getFontWhiteOrBlackColor(activity));
            // A locally stored file takes priority over everything else. Otherwise a preview
            // chapter shows a VIP or paid label depending on is_vip, and any other chapter shows
            // its duration text.
            if (FileManager.isExistAudioLocal(chapter.audio_id, chapter.chapter_id) != null) {
                status.setText("已下载");
            } else if (chapter.is_preview == 1) {
                status.setText(chapter.is_vip == 1 ? "VIP" : "付费");
            } else {
                status.setText(chapter.duration_time);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayer(chapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return showChapters.size();
        }
    }
}
