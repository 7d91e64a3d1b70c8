/*
 * Turns downloaded chapter text into pages for the page-flip reading mode, keeps the current
 * chapter's pages plus cached page lists for the previous and next chapter, and draws the current
 * page onto a bitmap. Opening or skipping goes through loadCurrentChapter, which defers work until
 * prepareDisplay has supplied the view size, downloads the chapter through ChapterManager if
 * needed, and then paginates it in showChapter via loadPageList and the static loadPages. The
 * hasPrevPage/hasNextPage pair moves mCurPage and rotates the three lists when crossing a chapter
 * boundary, while saveCancelState and pageCancel let the PageView undo a turn. State changes are
 * reported to the OnPageChangeListener and to the PageLordInterFace, and the isClose and isPrepare
 * flags gate asynchronous download callbacks.
 */
package com.syravan.module.ui.read.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.BookMarkBean;
import com.syravan.module.ui.bwad.AdReadCachePool;
import com.syravan.module.ui.bwad.BaseAd;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.readertextselect.BreakResult;
import com.syravan.module.ui.read.readertextselect.ShowChar;
import com.syravan.module.ui.read.readertextselect.ShowLine;
import com.syravan.module.ui.read.readertextselect.TextBreakUtil;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.read.util.StringUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ObjectBoxUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 翻页模式下章节内容的加载、分页、翻页和绘制
 */
public abstract class PageLoader {

    //默认的显示参数配置
    private static final int DEFAULT_MARGIN_WIDTH = 18;
    /**
     * Top and bottom margins are in dp and converted with ScreenUtils.dpToPx; the bottom margin is
     * recomputed in prepareDisplay because it grows when the bottom ad layout is visible.
     */
    private static final int DEFAULT_MARGIN_TOP = 60;
    private static final int DEFAULT_MARGIN_BOTTOM = 20;

    // 当前章节列表
    public List<BookChapter> mChapterList;
    // 当前章节
    public BookChapter bookChapter;
    // 当前显示的页
    public TxtPage mCurPage;
    // 上一章的页面列表缓存
    public List<TxtPage> mPrePageList = new ArrayList<>();
    // 下一章的页面列表缓存
    public List<TxtPage> mNextPageList = new ArrayList<>();
    // 当前章节的页面列表
    protected List<TxtPage> mCurPageList;
    // 书本对象
    protected Book mCollBook;
    /**
     * Used as the Android context for colors and toasts and for its ad and loading-indicator
     * members.
     */
    protected ReadActivity activity;
    protected PageView mPageView;
    // 是否保存阅读记录
    boolean needSaveRecord = false;
    // 监听器
    protected OnPageChangeListener mPageChangeListener;
    /**
     * Receives lordFinish(true) when a chapter is shown and lordFinish(false) when the error page
     * is shown; cleared in closeBook.
     */
    private PageLordInterFace pageLordInterFace;

    private final ReadSettingManager mSettingManager;
    // 书签跳转
    private long markId;

    // 绘制标题的画笔
    private TextPaint mTitlePaint;
    // 绘制小说内容的画笔
    private TextPaint mTextPaint;
    // 加载提示的画笔
    private TextPaint mTipPaint;
    private int mTextColor;
    private int mBgColor;
    private int mTextSize;
    private int mTitleSize;
    private float mLineSpacing;
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;

    // 应用的宽高
    private int mDisplayWidth;
    private int mDisplayHeight;
    // 间距
    private int mMarginWidth;
    private int mMarginTop;
    private int mMarginBottom;
    // 内容的宽高
    private int mVisibleWidth;
    private int mVisibleHeight;

    /**
     * Set by openChapter and skipToChapter and cleared by closeBook; it only reports whether a
     * chapter has been opened.
     */
    private boolean isChapterOpen = false;
    /**
     * Stays false until prepareDisplay has computed the visible area; pagination done before that
     * would use zero widths and heights, so loads are parked in pendingCoordinate instead.
     */
    private boolean isPrepare = false;
    /**
     * Set once by closeBook; download callbacks check it so a finished download cannot write pages
     * into a closed loader.
     */
    private boolean isClose = false;
    // 尺寸确定前待打开的位置
    private int pendingCoordinate = -1;

    // 中间广告
    private int adHeight;
    /**
     * The ad height and top offset are only stored here and handed back to PageView through
     * getAdTop and getAdHeight.
     */
    private int adTop;

    // 取消翻页时恢复的状态
    private BookChapter mCancelChapter;
    /**
     * Snapshot taken by saveCancelState before every turn attempt; pageCancel restores it and then
     * nulls this field so a second cancel does nothing.
     */
    private TxtPage mCancelPage;
    private List<TxtPage> mCancelCurList;
    private List<TxtPage> mCancelPreList;
    private List<TxtPage> mCancelNextList;

    /**
     * Field setup order matters: initData computes sizes and colors first, then initPaint builds
     * the paints from them, so setColors skips the paints while they are still null.
     */
    public PageLoader(ReadActivity activity, PageView pageView, Book book) {
        this.activity = activity;
        mPageView = pageView;
        mCollBook = book;
        // This list is the ChapterManager's own list, so chapters added there are visible to
        // getChapter here without copying.
        mChapterList = ChapterManager.getInstance().mChapterList;
        mSettingManager = ReadSettingManager.getInstance();
        initData();
        initPaint();
    }

    /**
     * The text size comes from the settings in dp and is converted to pixels; night mode takes
     * priority over the saved page style.
     */
    private void initData() {
        mTextSize = ScreenUtils.dpToPx(mSettingManager.getRealTextSize());
        mLineSpacing = mSettingManager.getLineSpacingMode();
        mMarginWidth = ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        mMarginTop = ScreenUtils.dpToPx(DEFAULT_MARGIN_TOP);
        setUpTextParams();
        if (mSettingManager.isNightMode()) {
            setColors(PageStyle.NIGHT);
        } else {
            setColors(mSettingManager.getPageStyle());
        }
    }

