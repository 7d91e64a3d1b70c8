/*
 * Shows a book's chapters. initData first shows any list ChapterManager already holds for the same
 * book, then replaces it with the result of ChapterManager.downChapter. setChapterList is the one
 * place the list is filled: it applies the chosen order, updates the empty hint and scrolls to the
 * chapter being read. The current chapter comes from the stored book when there is one, else from
 * the passed book, both for scrolling and for highlighting rows. Two EventBus handlers, run on the
 * main thread, reload the list or just redraw it.
 */
package com.syravan.module.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.BookCatalogMarkRefresh;
import com.syravan.module.eventbus.RefreshCatalogChapterList;
import com.syravan.module.eventbus.RefreshPageFactoryChapter;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 小说目录：点击章节从阅读页跳转，或从详情页开始阅读该章
 */
public class BookCatalogFragment extends BaseListFragment {

    private Book book;
    private boolean isFromBookRead;
    private final List<BookChapter> chapterList = new ArrayList<>();
    private CatalogAdapter catalogAdapter;
    /**
     * True means chapterList is held in reverse order; setReverse and setChapterList keep the list
     * in step with it.
     */
    private boolean isReverse;

    public BookCatalogFragment() {
    }

    /**
     * book must be non-null, since initData and getCurrentChapterId read its book_id.
     */
    public BookCatalogFragment(Book book, boolean isFromBookRead) {
        this.book = book;
        this.isFromBookRead = isFromBookRead;
    }

    @Override
    public void initView() {
        super.initView();
        catalogAdapter = new CatalogAdapter(chapterList, activity);
        recyclerView.setAdapter(catalogAdapter);
    }

    @Override
    public void initData() {
        ChapterManager chapterManager = ChapterManager.getInstance();
        // The cached list is shown only when it belongs to this same book and is not empty;
        // downChapter's result then replaces it.
        if (chapterManager.baseBook != null && chapterManager.baseBook.book_id == book.book_id
                && !chapterManager.mChapterList.isEmpty()) {
            setChapterList(chapterManager.mChapterList);
        }
        ChapterManager.downChapter(activity, book.book_id, new ChapterManager.DownChapter() {
            @Override
            public void success(List<BookChapter> list) {
                setChapterList(list);
            }

            @Override
            public void fail() {
                // A failure shows the empty hint only if nothing is shown yet, so a cached list
                // stays on screen after a failed fetch.
                if (chapterList.isEmpty()) {
                    setNoResult(true, "暂无目录");
                }
            }
        });
    }

    private void setChapterList(List<BookChapter> list) {
        // The source list is copied into chapterList, which the adapter shares, so later changes
        // to the source do not alter the display.
        chapterList.clear();
        chapterList.addAll(list);
        // Reversing the fresh copy keeps the order the user last chose.
        if (isReverse) {
            Collections.reverse(chapterList);
        }
        setNoResult(chapterList.isEmpty(), "暂无目录");
        catalogAdapter.notifyDataSetChanged();
        scrollToCurrent();
    }

    private void scrollToCurrent() {
        for (int i = 0; i < chapterList.size(); i++) {
            // getCurrentChapterId is called on every pass; a match is scrolled to the top with
            // offset 0, and no match leaves the position as it was.
            if (chapterList.get(i).chapter_id == getCurrentChapterId()) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    private long getCurrentChapterId() {
        Book local = ObjectBoxUtils.getBook(book.book_id);
        // Prefers the stored book's current_chapter_id, falling back to the passed book when none
        // is stored.
        return local != null ? local.current_chapter_id : book.current_chapter_id;
    }

    /**
     * 正序/倒序
     */
    public void setReverse(boolean isReverse) {
        // Reversing only on an actual change means repeated calls with the same value do not flip
        // the list back.
        if (this.isReverse != isReverse) {
            this.isReverse = isReverse;
            Collections.reverse(chapterList);
            catalogAdapter.notifyDataSetChanged();
        }
    }

    private void onChapterClick(BookChapter chapter) {
        if (isFromBookRead) {
            // The copy is put back into forward order before posting, so the receiver always gets
            // chapters in forward order whatever the display order.
            List<BookChapter> list = new ArrayList<>(chapterList);
            if (isReverse) {
                Collections.reverse(list);
            }
            EventBus.getDefault().post(new RefreshPageFactoryChapter(chapter, list));
            activity.finish();
        } else {
            Book local = ObjectBoxUtils.getBook(book.book_id);
            Book openBook = local != null ? local : book;
            // A chapter chosen here has its stored page position reset to 0, and the book's
            // current chapter is saved before openBook is called.
            openBook.current_chapter_id = chapter.chapter_id;
            chapter.PagePos = 0;
            ObjectBoxUtils.addData(chapter, BookChapter.class);
            ObjectBoxUtils.addData(openBook, Book.class);
            ChapterManager.getInstance().openBook(activity, openBook);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshCatalogChapterList refresh) {
        // Events for other books, or events without a list, are ignored.
        if (refresh.book != null && refresh.book.book_id == book.book_id && refresh.bookChapterList != null) {
            setChapterList(refresh.bookChapterList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BookCatalogMarkRefresh refresh) {
        // Only redraws the rows; the list itself does not change.
        catalogAdapter.notifyDataSetChanged();
    }

    class CatalogAdapter extends BaseRecAdapter<BookChapter, CatalogAdapter.ViewHolder> {

        CatalogAdapter(List<BookChapter> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_book_catalog));
        }

        @Override
        public void onHolder(ViewHolder holder, BookChapter chapter, int position) {
            holder.title.setText(chapter.chapter_title);
            // Each bound row reads storage through getCurrentChapterId to decide the highlight.
            boolean isCurrent = chapter.chapter_id == getCurrentChapterId();
            holder.title.setTextColor(isCurrent ? activity.getResources().getColor(R.color.main_color)
                    : ColorsUtil.getFontWhiteOrBlackColor(activity));
            // Preview chapters show "VIP" when is_vip is 1, else "付费"; other chapters show "已下载"
            // if their text file exists locally. The empty case clears text left over in a
            // recycled row.
            if (chapter.is_preview == 1) {
                holder.status.setText(chapter.is_vip == 1 ? "VIP" : "付费");
            } else if (FileManager.isExistBookTxtPath(chapter)) {
                holder.status.setText("已下载");
            } else {
                holder.status.setText("");
            }
            // A new listener is set on every bind, so a recycled row always opens the chapter it
            // now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChapterClick(chapter);
                }
            });
        }

        class ViewHolder extends BaseRecViewHolder {
            TextView title;
            TextView status;

            ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.item_book_catalog_title);
                status = view.findViewById(R.id.item_book_catalog_status);
            }
        }
    }
}
