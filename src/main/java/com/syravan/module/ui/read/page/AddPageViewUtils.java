/*
 * Renders the extra views that sit on reader pages (book first page, paid-chapter purchase box,
 * author's note and reward/ticket/comment bar, load-failure retry, middle ad with its video
 * button) straight onto the page canvas, and also fills the header battery, time, chapter title
 * and page number. Layout views are inflated lazily once and reused, with their holders rebuilt
 * when the chapter or loader they were built for changes. drawPageView rasterizes the views for
 * one page and records each view with its page rectangle; onClick later maps a tap back through
 * those records to the clickable child under it. getPurchaseHeight and getAuthorHeight measure the
 * same views so the page layout can reserve matching space.
 */
package com.syravan.module.ui.read.page;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.manager.TouchListener;
import com.syravan.module.ui.read.readviewholder.ViewHolderAuthorWords;
import com.syravan.module.ui.read.readviewholder.ViewHolderFirstPage;
import com.syravan.module.ui.read.readviewholder.ViewHolderPurchase;
import com.syravan.module.ui.read.readviewholder.ViewHolderReadBattery;
import com.syravan.module.ui.read.readviewholder.ViewHolderRewardMonthlyComment;
import com.syravan.module.ui.read.readviewholder.ViewHolderTryAgainLord;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 页面上的附加视图：书籍首页、试读购买、作者的话和打赏评论栏、加载失败重试、中间广告，以及页眉的电量时间
 * 这些视图画进页面的图片里，点击时按位置转给对应的视图
 */
public class AddPageViewUtils {

    private final ReadActivity activity;
    private final PageView pageView;
    private final TouchListener touchListener;
    private final LayoutInflater inflater;

    private View firstPageView;
    private ViewHolderFirstPage viewHolderFirstPage;
    private View purchaseView;
    private ViewHolderPurchase viewHolderPurchase;
    private View authorWordsView;
    private ViewHolderAuthorWords viewHolderAuthorWords;
    private View rewardView;
    private ViewHolderRewardMonthlyComment viewHolderReward;
    private BookChapter rewardChapter;
    private View tryAgainView;
    private ViewHolderTryAgainLord viewHolderTryAgain;
    private PageLoader tryAgainLoader;
    private ViewHolderReadBattery viewHolderBattery;
    private String coverUrl;
    private TextView lookVideoView;

    /**
     * Shown as full until updateBattery supplies a real level.
     */
    private int batteryLevel = 100;
    /**
     * These stay zero until setDimens is called, and the ad case draws nothing while adHeight is
     * zero.
     */
    private int adHeight;
    private int adWidth;
    private int adTop;

    //当前页上画出的视图及其位置，用于点击
    private final List<View> drawnViews = new ArrayList<>();
    /**
     * Parallel to drawnViews: index i of both lists describes the same drawn view, and both are
     * cleared at the start of every drawPageView.
     */
    private final List<Rect> drawnRects = new ArrayList<>();

    public AddPageViewUtils(ReadActivity activity, PageView pageView, TouchListener touchListener) {
        this.activity = activity;
        this.pageView = pageView;
        this.touchListener = touchListener;
        inflater = LayoutInflater.from(activity);
        // The battery header is a live view owned by the activity, unlike the page views here,
        // which are only drawn into the canvas.
        viewHolderBattery = new ViewHolderReadBattery(activity.getBatteryView());
    }

    /**
     * 中间广告的尺寸
     */
    public void setDimens(int adH, int adW, int pageCount, int adTop) {
        this.adHeight = adH;
        this.adWidth = adW;
        this.adTop = adTop;
    }

    /**
     * 更新电量
     */
    public void updateBattery(int level) {
        batteryLevel = level;
        refreshBatteryLayout();
    }