    /**
     * 字号和行间距决定的各种间距
     */
    private void setUpTextParams() {
        mTitleSize = mTextSize + ScreenUtils.spToPx(4);
        // Example: a 48 px text size with line spacing 1.0 gives textInterval 28 (48 × 0.6 = 28.8,
        // truncated), and textPara 28 + 24 = 52, so a paragraph end leaves 24 px more gap than a
        // normal line; the title spacing is half the title size between title lines and its full
        // size around the title.
        mTextInterval = (int) (mTextSize * mLineSpacing * 0.6f);
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextInterval + mTextSize / 2;
        mTitlePara = mTitleSize;
    }

    /**
     * Night colors come from PageStyle.NIGHT; the null check covers the first call from initData,
     * which runs before initPaint has created the paints.
     */
    private void setColors(PageStyle pageStyle) {
        mTextColor = ContextCompat.getColor(activity, pageStyle.getFontColor());
        mBgColor = ContextCompat.getColor(activity, pageStyle.getBgColor());
        if (mTextPaint != null) {
            mTextPaint.setColor(mTextColor);
            mTitlePaint.setColor(mTextColor);
            mTipPaint.setColor(mTextColor);
        }
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        mTitlePaint = new TextPaint();
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setAntiAlias(true);

        mTipPaint = new TextPaint();
        mTipPaint.setColor(mTextColor);
        mTipPaint.setTextAlign(Paint.Align.CENTER);
        mTipPaint.setTextSize(ScreenUtils.spToPx(16));
        mTipPaint.setAntiAlias(true);
    }

