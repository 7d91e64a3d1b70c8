/*
 * Reads one chapter of a comic at a time, showing its images top to bottom in a RecyclerView.
 * initData fetches the catalog, falling back to chapters stored locally, and openCurrent opens the
 * chapter recorded on the Comic passed in "baseComic". openChapter is the single entry for loading
 * a chapter: it sets currentChapter and fetches the images. It then shows the purchase layout for
 * preview chapters, saves the reading record and loads danmaku. Pull-down, pull-up, the menu
 * buttons and the catalog dialog all end in openChapter, and a single tap toggles the top and
 * bottom menus.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.model.BaseComicImage;
import com.syravan.module.model.Comic;
import com.syravan.module.model.ComicChapter;
import com.syravan.module.model.ComicChapter_;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ShelfOperationUtil;
import com.syravan.module.ui.view.comiclookview.SComicRecyclerView;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 看漫画：一话的图片竖向排列，下拉上一话、上拉下一话，点击显示菜单；试看的章节可购买；弹幕
 */
@SuppressLint("NonConstantResourceId")
public class ComicLookActivity extends BaseActivity {

    /**
     * These public views are never assigned in this class, so they must be set before initView
     * runs, which uses them directly.
     */
    public FrameLayout layout;
    public SmartRefreshLayout refreshLayout;
    public SComicRecyclerView recyclerView;
    public LinearLayout noneLayout;
    public RelativeLayout topMenuLayout;
    public LinearLayout bottomMenuLayout;
    public View activity_comiclook_share;
    public RelativeLayout zhiqingLayout;
    public AVLoadingIndicatorView avLoadingIndicatorView;
    public RelativeLayout activity_comiclook_lording;
    public ImageView lordingImage;
    public DanmakuView comicLookDanmuView;
    /**
     * noneTexts indices 0 and 1 hold the error message and the retry label, and menuImgList index
     * 1 is the collect icon. menuTvList indices 0 and 1 both show the chapter title.
     */
    public List<TextView> noneTexts;
    public List<ImageView> menuImgList;
    public List<TextView> menuTvList;

