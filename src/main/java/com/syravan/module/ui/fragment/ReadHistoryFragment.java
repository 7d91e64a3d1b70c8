/*
 * Shows the signed-in user's reading history for one kind of product, chosen by productType: books
 * by default, comics for 1, audio for 2. initData picks that type's log endpoint and requests the
 * current page, and initInfo fills historyList and the shared adapter from the reply. A tap on a
 * row goes to openHistory, which finds or builds the local record, sets its current chapter from
 * the history entry, saves it and opens the matching reader or player. A RefreshMine event of type
 * 1 resets paging and reloads the list.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.Audio;
import com.syravan.module.model.BaseReadHistory;
import com.syravan.module.model.Book;
import com.syravan.module.model.Comic;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.ComicLookActivity;
import com.syravan.module.ui.audio.AudioSoundActivity;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读记录：点击从记录的章节继续阅读
 */
@SuppressLint("NonConstantResourceId")
public class ReadHistoryFragment extends BaseFragment {

    public RelativeLayout layout;
    public SCRecyclerView recyclerView;
    public LinearLayout mFragmentReadhistoryPop;
    public TextView mFragmentHistoryText;
    public TextView mFragmentHistoryGoLogin;

    /**
     * 0 小说，1 漫画，2 有声书
     */
    private int productType;
    /**
     * Owned by this fragment and handed by reference to HistoryAdapter, so changing it and then
     * calling notifyDataSetChanged is how the rows update.
     */
    private final List<BaseReadHistory> historyList = new ArrayList<>();
    private HistoryAdapter historyAdapter;

    public ReadHistoryFragment() {
    }

    /**
     * productType is also written to the saved state, so a system-recreated fragment built with
     * the empty constructor gets its type back in onCreate.
     */
    public ReadHistoryFragment(int productType) {
        this.productType = productType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this restore a recreated fragment would keep the default 0 and load the book log
        // whatever it first showed.
        if (savedInstanceState != null) {
            productType = savedInstanceState.getInt("productType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("productType", productType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_read_history;
    }

    @Override
    public void initView() {
        // The adapter must exist before initData runs, because both the signed-out branch and
        // initInfo call notifyDataSetChanged on it.
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        historyAdapter = new HistoryAdapter(historyList, activity);
        recyclerView.setAdapter(historyAdapter);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }

    @Override
    public void initData() {
        // A signed-out user gets an empty list and the login prompt, and no request is sent.
        if (!UserUtils.isLogin(activity)) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            showNoResult(true);
            return;
        }
        String url;
        // Any value other than 1 or 2, including 0, falls to the book log.
        switch (productType) {
            case 1:
                url = Api.COMIC_read_log;
                break;
            case 2:
                url = Api.AUDIO_READ_LOG;
                break;
            default:
                url = Api.read_log;
                break;
        }
        ReaderParams params = new ReaderParams(activity);
        // page is kept by the base fragment: refresh resets it to 1, and initInfo reads it to
        // decide whether to replace or append.
        params.putExtraParams("page_num", page + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Page 1 replaces the list and later pages append. For example, a reload after RefreshMine
        // starts again from an empty list.
        if (page == 1) {
            historyList.clear();
        }
        boolean hasMore = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                List<BaseReadHistory> list = gson.fromJson(jsonObject.getString("list"),
                        new TypeToken<List<BaseReadHistory>>() {
                        }.getType());
                if (list != null) {
                    historyList.addAll(list);
                }
                // optInt gives 0 for a missing key. With current_page 2 and total_page 3, loading
                // more stays on; when both keys are missing, 0 < 0 turns it off.
                hasMore = jsonObject.optInt("current_page") < jsonObject.optInt("total_page");
            } catch (JSONException e) {
            }
        }
        recyclerView.setLoadingMoreEnabled(hasMore);
        historyAdapter.notifyDataSetChanged();
        // Passing false keeps the login button hidden and shows the no-history text if the list is
        // still empty.
        showNoResult(false);
    }

