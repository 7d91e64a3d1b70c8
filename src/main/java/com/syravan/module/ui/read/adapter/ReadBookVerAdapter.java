/*
 * Lays out a book for vertical scrolling: each chapter file is split into page-height TxtPage
 * items, shown one per RecyclerView row. Purchase, cover, retry, author-note and reward views are
 * laid over a page's text when that page needs them. firstSet must run before paging because it
 * sets the paints and spacing that loadPageList and PageItemView share. getLoadUp and getLoadDown
 * grow the shared page list at either end after ChapterManager downloads, guarded by the
 * activity's isRefresh and isLoadMore flags. saveBook stores the reading position.
 */
package com.syravan.module.ui.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefreshShelfCurrent;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.dialog.AutoProgress;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.page.PageLoader;
import com.syravan.module.ui.read.page.PageStyle;
import com.syravan.module.ui.read.page.TxtPage;
import com.syravan.module.ui.read.readviewholder.ViewHolderAuthorWords;
import com.syravan.module.ui.read.readviewholder.ViewHolderFirstPage;
import com.syravan.module.ui.read.readviewholder.ViewHolderPurchase;
import com.syravan.module.ui.read.readviewholder.ViewHolderRewardMonthlyComment;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ScreenSizeUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上下滚动阅读的列表，每一项是一页
 */
public class ReadBookVerAdapter extends RecyclerView.Adapter<ReadBookVerAdapter.PageHolder> {

    /**
     * MARGIN_WIDTH and MARGIN_TOP are in dp and converted to pixels in the constructor; AUTO_TICK
     * is the auto-scroll message delay in milliseconds.
     */
    private static final int MARGIN_WIDTH = 18;
    private static final int MARGIN_TOP = 10;
    private static final int AUTO_TICK = 30;

    /**
     * 每一页的高度（列表可见高度）
     */
    public int mPageHeight;
    /**
     * 当前显示的页
     */
    public TxtPage currentTxtPage;
    /**
     * 当前显示的章节
     */
    public BookChapter currentBookChapter;
    /**
     * 自动阅读：消息 0 滚动一步
     */
    public Handler autoHandler;

    private final Book book;
    private final ReadActivity activity;
    /**
     * Shared with the caller and changed in place by getLoadUp and getLoadDown, so row indexes
     * always match this list.
     */
    private final List<TxtPage> list;
    private final RelativeLayout topLayout;
    private final LayoutInflater inflater;
    private TouchListener touchListener;

    private final TextPaint mTextPaint;
    private final TextPaint mTitlePaint;
    private int mTextColor;
    private int mBgColor;
    private int mTextSize;
    /**
     * mLineSpacing is a multiplier; the four interval fields below are pixel gaps derived from it
     * and the text size in setUpTextParams.
     */
    private float mLineSpacing;
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;
    /**
     * Full screen width; loadPageList subtracts both side margins from it to get the line width.
     */
    private final int mPageWidth;
    private final int mMarginWidth;
    private final int mMarginTop;
    // 已分好页的章节
    private final Map<Long, List<TxtPage>> pageCache = new HashMap<>();

    /**
     * Receives actions from the overlay views together with the adapter position captured when the
     * page was bound.
     */
    public interface TouchListener {
        void purchase(int type, int position, BookChapter bookChapter);

        void lookVideo();

        void onComment(int position, BookChapter bookChapter);

        void onReward(int position, BookChapter bookChapter);

        void onTicket(int position, BookChapter bookChapter);
    }

    /**
     * pageHeight becomes every row's height and the basis of the text area; autoHandler does
     * nothing until it is sent message 0.
     */
    public ReadBookVerAdapter(Book book, ReadActivity activity, int pageHeight, List<TxtPage> list, RelativeLayout topLayout) {
        this.book = book;
        this.activity = activity;
        this.mPageHeight = pageHeight;
        this.list = list;
        this.topLayout = topLayout;
        inflater = LayoutInflater.from(activity);
        mPageWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        mMarginWidth = ScreenUtils.dpToPx(MARGIN_WIDTH);
        mMarginTop = ScreenUtils.dpToPx(MARGIN_TOP);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTitlePaint = new TextPaint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        autoHandler = new AutoHandler();
    }

