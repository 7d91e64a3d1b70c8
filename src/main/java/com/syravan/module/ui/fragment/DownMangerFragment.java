/*
 * Lists the locally stored download records (Downoption) from ObjectBox, one row per record,
 * grouped by book. initData rebuilds the rows with the most recently downloaded book first, then
 * updates the host's edit label, top-right view and empty state. setEdit toggles edit mode, which
 * shows a delete button on each row. A delete tap posts DownScrollCancleEdit, which delete()
 * receives on the main thread to remove the record and its unshared chapter files before
 * rebuilding. DownOver events for the same product also rebuild the list.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.DownOver;
import com.syravan.module.eventbus.DownScrollCancleEdit;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.Downoption;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;

import io.objectbox.Box;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 下载管理：本地保存的小说下载（Downoption）按书分组，一本书的第一行（showHead）带封面和书名，
 * 每行是一次下载的章节和进度，点击打开这本书阅读。
 * 顶栏"编辑"后每行可以删除（DownScrollCancleEdit）：删掉这次下载和只属于它的章节文件；有下载完成时（DownOver）刷新
 */
@SuppressLint("NonConstantResourceId")
public class DownMangerFragment extends BaseFragment {

    public SCRecyclerView publicRecycleview;
    public LinearLayout fragmentOptionNoresult;

    private int productType;
    /**
     * Owned by the host; this class only sets its text between "编辑" and the cancel string.
     */
    private TextView editText;//顶栏右侧的"编辑"
    /**
     * Owned by the host; hidden whenever there is nothing to edit.
     */
    private View topRightView;
    /**
     * Forced back to false when the list becomes empty, so deleting the last record leaves the
     * host showing "编辑".
     */
    private boolean isEdit;
    /**
     * Flattened rows in display order, shared with the adapter and rebuilt in place by initData.
     */
    private final List<Downoption> list = new ArrayList<>();
    private DownAdapter adapter;

    public DownMangerFragment() {
    }

    public DownMangerFragment(int productType, TextView editText, View topRightView) {
        this.productType = productType;
        this.editText = editText;
        this.topRightView = topRightView;
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        publicRecycleview = getView().findViewById(R.id.public_recycleview);
        fragmentOptionNoresult = getView().findViewById(R.id.fragment_option_noresult);
        ((TextView) getView().findViewById(R.id.fragment_option_noresult_text)).setText("暂无下载");
        setupRecyclerView(publicRecycleview, RecyclerView.VERTICAL, 0);
        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(false);
        adapter = new DownAdapter(list, activity);
        publicRecycleview.setAdapter(adapter);
    }