    public int getBgColor() {
        return mBgColor;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * 设置加载状态的回调（PageView 使用）
     */
    void setPageLordInterface(PageLordInterFace pageLordInterFace) {
        this.pageLordInterFace = pageLordInterFace;
    }

    void setMarkId(long markId) {
        this.markId = markId;
    }

    /**
     * 设置页面变化的监听
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /**
     * 中间广告的尺寸：高度、每隔多少页一个广告的页数、距顶部的位置
     */
    public void initAD(int adH, int pageCount, int adtop) {
        // The center ad is fetched from the shared cache pool and attached to the activity's
        // hidden cache frame; isShowCenterAd later requires that frame to have children, so ad
        // pages only appear once an ad has actually loaded.
        adHeight = adH;
        adTop = adtop;
        AdReadCachePool.getInstance().getReadCenterAd(activity, new AdReadCachePool.OnAdLoadListener() {
            @Override
            public void onAdLoadResult(BaseAd baseAdd) {
                if (activity.frameLayout_ad_cache != null) {
                    baseAdd.setAd(activity, activity.frameLayout_ad_cache, 1);
                }
            }
        });
    }

    /**
     * 是否插入中间广告页
     */
    private boolean isShowCenterAd() {
        // All conditions must hold: a nonzero ad height from initAD, ads not closed and enabled in
        // the activity, a book id below Constant.LOCAL_BOOKID, a loaded ad in the cache frame, and
        // the read-center-ad switch on.
        return adHeight > 0 && !activity.isCloseAd && activity.adShow
                && mCollBook.book_id < Constant.LOCAL_BOOKID
                && activity.frameLayout_ad_cache != null && activity.frameLayout_ad_cache.getChildCount() > 0
                && Constant.getIsReadCenterAd(activity);
    }

    int getAdTop() {
        return adTop;
    }

    int getAdHeight() {
        return adHeight;
    }

    /**
     * 设置文字大小(px)
     */
    public void setTextSize(int textSize) {
        // The paints are resized before reLayout so the new pagination measures with the new
        // sizes.
        mTextSize = textSize;
        setUpTextParams();
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
        reLayout();
    }

    /**
     * 设置行间距
     */
    public void setLineSpacingMode(float lineSpacing) {
        mLineSpacing = lineSpacing;
        setUpTextParams();
        reLayout();
    }

    /**
     * 设置夜间模式
     */
    public void setNightMode(boolean nightMode) {
        // Turning night mode off restores the saved page style, not the one that was showing
        // before.
        if (nightMode) {
            setColors(PageStyle.NIGHT);
        } else {
            setColors(mSettingManager.getPageStyle());
        }
        refreshStyle();
    }

    /**
     * 设置页面样式
     */
    public void setPageStyle(PageStyle pageStyle) {
        // The night style is never saved as the page style, so leaving night mode can always
        // restore the reader's chosen style.
        if (pageStyle != PageStyle.NIGHT) {
            mSettingManager.setPageStyle(pageStyle);
        }
        // While the application forces night mode, a non-night choice is only saved and not
        // applied, so the night colors stay on screen.
        if (BWNApplicationLike.applicationLike.isUseNightMode() && pageStyle != PageStyle.NIGHT) {
            return;
        }
        setColors(pageStyle);
        refreshStyle();
    }

    private void refreshStyle() {
        if (mPageView != null) {
            mPageView.setBgColor(mBgColor);
            if (mPageView.addPageViewUtils != null) {
                mPageView.addPageViewUtils.refreshBatteryLayout();
            }
            mPageView.drawCurPage(false);
        }
    }

    /**
     * 设置翻页动画，从上下滚动模式切回时打开滚动模式读到的章节
     */
    public void setPageMode(PageMode newMode, PageMode oldMode, BookChapter chapter) {
        mPageView.setPageMode(newMode);
        // When leaving scroll mode, the chapter read in scroll mode becomes current and is
        // reopened at its saved PagePos; the neighbour caches are dropped because they belong to
        // the old current chapter.
        if (oldMode == PageMode.SCROLL && chapter != null) {
            bookChapter = chapter;
            mPrePageList = new ArrayList<>();
            mNextPageList = new ArrayList<>();
            loadCurrentChapter(chapter.getPagePos());
        } else {
            mPageView.drawCurPage(false);
        }
    }

    /**
     * 页面尺寸确定或变化（PageView 调用）
     */
    void prepareDisplay(int w, int h) {
        mDisplayWidth = w;
        mDisplayHeight = h;
        mMarginBottom = ScreenUtils.dpToPx(DEFAULT_MARGIN_BOTTOM);
        // The bottom ad layout, when visible, reserves its height from the text area, so pages get
        // shorter when ads are shown.
        if (activity.adLayout != null && activity.adLayout.getVisibility() == View.VISIBLE) {
            mMarginBottom += Constant.getReadBottomHeight(activity);
        }
        // Example: a 1080 px wide view with an 18 dp margin of 54 px on each side leaves a visible
        // text width of 972 px.
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        mVisibleHeight = mDisplayHeight - mMarginTop - mMarginBottom;
        isPrepare = true;
        // A chapter requested before the size was known is loaded now; the field is cleared first
        // so the load is not repeated on the next size change. Otherwise an already shown chapter
        // is repaginated for the new size.
        if (pendingCoordinate >= 0) {
            int coordinate = pendingCoordinate;
            pendingCoordinate = -1;
            loadCurrentChapter(coordinate);
        } else if (mCurPageList != null) {
            reLayout();
        }
    }

    /**
     * 按当前设置重新分页，停留在原来读到的位置
     */
    private void reLayout() {
        // Repagination keeps the reader on the text they were on by reusing the current page's
        // coordinate (its first character offset in the chapter), not its page index, since the
        // index changes with the new layout.
        if (!isPrepare || bookChapter == null) {
            return;
        }
        int coordinate = mCurPage != null ? mCurPage.coordinate : 0;
        // Cached neighbour pages were split with the old sizes, so they are discarded and will be
        // rebuilt by the next preload.
        mPrePageList = new ArrayList<>();
        mNextPageList = new ArrayList<>();
        // Without loaded pages or local text there is nothing to repaginate, so only a redraw
        // happens.
        if (mCurPageList != null && isChapterDownloaded(bookChapter)) {
            showChapter(coordinate);
        } else {
            mPageView.drawCurPage(false);
        }
    }

    public boolean isChapterOpen() {
        return isChapterOpen;
    }

    /**
     * 打开当前阅读的章节（书籍记录的章节或书签）
     */
    public void openChapter() {
        isChapterOpen = true;
        if (bookChapter == null) {
            // The chapter chosen is, in order: the ChapterManager's current chapter if it belongs
            // to this book (preferring the matching instance from mChapterList), the book's
            // recorded current_chapter_id, or the first chapter of the list.
            BookChapter current = ChapterManager.getInstance().mCurrentChapter;
            if (current != null && current.book_id == mCollBook.book_id) {
                bookChapter = getChapter(current.chapter_id);
                if (bookChapter == null) {
                    bookChapter = current;
                }
            } else if (mCollBook.current_chapter_id != 0) {
                bookChapter = getChapter(mCollBook.current_chapter_id);
            }
            if (bookChapter == null && mChapterList != null && !mChapterList.isEmpty()) {
                bookChapter = mChapterList.get(0);
            }
        }
        // With no chapter at all, an error page is shown instead of loading.
        if (bookChapter == null) {
            showError();
            return;
        }
        int coordinate = bookChapter.getPagePos();
        // A bookmark overrides the saved position only when it points at the chapter being opened,
        // and markId is reset so the bookmark is applied only once.
        if (markId > 0) {
            BookMarkBean bookMarkBean = ObjectBoxUtils.getBookMarkBean(markId);
            if (bookMarkBean != null && bookMarkBean.getChapter_id() == bookChapter.chapter_id) {
                coordinate = bookMarkBean.getCoordinate();
            }
            markId = 0;
        }
        loadCurrentChapter(coordinate);
    }

    /**
     * 打开指定章节
     */
    public void openChapter(BookChapter bookChapter) {
        // The passed chapter is used as a fallback if skipToChapter cannot find its id in the
        // chapter lists.
        this.bookChapter = bookChapter;
        skipToChapter(bookChapter.chapter_id);
    }

    /**
     * 刷新章节列表并打开当前章节
     */
    public abstract void refreshChapterList(boolean isFirstOpen);

    /**
     * 跳转到指定章节，从该章保存的位置开始
     */
    public void skipToChapter(long chapterId) {
        // A chapter id that cannot be resolved falls back to the current chapter; if there is
        // none, nothing happens.
        BookChapter chapter = getChapter(chapterId);
        if (chapter == null) {
            chapter = bookChapter;
        }
        if (chapter == null) {
            return;
        }
        isChapterOpen = true;
        bookChapter = chapter;
        mPrePageList = new ArrayList<>();
        mNextPageList = new ArrayList<>();
        // Both neighbour caches are dropped because after a jump they may not be adjacent to the
        // new chapter.
        loadCurrentChapter(chapter.getPagePos());
    }

    /**
     * 跳到上一章
     */
    public boolean skipPreChapter() {
        // Skipping backward opens the previous chapter at its first page, not at its saved
        // position.
        BookChapter pre = getPreChapter();
        if (pre == null) {
            return false;
        }
        // The position in the chapter being left is recorded first so returning to it later
        // resumes there.
        saveRecord();
        // The current pages become the next-chapter cache, since after the skip the old chapter is
        // the following one.
        mNextPageList = mCurPageList != null ? mCurPageList : new ArrayList<>();
        List<TxtPage> preList = mPrePageList;
        mPrePageList = new ArrayList<>();
        bookChapter = pre;
        // A filled cache is shown immediately; an empty one triggers a normal load starting at
        // coordinate 0.
        if (!preList.isEmpty()) {
            mCurPageList = preList;
            mCurPage = getFirstPage();
            chapterChange();
            mPageView.drawCurPage(false);
        } else {
            loadCurrentChapter(0);
        }
        return true;
    }

    /**
     * 跳到下一章
     */
    public boolean skipNextChapter() {
        BookChapter next = getNextChapter();
        if (next == null) {
            return false;
        }
        saveRecord();
        // Mirror of skipPreChapter: the current pages become the previous-chapter cache and the
        // next cache, if filled, becomes current.
        mPrePageList = mCurPageList != null ? mCurPageList : new ArrayList<>();
        List<TxtPage> nextList = mNextPageList;
        mNextPageList = new ArrayList<>();
        bookChapter = next;
        if (!nextList.isEmpty()) {
            mCurPageList = nextList;
            mCurPage = getFirstPage();
            chapterChange();
            mPageView.drawCurPage(false);
        } else {
            loadCurrentChapter(0);
        }
        return true;
    }

    /**
     * 加载上一章或下一章的页面到缓存
     */
    public void loadLastAndNextData(boolean next, boolean pre) {
        if (bookChapter == null) {
            return;
        }
        // Each neighbour is loaded only when requested and when the current chapter links to one;
        // a link value of 0 means no neighbour.
        if (next) {
            final BookChapter nextChapter = getNextChapter();
            if (nextChapter != null) {
                loadNeighbour(nextChapter, true);
            }
        }
        if (pre) {
            final BookChapter preChapter = getPreChapter();
            if (preChapter != null) {
                loadNeighbour(preChapter, false);
            }
        }
    }

    private void loadNeighbour(final BookChapter chapter, final boolean isNext) {
        // Local chapters are paginated at once; others are downloaded first and paginated only if
        // the download reports success.
        if (isChapterDownloaded(chapter)) {
            setNeighbour(chapter, isNext);
        } else {
            ChapterManager.notfindChapter(chapter, new ChapterManager.ChapterDownload() {
                @Override
                public void finish(boolean isLoader) {
                    if (isLoader) {
                        setNeighbour(chapter, isNext);
                    }
                }
            });
        }
    }

    private void setNeighbour(BookChapter chapter, boolean isNext) {
        // Runs also from download callbacks, so it stops if the book was closed or the size is not
        // yet known.
        if (isClose || !isPrepare) {
            return;
        }
        // 章节已切换时不再使用
        BookChapter now = isNext ? getNextChapter() : getPreChapter();
        // The download may finish after the reader moved on, so the pages are kept only if the
        // chapter is still the current neighbour on that side.
        if (now == null || now.chapter_id != chapter.chapter_id) {
            return;
        }
        List<TxtPage> pages = loadPageList(chapter);
        // A failed pagination leaves the existing cache untouched.
        if (pages != null) {
            if (isNext) {
                mNextPageList = pages;
            } else {
                mPrePageList = pages;
            }
        }
    }

    /**
     * 预加载上一章和下一章
     */
    public void preLoadLastAndNextChapter() {
        // Only empty caches are requested, so already paginated neighbours are not rebuilt.
        loadLastAndNextData(mNextPageList == null || mNextPageList.isEmpty(),
                mPrePageList == null || mPrePageList.isEmpty());
    }

    /**
     * 保存当前页在本章中的位置
     */
    public void saveRecord() {
        // The chapter id check keeps a page from another chapter, for example a restored cancel
        // state, from overwriting this chapter's position.
        if (bookChapter != null && mCurPage != null && mCurPage.chapterId == bookChapter.chapter_id) {
            bookChapter.PagePos = mCurPage.coordinate;
        }
    }

    /**
     * 把本章读到的位置存入数据库
     */
    public void saveCurrentChapterPos() {
        // saveRecord only updates PagePos in memory; this call persists the chapter object to the
        // database.
        if (bookChapter != null) {
            ObjectBoxUtils.addData(bookChapter, BookChapter.class);
        }
    }

    /**
     * 关闭书本
     */
    public void closeBook() {
        // Setting isClose makes pending download callbacks return without touching state, and the
        // listeners are dropped so nothing is notified after closing.
        isClose = true;
        isChapterOpen = false;
        pageLordInterFace = null;
        mPageChangeListener = null;
        mPrePageList = new ArrayList<>();
        mNextPageList = new ArrayList<>();
        mCurPageList = null;
        mCurPage = null;
    }

    /**
     * 判断章节是否已下载到本地
     */
    protected abstract boolean isChapterDownloaded(BookChapter chapter);

    /**
     * 获取章节的文本流
     */
    public abstract BufferedReader getChapterReader(BookChapter chapter) throws Exception;

    /**********************************翻页*********************************/

    /**
     * 是否有上一页，有则把当前页换成上一页
     */
    boolean hasPrevPage(boolean isNormallyTurnPages) {
        // Nothing to turn while a chapter is still loading and no pages exist.
        if (mCurPage == null || mCurPageList == null) {
            return false;
        }
        // The state is saved before any change so PageView can call pageCancel if the turn
        // animation is aborted.
        saveCancelState();
        // Pages are looked up by their position field, which loadPageList renumbers to match list
        // indices.
        int pos = mCurPage.position - 1;
        if (pos >= 0) {
            mCurPage = mCurPageList.get(pos);
            pageChange();
            return true;
        }
        BookChapter pre = getPreChapter();
        if (pre == null) {
            if (isNormallyTurnPages) {
                MyToash.ToashError(activity, "已经是第一页了");
            }
            return false;
        }
        // If the previous chapter is local but not cached yet, it is paginated synchronously here
        // so the turn can proceed immediately.
        if (mPrePageList.isEmpty() && isChapterDownloaded(pre)) {
            List<TxtPage> pages = loadPageList(pre);
            if (pages != null) {
                mPrePageList = pages;
            }
        }
        // Still no pages: a background load is started and the turn is refused; the toast shows
        // only for user-initiated turns.
        if (mPrePageList.isEmpty()) {
            loadLastAndNextData(false, true);
            if (isNormallyTurnPages) {
                MyToash.ToashError(activity, "正在加载上一章");
            }
            return false;
        }
        // Crossing back a chapter rotates the lists: current becomes the next cache, the previous
        // cache becomes current and the previous cache is emptied for a later preload.
        mNextPageList = mCurPageList;
        mCurPageList = mPrePageList;
        mPrePageList = new ArrayList<>();
        bookChapter = pre;
        // Turning backward into a chapter lands on its last page, which can be an inserted author,
        // purchase or ad page.
        mCurPage = mCurPageList.get(mCurPageList.size() - 1);
        chapterChange();
        return true;
    }

    /**
     * 是否有下一页，有则把当前页换成下一页
     */
    boolean hasNextPage(boolean isNormallyTurnPages) {
        if (mCurPage == null || mCurPageList == null) {
            return false;
        }
        saveCancelState();
        // Same flow as hasPrevPage in the other direction, but reaching the last chapter refuses
        // silently without a toast.
        int pos = mCurPage.position + 1;
        if (pos < mCurPageList.size()) {
            mCurPage = mCurPageList.get(pos);
            pageChange();
            return true;
        }
        BookChapter next = getNextChapter();
        if (next == null) {
            return false;
        }
        // A local next chapter is paginated on the spot when the cache is empty.
        if (mNextPageList.isEmpty() && isChapterDownloaded(next)) {
            List<TxtPage> pages = loadPageList(next);
            if (pages != null) {
                mNextPageList = pages;
            }
        }
        if (mNextPageList.isEmpty()) {
            loadLastAndNextData(true, false);
            if (isNormallyTurnPages) {
                MyToash.ToashError(activity, "正在加载下一章");
            }
            return false;
        }
        // The current pages become the previous cache and the next cache becomes current.
        mPrePageList = mCurPageList;
        mCurPageList = mNextPageList;
        mNextPageList = new ArrayList<>();
        bookChapter = next;
        // Turning forward starts at the first page, skipping a leading ad page.
        mCurPage = getFirstPage();
        chapterChange();
        return true;
    }

    /**
     * 已经读到全书的最后一页
     */
    boolean isBookEnd() {
        // True only on the last page of a chapter that has no next chapter link.
        return mCurPage != null && mCurPageList != null && bookChapter != null
                && mCurPage.position == mCurPageList.size() - 1 && bookChapter.next_chapter == 0;
    }

    /**
     * 取消翻页，恢复到翻页前的状态
     */
    void pageCancel() {
        // No saved state means no turn is in progress, so there is nothing to undo.
        if (mCancelPage == null) {
            return;
        }
        // Reference comparison: a turn that crossed into another chapter needs the full chapter
        // notification when undone, otherwise only a page notification.
        boolean isChapterChange = mCancelChapter != bookChapter;
        bookChapter = mCancelChapter;
        mCurPage = mCancelPage;
        mCurPageList = mCancelCurList;
        mPrePageList = mCancelPreList;
        mNextPageList = mCancelNextList;
        if (isChapterChange) {
            chapterChange();
        } else {
            pageChange();
        }
        mCancelPage = null;
    }

    /**
     * The list references are copied, not the lists, which is enough because turning replaces
     * lists instead of changing them.
     */
    private void saveCancelState() {
        mCancelChapter = bookChapter;
        mCancelPage = mCurPage;
        mCancelCurList = mCurPageList;
        mCancelPreList = mPrePageList;
        mCancelNextList = mNextPageList;
    }

    /**
     * Listeners get the new chapter and its page count first, then the page position through
     * pageChange.
     */
    private void chapterChange() {
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(bookChapter);
            mPageChangeListener.onPageCountChange(mCurPageList == null ? 0 : mCurPageList.size());
        }
        pageChange();
    }