    /**
     * 刷新页眉：电量、时间、章节名、页码
     */
    public void refreshBatteryLayout() {
        // Nothing is refreshed until the page view has a loader, since the color, title and page
        // count all come from it.
        PageLoader loader = pageView.getPageLoader();
        if (loader == null) {
            return;
        }
        int color = loader.getTextColor();
        viewHolderBattery.batteryView.setLevelAndColor(batteryLevel, color);
        viewHolderBattery.textViews.get(0).setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        viewHolderBattery.textViews.get(1).setText(loader.bookChapter == null ? "" : loader.bookChapter.chapter_title);
        if (loader.mCurPage != null && loader.getPageCount() > 0) {
            // Page position is zero-based, so the first of 12 pages shows "1/12"; with no current
            // page or no pages the label is cleared.
            viewHolderBattery.textViews.get(2).setText((loader.mCurPage.position + 1) + "/" + loader.getPageCount());
        } else {
            viewHolderBattery.textViews.get(2).setText("");
        }
        for (TextView textView : viewHolderBattery.textViews) {
            // The labels use the page text color run through ColorsUtil.getAlphaColor with 0.6,
            // while the battery icon above takes the color as given.
            textView.setTextColor(ColorsUtil.getAlphaColor(0.6f, color));
        }
    }

    /**
     * 刷新章末的打赏、月票、评论数
     */
    public void initRewardLayout(BookChapter chapter) {
        if (chapter == null) {
            return;
        }
        if (rewardView == null) {
            rewardView = inflater.inflate(R.layout.read_page_reward_comment, null);
        }
        // Compared by reference, so the holder is reused only for the same chapter object; any
        // other object, even with equal contents, gets a new holder.
        if (viewHolderReward == null || rewardChapter != chapter) {
            viewHolderReward = new ViewHolderRewardMonthlyComment(rewardView, chapter, touchListener);
            rewardChapter = chapter;
        }
        // Each section and its divider line are shown only when its switch value is exactly 1.
        boolean showReward = Constant.getRewardSwitch(activity) == 1;
        boolean showTicket = Constant.getMonthlyTicket(activity) == 1;
        viewHolderReward.reward.setVisibility(showReward ? View.VISIBLE : View.GONE);
        viewHolderReward.firstLine.setVisibility(showReward ? View.VISIBLE : View.GONE);
        viewHolderReward.monthlyPass.setVisibility(showTicket ? View.VISIBLE : View.GONE);
        viewHolderReward.secondLine.setVisibility(showTicket ? View.VISIBLE : View.GONE);
        viewHolderReward.rewardTopTv.setText("打赏");
        viewHolderReward.rewardBottomTv.setText(getNum(chapter.reward_num));
        viewHolderReward.monthlyPassTopTv.setText("月票");
        viewHolderReward.monthlyPassBottomTv.setText(getNum(chapter.ticket_num));
        viewHolderReward.commentTopTv.setText("评论");
        viewHolderReward.commentBottomTv.setText(getNum(chapter.comment_num));
    }

