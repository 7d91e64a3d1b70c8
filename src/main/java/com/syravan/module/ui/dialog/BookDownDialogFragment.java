/*
 * A bottom dialog offering chapter-download ranges for a book. The static getDownBookChapters
 * fetches the ranges from Api.DOWN_OPTION, marks those already stored in ObjectBox by file_name,
 * and hands the list to a callback that constructs this fragment with it. Tapping a range that is
 * neither downloaded nor downloading calls down. down fetches the chapters, writes each chapter's
 * text to a file, stores the chapters and the range in ObjectBox, and posts DownOver. The adapter
 * shares the same Downoption objects, so their flags are changed in place and the adapter is then
 * notified.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.DownOver;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.Downoption;
import com.syravan.module.model.Downoption_;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.adapter.BookDownDialogAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;

import io.objectbox.query.QueryBuilder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * 下载小说章节：服务器给出可选的下载范围（如后面 20 章），选中后下载章节内容到本地，离线可读
 */
@SuppressLint("NonConstantResourceId")
public class BookDownDialogFragment extends BaseDialogFragment {

    public LinearLayout bookDownBgLayout;
    public RelativeLayout bookDownListLayout;
    public ListView bookDownList;

    private Book book;
    private BookChapter startChapter;
    private List<Downoption> downoptions;
    private BookDownDialogAdapter adapter;

    public interface OnGetDownOptions {
        void onOptions(List<Downoption> downoptions);
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment. It leaves book,
     * startChapter and downoptions unset.
     */
    public BookDownDialogFragment() {
    }

    /**
     * @param startChapter 从这一章开始的下载范围，为空时从书记录的章节开始
     */
    public BookDownDialogFragment(Activity activity, Book book, BookChapter startChapter, List<Downoption> downoptions) {
        super(Gravity.BOTTOM, (FragmentActivity) activity);
        this.book = book;
        this.startChapter = startChapter;
        this.downoptions = downoptions;
    }

    /**
     * 取下载的选项，已经下载过的标记出来
     */
    public static void getDownBookChapters(Activity activity, Book book, BookChapter startChapter, OnGetDownOptions onGetDownOptions) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", book.book_id + "");
        // Ranges start from startChapter when one is given, otherwise from the book's
        // current_chapter_id.
        params.putExtraParams("chapter_id", (startChapter != null ? startChapter.chapter_id : book.current_chapter_id) + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.DOWN_OPTION, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<Downoption> list = null;
                // An empty response or a JSONException leaves list null. The user then sees the
                // 暂无可下载的章节 toast and the callback is never called.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        list = HttpUtils.getGson().fromJson(new JSONObject(response).getString("down_option"),
                                new TypeToken<List<Downoption>>() {
                                }.getType());
                    } catch (JSONException e) {
                    }
                }
                if (list == null || list.isEmpty()) {
                    MyToash.ToashError(activity, "暂无可下载的章节");
                    return;
                }
                for (Downoption option : list) {
                    option.book_id = book.book_id;
                    // This key identifies a downloaded range. For example, book 12, s_chapter 300
                    // and down_num 20 give "12_300_20".
                    option.file_name = book.book_id + "_" + option.s_chapter + "_" + option.down_num;
                    // A range counts as downloaded if any stored Downoption has exactly this
                    // file_name, compared case-sensitively.
                    option.isdown = !BWNApplicationLike.applicationLike.getBoxStore().boxFor(Downoption.class)
                            .query().equal(Downoption_.file_name, option.file_name, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find().isEmpty();
                }
                onGetDownOptions.onOptions(list);
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_book_down;
    }

    @Override
    public void initView() {
        bookDownBgLayout.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 10, 10, 0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        adapter = new BookDownDialogAdapter(activity, downoptions);
        bookDownList.setAdapter(adapter);
        bookDownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes downoptions directly because the adapter was built on that
                // same list.
                Downoption option = downoptions.get(position);
                // Skipping finished or in-flight ranges prevents repeat downloads and duplicate
                // requests.
                if (!option.isdown && !option.isDowning) {
                    down(option);
                }
            }
        });
    }

    /**
     * 下载一个范围的章节内容，写入本地文件
     */
    private void down(Downoption option) {
        // The flag is set before the request goes out, so a second tap during the download is
        // ignored by the click guard.
        option.isDowning = true;
        adapter.notifyDataSetChanged();
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", book.book_id + "");
        params.putExtraParams("chapter_id", option.s_chapter + "");
        // Asks the server for down_num chapters starting at chapter s_chapter.
        params.putExtraParams("num", option.down_num + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.mChapterDownUrl, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Cleared on every response. If parsing fails, chapters stays null, the range
                // remains not downloaded and can be tapped again, and no toast appears.
                option.isDowning = false;
                List<BookChapter> chapters = null;
                try {
                    chapters = HttpUtils.getGson().fromJson(new JSONObject(response).getString("chapter_list"),
                            new TypeToken<List<BookChapter>>() {
                            }.getType());
                } catch (JSONException e) {
                }
                if (chapters != null) {
                    for (BookChapter chapter : chapters) {
                        // If the chapter is already stored, the new preview flag, update time and
                        // text are copied onto the stored record, and that record is saved
                        // instead. This keeps its other fields and its ObjectBox identity.
                        BookChapter local = ObjectBoxUtils.getBookChapter(chapter.chapter_id);
                        if (local != null) {
                            local.is_preview = chapter.is_preview;
                            local.update_time = chapter.update_time;
                            local.chapter_text = chapter.chapter_text;
                            chapter = local;
                        }
                        // book_id is set before the file path is computed and the chapter is
                        // saved.
                        chapter.book_id = book.book_id;
                        String path = FileManager.getBookTxtPath(chapter);
                        File file = new File(path);
                        // Any old file is removed first, so createFile writes the new content
                        // fresh.
                        if (file.exists()) {
                            file.delete();
                        }
                        // A chapter with null text is written as an empty file.
                        String content = chapter.chapter_text == null ? "" : chapter.chapter_text;
                        FileManager.createFile(path, content.getBytes());
                        chapter.chapter_path = path;
                        // The text is cleared after writing, so the stored chapter row keeps only
                        // chapter_path and not the content.
                        chapter.chapter_text = null;
                        ObjectBoxUtils.addData(chapter, BookChapter.class);
                    }
                    // The range is marked done even if the list was empty. down_cunrrent_num
                    // records how many chapters arrived; 20 chapters received gives 20.
                    option.isdown = true;
                    option.downTime = System.currentTimeMillis();
                    option.down_cunrrent_num = chapters.size();
                    option.bookname = book.name;
                    option.cover = book.cover;
                    // Storing the range with its file_name is what lets getDownBookChapters mark
                    // it as downloaded next time.
                    ObjectBoxUtils.addData(option, Downoption.class);
                    // Notifies other listeners that a download finished.
                    EventBus.getDefault().post(new DownOver(0));
                    MyToash.ToashSuccess(activity, "下载完成");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(String ex) {
                // Clearing the flag on failure lets the user tap the range again to retry.
                option.isDowning = false;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    public void onBookDownDialog(View view) {
        // Only the download-manager button is handled. It opens BaseOptionActivity with OPTION 6,
        // productType 0 and the title 下载管理, then dismisses the dialog without the state-loss
        // check.
        if (view.getId() == R.id.dialog_book_down_manger) {
            Intent intent = new Intent(activity, BaseOptionActivity.class);
            intent.putExtra("OPTION", 6);
            intent.putExtra("productType", 0);
            intent.putExtra("title", "下载管理");
            startActivity(intent);
            dismissAllowingStateLoss();
        }
    }
}
