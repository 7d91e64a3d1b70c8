/*
 * Lists the bookmarks stored for one book, read straight from the ObjectBox store and sorted by
 * BookMarkBean's own ordering. initView builds the adapter, and every later initData call, from
 * onResume or after a delete, reloads the whole list from storage and toggles the empty hint.
 * Opening a mark either hands the chapter by event to the reader that opened this page or opens
 * the book through ChapterManager.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.RefreshPageFactoryChapter;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.BookMarkBean;
import com.syravan.module.model.BookMarkBean_;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.util.StringUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 书签：点击回到书签的位置，长按删除
 */
@SuppressLint("NonConstantResourceId")
public class BookMarkFragment extends BaseFragment {

    /**
     * initView and initData use these views directly, so they must be set before either runs.
     */
    public RelativeLayout layout;
    public SCRecyclerView scRecyclerView;
    public TextView noResultText;
    public LinearLayout noResultPop;

    private Book book;
    private boolean isFromBookRead;
    /**
     * Shared with the adapter; initData refills it in place rather than replacing it.
     */
    private final List<BookMarkBean> markList = new ArrayList<>();
    private MarkAdapter markAdapter;

    public BookMarkFragment() {
    }

    /**
     * book must be non-null, since initData queries marks by its book_id.
     */
    public BookMarkFragment(Book book, boolean isFromBookRead) {
        this.book = book;
        this.isFromBookRead = isFromBookRead;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_book_mark;
    }

    @Override
    public void initView() {
        setupRecyclerView(scRecyclerView, RecyclerView.VERTICAL, 0);
        scRecyclerView.setPullRefreshEnabled(false);
        scRecyclerView.setLoadingMoreEnabled(false);
        markAdapter = new MarkAdapter(markList, activity);
        scRecyclerView.setAdapter(markAdapter);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        noResultText.setText("还没有书签，阅读时点右上角可添加");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips a resume that comes before initView has created the adapter; every later return to
        // the page reloads the marks from storage.
        if (markAdapter != null) {
            initData();
        }
    }

    @Override
    public void initData() {
        // Matches marks whose book_id equals this book's exactly.
        List<BookMarkBean> list = BWNApplicationLike.applicationLike.getBoxStore().boxFor(BookMarkBean.class)
                .query().equal(BookMarkBean_.book_id, book.book_id).build().find();
        // Collections.sort needs BookMarkBean to be Comparable, so the order comes from its
        // compareTo.
        Collections.sort(list);
        markList.clear();
        markList.addAll(list);
        markAdapter.notifyDataSetChanged();
        noResultPop.setVisibility(markList.isEmpty() ? View.VISIBLE : View.GONE);
        scRecyclerView.setVisibility(markList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * 打开书签所在的章节，位置记在章节上，阅读页从这个位置打开
     */
    private void openMark(BookMarkBean mark) {
        // The chapter is looked up in ChapterManager; if it is not found, the chapterupdateing
        // message is shown and nothing opens.
        BookChapter chapter = ChapterManager.getInstance().getChapter(mark.getChapter_id());
        if (chapter == null) {
            MyToash.ToashError(activity, activity.getString(R.string.chapterupdateing));
            return;
        }
        chapter.PagePos = mark.getCoordinate();
        // Saving the chapter stores PagePos together with it before either path below runs.
        ObjectBoxUtils.addData(chapter, BookChapter.class);
        if (isFromBookRead) {
            // Unlike the catalog, no chapter list is sent with this event.
            EventBus.getDefault().post(new RefreshPageFactoryChapter(chapter, null));
            activity.finish();
        } else {
            Book local = ObjectBoxUtils.getBook(book.book_id);
            Book openBook = local != null ? local : book;
            // The book's current chapter is set to the mark's chapter and saved before openBook is
            // called.
            openBook.current_chapter_id = chapter.chapter_id;
            ObjectBoxUtils.addData(openBook, Book.class);
            ChapterManager.getInstance().openBook(activity, openBook);
        }
    }

    private void deleteMark(BookMarkBean mark) {
        List<BookMarkBean> list = new ArrayList<>();
        list.add(mark);
        // Deletes through a one-element list; initData then reloads from storage instead of
        // removing the row from markList.
        ObjectBoxUtils.deletALLeData(list, BookMarkBean.class);
        MyToash.ToashSuccess(activity, "书签已删除");
        initData();
    }

    class MarkAdapter extends BaseRecAdapter<BookMarkBean, MarkAdapter.ViewHolder> {

        MarkAdapter(List<BookMarkBean> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_book_mark));
        }

        @Override
        public void onHolder(ViewHolder holder, BookMarkBean mark, int position) {
            holder.title.setText(mark.getTitle());
            holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.content.setText(mark.getContent());
            // addTime is shown as year-month-day hour:minute through StringUtils.dateConvert.
            holder.time.setText(StringUtils.dateConvert(mark.getAddTime(), "yyyy-MM-dd HH:mm"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMark(mark);
                }
            });
            // A long press deletes at once with no confirmation; returning true consumes the
            // event, so no click fires as well.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteMark(mark);
                    return true;
                }
            });
        }

        class ViewHolder extends BaseRecViewHolder {
            TextView title;
            TextView content;
            TextView time;

            ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.item_book_mark_title);
                content = view.findViewById(R.id.item_book_mark_content);
                time = view.findViewById(R.id.item_book_mark_time);
            }
        }
    }
}