    private String getNum(String num) {
        // Null or empty counts display as "0".
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    /**
     * 试读购买视图的高度
     */
    int getPurchaseHeight(int width) {
        // Passing null only ensures the view exists; the height comes from whatever texts the view
        // last held, or the layout's own texts on first use.
        initPurchaseView(null);
        return measure(purchaseView, width);
    }

    /**
     * 章末作者的话和打赏栏的高度
     */
    int getAuthorHeight(int width, BookChapter chapter) {
        int height = 0;
        // Must stack the same views as the author-page branch of drawPageView, so the reserved
        // space matches what is drawn: the note only when non-empty, the reward bar always.
        if (!TextUtils.isEmpty(chapter.author_note)) {
            initAuthorWords(chapter);
            height += measure(authorWordsView, width);
        }
        initRewardLayout(chapter);
        height += measure(rewardView, width);
        return height;
    }

    private void initPurchaseView(BookChapter chapter) {
        if (purchaseView == null) {
            purchaseView = inflater.inflate(R.layout.read_page_purchase, null);
            // The holder is created once; on a first call from getPurchaseHeight it starts with a
            // null chapter, and later chapters are handed over through its bookChapter field.
            viewHolderPurchase = new ViewHolderPurchase(purchaseView, chapter, touchListener);
        }
        if (chapter != null) {
            viewHolderPurchase.bookChapter = chapter;
            String price = TextUtils.isEmpty(chapter.chapter_price) ? "" : chapter.chapter_price;
            viewHolderPurchase.title.setText("本章为付费章节，购买后继续阅读");
            // An empty price yields the plain label with no trailing space or amount.
            viewHolderPurchase.singlePurchase.setText(TextUtils.isEmpty(price) ? "购买本章" : "购买本章 " + price);
            viewHolderPurchase.volumePurchase.setText(TextUtils.isEmpty(chapter.vip_note) ? "开通VIP免费读" : chapter.vip_note);
            // The VIP button is visible only when is_vip equals 1.
            viewHolderPurchase.volumePurchase.setVisibility(chapter.is_vip == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void initAuthorWords(BookChapter chapter) {
        if (authorWordsView == null) {
            authorWordsView = inflater.inflate(R.layout.read_page_author_words, null);
            viewHolderAuthorWords = new ViewHolderAuthorWords(authorWordsView);
        }
        Book book = activity.baseBook;
        viewHolderAuthorWords.title.setText("作者的话");
        // Uses author_name when present, otherwise author; with no book the name is blank.
        viewHolderAuthorWords.name.setText(book == null ? "" : (TextUtils.isEmpty(book.author_name) ? book.author : book.author_name));
        viewHolderAuthorWords.content.setText(chapter.author_note);
        if (book != null && !TextUtils.isEmpty(book.author_avatar)) {
            MyGlide.GlideImageNoSize(activity, book.author_avatar, viewHolderAuthorWords.imageView);
        }
    }

    private void initFirstPage() {
        if (firstPageView == null) {
            firstPageView = inflater.inflate(R.layout.read_page_first, null);
            viewHolderFirstPage = new ViewHolderFirstPage(firstPageView);
        }
        Book book = activity.baseBook;
        if (book == null) {
            return;
        }
        viewHolderFirstPage.title.setText(book.name);
        viewHolderFirstPage.author.setText(book.author);
        viewHolderFirstPage.name.setText("作者");
        viewHolderFirstPage.note.setText(book.description);
        // The cover is requested only when the URL differs from the last requested one; coverUrl
        // is set before the load finishes, so a failed load is not requested again for the same
        // URL.
        if (!TextUtils.isEmpty(book.cover) && !book.cover.equals(coverUrl)) {
            coverUrl = book.cover;
            MyGlide.displayDrawable(activity, book.cover, new MyGlide.DrawableCallback() {
                @Override
                public void onLoadSuccess(Drawable drawable) {
                    viewHolderFirstPage.cover.setImageDrawable(drawable);
                    // The view is only ever rasterized, so the current page has to be redrawn for
                    // the image that arrives later to appear.
                    pageView.drawCurPage(false);
                }

                @Override
                public void onLoadFailed() {
                }
            });
        }
    }

    private void initTryAgain(PageLoader loader) {
        if (tryAgainView == null) {
            tryAgainView = inflater.inflate(R.layout.read_page_try_again, null);
        }
        // Rebuilt when the page loader object changes, so the retry button acts on the current
        // loader.
        if (viewHolderTryAgain == null || tryAgainLoader != loader) {
            viewHolderTryAgain = new ViewHolderTryAgainLord(tryAgainView, loader, activity);
            tryAgainLoader = loader;
        }
        viewHolderTryAgain.tips.setText("章节内容加载失败");
        viewHolderTryAgain.btn.setText("重新加载");
    }

    private void initLookVideo() {
        if (lookVideoView == null) {
            lookVideoView = new TextView(activity);
            lookVideoView.setText("看视频免广告");
            lookVideoView.setTextSize(14);
            lookVideoView.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so the 30 above and below do not scale with screen density;
            // setTextSize(14) is in sp.
            lookVideoView.setPadding(0, 30, 0, 30);
            lookVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    touchListener.lookVideo();
                }
            });
        }
    }

    private int measure(View view, int width) {
        // Exact width with an unspecified height yields the natural height of the content wrapped
        // to that width.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * 把页面附加的视图画在正文下面（或整页）
     */
    void drawPageView(Canvas canvas, TxtPage page, BookChapter chapter, int width, int height, int contentBottom) {
        // Cleared before the null check, so a null page leaves nothing clickable from the previous
        // page.
        drawnViews.clear();
        drawnRects.clear();
        if (page == null) {
            return;
        }
        int textColor = pageView.getPageLoader().getTextColor();
        int top = contentBottom;
        switch (page.pageStyle) {
            case 1:
                if (chapter != null) {
                    initPurchaseView(chapter);
                    setTextColor(purchaseView, textColor);
                    // The purchase box starts right below the text, at contentBottom.
                    drawView(canvas, purchaseView, 0, top, width, measure(purchaseView, width));
                }
                break;
            case 2:
                initFirstPage();
                setTextColor(firstPageView, textColor);
                drawView(canvas, firstPageView, 0, 0, width, height);
                break;
            case 3:
                if (activity.frameLayout_ad_cache != null && adHeight > 0) {
                    int adW = adWidth > 0 ? adWidth : width;
                    // Centered across the page: a 960-wide ad on a 1080-wide page is drawn from
                    // x=60; with no ad width known it spans the full page.
                    drawView(canvas, activity.frameLayout_ad_cache, (width - adW) / 2, adTop, adW, adHeight);
                    // 看激励视频关闭阅读页广告
                    if (Constant.getIsUseVideoAd(activity)) {
                        initLookVideo();
                        lookVideoView.setTextColor(textColor);
                        // Placed directly below the ad, starting at adTop + adHeight.
                        drawView(canvas, lookVideoView, 0, adTop + adHeight, width, measure(lookVideoView, width));
                    }
                }
                break;
            case 4:
                initTryAgain(pageView.getPageLoader());
                setTextColor(tryAgainView, textColor);
                int h = measure(tryAgainView, width);
                // Centered vertically: a 400-high view on a 1920-high page is drawn at y=760.
                drawView(canvas, tryAgainView, 0, (height - h) / 2, width, h);
                break;
        }
        if (page.isAuthorPage && chapter != null) {
            if (!TextUtils.isEmpty(chapter.author_note)) {
                initAuthorWords(chapter);
                setTextColor(authorWordsView, textColor);
                int h = measure(authorWordsView, width);
                drawView(canvas, authorWordsView, 0, top, width, h);
                // Moving top down stacks the reward bar directly under the author's note.
                top += h;
            }
            initRewardLayout(chapter);
            setTextColor(rewardView, textColor);
            drawView(canvas, rewardView, 0, top, width, measure(rewardView, width));
        }
    }

    private void drawView(Canvas canvas, View view, int left, int top, int width, int height) {
        // Measured and laid out at the origin, then drawn through a translated canvas, so the
        // view's own left and top stay zero and only the recorded rectangle carries the page
        // position.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
        drawnViews.add(view);
        // Added in draw order, which onClick walks backwards so that the view drawn last wins
        // where rectangles overlap.
        drawnRects.add(new Rect(left, top, left + width, top + height));
    }

    private void setTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColor(group.getChildAt(i), color);
            }
        }
    }

    /**
     * 点击当前页上的附加视图，有可点击的视图时返回 true
     */
    boolean onClick(float x, float y) {
        // Only rectangles from the most recent drawPageView are tested; a tap inside a rectangle
        // with no clickable view under it falls through to earlier ones.
        for (int i = drawnViews.size() - 1; i >= 0; i--) {
            Rect rect = drawnRects.get(i);
            if (rect.contains((int) x, (int) y)) {
                // Converts to view-local coordinates: for a rectangle whose top is 1500, a tap at
                // y=1620 becomes y=120.
                View target = findClickable(drawnViews.get(i), x - rect.left, y - rect.top);
                if (target != null) {
                    target.performClick();
                    return true;
                }
            }
        }
        return false;
    }

    private View findClickable(View view, float x, float y) {
        // Bounds are in the parent's coordinates; a view that is not visible is skipped together
        // with its whole subtree.
        if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()
                || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                // Children are searched from the last drawn, with coordinates shifted into this
                // view's own space.
                View child = findClickable(group.getChildAt(i), x - view.getLeft(), y - view.getTop());
                if (child != null) {
                    return child;
                }
            }
        }
        // The deepest visible clickable view wins; a group counts only when none of its children
        // is clickable at that point.
        return view.isClickable() ? view : null;
    }
}
