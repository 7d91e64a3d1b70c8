/*
 * Pages through a book whose chapters are text files already stored on the device, and saves
 * reading progress into the book record. openChapter takes the shared chapter list from
 * ChapterManager and jumps to the requested chapter. refreshChapterList installs a page-change
 * listener that, on each chapter change, preloads neighbouring chapters and updates the activity's
 * progress, then opens a chapter if none is open. saveRecord writes the current chapter into the
 * book only after needSaveRecord has been set by a refresh that is not the first open.
 */
package com.syravan.module.ui.read.page;

import com.syravan.module.eventbus.RefreshShelfCurrent;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络加载器
 */

public class NetPageLoader extends PageLoader {

    public NetPageLoader(ReadActivity activity, PageView pageView, Book mCollBook) {
        super(activity, pageView, mCollBook);
    }

    // 是否从网络上下载了数据
    @Override
    protected boolean isChapterDownloaded(BookChapter chapter) {
        // A chapter counts as downloaded when FileManager reports that its text file exists.
        return FileManager.isExistBookTxtPath(chapter);
    }

    @Override
    void setPageLordInterface(PageLordInterFace pageLordInterFace) {
        super.setPageLordInterface(pageLordInterFace);
    }

    @Override
    boolean hasPrevPage(boolean isNormallyTurnPages) {
        return super.hasPrevPage(isNormallyTurnPages);
    }

    @Override
    boolean hasNextPage(boolean isNormallyTurnPages) {
        return super.hasNextPage(isNormallyTurnPages);
    }

    @Override
    public BufferedReader getChapterReader(BookChapter chapterPath) throws Exception {
        // Opens the file at the chapter's stored path; a missing file makes FileReader throw, and
        // the exception passes to the caller as declared.
        FileReader fileReader = new FileReader(chapterPath.getChapter_path());
        return new BufferedReader(fileReader);
    }

    @Override
    public void openChapter(BookChapter bookChapter) {
        // The chapter is stored before the skip so that a later saveRecord records this chapter;
        // mChapterList then refers to ChapterManager's list object itself.
        this.bookChapter = bookChapter;
        mChapterList = ChapterManager.getInstance().mChapterList;
        skipToChapter(bookChapter.chapter_id);
    }

    @Override
    public void refreshChapterList(boolean isFirstOpen) {
        MyToash.Log("read_open", "refreshChapterList");
        // On the first open the flag is left as it was, so only later refreshes turn on saving.
        if (!isFirstOpen) {
            needSaveRecord = true;
        }
        setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onChapterChange(BookChapter bookChapter) {
                // Each chapter change preloads the adjacent chapters and hands the new chapter to
                // the activity's setSkipProgress.
                preLoadLastAndNextChapter();
                activity.setSkipProgress(bookChapter);
            }

            @Override
            public void requestChapters(List<BookChapter> requestChapters) {
            }

            @Override
            public void onCategoryFinish(List<BookChapter> chapters) {
            }

            @Override
            public void onPageCountChange(int count) {
            }

            @Override
            public void onPageChange(long pos) {
            }
        });
        if (!isChapterOpen()) {
            openChapter();
        }
        activity.getBookCompleteChapter();
    }

    @Override
    public void saveRecord() {
        super.saveRecord();
        // Nothing is written unless needSaveRecord is set and a chapter is open; the superclass
        // save still runs first in every case.
        if (needSaveRecord) {
            BookChapter readBookChapter = bookChapter;
            if (readBookChapter != null) {
                mCollBook.is_read = 1;
                mCollBook.isRecommend = false;
                mCollBook.current_chapter_id = readBookChapter.chapter_id;
                mCollBook.current_chapter_displayOrder = readBookChapter.display_order;
                // The book is persisted before RefreshShelfCurrent is posted, so the shelf
                // receives the updated chapter fields.
                ObjectBoxUtils.addData(mCollBook, Book.class);
                // 通知书架更新
                EventBus.getDefault().post(new RefreshShelfCurrent(0, mCollBook));
                saveCurrentChapterPos();
                // Makes the saved chapter the current chapter shared through ChapterManager.
                ChapterManager.getInstance().mCurrentChapter = bookChapter;
            }
        }
    }
}