    /**
     * Bound to the main looper so that scrolling the RecyclerView always happens on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private class AutoHandler extends Handler {
        AutoHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The loop continues only while auto reading is started and a page height is known;
            // once either check fails the message is not sent again, so the loop ends by itself.
            if (msg.what == 0 && AutoProgress.getInstance().isStarted() && mPageHeight > 0) {
                int speed = ReadSettingManager.getInstance().getAutoSpeed();
                // speed works as roughly seconds per page: with a 2000 px page and speed 10,
                // 2000*30/10000 = 6 px every 30 ms, about 200 px a second, so a page takes about
                // 10 s; the max keeps the step at 1 px when integer division gives 0.
                int step = Math.max(1, mPageHeight * AUTO_TICK / (speed * 1000));
                activity.recyclerView.scrollBy(0, step);
                // At the bottom of the list the next chapter is appended, the same way as a
                // non-skip load triggered by scrolling.
                if (!activity.recyclerView.canScrollVertically(1)) {
                    getLoadDown(false, false, true);
                }
                sendEmptyMessageDelayed(0, AUTO_TICK);
            }
        }
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 按阅读设置初始化文字和颜色，找到开始阅读的章节
     */
    public void firstSet(ReadSettingManager config) {
        // The settings give the text size in dp; it is stored in pixels because the paints and the
        // layout work in pixels.
        mTextSize = ScreenUtils.dpToPx(config.getRealTextSize());
        mLineSpacing = config.getLineSpacingMode();
        setColor(config.isNightMode() ? PageStyle.NIGHT : config.getPageStyle());
        // setUpTextParams reads mTextSize and mLineSpacing, so both must be set first.
        setUpTextParams();
        BookChapter chapter = ChapterManager.getInstance().mCurrentChapter;
        // The remembered chapter is used only if it belongs to this book; otherwise the book's
        // saved chapter id is tried, then the first chapter in the list, leaving null when the
        // list is empty.
        if (chapter == null || chapter.book_id != book.book_id) {
            chapter = ChapterManager.getInstance().getChapter(book.current_chapter_id);
        }
        if (chapter == null && !ChapterManager.getInstance().mChapterList.isEmpty()) {
            chapter = ChapterManager.getInstance().mChapterList.get(0);
        }
        currentBookChapter = chapter;
    }

    private void setColor(PageStyle pageStyle) {
        mTextColor = ContextCompat.getColor(activity, pageStyle.getFontColor());
        mBgColor = ContextCompat.getColor(activity, pageStyle.getBgColor());
        mTextPaint.setColor(mTextColor);
        mTitlePaint.setColor(mTextColor);
        // The list and the top bar are recoloured here at once, while rows pick up mBgColor on
        // their next bind.
        activity.recyclerView.setBackgroundColor(mBgColor);
        topLayout.setBackgroundColor(mBgColor);
        getTopTitle().setTextColor(mTextColor);
    }

    private void setUpTextParams() {
        // Example with mTextSize 48 px, 4 sp equal to 12 px and spacing 1.5: title 60, text gap
        // (int)(48*1.5*0.6) = 43, title gap 30, paragraph gap 43+24 = 67, gap after the title 60.
        int titleSize = mTextSize + ScreenUtils.spToPx(4);
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(titleSize);
        mTextInterval = (int) (mTextSize * mLineSpacing * 0.6f);
        mTitleInterval = titleSize / 2;
        mTextPara = mTextInterval + mTextSize / 2;
        mTitlePara = titleSize;
    }

    private TextView getTopTitle() {
        // Looked up on each call rather than kept in a field.
        return topLayout.findViewById(R.id.read_SCRecyclerView_top_title);
    }