    private void pageChange() {
        if (mPageChangeListener != null && mCurPage != null) {
            mPageChangeListener.onPageChange(mCurPage.position);
        }
        // The battery and status overlay is refreshed on every page change.
        if (mPageView != null && mPageView.addPageViewUtils != null) {
            mPageView.addPageViewUtils.refreshBatteryLayout();
        }
    }

    private TxtPage getFirstPage() {
        TxtPage page = mCurPageList.get(0);
        // A pageStyle 3 page is a center-ad page from loadPageList; when it would be first, the
        // following page is used as long as one exists.
        if (page.pageStyle == 3 && mCurPageList.size() > 1) {
            page = mCurPageList.get(1);
        }
        return page;
    }

    /**
     * 本章的页数
     */
    int getPageCount() {
        return mCurPageList == null ? 0 : mCurPageList.size();
    }

    /**********************************章节*********************************/

    public BookChapter getChapter(long chapterId) {
        // The local chapter list is searched first by id; ChapterManager is asked only when the id
        // is not there, which may return null.
        if (mChapterList != null) {
            for (BookChapter chapter : mChapterList) {
                if (chapter.chapter_id == chapterId) {
                    return chapter;
                }
            }
        }
        return ChapterManager.getInstance().getChapter(chapterId);
    }

