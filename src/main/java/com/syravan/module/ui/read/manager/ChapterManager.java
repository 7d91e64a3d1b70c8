/*
 * Process-wide singleton that holds the book being read, its chapter list and the current chapter,
 * shared by the reader and the catalogue. Opening a book loads the locally stored chapters. When
 * online, it also fetches the server catalogue, merges and saves it, then downloads the current
 * chapter's text if needed before starting ReadActivity. Chapter text lives in files whose paths
 * are saved on the chapter records, and notfindChapter reports through a callback whether that
 * text is available. Purchases go through purchaseSingleChapter, which passes the bought ids to
 * its listener.
 */
package com.syravan.module.ui.read.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.RefreshCatalogChapterList;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.BookChapter_;
import com.syravan.module.model.GetBookChapterList;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.page.PageLoader;
import com.syravan.module.ui.read.page.TxtPage;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 小说章节管理：目录、章节内容下载和本地缓存、单章购买、打开阅读器
 */
public class ChapterManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ChapterManager chapterManager;

    /**
     * 正在阅读的书
     */
    public Book baseBook;
    /**
     * 当前书的目录（阅读器和目录页共用这一个列表）
     */
    public List<BookChapter> mChapterList = new ArrayList<>();
    /**
     * 当前阅读的章节
     */
    public BookChapter mCurrentChapter;
    /**
     * 是否正在获取目录
     */
    public boolean IsGetChapter;
    /**
     * Called when the catalogue refresh in openBook finishes, with the chosen current chapter;
     * only one listener is kept, and a later set replaces it.
     */
    private GetChapterInterface getChapterInterface;

    public static ChapterManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two threads from both creating it.
        if (chapterManager == null) {
            synchronized (ChapterManager.class) {
                if (chapterManager == null) {
                    chapterManager = new ChapterManager();
                }
            }
        }
        return chapterManager;
    }

    public interface OnPurchaseListener {
        void purchaseSuc(long[] chapter_ids);
    }

    public interface DownChapter {
        void success(List<BookChapter> chapterList);

        void fail();
    }

    public interface GetChapterInterface {
        void getChapterOver(BookChapter bookChapter);
    }

    public interface ChapterDownload {
        void finish(boolean isLoader);
    }

    public void setGetChapterInterface(GetChapterInterface getChapterInterface) {
        this.getChapterInterface = getChapterInterface;
    }

    /**
     * 设置当前的书和章节（阅读器从 intent 恢复时），目录从本地读取
     */
    public void updataBook(Book book, BookChapter chapter) {
        // The list is reloaded from storage only when the book changes; for the same book_id the
        // existing list, possibly a merged server catalogue, is kept.
        if (baseBook == null || baseBook.book_id != book.book_id) {
            mChapterList.clear();
            mChapterList.addAll(getLocalChapters(book.book_id));
        }
        baseBook = book;
        // A null chapter leaves the previous current chapter in place.
        if (chapter != null) {
            mCurrentChapter = chapter;
        }
    }

    /**
     * 打开一本书：取目录，下载当前章节，进入阅读器
     */
    public void openBook(Activity activity, Book book) {
        baseBook = book;
        mCurrentChapter = null;
        // The book is stored only once; an existing record with the same id is not overwritten
        // here.
        if (ObjectBoxUtils.getBook(book.book_id) == null) {
            ObjectBoxUtils.addData(book, Book.class);
        }
        // The local chapters fill the shared list immediately, so it is usable before, or without,
        // a network reply.
        List<BookChapter> localList = getLocalChapters(book.book_id);
        mChapterList.clear();
        mChapterList.addAll(localList);
        if (InternetUtils.internet(activity)) {
            IsGetChapter = true;
            WaitDialogUtils.showDialog(activity, 1);
            getChapterCatalog(activity, book.book_id, localList, new GetBookChapterList() {
                @Override
                public void getBookChapterList(List<BookChapter> chapterList) {
                    WaitDialogUtils.dismissDialog();
                    IsGetChapter = false;
                    // Another book was opened while this request was pending, so this result is
                    // dropped rather than overwriting the newer book's list. The check is by
                    // object identity, so a different Book object with the same id also counts as
                    // a change.
                    if (baseBook != book) {
                        return;
                    }
                    mChapterList.clear();
                    mChapterList.addAll(chapterList);
                    EventBus.getDefault().post(new RefreshCatalogChapterList(book, mChapterList));
                    startRead(activity, book);
                    if (getChapterInterface != null) {
                        getChapterInterface.getChapterOver(mCurrentChapter);
                    }
                }
            });
        } else if (!localList.isEmpty()) {
            startRead(activity, book);
        } else {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.splashactivity_nonet));
        }
    }

    /**
     * 找到书记录的章节，下载后进入阅读器
     */
    private void startRead(Activity activity, Book book) {
        if (mChapterList.isEmpty()) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.chapterupdateing));
            return;
        }
        // A current_chapter_id that is 0 or not found falls back to the first chapter, index 0 in
        // display order.
        BookChapter chapter = getChapter(book.current_chapter_id);
        if (chapter == null) {
            chapter = mChapterList.get(0);
        }
        mCurrentChapter = chapter;
        final BookChapter current = chapter;
        notfindChapter(current, new ChapterDownload() {
            @Override
            public void finish(boolean isLoader) {
                // The download can finish after the calling screen has closed; in that case no
                // reader is started.
                if (activity.isFinishing()) {
                    return;
                }
                // 下载失败也进入阅读器，由阅读页显示重试
                Intent intent = new Intent(activity, ReadActivity.class);
                intent.putExtra("baseBook", book);
                intent.putExtra("mCurrentChapter", current);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 打开某一章：需要时先下载，再交给阅读器显示
     */
    public void openCurrentChapter(Activity activity, boolean isLoader, BookChapter chapter, PageLoader pageLoader) {
        if (chapter == null || pageLoader == null) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.chapterupdateing));
            return;
        }
        // isLoader hands the shared list object itself to the page loader, so later changes to
        // mChapterList are visible there.
        if (isLoader) {
            pageLoader.mChapterList = mChapterList;
        }
        mCurrentChapter = chapter;
        // The chapter is opened whether or not the download succeeded; the loaded flag is ignored
        // here.
        notfindChapter(chapter, new ChapterDownload() {
            @Override
            public void finish(boolean loaded) {
                pageLoader.openChapter(chapter);
            }
        });
    }

    /**
     * 按id找章节，先找当前目录，再找本地数据库
     */
    public BookChapter getChapter(long chapterId) {
        // A match in the current list wins over the database, so the in-memory object with its
        // current fields is returned.
        for (BookChapter chapter : mChapterList) {
            if (chapter.chapter_id == chapterId) {
                return chapter;
            }
        }
        // Id 0 is never looked up in the store; it yields null when it is not in the list.
        if (chapterId == 0) {
            return null;
        }
        return ObjectBoxUtils.getBookChapter(chapterId);
    }

    /**
     * 阅读位置（章节正文中的字数位置）所在的页
     */
    public int getReadPosition(int coordinate, List<TxtPage> pages) {
        // Picks the page with the greatest coordinate not above the given one, skipping pages with
        // pageStyle 2; on equal coordinates the first such page wins. For example, starts 0, 300
        // and 650 with coordinate 400 give index 1. A coordinate below every start, or an empty
        // list, gives 0.
        int position = -1;
        for (int i = 0; i < pages.size(); i++) {
            TxtPage page = pages.get(i);
            if (page.pageStyle == 2) {
                continue;
            }
            if (page.coordinate <= coordinate && (position == -1 || page.coordinate > pages.get(position).coordinate)) {
                position = i;
            }
        }
        return Math.max(position, 0);
    }

    /**
     * 购买章节，金币不足时打开充值页
     *
     * @param num 批量购买的章节数，-1 为单章
     */
    public void purchaseSingleChapter(Activity activity, String url, long bookId, String chapterIds, int num, OnPurchaseListener listener) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId + "");
        params.putExtraParams("chapter_id", chapterIds);
        // Any num of 0 or below, such as -1 for a single chapter, leaves num out of the request.
        if (num > 0) {
            params.putExtraParams("num", num + "");
        }
        WaitDialogUtils.showDialog(activity, 1);
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // The bought ids come from the response's chapter_ids. When that array is missing
                // or malformed, the requested chapterIds string is split on commas instead, so
                // "12, 13" gives [12, 13].
                long[] ids = null;
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("chapter_ids");
                    ids = new long[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        ids[i] = array.getLong(i);
                    }
                } catch (JSONException e) {
                    String[] strings = chapterIds.split(",");
                    ids = new long[strings.length];
                    for (int i = 0; i < strings.length; i++) {
                        ids[i] = Long.parseLong(strings[i].trim());
                    }
                }
                if (listener != null) {
                    listener.purchaseSuc(ids);
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                // 802：金币不足，去充值
                if ("802".equals(ex)) {
                    // The first requested id picks the chapter whose price and record go to the
                    // recharge screen; other error codes only close the wait dialog.
                    BookChapter chapter = getChapter(Long.parseLong(chapterIds.split(",")[0].trim()));
                    Intent intent = new Intent(activity, BuyGlodActivity.class);
                    intent.putExtra("rewardvideo", 1);
                    intent.putExtra("chapterType", 1);
                    if (chapter != null) {
                        intent.putExtra("ChapterPrice", chapter.chapter_price);
                        intent.putExtra("BookChapter", chapter);
                    }
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 重新获取一本书的完整目录
     */
    public static void downChapter(Activity activity, long bookId, DownChapter downChapter) {
        // The local chapters are passed along so the server list can be merged with them, and they
        // are returned as-is when the request fails.
        getChapterCatalog(activity, bookId, getLocalChapters(bookId), new GetBookChapterList() {
            @Override
            public void getBookChapterList(List<BookChapter> chapterList) {
                // The result can be empty only when both the server and the local lists are empty,
                // and that case counts as failure.
                if (chapterList.isEmpty()) {
                    downChapter.fail();
                } else {
                    downChapter.success(new ArrayList<>(chapterList));
                }
            }
        });
    }

    /**
     * 章节内容不在本地时下载，isLoader 表示内容是否可用
     */
    public static void notfindChapter(BookChapter chapter, ChapterDownload chapterDownload) {
        // finish(true) means the text file is ready to read; false covers a null chapter, no
        // activity, no network, a failed request or an unreadable response.
        if (chapter == null) {
            chapterDownload.finish(false);
            return;
        }
        // Both the FileManager check and a direct check of the saved chapter_path must pass, so a
        // record whose path is null or whose file was removed is downloaded again.
        if (FileManager.isExistBookTxtPath(chapter) && chapter.chapter_path != null && new File(chapter.chapter_path).exists()) {
            chapterDownload.finish(true);
            return;
        }
        // The request needs an activity as its context, taken from the application; without one
        // nothing is downloaded.
        Activity activity = BWNApplicationLike.applicationLike.getActivity();
        if (activity == null || !InternetUtils.internet(activity)) {
            chapterDownload.finish(false);
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", chapter.book_id + "");
        params.putExtraParams("chapter_id", chapter.chapter_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.chapter_text, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.getString("content");
                    // optInt and optString keep the chapter's current value when the response
                    // lacks that key.
                    chapter.is_preview = jsonObject.optInt("is_preview", chapter.is_preview);
                    chapter.update_time = jsonObject.optString("update_time", chapter.update_time);
                    String path = FileManager.getBookTxtPath(chapter);
                    File file = new File(path);
                    // Any older file at the same path is removed before the new content is
                    // written.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileManager.createFile(path, content.getBytes("UTF-8"));
                    chapter.chapter_path = path;
                    // The record is saved with its new path, so the next call finds the file
                    // locally without a request.
                    ObjectBoxUtils.addData(chapter, BookChapter.class);
                    // Reports true only if the file exists after writing.
                    chapterDownload.finish(file.exists());
                } catch (Exception e) {
                    chapterDownload.finish(false);
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                chapterDownload.finish(false);
            }
        });
    }

    /**
     * 本地保存的目录，按顺序排列
     */
    private static List<BookChapter> getLocalChapters(long bookId) {
        // ObjectBox query on book_id, then sorted by display_order ascending, so index 0 is the
        // lowest display_order.
        List<BookChapter> list = BWNApplicationLike.applicationLike.getBoxStore().boxFor(BookChapter.class)
                .query().equal(BookChapter_.book_id, bookId).build().find();
        Collections.sort(list, new Comparator<BookChapter>() {
            @Override
            public int compare(BookChapter o1, BookChapter o2) {
                return Integer.compare(o1.display_order, o2.display_order);
            }
        });
        return list;
    }

    /**
     * 从服务器取目录，和本地的合并（保留本地的阅读位置和文件）后保存；失败时返回本地目录
     */
    private static void getChapterCatalog(Activity activity, long bookId, List<BookChapter> localList, GetBookChapterList callback) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.mChapterCatalogUrl, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<BookChapter> dataList = null;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        String list = new JSONObject(response).getString("chapter_list");
                        dataList = HttpUtils.getGson().fromJson(list, new TypeToken<List<BookChapter>>() {
                        }.getType());
                    } catch (JSONException e) {
                    }
                }
                // An empty response, JSON without chapter_list, or an empty server list all fall
                // back to the local list unchanged.
                if (dataList == null || dataList.isEmpty()) {
                    callback.getBookChapterList(localList);
                    return;
                }
                // Each server chapter takes PagePos and chapter_path from the local chapter with
                // the same id, so reading position and downloaded text survive a refresh. The scan
                // compares every server chapter against the local list.
                for (BookChapter chapter : dataList) {
                    // book_id is set on every server chapter because stored chapters are later
                    // queried by it.
                    chapter.book_id = bookId;
                    for (BookChapter local : localList) {
                        if (local.chapter_id == chapter.chapter_id) {
                            chapter.PagePos = local.PagePos;
                            chapter.chapter_path = local.chapter_path;
                            break;
                        }
                    }
                }
                // The merged list is saved before the callback, so getLocalChapters returns these
                // records from then on.
                ObjectBoxUtils.addData(dataList, BookChapter.class);
                callback.getBookChapterList(dataList);
            }

            @Override
            public void onErrorResponse(String ex) {
                // On a network error the caller gets the local list, which may be empty.
                callback.getBookChapterList(localList);
            }
        });
    }
}