    /**
     * 保存阅读记录
     */
    public void saveBook(TxtPage txtPage) {
        if (txtPage == null) {
            return;
        }
        // The chapter is found by the page's own id, so the saved position belongs to the page on
        // screen; currentBookChapter is used when that id is unknown.
        BookChapter chapter = ChapterManager.getInstance().getChapter(txtPage.chapterId);
        if (chapter == null) {
            chapter = currentBookChapter;
        }
        if (chapter == null) {
            return;
        }
        // The page's coordinate is stored on the chapter as PagePos, and then the chapter and the
        // book are written through ObjectBoxUtils.
        chapter.PagePos = txtPage.coordinate;
        ObjectBoxUtils.addData(chapter, BookChapter.class);
        book.is_read = 1;
        book.isRecommend = false;
        // The book records this chapter as current and is marked read and not recommended; the
        // event then asks the shelf to refresh this book.
        book.current_chapter_id = chapter.chapter_id;
        book.current_chapter_displayOrder = chapter.display_order;
        ObjectBoxUtils.addData(book, Book.class);
        EventBus.getDefault().post(new RefreshShelfCurrent(0, book));
        // With mCurrentChapter updated, firstSet resumes from this chapter next time if it belongs
        // to the same book.
        ChapterManager.getInstance().mCurrentChapter = chapter;
    }

    /**
     * 日间/夜间
     */
    public void setNightMode(boolean isScroll, boolean night) {
        setColor(night ? PageStyle.NIGHT : ReadSettingManager.getInstance().getPageStyle());
        // Rows are rebound only in scroll mode; otherwise only the colours of the list and the top
        // bar change.
        if (isScroll) {
            notifyDataSetChanged();
        }
    }

    /**
     * 修改背景、文字颜色、字号、行间距，为 0 的不改
     */
    public void setSize(boolean isScroll, int bgColor, int fontColor, int textSize, float lineSpacing) {
        // Zero means "leave unchanged" for every argument, so a zero colour resource or a zero
        // size can never be applied.
        if (bgColor != 0) {
            mBgColor = ContextCompat.getColor(activity, bgColor);
            activity.recyclerView.setBackgroundColor(mBgColor);
            topLayout.setBackgroundColor(mBgColor);
        }
        if (fontColor != 0) {
            mTextColor = ContextCompat.getColor(activity, fontColor);
            mTextPaint.setColor(mTextColor);
            mTitlePaint.setColor(mTextColor);
            getTopTitle().setTextColor(mTextColor);
        }
        boolean isLayout = false;
        if (textSize != 0) {
            // textSize goes straight to the paints, so callers pass pixels, whereas firstSet
            // converts from dp.
            mTextSize = textSize;
            isLayout = true;
        }
        if (lineSpacing != 0) {
            mLineSpacing = lineSpacing;
            isLayout = true;
        }
        // A new size or spacing makes every cached page split stale, so the cache is emptied. In
        // scroll mode the position is saved and the activity re-pages the chapter; the return
        // skips the plain rebind below.
        if (isLayout) {
            setUpTextParams();
            pageCache.clear();
            if (isScroll && currentBookChapter != null) {
                saveBook(currentTxtPage);
                activity.startScrollPageMode(currentBookChapter, false, true, false);
                return;
            }
        }
        if (isScroll) {
            notifyDataSetChanged();
        }
    }

    /**
     * 顶部显示当前章节名
     */
    public void initTopLayout(TxtPage txtPage) {
        // The title comes from the given page's chapter, then from currentBookChapter, and is
        // otherwise empty.
        String title = null;
        if (txtPage != null) {
            BookChapter chapter = ChapterManager.getInstance().getChapter(txtPage.chapterId);
            if (chapter != null) {
                title = chapter.chapter_title;
            }
        }
        if (title == null && currentBookChapter != null) {
            title = currentBookChapter.chapter_title;
        }
        getTopTitle().setText(title == null ? "" : title);
    }