    private BookChapter getPreChapter() {
        // A zero last_chapter marks the first chapter, so there is no previous one.
        if (bookChapter == null || bookChapter.last_chapter == 0) {
            return null;
        }
        return getChapter(bookChapter.last_chapter);
    }

    private BookChapter getNextChapter() {
        if (bookChapter == null || bookChapter.next_chapter == 0) {
            return null;
        }
        return getChapter(bookChapter.next_chapter);
    }

    /**
     * 加载当前章节，停在 coordinate 所在的页
     */
    private void loadCurrentChapter(final int coordinate) {
        // The old pages are cleared first, so drawPage shows the loading tip and turns are refused
        // until the new pages arrive.
        mCurPageList = null;
        mCurPage = null;
        // Before the size is known the request is parked; prepareDisplay replays it once.
        if (!isPrepare) {
            pendingCoordinate = coordinate;
            return;
        }
        // Local chapters are paginated on this thread; the activity's loading indicator is stopped
        // first.
        if (isChapterDownloaded(bookChapter)) {
            activity.stopBookReadLoad();
            showChapter(coordinate);
        } else {
            // The target is captured so the callback can tell whether the reader switched chapters
            // while downloading.
            final BookChapter target = bookChapter;
            activity.startBookReadLoad();
            mPageView.drawCurPage(false);
            ChapterManager.notfindChapter(target, new ChapterManager.ChapterDownload() {
                @Override
                public void finish(boolean isLoader) {
                    // A stale download (book closed or another chapter current) is ignored so it
                    // cannot replace the newer chapter's pages.
                    if (isClose || target != bookChapter) {
                        return;
                    }
                    activity.stopBookReadLoad();
                    if (isLoader) {
                        showChapter(coordinate);
                    } else {
                        showError();
                    }
                }
            });
        }
    }