    /**
     * 最近下载的书在前，同一本书的下载排在一起
     */
    @Override
    public void initData() {
        List<Downoption> all = box().getAll();
        // Sorted newest downTime first, so the outer loop reaches each book through its newest
        // record.
        Collections.sort(all, (a, b) -> Long.compare(b.downTime, a.downTime));
        list.clear();
        Set<Long> books = new HashSet<>();
        for (Downoption option : all) {
            // Set.add is true only the first time a book is seen. For example, sorted records
            // A(t9), B(t7), A(t5) become rows A9, A5, B7, each group kept in sorted order.
            if (books.add(option.book_id)) {
                for (Downoption same : all) {
                    if (same.book_id == option.book_id) {
                        // Set on every record of the group: true only for the record that opened
                        // the group, its newest.
                        same.showHead = same == option;
                        list.add(same);
                    }
                }
            }
        }
        if (list.isEmpty()) {
            isEdit = false;
        }
        // Edit mode shows the localized cancel string, otherwise "编辑".
        editText.setText(isEdit ? LanguageUtil.getString(activity, R.string.app_cancle) : "编辑");
        topRightView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        fragmentOptionNoresult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initInfo(String json) {
    }

    private Box<Downoption> box() {
        // Looks up the Downoption box from the application's BoxStore on each call.
        return BWNApplicationLike.applicationLike.getBoxStore().boxFor(Downoption.class);
    }

    /**
     * 顶栏"编辑"/"取消"
     */
    public void setEdit() {
        // Flips the mode, then rebuilds so every row shows or hides its delete button.
        isEdit = !isEdit;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownOver downOver) {
        if (downOver.product == productType) {
            initData();
        }
    }

    /**
     * 删除一次下载，其他下载也包含的章节文件保留
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(DownScrollCancleEdit edit) {
        // Fetched before removal because its book_id and chapter range are needed after the record
        // is gone.
        Downoption option = box().get(edit.id);
        // Ignores events for another product type and for ids no longer stored, such as a second
        // event for an already removed record.
        if (edit.productType != productType || option == null) {
            return;
        }
        // Removed first so the scan below sees only the remaining records.
        box().remove(edit.id);
        // Union of chapter ids covered by the book's remaining downloads.
        Set<Long> kept = new HashSet<>();
        for (Downoption other : box().getAll()) {
            if (other.book_id == option.book_id) {
                kept.addAll(getChapterIds(other));
            }
        }
        for (long id : getChapterIds(option)) {
            BookChapter chapter = ObjectBoxUtils.getBookChapter(id);
            // A file is deleted only if no remaining download covers its chapter. For example,
            // removing a download of chapters 1–10 while another covers 6–15 deletes only the
            // files for 1–5.
            if (!kept.contains(id)) {
                new File(FileManager.getBookTxtPath(chapter)).delete();
            }
        }
        MyToash.ToashSuccess(activity, R.string.local_delete_Success);
        initData();
    }

    /**
     * 一次下载的章节：从 s_chapter 起的 down_num 章
     */
    private List<Long> getChapterIds(Downoption option) {
        List<Long> ids = new ArrayList<>();
        BookChapter chapter = ObjectBoxUtils.getBookChapter(option.s_chapter);
        // Follows next_chapter links from s_chapter until down_num ids are collected. It stops
        // early at a next_chapter of 0 or a chapter missing from the store. For example, down_num
        // 3 starting at 100 that links to 101 and 102 gives [100, 101, 102].
        while (chapter != null && ids.size() < option.down_num) {
            ids.add(chapter.chapter_id);
            chapter = chapter.next_chapter == 0 ? null : ObjectBoxUtils.getBookChapter(chapter.next_chapter);
        }
        return ids;
    }

    private void openBook(Downoption option) {
        // If the book is not stored, a Book is built from the download record, set to start at the
        // record's first chapter.
        Book book = ObjectBoxUtils.getBook(option.book_id);
        if (book == null) {
            book = new Book();
            book.book_id = option.book_id;
            book.name = option.bookname;
            book.cover = option.cover;
            book.current_chapter_id = option.s_chapter;
        }
        ChapterManager.getInstance().openBook(activity, book);
    }

    class DownAdapter extends BaseRecAdapter<Downoption, DownAdapter.ViewHolder> {

        DownAdapter(List<Downoption> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_down_manger));
        }

        @Override
        public void onHolder(ViewHolder holder, Downoption option, int position) {
            // Only a group's first row shows the cover and book name; the other rows of the same
            // book show just their label and progress.
            holder.head.setVisibility(option.showHead ? View.VISIBLE : View.GONE);
            if (option.showHead) {
                MyGlide.GlideImageNoSize(activity, option.cover, holder.cover);
                holder.bookName.setText(option.bookname);
                holder.bookName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            }
            holder.label.setText(option.label);
            holder.label.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // The bar's max is the chapter count of this download and its progress is the count
            // done, matching the "已下载 x/y 章" text.
            holder.progress.setMax(option.down_num);
            holder.progress.setProgress(option.down_cunrrent_num);
            holder.progressText.setText("已下载" + option.down_cunrrent_num + "/" + option.down_num + "章");
            holder.delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an event rather than deleting here; delete() handles it and filters by
                    // productType.
                    EventBus.getDefault().post(new DownScrollCancleEdit(productType, option.id));
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps do nothing in edit mode, so tapping to delete never opens the book.
                    if (!isEdit) {
                        openBook(option);
                    }
                }
            });
        }

        class ViewHolder extends BaseRecViewHolder {
            View head;
            ImageView cover;
            TextView bookName;
            TextView label;
            ProgressBar progress;
            TextView progressText;
            TextView delete;

            ViewHolder(View view) {
                super(view);
                head = view.findViewById(R.id.item_down_manger_head);
                cover = view.findViewById(R.id.item_down_manger_cover);
                bookName = view.findViewById(R.id.item_down_manger_bookname);
                label = view.findViewById(R.id.item_down_manger_label);
                progress = view.findViewById(R.id.item_down_manger_progress);
                progressText = view.findViewById(R.id.item_down_manger_progress_text);
                delete = view.findViewById(R.id.item_down_manger_delete);
            }
        }
    }
}