    /**
     * 网络恢复后重新加载失败的章节
     */
    public void startTxtPageBean() {
        // Any page with style 4 (load failed) triggers one reload of currentBookChapter; the
        // return stops after the first match.
        for (TxtPage page : list) {
            if (page.pageStyle == 4) {
                activity.startScrollPageMode(currentBookChapter, false, true, true);
                return;
            }
        }
    }

    /**
     * 预先下载上一章
     */
    public void updateLatsChapter(boolean isFirst, int position, boolean isChange) {
        // A last_chapter of 0 means there is no previous chapter, so nothing is fetched.
        if (currentBookChapter != null && currentBookChapter.last_chapter != 0) {
            preDownload(ChapterManager.getInstance().getChapter(currentBookChapter.last_chapter));
        }
    }

    /**
     * 预先下载下一章
     */
    public void updateNextChapter(boolean isFirst, int position, boolean isChange) {
        // A next_chapter of 0 means there is no following chapter, so nothing is fetched.
        if (currentBookChapter != null && currentBookChapter.next_chapter != 0) {
            preDownload(ChapterManager.getInstance().getChapter(currentBookChapter.next_chapter));
        }
    }

    private void preDownload(BookChapter chapter) {
        if (chapter != null) {
            // The finish callback is empty, so the reader is not told whether the download
            // succeeded or failed.
            ChapterManager.notfindChapter(chapter, new ChapterManager.ChapterDownload() {
                @Override
                public void finish(boolean isLoader) {
                }
            });
        }
    }