    private void showChapter(int coordinate) {
        // An empty or failed pagination shows the error page instead of an empty page list.
        List<TxtPage> pages = loadPageList(bookChapter);
        if (pages == null || pages.isEmpty()) {
            showError();
            return;
        }
        mCurPageList = pages;
        int position = 0;
        // A coordinate of 0 means the start of the chapter, so no lookup is needed; otherwise
        // ChapterManager maps the character offset to a page index.
        if (coordinate > 0) {
            position = ChapterManager.getInstance().getReadPosition(coordinate, pages);
        }
        // A coordinate beyond the last page, for example after a font change, is clamped to the
        // last page.
        if (position >= pages.size()) {
            position = pages.size() - 1;
        }
        // 跳过广告页
        if (pages.get(position).pageStyle == 3) {
            // The reader moves forward past the ad page when possible and back to the preceding
            // page when the ad is last.
            position = position + 1 < pages.size() ? position + 1 : position - 1;
        }
        mCurPage = pages.get(position);
        if (pageLordInterFace != null) {
            pageLordInterFace.lordFinish(true);
        }
        chapterChange();
        mPageView.drawCurPage(false);
    }

    /**
     * 章节加载失败，显示重试页
     */
    private void showError() {
        // The error page is a single pageStyle 4 page with no lines, kept as the current list so
        // the view has a page to draw and a chapter id to retry.
        long chapterId = bookChapter == null ? 0 : bookChapter.chapter_id;
        mCurPageList = new ArrayList<>();
        TxtPage page = new TxtPage();
        page.chapterId = chapterId;
        page.pageStyle = 4;
        page.lines = new ArrayList<>();
        mCurPageList.add(page);
        mCurPage = page;
        if (pageLordInterFace != null) {
            pageLordInterFace.lordFinish(false);
        }
        pageChange();
        if (mPageView != null) {
            mPageView.drawCurPage(false);
        }
    }

