/*
 * Shows a comic's detail screen for the id in the "comic_id" extra. initData fires two independent
 * requests: one for the info, which initInfo parses, and one for the catalog, which fills
 * chapterList for CatalogAdapter. initInfo fills the header, merges in locally stored reading
 * state and creates the comment fragment once. The two tabs switch between the comment container
 * and the catalog list. The shelf button writes the local record and notifies ShelfOperationUtil,
 * and reading starts in ComicLookActivity with the Comic passed as "baseComic".
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.model.Comic;
import com.syravan.module.model.ComicChapter;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.fragment.ComicInfoCommentFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ShelfOperationUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 漫画详情：简介和评论、目录，加入书架，开始阅读
 */
public class ComicInfoActivity extends BaseActivity {

    /**
     * Defaults to 0 when the extra is missing; it is used for both requests and for the local
     * lookup.
     */
    private long comicId;
    /**
     * Null until initInfo parses a response; addShelf and openLook do nothing before then.
     */
    private Comic comic;
    private ImageView coverImage;
    private TextView nameTv;
    private TextView authorTv;
    private TextView infoTab;
    private TextView catalogTab;
    private TextView addShelfTv;
    private TextView startTv;
    private RecyclerView catalogRecyclerView;
    private View infoContainer;
    /**
     * Final and refilled in place, so the adapter always reads this same list.
     */
    private final List<ComicChapter> chapterList = new ArrayList<>();
    private CatalogAdapter catalogAdapter;
    private ComicInfoCommentFragment commentFragment;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_comic_info;
    }

    @Override
    public void initView() {
        titleView.setText("漫画详情");
        comicId = intent.getLongExtra("comic_id", 0);
        coverImage = findViewById(R.id.activity_comic_info_cover);
        nameTv = findViewById(R.id.activity_comic_info_name);
        authorTv = findViewById(R.id.activity_comic_info_author);
        infoTab = findViewById(R.id.activity_comic_info_info_tab);
        catalogTab = findViewById(R.id.activity_comic_info_catalog_tab);
        addShelfTv = findViewById(R.id.activity_comic_info_add_shelf);
        startTv = findViewById(R.id.activity_comic_info_start);
        infoContainer = findViewById(R.id.activity_comic_info_container);
        catalogRecyclerView = findViewById(R.id.activity_comic_info_catalog);
        catalogRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        catalogRecyclerView.setNestedScrollingEnabled(false);
        catalogAdapter = new CatalogAdapter();
        catalogRecyclerView.setAdapter(catalogAdapter);
        infoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        catalogTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        addShelfTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShelf();
            }
        });
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null keeps the chapter already recorded on comic.
                openLook(null);
            }
        });
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comicId + "");
        // The info response goes to the inherited responseListener, while the catalog response
        // below is handled inline. The two may arrive in either order.
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_info, params.generateParamsJson(), responseListener);
        ReaderParams catalogParams = new ReaderParams(activity);
        catalogParams.putExtraParams("comic_id", comicId + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_catalog, catalogParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    List<ComicChapter> list = gson.fromJson(new JSONObject(response).getString("chapter_list"),
                            new TypeToken<List<ComicChapter>>() {
                            }.getType());
                    // The list is replaced only when parsing yields one. A missing "chapter_list"
                    // key throws JSONException, which is swallowed, and request errors also leave
                    // the old list shown.
                    if (list != null) {
                        chapterList.clear();
                        chapterList.addAll(list);
                        catalogAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Comic info;
        try {
            info = gson.fromJson(new JSONObject(json).getString("comic"), Comic.class);
        } catch (JSONException e) {
            return;
        }
        // Server fields win except the four reading-state fields, which are copied from the local
        // record. For example, a local is_collect of 1 and current_chapter_id of 57 survive the
        // merge, so the button reads 已在书架 and reading resumes at chapter 57. Without a local
        // record nothing is stored here and the server's values stand.
        Comic local = ObjectBoxUtils.getComic(comicId);
        if (local != null) {
            info.is_collect = local.is_collect;
            info.current_chapter_id = local.current_chapter_id;
            info.current_display_order = local.current_display_order;
            info.is_read = local.is_read;
            ObjectBoxUtils.addData(info, Comic.class);
        }
        comic = info;
        MyGlide.GlideImageNoSize(activity, comic.vertical_cover, coverImage);
        nameTv.setText(comic.name);
        authorTv.setText(comic.author);
        refreshButtons();
        // Later calls refresh the header and buttons but never replace the fragment or reset the
        // tab. commitAllowingStateLoss lets the commit go through even if the response lands after
        // state was saved.
        if (commentFragment == null) {
            commentFragment = new ComicInfoCommentFragment(comic);
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_comic_info_container, commentFragment).commitAllowingStateLoss();
            showTab(true);
        }
    }

    private void refreshButtons() {
        // Only is_collect == 1 counts as collected; any other value leaves the button enabled.
        addShelfTv.setText(comic.is_collect == 1 ? "已在书架" : "加入书架");
        addShelfTv.setEnabled(comic.is_collect != 1);
        startTv.setText(comic.is_read == 1 ? "继续阅读" : "开始阅读");
    }

    private void showTab(boolean isInfo) {
        int mainColor = ContextCompat.getColor(activity, R.color.main_color);
        infoTab.setTextColor(isInfo ? mainColor : ColorsUtil.getFontWhiteOrBlackColor(activity));
        catalogTab.setTextColor(!isInfo ? mainColor : ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The info tab shows the comment container and the catalog tab shows the list, so exactly
        // one of the two is visible.
        infoContainer.setVisibility(isInfo ? View.VISIBLE : View.GONE);
        catalogRecyclerView.setVisibility(isInfo ? View.GONE : View.VISIBLE);
    }

    private void addShelf() {
        // The early return makes a second tap a no-op, so the shelf is notified only once.
        if (comic == null || comic.is_collect == 1) {
            return;
        }
        comic.is_collect = 1;
        // Stored even when no local record existed before, so the next initInfo merge finds it.
        ObjectBoxUtils.addData(comic, Comic.class);
        ShelfOperationUtil.addBeanIntoShelf(activity, 1, comic.comic_id + "", true, false, null);
        MyToash.ToashSuccess(activity, "已加入书架");
        refreshButtons();
    }

    /**
     * 从记录的章节（或选中的章节）开始看
     */
    private void openLook(ComicChapter chapter) {
        if (comic == null) {
            return;
        }
        // The chosen chapter is set on comic only in memory, and ComicLookActivity opens whatever
        // current_chapter_id says.
        if (chapter != null) {
            comic.current_chapter_id = chapter.chapter_id;
            comic.current_display_order = chapter.display_order;
        }
        Intent lookIntent = new Intent(activity, ComicLookActivity.class);
        lookIntent.putExtra("baseComic", comic);
        startActivity(lookIntent);
    }

    private class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_book_catalog, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ComicChapter chapter = chapterList.get(position);
            TextView title = holder.itemView.findViewById(R.id.item_book_catalog_title);
            TextView status = holder.itemView.findViewById(R.id.item_book_catalog_status);
            title.setText(chapter.chapter_title);
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // Preview chapters show VIP when is_vip is 1 and 付费 otherwise; other chapters show
            // their updated_at text.
            status.setText(chapter.is_preview == 1 ? (chapter.is_vip == 1 ? "VIP" : "付费") : chapter.updated_at);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reader at the tapped chapter through the same path as the start
                    // button.
                    openLook(chapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return chapterList.size();
        }
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme, the title bar and the background color.
        activity.setTheme(SystemUtil.getTheme(activity));
        updateTitleBar(activity);
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }
}