    private void showNoResult(boolean needLogin) {
        // The text and the button are set even when the list is not empty, but their container is
        // only visible when it is.
        boolean isEmpty = historyList.isEmpty();
        mFragmentReadhistoryPop.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mFragmentHistoryText.setText(needLogin ? "登录后查看阅读记录" : "还没有阅读记录");
        mFragmentHistoryGoLogin.setVisibility(needLogin ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        // Only the prompt's login button is handled here. Other view ids do nothing.
        if (view.getId() == R.id.fragment_option_noresult_try) {
            LoginUtils.goToLogin(activity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Other RefreshMine types are ignored here. Resetting page to 1 makes initInfo clear the
        // list rather than append.
        if (refreshMine.type == 1) {
            page = 1;
            initData();
        }
    }

    /**
     * 从记录的章节继续
     */
    private void openHistory(BaseReadHistory history) {
        // Each branch looks up the stored record by the history id. When none exists, it builds
        // one from the history's name, description and, for audio, the cover. The chapter from the
        // history then overrides any saved position, and the record is saved before it is passed
        // on.
        if (productType == 1) {
            Comic comic = ObjectBoxUtils.getComic(history.comic_id);
            if (comic == null) {
                comic = new Comic();
                comic.setComic_id(history.comic_id);
                comic.setName(history.name);
                comic.setDescription(history.description);
            }
            // The comic record takes both the chapter id and its display order.
            comic.setCurrent_chapter_id(history.chapter_id);
            comic.setCurrent_display_order(history.chapter_index);
            ObjectBoxUtils.addData(comic, Comic.class);
            Intent intent = new Intent(activity, ComicLookActivity.class);
            intent.putExtra("baseComic", comic);
            startActivity(intent);
        } else if (productType == 2) {
            Audio audio = ObjectBoxUtils.getAudio(history.audio_id);
            if (audio == null) {
                audio = new Audio();
                audio.setAudio_id(history.audio_id);
                audio.name = history.name;
                audio.cover = history.cover;
                audio.description = history.description;
            }
            audio.current_chapter_id = history.chapter_id;
            audio.current_chapter_displayOrder = history.chapter_index;
            ObjectBoxUtils.addData(audio, Audio.class);
            Intent intent = new Intent(activity, AudioSoundActivity.class);
            intent.putExtra("audio", audio);
            startActivity(intent);
        } else {
            // Books go through ChapterManager.openBook instead of an Intent, and only the chapter
            // id is set on the record.
            Book book = ObjectBoxUtils.getBook(history.getbook_id());
            if (book == null) {
                book = new Book();
                book.setbook_id(history.getbook_id());
                book.setName(history.getName());
                book.setCover(history.getCover());
                book.setDescription(history.getDescription());
            }
            book.setCurrent_chapter_id(history.chapter_id);
            ObjectBoxUtils.addData(book, Book.class);
            ChapterManager.getInstance().openBook(activity, book);
        }
    }

    /**
     * Not static, so its row clicks can call the fragment's openHistory.
     */
    class HistoryAdapter extends BaseRecAdapter<BaseReadHistory, HistoryAdapter.ViewHolder> {

        HistoryAdapter(List<BaseReadHistory> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_read_history));
        }

        @Override
        public void onHolder(ViewHolder holder, BaseReadHistory history, int position) {
            // Every row gets the same localised "continue reading" label. Only the cover, name and
            // description come from the entry.
            MyGlide.GlideImageNoSize(activity, history.getCover(), holder.cover);
            holder.name.setText(history.getName());
            holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.desc.setText(history.getDescription());
            holder.goOn.setText(LanguageUtil.getString(activity, R.string.ReadHistoryFragment_goon_read));
            // The listener captures this row's entry, so a tap opens the item bound at that
            // moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHistory(history);
                }
            });
        }

        class ViewHolder extends BaseRecViewHolder {
            ImageView cover;
            TextView name;
            TextView desc;
            TextView goOn;

            ViewHolder(View view) {
                super(view);
                cover = view.findViewById(R.id.item_read_history_cover);
                name = view.findViewById(R.id.item_read_history_name);
                desc = view.findViewById(R.id.item_read_history_desc);
                goOn = view.findViewById(R.id.item_read_history_goon);
            }
        }
    }
}