    /**
     * 把章节分成页：正文页，书籍首页，试读章节末尾的购买，章末的打赏评论栏，中间广告页
     */
    private List<TxtPage> loadPageList(BookChapter chapter) {
        // Returns null for missing or undownloaded chapters and for any read failure; every caller
        // treats null as "not available" rather than as an empty chapter.
        if (chapter == null || !isChapterDownloaded(chapter)) {
            return null;
        }
        List<TxtPage> pages;
        // A one-element array lets loadPages return the height left on the last page alongside the
        // page list.
        int[] rest = new int[1];
        BufferedReader br = null;
        try {
            br = getChapterReader(chapter);
            pages = loadPages(chapter, br, mTextPaint, mTitlePaint, mVisibleWidth, mVisibleHeight,
                    mTextInterval, mTextPara, mTitleInterval, mTitlePara, rest);
        } catch (Exception e) {
            // The reader is closed in the finally block on both the success and failure paths.
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        // Extra pages are only added when the page view's helper exists, since it supplies the
        // heights of the purchase and author blocks.
        AddPageViewUtils viewUtils = mPageView.addPageViewUtils;
        // Ids below Constant.LOCAL_BOOKID get the purchase, author, cover and ad pages; other
        // books get text pages only.
        boolean isNetBook = mCollBook.book_id < Constant.LOCAL_BOOKID;
        if (chapter.is_preview == 1 && isNetBook && viewUtils != null) {
            // 试读章节：正文后面是购买
            int height = viewUtils.getPurchaseHeight(mDisplayWidth);
            TxtPage last = pages.get(pages.size() - 1);
            // If the block fits in the space left under the last line, the last page itself is
            // marked, otherwise a separate empty page is appended with the same coordinate, so
            // positions resolve to the same text. Example: rest 300 and a purchase height 420 add
            // a new page.
            if (rest[0] >= height) {
                last.pageStyle = 1;
            } else {
                pages.add(newEmptyPage(chapter.chapter_id, 1, last.coordinate));
            }
        } else if (isNetBook && viewUtils != null) {
            // 章末的作者的话和打赏、月票、评论
            int height = viewUtils.getAuthorHeight(mDisplayWidth, chapter);
            TxtPage last = pages.get(pages.size() - 1);
            if (rest[0] >= height) {
                last.isAuthorPage = true;
            } else {
                // Chapters that are not previews get the author section, marked by isAuthorPage
                // rather than by a page style.
                TxtPage page = newEmptyPage(chapter.chapter_id, 0, last.coordinate);
                page.isAuthorPage = true;
                pages.add(page);
            }
        }
        // The first chapter (no last_chapter) gets a pageStyle 2 page at index 0 with coordinate
        // 0.
        if (chapter.last_chapter == 0 && isNetBook) {
            // 第一章前面是书籍首页
            pages.add(0, newEmptyPage(chapter.chapter_id, 2, 0));
        }
        // Ad pages are spliced into a new list after every count-th plain text page; author pages
        // and pages with other styles do not count. Example: with count 3, ads follow the 3rd and
        // 6th text pages.
        if (isShowCenterAd()) {
            int count = Constant.getReadAdCenterPage(activity);
            List<TxtPage> withAd = new ArrayList<>();
            int textPages = 0;
            for (TxtPage page : pages) {
                withAd.add(page);
                if (page.pageStyle == 0 && !page.isAuthorPage) {
                    textPages++;
                    // Each ad page copies the coordinate of the page before it so a saved position
                    // never points into an ad.
                    if (textPages % count == 0) {
                        withAd.add(newEmptyPage(chapter.chapter_id, 3, page.coordinate));
                    }
                }
            }
            pages = withAd;
        }
        // Positions are renumbered last because the inserted pages shifted the indices assigned by
        // loadPages.
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).position = i;
        }
        return pages;
    }

    /**
     * Helper for pages that carry no text; the empty line list keeps drawing and selection code
     * from meeting null lines.
     */
    private TxtPage newEmptyPage(long chapterId, int pageStyle, int coordinate) {
        TxtPage page = new TxtPage();
        page.chapterId = chapterId;
        page.pageStyle = pageStyle;
        page.coordinate = coordinate;
        page.lines = new ArrayList<>();
        return page;
    }

    /**
     * 按给定的画笔和尺寸把章节文字分页
     *
     * @param rest 返回最后一页剩余的高度
     */
    public static List<TxtPage> loadPages(BookChapter chapter, BufferedReader br, TextPaint textPaint, TextPaint titlePaint,
                                          int visibleWidth, int visibleHeight, int textInterval, int textPara,
                                          int titleInterval, int titlePara, int[] rest) throws IOException {
        //生成的页面
        List<TxtPage> pages = new ArrayList<>();
        //使用流的方式加载
        List<String> lines = new ArrayList<>();
        // rHeight is the vertical space left on the page being filled; each line subtracts its
        // text size plus the spacing after it.
        int rHeight = visibleHeight;
        int titleLinesCount = 0;
        boolean showTitle = true; // 是否展示标题
        // The first pass of the loop works on the chapter title without reading from the stream;
        // later passes read one source line per paragraph.
        String paragraph = chapter.chapter_title == null ? "" : chapter.chapter_title;//默认展示标题
        int coordinate = 0;//已经分页的正文字数
        int pageCoordinate = 0;//当前页首字的位置
        // The showTitle check comes first, so readLine is not called on the title pass.
        while (showTitle || (paragraph = br.readLine()) != null) {
            // Each paragraph is passed through StringUtils.convertCC before splitting, so
            // measurement uses the converted text.
            paragraph = StringUtils.convertCC(paragraph, BWNApplicationLike.applicationContext);
            // 重置段落
            if (!showTitle) {
                // All whitespace is removed, including inside the line; lines that become empty
                // are skipped and never produce a blank line.
                paragraph = paragraph.replaceAll("\\s", "");
                // 如果只有换行符，那么就不执行
                if (paragraph.equals("")) {
                    continue;
                }
                // Body paragraphs get two ideographic spaces as indent and a trailing newline,
                // which later marks the paragraph's last line.
                paragraph = "\u3000\u3000" + paragraph + "\n";
            } else {
                //设置 title 的顶部间距
                rHeight -= titlePara;
            }
            int wordCount;
            String subStr;
            while (paragraph.length() > 0) {
                //当前空间，是否容得下一行文字
                if (showTitle) {
                    // The height of the line about to be placed is reserved before measuring it.
                    rHeight -= titlePaint.getTextSize();
                } else {
                    rHeight -= textPaint.getTextSize();
                }
                // 一页已经填充满了，创建 TextPage（空页时至少放下一行）
                if (rHeight <= 0 && !lines.isEmpty()) {
                    // 创建Page
                    TxtPage page = new TxtPage();
                    // This branch runs when the reserved line did not fit and the page already has
                    // lines; a page that is still empty keeps at least one line even if it
                    // overflows.
                    page.position = pages.size();
                    page.title = chapter.chapter_title;
                    page.chapterId = chapter.chapter_id;
                    page.lines = new ArrayList<>(lines);
                    page.titleLines = titleLinesCount;
                    page.coordinate = pageCoordinate;
                    pages.add(page);
                    // 重置Lines
                    lines.clear();
                    // After closing the page the loop continues without consuming text, so the
                    // same line is reserved again against the fresh page height; the next page
                    // starts at the current character count.
                    rHeight = visibleHeight;
                    titleLinesCount = 0;
                    pageCoordinate = coordinate;
                    continue;
                }

                //测量一行占用的字节数
                if (showTitle) {
                    // breakText returns how many characters fit in the visible width.
                    wordCount = titlePaint.breakText(paragraph, true, visibleWidth, null);
                } else {
                    wordCount = textPaint.breakText(paragraph, true, visibleWidth, null);
                }
                // Forcing at least one character keeps the loop advancing even when a single
                // character is wider than the visible width.
                if (wordCount <= 0) {
                    wordCount = 1;
                }
                subStr = paragraph.substring(0, wordCount);
                // A lone newline left after the last chunk becomes no line of its own; it is
                // appended to the previous line so that line ends the paragraph.
                if (!subStr.equals("\n")) {
                    //将一行字节，存储到lines中
                    lines.add(subStr);
                    //设置段落间距
                    if (showTitle) {
                        titleLinesCount += 1;
                        rHeight -= titleInterval;
                    } else {
                        rHeight -= textInterval;
                        // Only body characters, without newlines, advance coordinate; title lines
                        // add nothing, so offset 0 is the first body character.
                        coordinate += subStr.replace("\n", "").length();
                    }
                } else if (lines.size() > 0) {
                    // 段尾的换行符并入上一行
                    lines.set(lines.size() - 1, lines.get(lines.size() - 1) + "\n");
                }
                //裁剪
                paragraph = paragraph.substring(wordCount);
            }

            //增加段落的间距
            if (!showTitle && lines.size() != 0) {
                // After a paragraph the normal line gap already subtracted is swapped for the
                // larger paragraph gap; for example 52 − 28 takes 24 px more.
                rHeight = rHeight - textPara + textInterval;
            }

            if (showTitle) {
                // Likewise the gap after the title is raised from titleInterval to titlePara, and
                // the title pass ends.
                rHeight = rHeight - titlePara + titleInterval;
                showTitle = false;
            }
        }

        // The remaining lines form the last page; an empty chapter still yields one empty page so
        // callers always get at least one page.
        if (lines.size() != 0 || pages.isEmpty()) {
            //创建Page
            TxtPage page = new TxtPage();
            page.position = pages.size();
            page.title = chapter.chapter_title;
            page.chapterId = chapter.chapter_id;
            page.lines = new ArrayList<>(lines);
            page.titleLines = titleLinesCount;
            page.coordinate = pageCoordinate;
            pages.add(page);
            //重置Lines
            lines.clear();
        }
        // The height left after the last page, which loadPageList compares with the purchase and
        // author block heights.
        if (rest != null) {
            rest[0] = rHeight;
        }
        return pages;
    }

    /**********************************绘制*********************************/

    /**
     * 把当前页画到 bitmap 上
     */
    void drawPage(Bitmap bitmap) {
        // Paints into the bitmap supplied by PageView; a null bitmap is skipped.
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        // When nothing is loaded the loading tip is centered and the overlay gets the top margin
        // as content bottom.
        float bottom = mMarginTop;
        if (mCurPage == null) {
            // 正在加载
            canvas.drawText("正在加载...", mDisplayWidth / 2f, mDisplayHeight / 2f, mTipPaint);
        } else {
            bottom = drawContent(canvas, mCurPage);
        }
        if (mPageView.addPageViewUtils != null) {
            // The helper draws everything besides the text (special pages, status bar, and so on)
            // and is given the content bottom so it can place blocks under the text.
            mPageView.addPageViewUtils.drawPageView(canvas, mCurPage, bookChapter, mDisplayWidth, mDisplayHeight, (int) bottom);
        }
    }

    /**
     * 画一页的标题和正文，返回正文下边的位置
     */
    private float drawContent(Canvas canvas, TxtPage page) {
        // Lines are placed from the top margin down; each line advances by the paint's text size
        // and the baseline sits one descent above that line bottom.
        float top = mMarginTop;
        if (page.lines == null) {
            return top;
        }
        for (int i = 0; i < page.lines.size(); i++) {
            String str = page.lines.get(i);
            if (i < page.titleLines) {
                top += mTitlePaint.getTextSize();
                canvas.drawText(str, mMarginWidth, top - mTitlePaint.descent(), mTitlePaint);
                // The last title line is followed by titlePara and the others by titleInterval,
                // the same gaps loadPages reserved after title lines.
                top += i == page.titleLines - 1 ? mTitlePara : mTitleInterval;
            } else {
                top += mTextPaint.getTextSize();
                canvas.drawText(str.replace("\n", ""), mMarginWidth, top - mTextPaint.descent(), mTextPaint);
                // A trailing newline marks a paragraph end and gets the larger paragraph gap,
                // matching the spacing loadPages reserved.
                top += str.endsWith("\n") ? mTextPara : mTextInterval;
            }
        }
        return top;
    }

    /**
     * 当前页每一行文字的位置（长按选择文字使用）
     */
    List<ShowLine> getShowLines() {
        List<ShowLine> showLines = new ArrayList<>();
        // Cover and ad pages (styles 2 and 3) get no selectable lines.
        if (mCurPage == null || mCurPage.lines == null || mCurPage.pageStyle == 2 || mCurPage.pageStyle == 3) {
            return showLines;
        }
        // The positions repeat the arithmetic of drawContent so selection rectangles line up with
        // the drawn text.
        float top = mMarginTop;
        int index = 0;
        for (int i = 0; i < mCurPage.lines.size(); i++) {
            String str = mCurPage.lines.get(i).replace("\n", "");
            boolean isTitle = i < mCurPage.titleLines;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            float lineTop = top;
            top += paint.getTextSize();
            ShowLine showLine = new ShowLine();
            showLine.text = str;
            showLine.lingHeight = (int) paint.getTextSize();
            showLine.leftPosition = mMarginWidth;
            showLine.topPosition = lineTop;
            showLine.buttonPosition = top;
            showLine.buttonPosition_real = top + paint.descent();
            showLine.CharsData = new ArrayList<>();
            // The break width is one text size wider than the visible width, giving slack over the
            // width loadPages used to cut the line, so the line comes back as one set of
            // characters.
            BreakResult result = TextBreakUtil.BreakText(str, mVisibleWidth + paint.getTextSize(), 0, paint);
            float left = mMarginWidth;
            if (result != null) {
                for (ShowChar showChar : result.showChars) {
                    // Character indexes keep counting across lines, so each character on the page
                    // has a unique index; left edges accumulate from the left margin by each
                    // character's width.
                    showChar.Index = index++;
                    showChar.leftPosition = left;
                    showChar.rightPosition = left + showChar.charWidth;
                    showChar.topPosition = lineTop;
                    showChar.bottomPosition = top + paint.descent();
                    left = showChar.rightPosition;
                    showLine.CharsData.add(showChar);
                }
            }
            showLine.rightPosition = left;
            if (!showLine.CharsData.isEmpty()) {
                showLine.firstNoEmptyChar = showLine.CharsData.get(0);
                showLine.lastNoEmptyChar = showLine.CharsData.get(showLine.CharsData.size() - 1);
            }
            // A body line starting with the two-space indent opens a paragraph; the end flag is
            // read from the raw line, because the newline was stripped from the displayed text.
            showLine.IsParaStart = !isTitle && str.startsWith("\u3000\u3000");
            showLine.IsParaEnd = mCurPage.lines.get(i).endsWith("\n");
            showLines.add(showLine);
            if (isTitle) {
                top += i == mCurPage.titleLines - 1 ? mTitlePara : mTitleInterval;
            } else {
                top += mCurPage.lines.get(i).endsWith("\n") ? mTextPara : mTextInterval;
            }
        }
        return showLines;
    }
}
