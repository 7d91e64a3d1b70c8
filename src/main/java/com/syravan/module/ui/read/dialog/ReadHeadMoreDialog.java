/*
 * Bottom menu opened from the reader's top bar, offering bookmark, book details, share and cancel.
 * Its colours follow night mode or the current page style. Every click ends in
 * dismissAllowingStateLoss, and the optional dismiss callback then notifies the reader. The
 * bookmark takes the visible page and its chapter from whichever view is active: the vertical
 * adapter in scroll mode, the PageLoader otherwise. It then stores them through ObjectBoxUtils.
 */
package com.syravan.module.ui.read.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.BookMarkBean;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.activity.ShareActivity;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.adapter.ReadBookVerAdapter;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.page.PageLoader;
import com.syravan.module.ui.read.page.PageStyle;
import com.syravan.module.ui.read.page.TxtPage;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SwitchInfoUtil;
import com.syravan.module.utils.ObjectBoxUtils;

/**
 * 阅读页右上角的更多：添加书签、书籍详情、分享
 */
public class ReadHeadMoreDialog extends BaseDialogFragment {

    private ReadActivity readActivity;
    private Book book;
    private ReadSettingManager config;
    /**
     * Chooses whether addBookMark reads from readBookVerAdapter or from pageLoader.
     */
    private boolean isScroll;
    private PageLoader pageLoader;
    private ReadBookVerAdapter readBookVerAdapter;
    private OnDialogDismissListener onDialogDismissListener;

    public interface OnDialogDismissListener {
        void onDismiss();
    }

    /**
     * Fragments need a public no-argument constructor to be recreated by the system; this one
     * leaves every field null.
     */
    public ReadHeadMoreDialog() {
    }

    public ReadHeadMoreDialog(ReadActivity activity, Book book, ReadSettingManager config, boolean isScroll,
                              PageLoader pageLoader, ReadBookVerAdapter readBookVerAdapter,
                              OnDialogDismissListener onDialogDismissListener) {
        // Gravity.BOTTOM and the activity are handed to BaseDialogFragment; the inherited activity
        // field used in initView and onMoreClick is not set in this class.
        super(Gravity.BOTTOM, activity);
        this.readActivity = activity;
        this.book = book;
        this.config = config;
        this.isScroll = isScroll;
        this.pageLoader = pageLoader;
        this.readBookVerAdapter = readBookVerAdapter;
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_read_head_more;
    }

    @Override
    public void initView() {
        View view = getView();
        PageStyle pageStyle = BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT : config.getPageStyle();
        view.findViewById(R.id.dialog_read_head_more_layout).setBackgroundColor(ContextCompat.getColor(activity, pageStyle.getDialogColor()));
        int fontColor = ContextCompat.getColor(activity, pageStyle.getFontColor());
        // The four entries share one text colour and one click handler; onMoreClick tells them
        // apart by view id.
        int[] ids = {R.id.dialog_read_head_more_mark, R.id.dialog_read_head_more_info, R.id.dialog_read_head_more_share, R.id.dialog_read_head_more_cancel};
        for (int id : ids) {
            TextView textView = view.findViewById(id);
            textView.setTextColor(fontColor);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(v);
                }
            });
        }
    }

    private void onMoreClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_read_head_more_mark) {
            addBookMark();
        } else if (id == R.id.dialog_read_head_more_info) {
            Intent intent = new Intent(activity, BookInfoActivity.class);
            intent.putExtra("book_id", book.book_id);
            intent.putExtra("From", "ReadActivity");
            startActivity(intent);
        } else if (id == R.id.dialog_read_head_more_share) {
            // Share opens only when LoginUtils.goToLogin returns true; the menu still closes
            // either way.
            if (LoginUtils.goToLogin(activity)) {
                ShareActivity.startShareActivity(activity, SwitchInfoUtil.getInstance().getType_id("novel"), 1);
            }
        }
        // Reached for every entry, cancel included; the state-loss variant lets the dismiss go
        // through even after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * 把当前页加入书签
     */
    private void addBookMark() {
        TxtPage page;
        BookChapter chapter;
        if (isScroll) {
            // A null view source gives a null page or chapter, and the bookmark is then skipped
            // without any message.
            page = readBookVerAdapter == null ? null : readBookVerAdapter.currentTxtPage;
            chapter = readBookVerAdapter == null ? null : readBookVerAdapter.currentBookChapter;
        } else {
            page = pageLoader == null ? null : pageLoader.mCurPage;
            chapter = pageLoader == null ? null : pageLoader.bookChapter;
        }
        if (page == null || chapter == null) {
            return;
        }
        // The visible page can belong to a different chapter than the source reports, for example
        // a page from chapter 12 while the loader's chapter is 11. The page's own chapter is then
        // looked up, and the reported one is kept if that lookup returns null.
        if (page.chapterId != chapter.chapter_id) {
            BookChapter pageChapter = ChapterManager.getInstance().getChapter(page.chapterId);
            if (pageChapter != null) {
                chapter = pageChapter;
            }
        }
        // Preview text has line breaks removed and is trimmed, then cut to 60 characters; a
        // 150-character page stores only its first 60.
        String content = page.getLineTexts().replace("\n", "").trim();
        if (content.length() > 60) {
            content = content.substring(0, 60);
        }
        BookMarkBean bookMarkBean = new BookMarkBean();
        // The mark id and the add time both come from the current time in milliseconds.
        bookMarkBean.setMark_id(System.currentTimeMillis());
        bookMarkBean.setBook_id(book.book_id);
        bookMarkBean.setChapter_id(chapter.chapter_id);
        bookMarkBean.setTitle(chapter.chapter_title);
        bookMarkBean.setContent(content);
        bookMarkBean.setPosition(page.position);
        bookMarkBean.setCoordinate(page.coordinate);
        bookMarkBean.setAddTime(System.currentTimeMillis());
        ObjectBoxUtils.addData(bookMarkBean, BookMarkBean.class);
        MyToash.ToashSuccess(readActivity, "书签添加成功");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional and is called after the base class has handled the dismiss.
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }
}