    private Comic comic;
    /**
     * Replaced wholesale by the server list or by the locally sorted list, and every chapter
     * lookup goes through it.
     */
    private List<ComicChapter> chapterList = new ArrayList<>();
    /**
     * Set at the start of openChapter, before its request returns, so a response can tell whether
     * its chapter is still the one wanted.
     */
    private ComicChapter currentChapter;
    private final List<BaseComicImage> imageList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private boolean isShowMenu;
    /**
     * Persisted under "comic_danmu" with a default of true. When it is false, no danmaku are
     * fetched and the view is hidden.
     */
    private boolean isShowDanmu;
    private DanmakuContext danmakuContext;

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_comic_look;
    }

    @Override
    public void initView() {
        // The activity must be started with a Comic under "baseComic", as ComicInfoActivity does,
        // because comic is dereferenced here and throughout.
        comic = (Comic) intent.getSerializableExtra("baseComic");
        isShowDanmu = ShareUitls.getBoolean(activity, "comic_danmu", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        imageAdapter = new ImageAdapter();
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setOnSingleTapListener(new SComicRecyclerView.OnSingleTapListener() {
            @Override
            public void onSingleTap(float x, float y) {
                showMenu(!isShowMenu);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The refresh indicator closes at once. Pulling down means the previous chapter,
                // and pulling up means the next.
                refreshLayout.finishRefresh(0);
                openNeighbour(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                refreshLayout.finishLoadMore();
                openNeighbour(true);
            }
        });
        zhiqingLayout.setVisibility(View.GONE);
        zhiqingLayout.findViewById(R.id.activity_comiclook_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying needs an open chapter and a true result from LoginUtils.goToLogin.
                if (currentChapter != null && LoginUtils.goToLogin(activity)) {
                    buyChapter(currentChapter);
                }
            }
        });
        noneTexts.get(0).setText("加载失败");
        noneTexts.get(1).setText("重试");
        // The icon reflects the collected state at entry, and getEvent changes it when the comic
        // is added.
        menuImgList.get(1).setImageResource(comic.is_collect == 1 ? R.mipmap.ic_shoucang_yes : R.mipmap.ic_shoucang);
        initDanmaku();
        showMenu(false);
    }

    private void initDanmaku() {
        danmakuContext = DanmakuContext.create();
        comicLookDanmuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                comicLookDanmuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        // The parser supplies no entries; everything shown is added later by loadDanmu, and
        // playback starts in prepared.
        comicLookDanmuView.prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        }, danmakuContext);
        comicLookDanmuView.setVisibility(isShowDanmu ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a view that was prepared and then paused is resumed, and onPause likewise skips an
        // unprepared view.
        if (comicLookDanmuView.isPrepared() && comicLookDanmuView.isPaused()) {
            comicLookDanmuView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (comicLookDanmuView.isPrepared()) {
            comicLookDanmuView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The danmaku view is released before the activity is torn down.
        comicLookDanmuView.release();
        super.onDestroy();
    }

    /**
     * 取目录，打开记录的章节
     */
    @Override
    public void initData() {
        // Also called again from the retry button when no chapter has been opened yet.
        showLoading(true);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comic.comic_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_catalog, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<ComicChapter> list = null;
                try {
                    list = gson.fromJson(new JSONObject(response).getString("chapter_list"),
                            new TypeToken<List<ComicChapter>>() {
                            }.getType());
                } catch (JSONException e) {
                }
                if (list != null && !list.isEmpty()) {
                    // Each chapter is stamped with comic_id before storing, so getLocalChapters
                    // can find them by that field later.
                    for (ComicChapter chapter : list) {
                        chapter.comic_id = comic.comic_id;
                    }
                    ObjectBoxUtils.addData(list, ComicChapter.class);
                    chapterList = list;
                } else {
                    // An empty or unparsable list falls back to stored chapters, and so does a
                    // failed request.
                    chapterList = getLocalChapters();
                }
                openCurrent();
            }

            @Override
            public void onErrorResponse(String ex) {
                chapterList = getLocalChapters();
                openCurrent();
            }
        });
    }

    @Override
    public void initInfo(String json) {
    }

    private List<ComicChapter> getLocalChapters() {
        List<ComicChapter> list = BWNApplicationLike.applicationLike.getBoxStore().boxFor(ComicChapter.class)
                .query().equal(ComicChapter_.comic_id, comic.comic_id).build().find();
        // Stored chapters come back sorted by display_order; for example, orders 3, 1, 2 become 1,
        // 2, 3.
        Collections.sort(list, new Comparator<ComicChapter>() {
            @Override
            public int compare(ComicChapter o1, ComicChapter o2) {
                return Integer.compare(o1.display_order, o2.display_order);
            }
        });
        return list;
    }

    private void openCurrent() {
        if (chapterList.isEmpty()) {
            showError();
            return;
        }
        // If current_chapter_id matches no chapter in the list, reading starts at the first entry.
        ComicChapter chapter = getChapter(comic.current_chapter_id);
        openChapter(chapter != null ? chapter : chapterList.get(0));
    }

    private ComicChapter getChapter(long chapterId) {
        // A linear search that returns the first chapter with that id, or null.
        for (ComicChapter chapter : chapterList) {
            if (chapter.chapter_id == chapterId) {
                return chapter;
            }
        }
        return null;
    }

    private void openNeighbour(boolean isNext) {
        if (currentChapter == null) {
            return;
        }
        // Neighbours come from the chapter's own next_chapter and last_chapter ids, not from its
        // position in the list. For example, on a chapter whose last_chapter is 0, pulling down
        // shows 已经是第一话了. An id missing from chapterList gives the same message.
        long id = isNext ? currentChapter.next_chapter : currentChapter.last_chapter;
        ComicChapter chapter = id == 0 ? null : getChapter(id);
        if (chapter == null) {
            MyToash.ToashError(activity, isNext ? "已经是最后一话了" : "已经是第一话了");
            return;
        }
        openChapter(chapter);
    }

    /**
     * 取一话的图片
     */
    private void openChapter(ComicChapter chapter) {
        // Set before the request, so responses for chapters opened earlier are dropped below.
        currentChapter = chapter;
        showLoading(true);
        menuTvList.get(0).setText(chapter.chapter_title);
        menuTvList.get(1).setText(chapter.chapter_title);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comic.comic_id + "");
        params.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_chapter, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // A reference comparison: a response counts only if currentChapter is still this
                // same object.
                if (currentChapter != chapter) {
                    return;
                }
                List<BaseComicImage> images = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The response's is_preview overwrites the chapter's flag, and the old value
                    // is kept when the field is absent.
                    chapter.is_preview = jsonObject.optInt("is_preview", chapter.is_preview);
                    images = gson.fromJson(jsonObject.getString("image_list"), new TypeToken<List<BaseComicImage>>() {
                    }.getType());
                } catch (JSONException e) {
                }
                // A missing image_list key or a null list shows the error layout and leaves the
                // old images in place.
                if (images == null) {
                    showError();
                    return;
                }
                imageList.clear();
                for (BaseComicImage image : images) {
                    image.comic_id = comic.comic_id;
                    image.chapter_id = chapter.chapter_id;
                    imageList.add(image);
                }
                imageAdapter.notifyDataSetChanged();
                // Each new chapter starts at its first image.
                recyclerView.scrollToPosition(0);
                showLoading(false);
                noneLayout.setVisibility(View.GONE);
                zhiqingLayout.setVisibility(chapter.is_preview == 1 ? View.VISIBLE : View.GONE);
                // The reading record and the danmaku follow only a successful image load.
                saveRecord(chapter);
                loadDanmu(chapter);
            }

            @Override
            public void onErrorResponse(String ex) {
                showError();
            }
        });
    }

    /**
     * 记录读到的章节
     */
    private void saveRecord(ComicChapter chapter) {
        // The local record is updated first, and the result of the server log is ignored either
        // way. is_read of 1 is what makes ComicInfoActivity label its button 继续阅读.
        comic.current_chapter_id = chapter.chapter_id;
        comic.current_display_order = chapter.display_order;
        comic.current_chapter_name = chapter.chapter_title;
        comic.is_read = 1;
        ObjectBoxUtils.addData(comic, Comic.class);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comic.comic_id + "");
        params.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_read_log_add, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * 本话的弹幕
     */
    private void loadDanmu(ComicChapter chapter) {
        if (!isShowDanmu) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comic.comic_id + "");
        params.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_tucao, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        // Each entry scrolls right to left, spaced 800 ms apart from the view's
                        // current time: entry 0 now, entry 1 at +800 ms, entry 2 at +1600 ms.
                        // Entries added before a parse error stay on screen.
                        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                        danmaku.text = array.getJSONObject(i).optString("content");
                        danmaku.padding = 5;
                        danmaku.textSize = 40f;
                        danmaku.textColor = Color.WHITE;
                        danmaku.setTime(comicLookDanmuView.getCurrentTime() + i * 800L);
                        comicLookDanmuView.addDanmaku(danmaku);
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * 购买试看的一话，金币不足时去充值
     */
    private void buyChapter(ComicChapter chapter) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comic.comic_id + "");
        params.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_buy_buy, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, getString(R.string.ReadActivity_buysuccess));
                // Reloading the chapter re-reads is_preview, which decides whether the purchase
                // layout stays.
                openChapter(chapter);
            }

            @Override
            public void onErrorResponse(String ex) {
                // Only the error string "802" opens BuyGlodActivity with RechargeType gold; any
                // other failure is silent.
                if ("802".equals(ex)) {
                    Intent buyIntent = new Intent(activity, BuyGlodActivity.class);
                    buyIntent.putExtra("RechargeType", "gold");
                    startActivity(buyIntent);
                }
            }
        });
    }

    private void showLoading(boolean isLoading) {
        activity_comiclook_lording.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        avLoadingIndicatorView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void showError() {
        showLoading(false);
        noneLayout.setVisibility(View.VISIBLE);
    }

    private void showMenu(boolean isShow) {
        // Kept in step with the visibility so a single tap can flip it.
        isShowMenu = isShow;
        topMenuLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        bottomMenuLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void getEvent(View view) {
        // Dispatches clicks by view id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.activity_comiclook_head_back:
                finish();
                break;
            case R.id.activity_comiclook_shoucang:
                // Collecting happens only once; later taps do nothing.
                if (comic.is_collect != 1) {
                    comic.is_collect = 1;
                    ObjectBoxUtils.addData(comic, Comic.class);
                    ShelfOperationUtil.addBeanIntoShelf(activity, 1, comic.comic_id + "", true, false, null);
                    menuImgList.get(1).setImageResource(R.mipmap.ic_shoucang_yes);
                    MyToash.ToashSuccess(activity, "已加入书架");
                }
                break;
            case R.id.activity_comiclook_dingbu:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.activity_comiclook_shangyihua_layout:
                openNeighbour(false);
                break;
            case R.id.activity_comiclook_xiayihua_layout:
                openNeighbour(true);
                break;
            case R.id.activity_comiclook_set:
                // The choice is saved, and when danmaku are turned on, those for the open chapter
                // are fetched again.
                isShowDanmu = !isShowDanmu;
                ShareUitls.putBoolean(activity, "comic_danmu", isShowDanmu);
                comicLookDanmuView.setVisibility(isShowDanmu ? View.VISIBLE : View.GONE);
                MyToash.ToashSuccess(activity, isShowDanmu ? "弹幕已打开" : "弹幕已关闭");
                if (isShowDanmu && currentChapter != null) {
                    loadDanmu(currentChapter);
                }
                break;
            case R.id.activity_comiclook_quanji:
                showCatalog();
                break;
            case R.id.activity_comiclook_share:
                // Sharing needs a true result from LoginUtils.goToLogin and sends the comic name
                // as plain text through a chooser.
                if (LoginUtils.goToLogin(activity)) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, comic.name);
                    startActivity(Intent.createChooser(shareIntent, "分享"));
                }
                break;
            case R.id.fragment_option_noresult_try:
            case R.id.fragment_option_noresult:
                noneLayout.setVisibility(View.GONE);
                // Retry reloads the open chapter, or the whole catalog when no chapter has been
                // opened.
                if (currentChapter != null) {
                    openChapter(currentChapter);
                } else {
                    initData();
                }
                break;
            case R.id.activity_comiclook_foot:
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
        // Dialog rows follow chapterList order, so the tapped index maps straight to a chapter.
        new AlertDialog.Builder(activity).setTitle("全集").setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openChapter(chapterList.get(which));
            }
        }).show();
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(activity);
            // Full width with wrap-content height; adjustViewBounds lets each image's height
            // follow its aspect ratio.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row loads one BaseComicImage, and there is one row per image in the current
            // chapter.
            MyGlide.GlideImage(activity, imageList.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }
    }
}