    /**
     * 加载上一章：isSkip 为跳到上一章，否则接在列表前面
     */
    public void getLoadUp(boolean isSkip, boolean isTap, boolean isScroll) {
        // Skipping first saves the current position, then hands the previous chapter to the
        // activity, which rebuilds the list from it.
        if (isSkip) {
            BookChapter pre = currentBookChapter == null || currentBookChapter.last_chapter == 0 ? null
                    : ChapterManager.getInstance().getChapter(currentBookChapter.last_chapter);
            if (pre == null) {
                MyToash.ToashError(activity, "已经是第一章了");
                return;
            }
            saveBook(currentTxtPage);
            currentBookChapter = pre;
            activity.startScrollPageMode(pre, false, false, true);
            return;
        }
        // isRefresh keeps a second pull from starting while a download runs; every exit calls
        // finishRefresh so the pull indicator closes.
        if (list.isEmpty() || activity.isRefresh) {
            activity.refreshLayout.finishRefresh(0);
            return;
        }
        // The previous chapter is taken from the first page in the list, not from
        // currentBookChapter, because the list may already hold several chapters.
        BookChapter first = ChapterManager.getInstance().getChapter(list.get(0).chapterId);
        final BookChapter pre = first == null || first.last_chapter == 0 ? null
                : ChapterManager.getInstance().getChapter(first.last_chapter);
        if (pre == null) {
            activity.refreshLayout.finishRefresh(0);
            // The toast shows for taps and non-scroll calls, so a plain pull at the first chapter
            // ends silently.
            if (isTap || !isScroll) {
                MyToash.ToashError(activity, "已经是第一页了");
            }
            return;
        }
        activity.isRefresh = true;
        ChapterManager.notfindChapter(pre, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoader) {
                activity.isRefresh = false;
                activity.refreshLayout.finishRefresh(0);
                if (!isLoader) {
                    MyToash.ToashError(activity, activity.getString(R.string.chapterupdateing));
                    return;
                }
                List<TxtPage> pages = new ArrayList<>(loadPageList(pre, true));
                // The first visible row and its top offset are read before inserting and restored
                // at index + pages.size(), so prepending does not move the view; for example, row
                // 0 at offset -120 with 8 new pages becomes row 8 at -120.
                int firstVisible = activity.readLayoutManager.findFirstVisibleItemPosition();
                View firstView = activity.readLayoutManager.findViewByPosition(firstVisible);
                int offset = firstView == null ? 0 : firstView.getTop();
                list.addAll(0, pages);
                notifyItemRangeInserted(0, pages.size());
                activity.readLayoutManager.scrollToPositionWithOffset(Math.max(firstVisible, 0) + pages.size(), offset);
                // For a tap the list then scrolls up by one page less 30 dp, so a 30 dp strip of
                // the old page stays in view.
                if (isTap) {
                    activity.recyclerView.smoothScrollBy(0, -(mPageHeight - ScreenUtils.dpToPx(30)));
                }
            }
        });
    }

    /**
     * 加载下一章：isSkip 为跳到下一章，否则接在列表后面；没有下一章时打开书末推荐
     */
    public void getLoadDown(boolean isSkip, boolean isTap, boolean isScroll) {
        if (isSkip) {
            BookChapter next = currentBookChapter == null || currentBookChapter.next_chapter == 0 ? null
                    : ChapterManager.getInstance().getChapter(currentBookChapter.next_chapter);
            if (next == null) {
                MyToash.ToashError(activity, "已经是最后一章了");
                return;
            }
            saveBook(currentTxtPage);
            currentBookChapter = next;
            activity.startScrollPageMode(next, false, false, true);
            return;
        }
        // isLoadMore blocks overlapping appends; the auto-scroll handler calls here on every tick
        // at the bottom, and this flag keeps those calls to one download at a time.
        if (list.isEmpty() || activity.isLoadMore) {
            activity.refreshLayout.finishLoadMore();
            return;
        }
        BookChapter last = ChapterManager.getInstance().getChapter(list.get(list.size() - 1).chapterId);
        // A last chapter with next_chapter 0 is the end of the book: the position is saved and the
        // end screen opens, including when auto-scroll reaches it.
        if (last != null && last.next_chapter == 0) {
            activity.refreshLayout.finishLoadMore();
            saveBook(currentTxtPage);
            activity.openEndActivity(false);
            return;
        }
        // If the last page's chapter is unknown, next is null and loading just stops.
        final BookChapter next = last == null ? null : ChapterManager.getInstance().getChapter(last.next_chapter);
        if (next == null) {
            activity.refreshLayout.finishLoadMore();
            return;
        }
        activity.isLoadMore = true;
        ChapterManager.notfindChapter(next, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoader) {
                activity.isLoadMore = false;
                activity.refreshLayout.finishLoadMore();
                if (!isLoader) {
                    MyToash.ToashError(activity, activity.getString(R.string.chapterupdateing));
                    return;
                }
                List<TxtPage> pages = new ArrayList<>(loadPageList(next, true));
                // start is read before appending, so the inserted range begins at the old size.
                int start = list.size();
                list.addAll(pages);
                notifyItemRangeInserted(start, pages.size());
                if (isTap) {
                    activity.recyclerView.smoothScrollBy(0, mPageHeight - ScreenUtils.dpToPx(30));
                }
            }
        });
    }

    /**
     * 把章节分页，isCache 为 true 时使用已经分好的页
     */
    public Collection<TxtPage> loadPageList(BookChapter chapter, boolean isCache) {
        // The cache is keyed by chapter_id and emptied by setSize when text metrics change,
        // because cached pages were split with the old metrics.
        if (isCache && pageCache.containsKey(chapter.chapter_id)) {
            return pageCache.get(chapter.chapter_id);
        }
        List<TxtPage> pages;
        try {
            BufferedReader br = new BufferedReader(new FileReader(chapter.getChapter_path()));
            // The text area is the screen width minus both side margins by the page height minus
            // top and bottom margins.
            pages = PageLoader.loadPages(chapter, br, mTextPaint, mTitlePaint, mPageWidth - mMarginWidth * 2,
                    mPageHeight - mMarginTop * 2, mTextInterval, mTextPara, mTitleInterval, mTitlePara, null);
            br.close();
        } catch (Exception e) {
            // Any read or paging error yields one style-4 retry page, which is not cached, so the
            // next call reads the file again.
            pages = new ArrayList<>();
            pages.add(getNewEmptyPage(chapter.chapter_id, 0, 4));
            return pages;
        }
        // Ids below LOCAL_BOOKID mark network books; only those get the extra end page and the
        // cover page.
        boolean isNetBook = book.book_id < Constant.LOCAL_BOOKID;
        if (isNetBook) {
            TxtPage last = pages.get(pages.size() - 1);
            // The end page is a purchase page (style 1) for preview chapters; otherwise it is a
            // style-0 page marked isAuthorPage. It copies the last text page's coordinate, so
            // saving from it stores the same position.
            TxtPage end = getNewEmptyPage(chapter.chapter_id, pages.size(), chapter.is_preview == 1 ? 1 : 0);
            end.coordinate = last.coordinate;
            end.isAuthorPage = chapter.is_preview != 1;
            pages.add(end);
            // Only the book's first chapter (last_chapter 0) gets a style-2 cover page inserted at
            // index 0.
            if (chapter.last_chapter == 0) {
                pages.add(0, getNewEmptyPage(chapter.chapter_id, 0, 2));
            }
        }
        // Positions are renumbered after the inserts to match indexes within the chapter; for
        // example, a first chapter with 5 text pages becomes 7 pages at positions 0 to 6.
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).position = i;
        }
        pageCache.put(chapter.chapter_id, pages);
        return pages;
    }

    /**
     * 不带文字的页：1 购买，2 书籍首页，4 加载失败
     */
    public TxtPage getNewEmptyPage(long chapterId, int position, int pageStyle) {
        // lines starts empty, so drawing skips the page and onBindViewHolder places overlays at
        // the top margin.
        TxtPage page = new TxtPage();
        page.chapterId = chapterId;
        page.position = position;
        page.pageStyle = pageStyle;
        page.lines = new ArrayList<>();
        return page;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a fixed-height FrameLayout holding the text view, with a vertical layout on
        // top of it for overlay views.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mPageHeight));
        PageItemView pageItemView = new PageItemView(activity);
        frameLayout.addView(pageItemView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout extraLayout = new LinearLayout(activity);
        extraLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(extraLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PageHolder(frameLayout, pageItemView, extraLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        TxtPage page = list.get(position);
        BookChapter chapter = ChapterManager.getInstance().getChapter(page.chapterId);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The height is set again on each bind because mPageHeight is public and can change after
        // the holder was created.
        params.height = mPageHeight;
        holder.itemView.setLayoutParams(params);
        holder.itemView.setBackgroundColor(mBgColor);
        holder.pageItemView.setPage(page);
        // Overlays are rebuilt on every bind because holders are reused across page styles.
        holder.extraLayout.removeAllViews();
        FrameLayout.LayoutParams extraParams = (FrameLayout.LayoutParams) holder.extraLayout.getLayoutParams();
        // Overlays start below the last drawn text line, or at the top margin on pages without
        // text.
        extraParams.topMargin = page.lines.isEmpty() ? mMarginTop : (int) holder.pageItemView.getContentBottom();
        holder.extraLayout.setLayoutParams(extraParams);
        // The position read here is fixed into each PageTouchListener until the row is bound
        // again.
        int pos = holder.getAdapterPosition();
        switch (page.pageStyle) {
            case 1:
                // Without a known chapter no purchase view is added, leaving the page blank.
                if (chapter != null) {
                    View view = inflater.inflate(R.layout.read_page_purchase, holder.extraLayout, false);
                    ViewHolderPurchase purchase = new ViewHolderPurchase(view, chapter, new PageTouchListener(pos));
                    purchase.title.setText("本章为付费章节，购买后继续阅读");
                    // The price is appended when present, and the VIP option shows only when
                    // chapter.is_vip is 1.
                    purchase.singlePurchase.setText(TextUtils.isEmpty(chapter.chapter_price) ? "购买本章" : "购买本章 " + chapter.chapter_price);
                    purchase.volumePurchase.setText(TextUtils.isEmpty(chapter.vip_note) ? "开通VIP免费读" : chapter.vip_note);
                    purchase.volumePurchase.setVisibility(chapter.is_vip == 1 ? View.VISIBLE : View.GONE);
                    addExtra(holder, view);
                }
                break;
            case 2:
                View firstView = inflater.inflate(R.layout.read_page_first, holder.extraLayout, false);
                ViewHolderFirstPage firstPage = new ViewHolderFirstPage(firstView);
                firstPage.title.setText(book.name);
                firstPage.author.setText(book.author);
                firstPage.name.setText("作者");
                firstPage.note.setText(book.description);
                if (!TextUtils.isEmpty(book.cover)) {
                    MyGlide.GlideImageNoSize(activity, book.cover, firstPage.cover);
                }
                addExtra(holder, firstView);
                break;
            case 4:
                View tryView = inflater.inflate(R.layout.read_page_try_again, holder.extraLayout, false);
                ((TextView) tryView.findViewById(R.id.book_read_try_tips)).setText("章节内容加载失败");
                TextView btn = tryView.findViewById(R.id.book_read_again_try);
                btn.setText("重新加载");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chapter is looked up at click time, with currentBookChapter as the
                        // fallback when the id is unknown.
                        BookChapter tryChapter = ChapterManager.getInstance().getChapter(page.chapterId);
                        activity.startScrollPageMode(tryChapter != null ? tryChapter : currentBookChapter, false, true, true);
                    }
                });
                addExtra(holder, tryView);
                break;
        }
        // Author words appear only when author_note has text, but the reward, ticket and comment
        // block is always added to an author page; reward and ticket are each hidden, with their
        // divider, unless their switch is 1.
        if (page.isAuthorPage && chapter != null) {
            if (!TextUtils.isEmpty(chapter.author_note)) {
                View authorView = inflater.inflate(R.layout.read_page_author_words, holder.extraLayout, false);
                ViewHolderAuthorWords authorWords = new ViewHolderAuthorWords(authorView);
                authorWords.title.setText("作者的话");
                authorWords.name.setText(TextUtils.isEmpty(book.author_name) ? book.author : book.author_name);
                authorWords.content.setText(chapter.author_note);
                if (!TextUtils.isEmpty(book.author_avatar)) {
                    MyGlide.GlideImageNoSize(activity, book.author_avatar, authorWords.imageView);
                }
                addExtra(holder, authorView);
            }
            View rewardView = inflater.inflate(R.layout.read_page_reward_comment, holder.extraLayout, false);
            ViewHolderRewardMonthlyComment reward = new ViewHolderRewardMonthlyComment(rewardView, chapter, new PageTouchListener(pos));
            boolean showReward = Constant.getRewardSwitch(activity) == 1;
            boolean showTicket = Constant.getMonthlyTicket(activity) == 1;
            reward.reward.setVisibility(showReward ? View.VISIBLE : View.GONE);
            reward.firstLine.setVisibility(showReward ? View.VISIBLE : View.GONE);
            reward.monthlyPass.setVisibility(showTicket ? View.VISIBLE : View.GONE);
            reward.secondLine.setVisibility(showTicket ? View.VISIBLE : View.GONE);
            reward.rewardTopTv.setText("打赏");
            // Empty counts are shown as 0.
            reward.rewardBottomTv.setText(TextUtils.isEmpty(chapter.reward_num) ? "0" : chapter.reward_num);
            reward.monthlyPassTopTv.setText("月票");
            reward.monthlyPassBottomTv.setText(TextUtils.isEmpty(chapter.ticket_num) ? "0" : chapter.ticket_num);
            reward.commentTopTv.setText("评论");
            reward.commentBottomTv.setText(TextUtils.isEmpty(chapter.comment_num) ? "0" : chapter.comment_num);
            addExtra(holder, rewardView);
        }
    }

    private void addExtra(PageHolder holder, View view) {
        // Overlay text takes the current text colour so it matches the page text on the current
        // background.
        setTextColor(view);
        holder.extraLayout.addView(view);
    }

    private void setTextColor(View view) {
        // Walks the whole view tree recursively; views that are neither a TextView nor a ViewGroup
        // are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(mTextColor);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColor(group.getChildAt(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 页面上的购买、打赏等点击转给列表的监听
     */
    private class PageTouchListener implements com.syravan.module.ui.read.manager.TouchListener {
        private final int position;

        PageTouchListener(int position) {
            this.position = position;
        }

        /**
         * Only purchase, comment, reward, ticket and video actions are forwarded; page-turn and
         * centre taps are ignored in this list.
         */
        @Override
        public boolean onTouch() {
            return true;
        }

        @Override
        public void center(boolean isPostUmsNote) {
        }

        @Override
        public void prePage() {
        }

        @Override
        public void nextPage(boolean isPostUmsNote, boolean isLookVideo) {
        }

        @Override
        public void cancel(boolean isConsumePoint) {
        }

        @Override
        public void purchase(int purchase_type, BookChapter currentChapter) {
            // With no listener set, the action is dropped silently.
            if (touchListener != null) {
                touchListener.purchase(purchase_type, position, currentChapter);
            }
        }

        @Override
        public void onComment(BookChapter currentChapter) {
            if (touchListener != null) {
                touchListener.onComment(position, currentChapter);
            }
        }

        @Override
        public void onReward(BookChapter currentChapter) {
            if (touchListener != null) {
                touchListener.onReward(position, currentChapter);
            }
        }

        @Override
        public void onTicket(BookChapter currentChapter) {
            if (touchListener != null) {
                touchListener.onTicket(position, currentChapter);
            }
        }

        @Override
        public void lookVideo() {
            if (touchListener != null) {
                touchListener.lookVideo();
            }
        }
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final PageItemView pageItemView;
        final LinearLayout extraLayout;

        PageHolder(View itemView, PageItemView pageItemView, LinearLayout extraLayout) {
            super(itemView);
            this.pageItemView = pageItemView;
            this.extraLayout = extraLayout;
        }
    }

    /**
     * 画一页的标题和正文
     */
    class PageItemView extends View {
        private TxtPage page;

        PageItemView(Context context) {
            super(context);
        }

        void setPage(TxtPage page) {
            this.page = page;
            invalidate();
        }

        /**
         * 正文下边的位置
         */
        float getContentBottom() {
            // Running the drawing loop without a canvas measures exactly the height the text
            // takes, so overlays line up directly below it.
            return drawLines(null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawLines(canvas);
        }

        private float drawLines(Canvas canvas) {
            // Starts at the top margin and adds each line's text size plus the gap after it;
            // without a page it returns only the top margin.
            float top = mMarginTop;
            if (page == null || page.lines == null) {
                return top;
            }
            for (int i = 0; i < page.lines.size(); i++) {
                String str = page.lines.get(i);
                // The first titleLines lines use the title paint; the last title line is followed
                // by mTitlePara, the others by mTitleInterval.
                if (i < page.titleLines) {
                    top += mTitlePaint.getTextSize();
                    if (canvas != null) {
                        // The baseline sits at the running bottom minus the descent, so descenders
                        // stay inside the line's height.
                        canvas.drawText(str, mMarginWidth, top - mTitlePaint.descent(), mTitlePaint);
                    }
                    top += i == page.titleLines - 1 ? mTitlePara : mTitleInterval;
                } else {
                    top += mTextPaint.getTextSize();
                    if (canvas != null) {
                        // A line ending in a newline closes a paragraph: the newline is removed
                        // before drawing and the larger mTextPara gap follows, for example 48 + 67
                        // px instead of 48 + 43 px with the numbers from setUpTextParams.
                        canvas.drawText(str.replace("\n", ""), mMarginWidth, top - mTextPaint.descent(), mTextPaint);
                    }
                    top += str.endsWith("\n") ? mTextPara : mTextInterval;
                }
            }
            return top;
        }
    }
}
