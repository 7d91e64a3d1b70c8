/*
 * Runs the book reading screen in one of two layouts, chosen by initPageMode. One is a paged view
 * whose page loader turns chapters into pages; the other is a vertical list whose adapter keeps
 * the current chapter and page while the scroll listener moves them. Both layouts share the page
 * loader's chapter list, which the seek bar, the previous/next buttons and the progress text all
 * index into. The menu state lives in isShow and changes only through showReadSetting and
 * hideReadSetting. EventBus handlers on the main thread react to purchases, ad status, catalog
 * jumps and audio progress by reopening the current chapter in whichever layout is active.
 */
package com.syravan.module.ui.read;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.AdStatusRefresh;
import com.syravan.module.eventbus.AudioProgressRefresh;
import com.syravan.module.eventbus.AudioServiceRefresh;
import com.syravan.module.eventbus.BookBottomTabRefresh;
import com.syravan.module.eventbus.BookCatalogMarkRefresh;
import com.syravan.module.eventbus.ReadCenterAdRefresh;
import com.syravan.module.eventbus.RefreshBookInfo;
import com.syravan.module.eventbus.RefreshBookInfoStatusBar;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshPageFactoryChapter;
import com.syravan.module.eventbus.RewardBuyRefresh;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.BookMarkBean;
import com.syravan.module.model.ReadHistory;
import com.syravan.module.ui.activity.BookCatalogMarkActivity;
import com.syravan.module.ui.activity.BookEndRecommendActivity;
import com.syravan.module.ui.activity.CommentActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.audio.manager.Mp3Service;
import com.syravan.module.ui.audio.view.AudioProgressLayout;
import com.syravan.module.ui.bwad.AdHttp;
import com.syravan.module.ui.bwad.TTAdShow;
import com.syravan.module.ui.dialog.BookReadDialogFragment;
import com.syravan.module.ui.dialog.PublicPurchaseDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.read.adapter.ReadBookVerAdapter;
import com.syravan.module.ui.read.dialog.AutoProgress;
import com.syravan.module.ui.read.dialog.AutoSettingDialog;
import com.syravan.module.ui.read.dialog.ReadHeadMoreDialog;
import com.syravan.module.ui.read.dialog.SettingDialog;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.manager.TouchListener;
import com.syravan.module.ui.read.page.PageMode;
import com.syravan.module.ui.read.page.PageStyle;
import com.syravan.module.ui.read.page.PageView;
import com.syravan.module.ui.read.page.TxtPage;
import com.syravan.module.ui.read.readertextselect.SelectTextShareActivity;
import com.syravan.module.ui.read.util.TimeUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.PublicStaticMethod;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.reward.RewardProgressLayout;
import com.syravan.module.ui.view.screcyclerview.SCContentLinearLayoutManager;
import com.syravan.module.ui.view.seekBar.DragSeekBar;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited state such as baseBook, bookId, mPageLoader, readBookVerAdapter, config,
 * initPageMode and mHeight throughout. The two layouts never show at once: refreshReadPage makes
 * pageViewLayouts.get(0) or scRecyclerViewLayouts.get(0) visible and hides the other.
 */
@SuppressLint("NonConstantResourceId")
public class ReadActivity extends BaseReadActivity {

    /**
     * 选中任意文字的布局
     */
    @BindView(R.id.ReadActivity_long_click_select_layout)
    public LinearLayout ReadActivity_long_click_select_layout;
    /**
     * Auto-read dialog. While AutoProgress is running, a back press or a center tap pauses reading
     * and shows this dialog instead of the menu.
     */
    public AutoSettingDialog mAutoSettingDialog;
    /**
     * Index 0 is the paged-mode container. Index 1 is the battery area, which getBatteryView
     * returns.
     */
    @BindViews({R.id.read_pageView_layout, R.id.read_pageView_battery_layout})
    public List<RelativeLayout> pageViewLayouts;
    @BindView(R.id.read_rewardProgressLayout)
    public RewardProgressLayout rewardProgressLayout;
    /**
     * Index 0 is the list-mode container. Index 1 is the top strip above the list;
     * initRecyclerView sets its height to the notch height plus 40dp, and the adapter receives it.
     */
    @BindViews({R.id.read_SCRecyclerView_layout, R.id.read_SCRecyclerView_top_Layout})
    public List<RelativeLayout> scRecyclerViewLayouts;
    /**
     * Overlay with the chapter title and percentage, visible only while the seek bar is being
     * dragged.
     */
    @BindView(R.id.book_read_bottom_skip_layout)
    View book_read_bottom_skip_layout;
    /**
     * First-run hint image; a stored flag keeps it hidden after the first open.
     */
    @BindView(R.id.activity_read_firstread)
    ImageView activity_read_firstread;
    /**
     * Formats percentages with one decimal place, so 49 becomes "49.0".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * 底部菜单布局
     */
    @BindViews({R.id.book_read_bottom_skip_seekBar_layout, R.id.book_read_bottom_option_layout,
            R.id.book_read_bottom_comment})
    List<LinearLayout> readBottomLayout;
    /**
     * 菜单图标
     */
    @BindViews({R.id.activity_read_top_back_image, R.id.toolbar_into_reward_image, R.id.toolbar_into_more_image,
            R.id.book_read_bottom_directory_image, R.id.activity_read_change_day_night,
            R.id.book_read_bottom_setting_image, R.id.book_read_bottom_comment_image,
            R.id.activity_read_top_back_image2
    })
    List<ImageView> readImageViews;
    /**
     * 文字类
     */
    @BindViews({R.id.book_read_bottom_skip_last, R.id.book_read_bottom_skip_next, R.id.book_read_bottom_directory_tv,
            R.id.activity_read_change_day_night_tv, R.id.book_read_bottom_setting_tv, R.id.book_read_bottom_comment_tv
    })
    List<TextView> readTextViews;
    /**
     * Index 0 is the reward/ticket entry, shown when either switch is on; index 1 is the
     * more-options entry. Both are hidden for local books.
     */
    @BindViews({R.id.toolbar_into_reward, R.id.toolbar_into_more})
    List<RelativeLayout> readToolBarLayouts;
    /**
     * Index 0 shows the chapter title and index 1 the percentage text while skipping.
     */
    @BindViews({R.id.book_read_bottom_skip_title, R.id.book_read_bottom_skip_progress})
    List<TextView> seekBarTips;
    /**
     * 上下滚动模式的列表
     */
    @BindView(R.id.read_recyclerView)
    public RecyclerView recyclerView;
    /**
     * 上下滚动模式的刷新布局
     */
    @BindView(R.id.read_smartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Spinners swapped in for the previous/next labels during a skip; their indices match
     * readTextViews 0 and 1.
     */
    @BindViews({R.id.book_read_bottom_skip_last_load, R.id.book_read_bottom_skip_next_load})
    List<AVLoadingIndicatorView> skipLoad;
    /**
     * Its max is the chapter count minus one, so any progress value is an index into the page
     * loader's chapter list.
     */
    @BindView(R.id.book_read_bottom_skip_seekBar)
    DragSeekBar skipSeekBar;
    /**
     * 顶部菜单
     */
    @BindView(R.id.activity_read_top_menu)
    View activity_read_top_menu;
    /**
     * 广告布局
     */
    @BindView(R.id.activity_read_buttom_ad_layout)
    public FrameLayout adLayout;
    /**
     * Bottom menu panel, animated in and out together with the top menu.
     */
    @BindView(R.id.activity_read_bottom_view)
    View activity_read_bottom_view;
    @BindView(R.id.frameLayout_ad_cache)
    public FrameLayout frameLayout_ad_cache;
    /**
     * 听书进度布局
     */
    @BindView(R.id.activity_read_audio_layout)
    AudioProgressLayout audioProgressLayout;
    /**
     * 自动阅读progressbar
     */
    @BindView(R.id.auto_read_progress_bar)
    ProgressBar auto_read_progress_bar;
    /**
     * 正在加载动画
     */
    @BindView(R.id.book_read_load_image)
    public ImageView bookReadLoad;
    /**
     * 翻页阅读控件
     */
    @BindView(R.id.read_PageView)
    public PageView mPvPage;
    /**
     * 30dp对应的像素
     */
    private int thirtyDpPx;
    /**
     * 阅读菜单是否显示
     */
    private Boolean isShow = false;
    protected boolean isReadBusy = false;
    /**
     * Set once a touch moves beyond the system touch slop, so ACTION_UP treats the gesture as a
     * drag and not a tap.
     */
    private boolean isClickMove = false;
    /**
     * Down coordinates used to measure how far a touch has moved.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Frame animation of the loading image; startBookReadLoad fetches it on its first call.
     */
    private AnimationDrawable animationDrawable; //动画效果
    /**
     * Visible list height in px, computed in initRecyclerView. It is also the step for tap paging
     * and the adapter's page height.
     */
    private int recyclerViewHeight; //列表可见高度
    /**
     * Pages behind the list adapter. startScrollPageMode replaces its contents, and the scroll
     * listener reads the page at the visible position.
     */
    private List<TxtPage> bookTxtPageList; //章节和页数
    private SettingDialog mSettingDialog;
    /**
     * Chapter index picked while dragging the seek bar; onStop opens this chapter.
     */
    private int onProgressChanged;
    /**
     * Purchase dialog that the RefreshMine handler dismisses if it is showing.
     */
    private PublicPurchaseDialog purchaseDialog;
    /**
     * 阅读计时工具
     */
    private TimeUtils mTimeUtils;

    /**
     * Leaves the reader. For online books (id below LOCAL_BOOKID) it clears isReading, saves the
     * position through the active layout and posts RefreshBookInfo before finishing. Local books
     * simply finish.
     */
    private void BankActivity() {
        if (baseBook != null && baseBook.book_id < Constant.LOCAL_BOOKID) {
            isReading = false;
            if (initPageMode == PageMode.SCROLL) {
                if (readBookVerAdapter != null) {
                    readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                }
            } else {
                if (mPageLoader != null) {
                    mPageLoader.saveRecord();
                }
            }
            // Posted before finish, after the save, so listeners get the book with its stored
            // position.
            EventBus.getDefault().post(new RefreshBookInfo(baseBook, true));
            if (baseBook.is_collect == 1) {
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Replaces the page loader's chapter list with a freshly downloaded one. If the loader has no
     * list yet, it first adopts ChapterManager's shared list, so the clear and addAll below fill
     * that shared list. A null input skips the replacement but still refreshes the skip progress
     * for the current chapter.
     */
    private void addChapterList(List<BookChapter> bookChapterList) {
        if (bookChapterList != null) {
            if (mPageLoader.mChapterList == null || mPageLoader.mChapterList.isEmpty()) {
                mPageLoader.mChapterList = ChapterManager.getInstance().mChapterList;
            }
            mPageLoader.mChapterList.clear();
            mPageLoader.mChapterList.addAll(bookChapterList);
            // The max is an index: 120 chapters give a seek range of 0 to 119.
            skipSeekBar.setMaxProgress(bookChapterList.size() - 1);
        }
        // Progress comes from the adapter's chapter in list mode and from the loader's chapter in
        // paged mode.
        if (initPageMode == PageMode.SCROLL) {
            setSkipProgress(readBookVerAdapter.currentBookChapter);
        } else {
            setSkipProgress(mPageLoader.bookChapter);
        }
    }

    /**
     * Handles the back key in priority order. If auto reading is running, it reopens the auto
     * dialog; otherwise it closes the menu, or else hides the settings dialog, or else exits
     * through BankActivity. It always returns true, so onKeyDown never passes back to the default
     * handling.
     */
    private boolean back() {
        if (baseBook != null) {
            // Reloads the collect flag from the local store, so BankActivity sees changes made on
            // other screens.
            baseBook.is_collect = ObjectBoxUtils.getBook(baseBook.book_id).is_collect;
        }
        // Auto reading is paused and its dialog shown instead of exiting. If the dialog is already
        // showing, this check falls through to the next ones.
        if (mAutoSettingDialog != null && AutoProgress.getInstance().isStarted() && !mAutoSettingDialog.isShowing()) {
            AutoProgress.getInstance().pause();
            mAutoSettingDialog.show();
            return true;
        }
        if (isShow) {
            hideReadSetting();
            return true;
        }
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.hide();
            return true;
        }
        BankActivity();
        return true;
    }

    /**
     * Tints every menu icon with the night font color when night mode is on, and with the
     * configured page style's font color otherwise.
     */
    private void changeTheme() {
        int fontColor = BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT.getFontColor()
                : config.getPageStyle().getFontColor();
        for (ImageView view : readImageViews) {
            ColorsUtil.setTintColor(view, ContextCompat.getColor(activity, fontColor));
        }
    }

    /**
     * Hides both menus and the audio and skip overlays, then returns true. If the menu was already
     * hidden, it returns false. The paged touch listener uses this return value to tell whether a
     * touch only closed the menu.
     */
    private boolean hideReadSetting() {
        if (isShow) {
            StatusBarUtil.setFullScreen(activity, 1);
            Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_outs);
            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_out);
            // The out animations run only on panels that are still visible, so a second hide plays
            // nothing.
            if (activity_read_bottom_view.getVisibility() == View.VISIBLE) {
                activity_read_bottom_view.startAnimation(bottomAnimation);
            }
            if (activity_read_top_menu.getVisibility() == View.VISIBLE) {
                activity_read_top_menu.startAnimation(topAnimation);
            }
            activity_read_bottom_view.setVisibility(View.GONE);
            activity_read_top_menu.setVisibility(View.GONE);
            audioProgressLayout.setVisibility(View.GONE);
            book_read_bottom_skip_layout.setVisibility(View.GONE);
            isShow = false;
            return true;
        }
        return false;
    }

    /**
     * Sizes list mode. The top strip gets the notch height plus 40dp, and the refresh layout
     * starts below it. Room is left at the bottom for the banner when one applies, and the
     * remaining height becomes recyclerViewHeight.
     */
    private void initRecyclerView() {
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) scRecyclerViewLayouts.get(1)
                .getLayoutParams();
        topParams.height = isNotchEnable + ImageUtil.dp2px(activity, 40);
        scRecyclerViewLayouts.get(1).setLayoutParams(topParams);
        RelativeLayout.LayoutParams refreshParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        refreshParams.topMargin = topParams.height;
        // VIP users get a bottom margin of 0, so no banner space is reserved for them.
        if (Constant.USER_IS_VIP) {
            refreshParams.bottomMargin = 0;
        } else {
            refreshParams.bottomMargin = Constant.getIsReadBottomAd_COMIC(activity)
                    ? Constant.getReadBottomHeight(activity) : 0;
        }
        refreshLayout.setLayoutParams(refreshParams);
        // Example: mHeight 2340, a notch of 80 and 40dp at 3x density (120) give a top of 200.
        // With a 150 px banner margin, the list is 2340 - 200 - 150 = 1990 px.
        recyclerViewHeight = mHeight - topParams.height - refreshParams.bottomMargin;
        // The adapter lays out pages at this height, so it has to be updated whenever the margins
        // change, as happens when adInit reruns.
        if (readBookVerAdapter != null) {
            readBookVerAdapter.mPageHeight = recyclerViewHeight;
        }
    }

    /**
     * Creates the list-mode adapter and layout manager over a new, empty page list. In initData
     * this runs before initRecyclerView, so the adapter is built with a height of 0;
     * initRecyclerView then pushes the real height through mPageHeight.
     */
    private void initScrollLayout() {
        bookTxtPageList = new ArrayList<>();
        readLayoutManager = new SCContentLinearLayoutManager(activity);
        readBookVerAdapter = new ReadBookVerAdapter(baseBook, activity, recyclerViewHeight
                , bookTxtPageList, scRecyclerViewLayouts.get(1));
        readBookVerAdapter.firstSet(config);
        recyclerView.setLayoutManager(readLayoutManager);
        recyclerView.setAdapter(readBookVerAdapter);
        recyclerView.setHasFixedSize(true);
        // Zero-length item animations let notifyDataSetChanged swap in a loaded chapter without
        // fades or slides.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
        }
    }

    /**
     * 看激励视频关闭广告后重新加载当前章节
     */
    private void onClickWatchVideo(boolean isScroll) {
        // The loading animation stays up until the reward ad calls back, and is then hidden
        // whatever the outcome.
        startBookReadLoad();
        TTAdShow.loadRewardAd(activity, 13, new TTAdShow.OnRewardVerify() {
            @Override
            public void onReward(boolean rewardVerify, String advertId) {
                stopBookReadLoad();
                if (rewardVerify) {
                    // After a verified reward, the time is stored and isCloseAd is set before the
                    // chapter reload below runs.
                    ShareUitls.putLong(activity, "CLOSE_READ_AD_TIME", System.currentTimeMillis());
                    adHandler.sendEmptyMessageDelayed(2, 5000L);
                    isCloseAd = true;
                    // Paged mode saves the record and reopens the same chapter. List mode saves
                    // the current page and rebuilds the chapter from cache, jumping back to the
                    // saved position.
                    if (!isScroll) {
                        mPageLoader.saveRecord();
                        mPageLoader.skipToChapter(mPageLoader.bookChapter.chapter_id);
                    } else {
                        readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                        startScrollPageMode(readBookVerAdapter.currentBookChapter, false, true, true);
                    }
                }
            }
        });
    }

    /**
     * Stores this book's id under book_continue_bookid; initView calls it on every open.
     */
    private void saveBook() {
        ShareUitls.putLong(activity, "book_continue_bookid", bookId);
    }

    /**
     * Moves the seek bar and title to a chapter when the menu opens. The index comes from the
     * chapter list; if the chapter is not found there, its display_order is used, capped at the
     * last index. Example: 50 chapters (max 49) and an unlisted chapter with display_order 60 put
     * the thumb at 49. With fewer than two chapters, the bar is left untouched.
     */
    private void setLastNext(BookChapter bookChapter) {
        int max = mPageLoader.mChapterList.size() - 1;
        if (bookChapter != null && max >= 1) {
            int progress = mPageLoader.mChapterList.indexOf(bookChapter);
            if (progress == -1) {
                progress = bookChapter.display_order;
                if (progress > max) {
                    progress = max;
                }
            }
            skipSeekBar.setProgress(progress);
            seekBarTips.get(0).setText(bookChapter.chapter_title);
        }
    }

    /**
     * Type 1 buys one chapter through chapter/actionBuy and reopens it in the layout that isScroll
     * names. Type 2 opens the VIP screen for the chapter's group, but only once
     * LoginUtils.goToLogin returns true. Any other type does nothing.
     */
    private void setPurchase(boolean isScroll, int type, BookChapter bookChapter) {
        if (type == 1) {
            ChapterManager.getInstance().purchaseSingleChapter(activity, "chapter/actionBuy", bookId,
                    "" + bookChapter.chapter_id, -1, new ChapterManager.OnPurchaseListener() {
                        @Override
                        public void purchaseSuc(long[] chapter_ids) {
                            // Only the first returned id is reopened; a null or empty array
                            // refreshes nothing.
                            if (chapter_ids != null && chapter_ids.length > 0) {
                                BookChapter chapter = ChapterManager.getInstance().getChapter(chapter_ids[0]);
                                if (chapter != null) {
                                    // The preview flag and stored path are cleared and the chapter
                                    // saved before reopening, the same reset that refreshBook and
                                    // the RefreshMine handler apply after a purchase.
                                    chapter.is_preview = 0;
                                    chapter.chapter_path = null;
                                    MyToash.ToashSuccess(activity,
                                            LanguageUtil.getString(activity, R.string.ReadActivity_buysuccess));
                                    ObjectBoxUtils.addData(chapter, BookChapter.class);
                                    if (!isScroll) {
                                        ChapterManager.getInstance().openCurrentChapter(ReadActivity.this,
                                                false, chapter, mPageLoader);
                                    } else {
                                        startScrollPageMode(chapter, false, false, true);
                                    }
                                }
                            }
                        }
                    });
        } else if (type == 2 && LoginUtils.goToLogin(activity)) {
            Intent intent = new Intent(activity, VIPActivity.class);
            intent.putExtra("group_id", bookChapter.group_id);
            startActivity(intent);
        }
    }

    /**
     * Shows the menus if they are hidden. It slides them in and colors backgrounds, icons, text
     * and the seek bar from the night or page style. It also syncs the seek bar to the current
     * chapter and shows the audio bar only when AudioManager asks for it. isShow is set last, so a
     * call while the menu is already shown does nothing.
     */
    private void showReadSetting() {
        if (!isShow) {
            // Hides only the navigation bar and keeps a status bar with dark icons while the menu
            // is open; hideReadSetting returns to full screen.
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).init();
            Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_ins);
            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_in);
            activity_read_bottom_view.startAnimation(bottomAnimation);
            activity_read_top_menu.startAnimation(topAnimation);
            activity_read_bottom_view.setVisibility(View.VISIBLE);
            activity_read_top_menu.setVisibility(View.VISIBLE);
            int dialogColor;
            int fontColor;
            if (BWNApplicationLike.applicationLike.isUseNightMode()) {
                dialogColor = PageStyle.NIGHT.getDialogColor();
                fontColor = PageStyle.NIGHT.getFontColor();
            } else {
                dialogColor = config.getPageStyle().getDialogColor();
                fontColor = config.getPageStyle().getFontColor();
            }
            activity_read_top_menu.setBackgroundColor(ContextCompat.getColor(activity, dialogColor));
            readBottomLayout.get(0).setBackgroundColor(ContextCompat.getColor(activity, dialogColor));
            readBottomLayout.get(1).setBackgroundColor(ContextCompat.getColor(activity, dialogColor));
            for (ImageView view : readImageViews) {
                ColorsUtil.setTintColor(view, ContextCompat.getColor(activity, fontColor));
            }
            for (TextView view : readTextViews) {
                view.setTextColor(ContextCompat.getColor(activity, fontColor));
            }
            // The track is the font color at 30% alpha; the cached part uses the full color.
            skipSeekBar.setProgressBarColor(ColorsUtil.getAlphaColor(0.3f, ContextCompat.getColor(activity, fontColor)));
            skipSeekBar.setCacheProgressBarColor(ContextCompat.getColor(activity, fontColor));
            if (initPageMode == PageMode.SCROLL) {
                if (readBookVerAdapter != null) {
                    setLastNext(readBookVerAdapter.currentBookChapter);
                }
            } else {
                if (mPageLoader != null) {
                    setLastNext(mPageLoader.bookChapter);
                }
            }
            if (audioProgressLayout != null && AudioManager.getInstance(activity) != null) {
                if (AudioManager.getInstance(activity).isShowAudioStatusLayout()) {
                    audioProgressLayout.setVisibility(View.VISIBLE);
                } else {
                    audioProgressLayout.setVisibility(View.GONE);
                }
            }
            isShow = true;
        }
    }

    /**
     * 初始化中心广告和底部广告
     */
    public void adInit(boolean isFirstOpenBook) {
        // Center ads apply only to online books with the switch on. Their size comes from the
        // screen width minus 30dp, at a width/height ratio of 1.2. Example: width 1080 and 30dp =
        // 90 px give AD_WIDTH 990, AD_H 825 and pageCount 412. With mHeight 2340 and a 150 px
        // banner, adtop = 2190 - 1237 = 953.
        if (Constant.getIsReadCenterAd(activity) && bookId < Constant.LOCAL_BOOKID) {
            AD_H = (int) ((screenWidth - thirtyDpPx) / 1.2f);
            AD_WIDTH = screenWidth - thirtyDpPx;
            pageCount = AD_H / 2;
            int adtop = (mHeight - Constant.getReadBottomHeight(activity)) - AD_H * 3 / 2;
            mPageLoader.initAD(AD_H, pageCount, adtop);
            mPvPage.addPageViewUtils.setDimens(AD_H, AD_WIDTH, pageCount, adtop);
            getBaseAdCenter(0, isFirstOpenBook);
            if (Constant.getIsUseVideoAd(activity)) {
                CloseAdEnd();
            }
        } else {
            // Without center ads, the ads count as closed, and on first open this branch draws the
            // first page through refreshReadPage.
            isCloseAd = true;
            if (isFirstOpenBook) {
                refreshReadPage();
            }
        }
        // The banner spans the full screen width and uses the same getReadBottomHeight value that
        // adtop subtracts.
        if (Constant.getIsReadBottomAd(activity) && bookId < Constant.LOCAL_BOOKID) {
            adLayout.setVisibility(View.VISIBLE);
            getBaseAdCenter(3, isFirstOpenBook);
            ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = Constant.getReadBottomHeight(activity);
            adLayout.setLayoutParams(layoutParams);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        // A first open stops here, because initData builds the layouts itself. Later calls, from
        // the AdStatusRefresh handler, rebuild both layouts under the new ad settings.
        if (isFirstOpenBook) {
            return;
        }
        // A rerun saves the position, resizes the list and gets a new page loader for the full
        // screen height. It then reloads the chapter in the active layout.
        if (bookId < Constant.LOCAL_BOOKID) {
            if (initPageMode != PageMode.SCROLL) {
                mPageLoader.saveRecord();
            } else {
                readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
            }
            initRecyclerView();
            mPvPage.initScreenSize(0, ScreenSizeUtils.getInstance(activity).getScreenHeight(), true);
            // An exception while creating the loader or setting its ad size is caught and ignored,
            // and the reload below still runs.
            try {
                mPageLoader = mPvPage.getPageLoader(activity, baseBook, 0L);
                if (Constant.getIsReadCenterAd(activity)) {
                    int adtop = (mHeight - Constant.getReadBottomHeight(activity)) - AD_H * 3 / 2;
                    mPageLoader.initAD(AD_H, pageCount, adtop);
                }
            } catch (Exception e) {
            }
            if (initPageMode != PageMode.SCROLL) {
                mPageLoader.refreshChapterList(false);
            } else {
                startScrollPageMode(readBookVerAdapter.currentBookChapter, false
                        , true, true);
            }
        }
    }

    /**
     * 刷新章节打赏月票，评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomTabRefresh(BookBottomTabRefresh event) {
        // Type 1 sets the reward and ticket counts, and type 2 only the ticket count. Both also
        // copy the value onto every chapter in the list, and in paged mode onto the current
        // chapter. Type 3 sets the comment count on the chapter whose id the event carries.
        switch (event.getType()) {
            case 1:
                if (initPageMode != PageMode.SCROLL) {
                    if (mPageLoader != null && mPageLoader.bookChapter != null) {
                        mPageLoader.bookChapter.reward_num = event.getContent();
                        mPageLoader.bookChapter.ticket_num = event.getContent_ticket();
                    }
                }
                if (!mPageLoader.mChapterList.isEmpty()) {
                    for (BookChapter chapter : mPageLoader.mChapterList) {
                        chapter.reward_num = event.getContent();
                        chapter.ticket_num = event.getContent_ticket();
                    }
                }
                break;
            case 2:
                if (initPageMode != PageMode.SCROLL) {
                    if (mPageLoader != null && mPageLoader.bookChapter != null) {
                        mPageLoader.bookChapter.ticket_num = event.getContent();
                    }
                }
                if (!mPageLoader.mChapterList.isEmpty()) {
                    for (BookChapter chapter : mPageLoader.mChapterList) {
                        chapter.ticket_num = event.getContent();
                    }
                }
                break;
            case 3:
                BookChapter chapter = ChapterManager.getInstance().getChapter(event.getChapterId());
                if (chapter != null) {
                    chapter.comment_num = event.getContent();
                }
                if (initPageMode != PageMode.SCROLL) {
                    if (mPageLoader != null && mPageLoader.bookChapter != null) {
                        if (event.getChapterId() == mPageLoader.bookChapter.chapter_id) {
                            mPageLoader.bookChapter.comment_num = event.getContent();
                        }
                    }
                }
                break;
        }
        // In paged mode with a loaded chapter, only an author page is redrawn before returning.
        // Otherwise, list mode included, the list adapter is refreshed.
        if (initPageMode != PageMode.SCROLL) {
            if (mPvPage != null && mPageLoader != null && mPageLoader.bookChapter != null) {

                if (mPageLoader.mCurPage.isAuthorPage) {
                    mPvPage.addPageViewUtils.initRewardLayout(mPageLoader.bookChapter);
                    mPvPage.drawCurPage(false);
                }
                return;
            }
        }
        readBookVerAdapter.notifyDataSetChanged();
    }

    /**
     * 设置白天或者夜间
     */
    public void changeDayOrNight(boolean isLight) {
        // With isLight false, it flips night mode and pushes the new value to config, the list
        // adapter and the page loader. It then recolors the banner from the night style or from
        // the last light style. With isLight true, it only switches night mode off, and only if it
        // is on.
        if (!isLight) { //切换日间/夜间模式
            boolean useNightMode = BWNApplicationLike.applicationLike.setUseNightMode();
            initDayOrNight();
            config.setNightMode(useNightMode);
            // The adapter is also told whether list mode is the active layout.
            readBookVerAdapter.setNightMode(initPageMode == PageMode.SCROLL, useNightMode);
            mPageLoader.setNightMode(useNightMode);
            if (useNightMode) {
                setBannerAdLayout(PageStyle.NIGHT);
            } else {
                setBannerAdLayout(ReadSettingManager.getInstance().getLastLightPageStyle());
            }
        } else if (BWNApplicationLike.applicationLike.isUseNightMode()) {
            BWNApplicationLike.applicationLike.setUseNightMode();
            initDayOrNight();
            config.setNightMode(false);
            readBookVerAdapter.setNightMode(initPageMode == PageMode.SCROLL, false);
            mPageLoader.setNightMode(false);
        }
    }

    /**
     * Posts RefreshBookInfoStatusBar on every finish, whether it comes from back, BankActivity or
     * the second back image.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new RefreshBookInfoStatusBar());
    }

    /**
     * 获取电池动画的view
     */
    public View getBatteryView() {
        // Returns the paged-mode battery area, index 1 of pageViewLayouts.
        return pageViewLayouts.get(1);
    }

    /**
     * Downloads the full chapter list when the book reports more chapters than are loaded.
     * Example: total_chapter 300 with 120 loaded (last index 119) starts the download. If
     * ChapterManager is still fetching a chapter, the swap waits for getChapterOver, and that
     * one-shot callback unregisters itself first.
     */
    public void getBookCompleteChapter() {
        if (baseBook != null) {
            if (baseBook.total_chapter > mPageLoader.mChapterList.size() - 1) { //规避一些章节不全的书籍
                ChapterManager.downChapter(activity, baseBook.book_id, new ChapterManager.DownChapter() {
                    @Override
                    public void success(List<BookChapter> chapterList) {
                        // An empty result keeps the current list; the fail callback does nothing.
                        if (!chapterList.isEmpty()) {
                            if (!ChapterManager.getInstance().IsGetChapter) {
                                addChapterList(chapterList);
                            } else {
                                ChapterManager.getInstance().setGetChapterInterface(new ChapterManager.GetChapterInterface() {
                                    @Override
                                    public void getChapterOver(BookChapter bookChapter) {
                                        ChapterManager.getInstance().setGetChapterInterface(null);
                                        addChapterList(chapterList);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        }
    }

    /**
     * Posted to the page view so it runs after layout, once sizes are known. Each layout loads its
     * content and shows its own container while hiding the other.
     */
    @Override
    protected void refreshReadPage() {
        mPvPage.post(new Runnable() {
            @Override
            public void run() {
                if (initPageMode != PageMode.SCROLL) {
                    mPageLoader.refreshChapterList(false);
                    scRecyclerViewLayouts.get(0).setVisibility(View.INVISIBLE);
                    pageViewLayouts.get(0).setVisibility(View.VISIBLE);
                } else {
                    startScrollPageMode(readBookVerAdapter.currentBookChapter, true, false, true);
                    pageViewLayouts.get(0).setVisibility(View.INVISIBLE);
                    scRecyclerViewLayouts.get(0).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only sets the activity reference that the rest of the class uses.
     */
    @Override
    protected void initTheme() {
        activity = this;
    }

    /**
     * The order matters here. The page loader exists before the layouts; the list is built before
     * it is sized; adInit(true) comes last because it reads mPageLoader and, without center ads,
     * triggers the first draw.
     */
    @Override
    public void initData() {
        // Local books (id above LOCAL_BOOKID) lose the comments, reward and more entries.
        if (bookId > Constant.LOCAL_BOOKID) {  //判断是本地还是网络小说，屏蔽掉评论
            readBottomLayout.get(2).setVisibility(View.GONE);
            readToolBarLayouts.get(0).setVisibility(View.GONE);
            readToolBarLayouts.get(1).setVisibility(View.GONE);
        }
        // If the adapter is still null at this point, before initScrollLayout, this call installs
        // only the paged touch listener and returns.
        initListener();
        // The mark_id extra (0 when absent) lets the loader open at a bookmark.
        mPageLoader = mPvPage.getPageLoader(activity, baseBook, getIntent().getLongExtra("mark_id", 0));
        // List mode loads through startScrollPageMode from refreshReadPage instead.
        if (initPageMode != PageMode.SCROLL) {
            mPageLoader.refreshChapterList(true);  //加载本地缓存章节信息
        }
        initScrollLayout();
        initRecyclerView();
        adInit(true);
        // With the adapter now created, this second call takes the list branch and also wires the
        // settings, audio and seek bar listeners.
        initListener();
    }

    /**
     * The icon and label show the mode a tap switches to: the night icon and text while in day
     * mode, and the day ones while in night mode.
     */
    public void initDayOrNight() {  //设置日间夜间模式
        readImageViews.get(4).setImageResource(!BWNApplicationLike.applicationLike.isUseNightMode() ? R.mipmap.icon_night_mode : R.mipmap.icon_day_mode);
        // Index 4 is the day/night icon. It is tinted from the page style, and changeTheme then
        // re-tints all icons with the night color when needed.
        ColorsUtil.setTintColor(readImageViews.get(4), ContextCompat.getColor(activity, config.getPageStyle().getFontColor()));
        readTextViews.get(3).setText(!BWNApplicationLike.applicationLike.isUseNightMode() ? LanguageUtil.getString(activity, R.string.ReadActivity_night) : LanguageUtil.getString(activity, R.string.ReadActivity_days));
        changeTheme();
    }

    /**
     * Wires the touch and control callbacks for one of the two layouts, depending on whether the
     * list adapter exists. The paged branch returns early, so the settings, audio bar and seek bar
     * listeners at the end are installed only by a call that takes the list branch.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener(){
        if (readBookVerAdapter == null) {  //列表适配器尚未创建时，只设置翻页控件的触摸监听
            mPvPage.setTouchListener(this, new TouchListener() {
                @Override
                public void center(boolean isCancelDialog) {
                    // A center tap during auto reading pauses it and shows its dialog. Otherwise
                    // the menu opens only when isCancelDialog is true.
                    if (mAutoSettingDialog != null && AutoProgress.getInstance().isStarted()) {
                        if (!mAutoSettingDialog.isShowing()) {
                            AutoProgress.getInstance().pause();
                            mAutoSettingDialog.show();
                        }
                        return;
                    }
                    if (isCancelDialog) {
                        showReadSetting();
                    }
                }

                @Override
                public void lookVideo() {
                    // Login is required; when goToLogin returns false, nothing happens.
                    if (LoginUtils.goToLogin(activity)) {
                        mPageLoader.saveRecord();
                        onClickWatchVideo(false);
                    }
                }

                @Override
                public void nextPage(boolean isHasNext, boolean isAuto) {
                    if (AutoProgress.getInstance().isStarted()) {
                        AutoProgress.getInstance().restart();
                    }
                    // Turning past the last page opens the end screen, which also saves the
                    // record.
                    if (!isHasNext) {
                        openEndActivity(true);
                    }
                }

                @Override
                public void onComment(BookChapter bookChapter) {
                    intentComment(bookChapter);
                }

                @Override
                public void onReward(BookChapter bookChapter) {
                    if (baseBook != null) {
                        // The reward and ticket dialogs open only when their server switch equals
                        // 1, and the record is saved first.
                        if (Constant.getRewardSwitch(activity) == 1) {
                            mPageLoader.saveRecord();
                            openBookReadDialog(true);
                        }
                    }
                }

                @Override
                public void onTicket(BookChapter bookChapter) {
                    if (baseBook != null) {
                        if (Constant.getMonthlyTicket(activity) == 1) {
                            mPageLoader.saveRecord();
                            openBookReadDialog(false);
                        }
                    }
                }

                @Override
                public boolean onTouch() {
                    // Every touch counts as activity for the reading timer.
                    if (mTimeUtils != null) {
                        mTimeUtils.click();
                    }
                    if (mAutoSettingDialog != null && AutoProgress.getInstance().isStarted()) {
                        AutoProgress.getInstance().pause();
                    }
                    // Returns false when this touch closed the menu, and true when the menu was
                    // already hidden.
                    return !hideReadSetting();
                }

                @Override
                public void prePage() {
                    if (AutoProgress.getInstance().isStarted()) {
                        AutoProgress.getInstance().restart();
                    }
                }

                @Override
                public void cancel(boolean isCancel) {
                }

                @Override
                public void purchase(int type, BookChapter bookChapter) {
                    if (mPageLoader != null && bookChapter != null) {
                        setPurchase(false, type, bookChapter);
                    }
                }
            });
            return;
        } else {
            // The list-mode callbacks mirror the paged ones, but reward and ticket open their
            // dialog without saving a record first, and purchases pass isScroll true.
            readBookVerAdapter.setTouchListener(new ReadBookVerAdapter.TouchListener() {
                @Override
                public void purchase(int type, int position, BookChapter bookChapter) {
                    if (bookChapter == null) {
                        return;
                    }
                    setPurchase(true, type, bookChapter);
                }

                @Override
                public void lookVideo() {
                    if (LoginUtils.goToLogin(activity)) {
                        onClickWatchVideo(true);
                    }
                }

                @Override
                public void onComment(int position, BookChapter bookChapter) {
                    intentComment(bookChapter);
                }

                @Override
                public void onReward(int position, BookChapter bookChapter) {
                    if (baseBook != null) {
                        if (Constant.getRewardSwitch(activity) == 1) {
                            openBookReadDialog(true);
                        }
                    }
                }

                @Override
                public void onTicket(int position, BookChapter bookChapter) {
                    if (baseBook != null) {
                        if (Constant.getMonthlyTicket(activity) == 1) {
                            openBookReadDialog(false);
                        }
                    }
                }
            });
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Tells taps from drags by hand. Down records the start point; move marks a
                    // drag past the touch slop and closes the menu; up handles undragged touches
                    // as taps by screen zone.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mTimeUtils != null) {
                                mTimeUtils.click();
                            }
                            mStartX = (int) event.getX();
                            mStartY = (int) event.getY();
                            isClickMove = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
                            if (!isClickMove) {
                                // Once set, the drag flag stays set until the next ACTION_DOWN.
                                isClickMove = (Math.abs(mStartX - event.getX()) > mTouchSlop)
                                        || (Math.abs(mStartY - event.getY()) > mTouchSlop);
                            }
                            if (isClickMove) {
                                if (isShow) {
                                    hideReadSetting();
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (!isClickMove) {
                                // Taps in the top or bottom quarter page up or down by one list
                                // height minus 30dp, so a strip of the previous view stays
                                // visible. Example: a height of 2000 gives zones below 500 and
                                // above 1500, each scrolling 2000 - 90 = 1910 px at 3x density.
                                int mistake = recyclerViewHeight / 4;

                                if (event.getY() < mistake || event.getY() > (recyclerViewHeight - mistake)) {

                                    if (event.getY() < mistake) {
                                        recyclerView.smoothScrollBy(0, -(recyclerViewHeight -
                                                thirtyDpPx));
                                        // When the list cannot scroll further up, the adapter is
                                        // asked to load upward.
                                        if (!recyclerView.canScrollVertically(-1)) {
                                            readBookVerAdapter.getLoadUp(false, true,
                                                    true);
                                        }
                                        if (isShow) {
                                            hideReadSetting();
                                        }
                                    } else {
                                        recyclerView.smoothScrollBy(0,
                                                recyclerViewHeight - thirtyDpPx);
                                        if (!recyclerView.canScrollVertically(1)) {
                                            readBookVerAdapter.getLoadDown(false, true,
                                                    true);
                                        }
                                        if (isShow) {
                                            hideReadSetting();
                                        }
                                    }
                                } else {
                                    // A middle tap during auto reading cancels the pending
                                    // auto-scroll message and shows the auto dialog instead of the
                                    // menu.
                                    if (mAutoSettingDialog != null && AutoProgress.getInstance().isStarted()) {
                                        if (!mAutoSettingDialog.isShowing()) {
                                            readBookVerAdapter.autoHandler.removeMessages(0);
                                            mAutoSettingDialog.show();
                                        }
                                        return true;
                                    }
                                    if (isShow) {
                                        hideReadSetting();
                                    } else {
                                        showReadSetting();
                                    }
                                }
                                // Taps are consumed here; drags fall through, so the list scrolls
                                // normally.
                                return true;
                            }
                            break;
                    }
                    return false;
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Tracks the current chapter and page from the visible item on the side the
                    // list is moving toward: the first visible item when scrolling up, the last
                    // one when scrolling down.
                    if (bookTxtPageList != null && !bookTxtPageList.isEmpty()) {
                        int position;
                        if (dy < 0) {
                            position = readLayoutManager.findFirstVisibleItemPosition();
                        } else {
                            position = readLayoutManager.findLastVisibleItemPosition();
                        }
                        TxtPage page = bookTxtPageList.get(position);
                        // When the list crosses into another chapter, the adapter's current
                        // chapter and both neighbor chapters are updated.
                        if (readBookVerAdapter.currentBookChapter.chapter_id != page.chapterId) {
                            BookChapter chapter = ChapterManager.getInstance().getChapter(page.chapterId);
                            if (chapter != null) {
                                readBookVerAdapter.currentBookChapter = chapter;
                                readBookVerAdapter.updateLatsChapter(false, 0, true);
                                readBookVerAdapter.updateNextChapter(false, 0, true);
                            }
                        }

                        // The top strip is redrawn only when the chapter or the page position
                        // changes.
                        if (readBookVerAdapter.currentTxtPage.chapterId != page.chapterId || readBookVerAdapter.currentTxtPage.position != page.position) {
                            readBookVerAdapter.currentTxtPage = page;
                            readBookVerAdapter.initTopLayout(page);
                        }
                        // The first scroll after isInitialized is set skips the edge loading below
                        // and clears the flag.
                        if (isInitialized) {
                            isInitialized = false;
                            return;
                        }
                            // At the very top or bottom, more content is requested in the
                            // direction of the scroll.
                            if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                                readBookVerAdapter.getLoadUp(false, false, true);
                            } else if (!recyclerView.canScrollVertically(1) && dy > 0) {
                                readBookVerAdapter.getLoadDown(false, false, true);
                            }

                    }
                }
            });

            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                    super.onStateChanged(refreshLayout, oldState, newState);
                    // Pull gestures call the same load methods as edge scrolling, but with
                    // different flags.
                    if (newState == RefreshState.PullDownToRefresh) {
                        readBookVerAdapter.getLoadUp(false, false, false);
                    }
                    if (newState == RefreshState.PullUpToLoad) {
                        readBookVerAdapter.getLoadDown(false, false, false);
                    }
                }
            });
        }
        mSettingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // Cancel hides the bar and stops audio: through the service with an event when it runs,
        // otherwise through AudioManager directly.
        audioProgressLayout.setLayoutClickListener(new AudioProgressLayout.OnProgressLayoutClickListener() {
            @Override
            public void onCancel() {
                audioProgressLayout.setVisibility(View.GONE);
                if (SystemUtil.isServiceExisted(activity, Mp3Service.class.getName())) {
                    EventBus.getDefault().post(new AudioServiceRefresh(false, true));
                } else {
                    AudioManager.getInstance(BWNApplicationLike.applicationLike.getActivity()).onCancel(false);
                }
            }

            @Override
            public void onIntoAudio() {
                AudioManager.getInstance(activity).IntoAudioActivity(activity, false);
            }

            @Override
            public void onPlayer() {
                // On an error or a preview it opens the audio screen. Otherwise it toggles the
                // sound or book player, as AudioManager.isSound picks, but only if that player's
                // current item, chapter and chapter list are loaded.
                if (AudioManager.getInstance(activity).isIsPlayerError() || AudioManager.getInstance(activity).isPreview()) {
                    AudioManager.getInstance(activity).IntoAudioActivity(activity, true);
                } else {
                    if (AudioManager.isSound) {
                        if (AudioManager.getInstance(activity).currentPlayAudio != null) {
                            if (AudioManager.getInstance(activity).audioCurrentChapter != null && AudioManager.getInstance(activity).audioChapterList != null) {
                                AudioManager.getInstance(activity).setAudioPlayerStatus(AudioManager.getInstance(activity).isPlayer != 1, AudioManager.getInstance(activity).currentPlayAudio, AudioManager.getInstance(activity).audioCurrentChapter.getChapter_id(), null);
                            }
                        }
                    } else {
                        if (AudioManager.getInstance(activity).currentPlayBook != null) {
                            if (AudioManager.getInstance(activity).bookCurrentChapter != null && AudioManager.getInstance(activity).bookChapterList != null) {
                                AudioManager.getInstance(activity).setBookPlayerStatus(AudioManager.getInstance(activity).isPlayer != 1, AudioManager.getInstance(activity).currentPlayBook, AudioManager.getInstance(activity).bookCurrentChapter.getChapter_id(), null);
                            }
                        }
                    }
                }
                // If the player state is not 1 afterwards, the bar's button is reset to not
                // playing.
                if (AudioManager.getInstance(activity).isPlayer != 1) {
                    if (audioProgressLayout.isPlayer()) {
                        audioProgressLayout.setPlayer(false);
                    }
                }
            }
        });
        skipSeekBar.setDragProgressListener(new DragSeekBar.DragProgressListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(int progress) {
                // Needs at least three chapters (max above 1). Progress is clamped to 0..max. The
                // ends show 0 or 100; in between the rate is (progress+1)*100/max. Example: 11
                // chapters give max 10, so progress 4 shows 50.0% and progress 9 shows 100.0%.
                int max = mPageLoader.mChapterList.size() - 1;
                if (max > 1) { //防止有些书章节少跳转出错
                    if (progress < 0) {
                        progress = 0;
                    }
                    if (progress >= max) {
                        progress = max;
                    }
                    String progressRate;

                    if (progress == 0 || progress == max) {
                        if (progress == max) {
                            progressRate = "100";
                        } else {
                            progressRate = "0";
                        }
                    } else {
                        float progressF = (float) (((progress + 1) * 100)) / (float) max;
                        progressRate = decimalFormat.format(progressF);
                    }

                    seekBarTips.get(1).setText(progressRate + "%");
                    // The text is exactly "100" only at the end, and that maps to the last index.
                    if (progressRate.equals("100")) {
                        onProgressChanged = mPageLoader.mChapterList.size() - 1;
                    } else {
                        onProgressChanged = progress;
                    }
                    // The title follows the thumb while dragging; nothing opens until onStop.
                    BookChapter chapter = mPageLoader.mChapterList.get(progress);
                    seekBarTips.get(0).setText(chapter.chapter_title);
                }
            }

            @Override
            public void onStart() {
                book_read_bottom_skip_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStop() {
                book_read_bottom_skip_layout.setVisibility(View.GONE);
                // With fewer than three chapters, onProgressChanged is never updated above, so the
                // stored index (0 unless set earlier) is opened.
                BookChapter chapter = mPageLoader.mChapterList.get(onProgressChanged);
                setSkipProgress(chapter);
                // List mode rebuilds from the chosen chapter without a cache or a jump. Paged mode
                // goes through ChapterManager when online and opens the chapter directly in the
                // loader when offline.
                if (initPageMode == PageMode.SCROLL) {
                    startScrollPageMode(chapter, false, false, false);
                } else {
                    if (InternetUtils.internet(activity)) {
                        ChapterManager.getInstance().openCurrentChapter(ReadActivity.this,
                                false, chapter, mPageLoader);
                    } else {
                        mPageLoader.openChapter(chapter);
                    }
                }
            }
        });
    }

    /**
     * Sets up the parts that do not depend on loaded content: the first-run hint, the toolbar
     * entries, menu heights for notched and plain screens, both settings dialogs, the day/night
     * look and the banner colors. It also logs the read, stores the book as last opened and starts
     * the reading timer.
     */
    @Override
    public void initView() {
        mPageView = mPvPage;
        mPageView.ReadActivity_long_click_select_layout = ReadActivity_long_click_select_layout;
        thirtyDpPx = ImageUtil.dp2px(activity, 30);
        // The default "yes" means a fresh install shows the hint. It is stored as "no" at once, so
        // the hint appears only once, even if it is never tapped.
        if (ShareUitls.getString(this, "FirstRead", "yes").equals("yes")) {
            ShareUitls.putString(this, "FirstRead", "no");
            activity_read_firstread.setVisibility(View.VISIBLE);
            activity_read_firstread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity_read_firstread.setVisibility(View.GONE);
                }
            });
        }
        if (Constant.getMonthlyTicket(activity) == 1 || Constant.getRewardSwitch(activity) == 1) {
            readToolBarLayouts.get(0).setVisibility(View.VISIBLE);
        } else {
            readToolBarLayouts.get(0).setVisibility(View.GONE);
        }
        book_read_bottom_skip_layout.setBackground(MyShape.setMyShape(activity,
                2, ContextCompat.getColor(activity, R.color.black_alpha_62)));
        // Without a notch, the top menu gets a fixed 70dp height. With one, only the reward
        // progress bar moves down to the notch height plus 5dp, and only when withdraw is on.
        if (isNotchEnable == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity_read_top_menu.getLayoutParams();
            layoutParams.height = ImageUtil.dp2px(this, 70);
            activity_read_top_menu.setLayoutParams(layoutParams);
        } else {
            if (Constant.USE_WithDraw()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rewardProgressLayout.getLayoutParams();
                layoutParams.topMargin = isNotchEnable + ImageUtil.dp2px(activity, 5);
                rewardProgressLayout.setLayoutParams(layoutParams);
            }
        }
        // One device model gets 12dp side margins on the battery area.
        if (SystemUtil.getSystemModel().equals("Redmi Note 7")) {
            RelativeLayout.LayoutParams batteryParams = (RelativeLayout.LayoutParams) pageViewLayouts.get(1).getLayoutParams();
            batteryParams.leftMargin = batteryParams.rightMargin = ImageUtil.dp2px(activity, 12);
            pageViewLayouts.get(1).setLayoutParams(batteryParams);
        }
        mSettingDialog = new SettingDialog(ReadActivity.this);
        mAutoSettingDialog = new AutoSettingDialog(ReadActivity.this);
        // The auto dialog keeps this SettingDialog instance. The settings button later replaces
        // mSettingDialog with a new one, which the auto dialog does not receive.
        mAutoSettingDialog.setSettingDialog(mSettingDialog);
        initDayOrNight();
        if (config.isNightMode()) {
            setBannerAdLayout(PageStyle.NIGHT);
        } else {
            setBannerAdLayout(config.getPageStyle());
        }
        // Logs the open with the book's current chapter, or 0 when the book object is null.
        ReadHistory.postReadLog(activity, 0, bookId, baseBook == null ? 0 : baseBook.current_chapter_id);
        saveBook();
        mTimeUtils = new TimeUtils(ReadActivity.this, 1, bookId);
    }

    /**
     * Opens comments for the book with productType 0; a null chapter sends only the book id.
     */
    public void intentComment(BookChapter bookChapter) {
        Intent intentComment = new Intent(activity, CommentActivity.class);
        intentComment.putExtra("current_id", bookId);
        if (bookChapter != null) {
            intentComment.putExtra("chapter_id", bookChapter.chapter_id);
        }
        intentComment.putExtra("productType", 0);
        startActivity(intentComment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({2131297107, 2131297098, 2131297102, 2131297099, 2131297103, 2131299204, 2131299202, 2131297090,
            2131296711, 2131297091, 2131297087, 2131297095, 2131296712, 2131296699, 2131296276, 2131296275, 2131296273,
            2131296710})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Clicks within 700 ms of the last accepted click are dropped. Example: of taps at 1000 ms
        // and 1500 ms only the first runs, and a tap at 1800 ms runs again.
        long nowTime = System.currentTimeMillis();
        if (nowTime - savedTime <= 700) {
            return;
        }
        savedTime = nowTime;
        switch (v.getId()) {
            // The selection actions read the text held by the page view's selection helper.
            case R.id.ReadActivity_long_click_select_copy:
                ScreenSizeUtils.getInstance(activity).copy(activity, mPageView.selectMoveTextUtils.getSelectText(), true);
                break;

            case R.id.ReadActivity_long_click_select_serach:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Opens a web search for the URL-encoded selected text in whatever app handles a
                // VIEW intent.
                intent.setData(Uri.parse("http://www.baidu.com/s?wd=" + Uri.encode(mPageView.selectMoveTextUtils.getSelectText())));
                startActivity(intent);
                break;

            case R.id.ReadActivity_long_click_select_share:
                intent = new Intent(activity, SelectTextShareActivity.class);
                intent.putExtra("selectText", mPageView.selectMoveTextUtils.getSelectText());
                intent.putExtra("book_id",baseBook == null ? bookId : baseBook.book_id);
                // The chapter id comes from the page loader, even in list mode.
                intent.putExtra("chapter_id", mPageLoader.bookChapter.chapter_id);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_bottom_top_open, R.anim.activity_stay);
                break;

            case R.id.book_read_bottom_comment:
                hideReadSetting();
                if (mPageLoader != null) {
                    intentComment(mPageLoader.bookChapter);
                } else {
                    intentComment(null);
                }
                break;
            // Directory, settings and more each save the position in the active layout before
            // opening another screen or dialog.
            case R.id.book_read_bottom_directory:
                if (initPageMode != PageMode.SCROLL) {
                    mPageLoader.saveRecord();
                } else {
                    readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                }
                hideReadSetting();
                intent = new Intent(ReadActivity.this, BookCatalogMarkActivity.class);
                intent.putExtra("book", baseBook);
                intent.putExtra("isFromBookRead", true);
                startActivity(intent);
                break;
            case R.id.book_read_bottom_day_mode:
                changeDayOrNight(false);
                hideReadSetting();
                break;
            case R.id.book_read_bottom_setting:
                if (initPageMode != PageMode.SCROLL) {
                    mPageLoader.saveRecord();
                } else {
                    readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                }
                // A new SettingDialog is built on each tap, and its dismiss restores full screen.
                mSettingDialog = new SettingDialog(ReadActivity.this);
                mSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        StatusBarUtil.setFullScreen(activity, 1);
                    }
                });

                // The dialog receives the auto-read progress bar to drive.
                mSettingDialog.setProgressBar(auto_read_progress_bar);
                mSettingDialog.show();
                hideReadSetting();
                break;

            // The label-to-spinner swap and the swap back both happen within this one handler
            // call.
            case R.id.book_read_bottom_skip_last:
                readTextViews.get(0).setVisibility(View.GONE);
                skipLoad.get(0).setVisibility(View.VISIBLE);
                if (initPageMode != PageMode.SCROLL) {
                    // In paged mode, progress updates only if the loader reports that a skip
                    // happened, so at the first chapter nothing changes.
                    if (mPageLoader != null && mPageLoader.skipPreChapter()) {
                        setSkipProgress(mPageLoader.bookChapter);
                    }
                } else {
                    // List mode asks the adapter to load the previous chapter and then reads
                    // progress from the adapter's current chapter.
                    readBookVerAdapter.getLoadUp(true, false, false);
                    setSkipProgress(readBookVerAdapter.currentBookChapter);
                }
                skipLoad.get(0).setVisibility(View.GONE);
                readTextViews.get(0).setVisibility(View.VISIBLE);
                break;
            case R.id.book_read_bottom_skip_next:
                readTextViews.get(1).setVisibility(View.GONE);
                skipLoad.get(1).setVisibility(View.VISIBLE);
                if (initPageMode != PageMode.SCROLL) {
                    if (mPageLoader != null && mPageLoader.skipNextChapter()) {
                        setSkipProgress(mPageLoader.bookChapter);
                    }
                } else {
                    readBookVerAdapter.getLoadDown(true, false, false);
                    setSkipProgress(readBookVerAdapter.currentBookChapter);
                }

                skipLoad.get(1).setVisibility(View.GONE);
                readTextViews.get(1).setVisibility(View.VISIBLE);
                break;
                //退出书阅读
            case R.id.activity_read_top_back_layout:
                // This back button saves and refreshes through BankActivity; the second back image
                // finishes without saving.
                BankActivity();
                break;
                //退出书阅读
            case R.id.activity_read_top_back_image2:
                finish();
                break;
            case R.id.toolbar_into_reward:
                hideReadSetting();
                // Either switch opens the same dialog, always with isReward true.
                if (Constant.getMonthlyTicket(activity) == 1 || Constant.getRewardSwitch(activity) == 1) {
                    openBookReadDialog(true);
                }
                break;

            case R.id.toolbar_into_more:
                hideReadSetting();
                if (initPageMode != PageMode.SCROLL) {
                    mPageLoader.saveRecord();
                } else {
                    readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                }
                // The more dialog receives the loader, the adapter and the mode flag, so it can
                // act on either layout.
                ReadHeadMoreDialog moreDialog = new ReadHeadMoreDialog(activity, baseBook,
                        config, initPageMode == PageMode.SCROLL,
                        mPageLoader, readBookVerAdapter,
                        new ReadHeadMoreDialog.OnDialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                StatusBarUtil.setFullScreen(activity, 1);
                            }
                        });
                moreDialog.show(getSupportFragmentManager(), "ReadHeadMoreDialog");
                break;
            default:
                break;
        }
    }

    /**
     * Stops the timer and posts RefreshBookInfo after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeUtils != null) {
            mTimeUtils.stop();
        }
        EventBus.getDefault().post(new RefreshBookInfo(baseBook, true)); //刷新书籍信息
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击手机屏幕的返回键
            if (back()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the timer with the loader's current chapter id (0 if there is none, and taken from
     * the loader even in list mode). It also stops auto reading and its pending scroll message,
     * saves the position for online books and closes both dialogs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTimeUtils != null) {
            mTimeUtils.pause(activity, mPageLoader != null
                    && mPageLoader.bookChapter != null ? mPageLoader.bookChapter.chapter_id : 0);
        }
        if (!AutoProgress.getInstance().isStop()) {
            AutoProgress.getInstance().stop();
            if (readBookVerAdapter != null) {
                readBookVerAdapter.autoHandler.removeMessages(0);
            }
        }
        if (baseBook != null) {
            if (baseBook.book_id < Constant.LOCAL_BOOKID) {
                //保存阅读记录
                if (initPageMode == PageMode.SCROLL) {
                    if (readBookVerAdapter != null) {
                        readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                    }
                } else if (mPageLoader != null) {
                    mPageLoader.saveRecord();
                }
            }
        }
        if (mAutoSettingDialog != null && mAutoSettingDialog.isShowing()) {
            mAutoSettingDialog.dismiss();
        }
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
        }
    }

    /**
     * Updates the audio bar only while it is visible. During sound playback, progress shows as a
     * percentage of the duration; for example, 30000 of 120000 gives 25. Non-sound playback shows
     * 0. A paused sound keeps its bar unless progress equals 100, which resets it to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(AudioProgressRefresh event) {
        if (null != audioProgressLayout) {
            if (audioProgressLayout.getVisibility() == View.VISIBLE) {
                if (event.isPlayer) {  //播放
                    audioProgressLayout.setPlayer(true);
                    if (event.isSound) {
                        audioProgressLayout.setProgress(event.progress * 100 / event.duration);
                    } else {
                        audioProgressLayout.setProgress(0);
                    }
                } else { //暂停
                    audioProgressLayout.setPlayer(false);
                    if (event.isSound) {
                        if (event.progress == 100) {
                            audioProgressLayout.setProgress(0);
                        }
                    } else {
                        audioProgressLayout.setProgress(0);
                    }
                }
            }
        }
    }

    /**
     * Restarts the timer count and re-syncs the audio bar. The bar shows only when audio asks for
     * it and the menu is open, with its play state and cover taken from AudioManager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mTimeUtils != null) {
            mTimeUtils.click();
        }
        if (audioProgressLayout != null) {
            if (AudioManager.getInstance(activity) != null) {
                if (AudioManager.getInstance(activity).isShowAudioStatusLayout()) {
                    if (isShow) {
                        audioProgressLayout.setVisibility(View.VISIBLE);
                    } else {
                        audioProgressLayout.setVisibility(View.GONE);
                    }
                    audioProgressLayout.setPlayer(AudioManager.getInstance(activity).isPlayer == 1);
                    if (!TextUtils.isEmpty(AudioManager.getInstance(activity).bookCover)) {
                        audioProgressLayout.setImageUrl(AudioManager.getInstance(activity).bookCover);
                    }
                } else {
                    audioProgressLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reapplies the system theme and lets the audio bar recolor itself.
     */
    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        if (null != audioProgressLayout) {
            audioProgressLayout.onThemeChanged(activity);
        }
    }

    /**
     * Uses baseBook's id when present, else bookId.
     */
    public void openBookReadDialog(boolean isReward) {
        new BookReadDialogFragment(activity, baseBook == null ?
                bookId : baseBook.book_id, isReward).show(getSupportFragmentManager(), "BookReadDialogFragment");
    }

    /**
     * Opens the end-of-book recommendations at most once per activity, because isShowBookEnd
     * blocks repeats; local books never open it.
     */
    public void openEndActivity(boolean needSave) {
        if (isShowBookEnd) {
            return;
        }
        if (baseBook != null) {
            if (baseBook.book_id < Constant.LOCAL_BOOKID) {
                isShowBookEnd = true;
                // needSave saves the loader's record first; the nextPage callback passes true.
                if (needSave) {
                    mPageLoader.saveRecord();
                }
                Intent intent = new Intent();
                intent.setClass(activity, BookEndRecommendActivity.class);
                intent.putExtra("book", baseBook);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_right_left_open, R.anim.activity_stay);
            }
        }
    }

    /**
     * 重新加载内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AdStatusRefresh refresh) {
        // Without StartAutoBuy, the ads are rebuilt through adInit(false). With it, paged mode
        // saves, drops the cached neighbor pages and reloads them, while list mode saves and
        // rebuilds the current chapter at the saved position.
        if (!refresh.StartAutoBuy) {
            adInit(false);
        } else {
            if (initPageMode != PageMode.SCROLL) {
                mPageLoader.saveRecord();
                mPageLoader.mPrePageList.clear();
                mPageLoader.mNextPageList.clear();
                mPageLoader.loadLastAndNextData(true, false);
            } else {
                readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                startScrollPageMode(readBookVerAdapter.currentBookChapter, false, true, true);
            }
        }
    }

    /**
     * 购买后刷新章节
     */
    public void refreshBook(RewardBuyRefresh refresh) {
        // Resets and saves each purchased chapter that ChapterManager knows, then reopens the
        // first id through the catalog-jump handler. Any exception, including one from a null data
        // array, is printed and ignored.
        try {
            for (int i = 0; i < refresh.data.length; i++) {
                BookChapter chapter = ChapterManager.getInstance().getChapter(refresh.data[i]);
                if (chapter != null) {
                    chapter.is_preview = 0;
                    chapter.chapter_path = null;
                    ObjectBoxUtils.addData(chapter, BookChapter.class);
                }
            }
            if (refresh.data.length > 0) {
                BookChapter chapter = ChapterManager.getInstance().getChapter(refresh.data[0]);
                // If the first id is unknown, a null chapter is still passed on; in list mode,
                // startScrollPageMode then shows an error toast.
                refresh(new RefreshPageFactoryChapter(chapter, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a wait dialog and reports the video reward. It then parses the reply into a
     * RewardBuyRefresh, shows its title and refreshes the bought chapters. The wait dialog is
     * dismissed only if the parse and the toast succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reward(RewardBuyRefresh refresh) {
        WaitDialogUtils.showDialog(activity, 1);
        AdHttp.advertVideoCallback(activity, "welfare-task", "1",
                refresh.book_id + "", refresh.chapter_id + "", res -> {
                    try {
                        RewardBuyRefresh data = new Gson().fromJson(res, RewardBuyRefresh.class);
                        MyToash.ToashSuccess(activity, data.title);
                        refreshBook(data);
                        WaitDialogUtils.dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Index 1 of the style's pair is the banner background color. Index 0 is the image set on the
     * first child, if that child is an ImageView.
     */
    public void setBannerAdLayout(PageStyle mPageStyle) {
        int[] bgs = PublicStaticMethod.getBannerImageBg(mPageStyle);
        adLayout.setBackgroundColor(ContextCompat.getColor(activity, bgs[1]));
        if (adLayout.getChildCount() > 0) {
            if (adLayout.getChildAt(0) instanceof ImageView) {
                ((ImageView) adLayout.getChildAt(0)).setImageResource(bgs[0]);
            }
        }
    }

    /**
     * 设置底部跳转进度seekTo  //进度的进度条和对应的章节
     */
    @SuppressLint("SetTextI18n")
    public void setSkipProgress(BookChapter chapter) { // 上一章 下一章
        // Syncs the seek bar, title, percentage and previous/next buttons to a chapter, and needs
        // at least two chapters. A chapter with last_chapter 0 disables previous and shows 0%; one
        // with next_chapter 0 disables next and shows 100%. Disabled buttons are dimmed to 50%
        // alpha. In between, both are enabled and the rate is (index+1)*100/max - 1. Example:
        // index 4 with max 10 gives 49.0%.
        int max = mPageLoader.mChapterList.size() - 1;
        if (max > 0 && chapter != null) {
            int progress;
            progress = mPageLoader.mChapterList.indexOf(chapter);
            // Same fallback as setLastNext: display_order, capped at max.
            if (progress == -1) {
                progress = chapter.display_order;
                if (progress > max) {
                    progress = max;
                }
            }
            String progressRate = "0";
            if (chapter.last_chapter == 0L || chapter.next_chapter == 0L) { //上一章或者下一章
                if (chapter.last_chapter == 0L) {  //上一章
                    readTextViews.get(0).setEnabled(false);
                    readTextViews.get(0).setTextColor(ColorsUtil.getAlphaColor(0.5f, ContextCompat.getColor
                            (activity, (BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT : config.getPageStyle()).getFontColor())));
                }
                if (chapter.next_chapter == 0L) { //下一章
                    readTextViews.get(1).setEnabled(false);
                    readTextViews.get(1).setTextColor(ColorsUtil.getAlphaColor(0.5f, ContextCompat.getColor
                            (activity, (BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT : config.getPageStyle()).getFontColor())));
                    progressRate = "100";
                }
            } else {
                readTextViews.get(0).setEnabled(true);
                readTextViews.get(1).setEnabled(true);
                readTextViews.get(0).setTextColor(ContextCompat.getColor
                        (activity, (BWNApplicationLike.applicationLike.isUseNightMode() ?
                                PageStyle.NIGHT : config.getPageStyle()).getFontColor()));
                readTextViews.get(1).setTextColor(ContextCompat.getColor
                        (activity, (BWNApplicationLike.applicationLike.isUseNightMode() ?
                                PageStyle.NIGHT : config.getPageStyle()).getFontColor()));
                float progressF = (float) (((progress + 1) * 100)) / (float) max;
                progressF -= 1.0f;
                progressRate = decimalFormat.format(progressF);
            }
            seekBarTips.get(1).setText(progressRate + "%");
            skipSeekBar.setProgress(progress);
            seekBarTips.get(0).setText(chapter.chapter_title);
        }
    }

    /**
     * Shows and starts the loading animation; repeated calls do not restart it. The drawable is
     * read from the image once and then kept.
     */
    public void startBookReadLoad() { //加载状态
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) bookReadLoad.getDrawable();
        }
        if (bookReadLoad.getVisibility() == View.GONE) {
            bookReadLoad.setVisibility(View.VISIBLE);
        }
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    //index:章节id跳转  mark_id 书签跳转
    public void startScrollPageMode(BookChapter chapter, boolean isJumpMark
            , boolean isJump, boolean isCache) { //跳转页面isCache  是否缓存
        // Loads a chapter into list mode, and does nothing outside it. A null chapter shows a
        // chapter-updating toast, or a no-network toast when offline.
        // ChapterManager.notfindChapter calls back with isLoader. The page list is then refilled
        // from the adapter, or with a single empty page when loading failed, and the list jumps to
        // the start position.
        if (initPageMode != PageMode.SCROLL) {
            return;
        }
        if (chapter == null) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity,
                    InternetUtils.internet(activity) ?
                            R.string.chapterupdateing : R.string.splashactivity_nonet));
            return;
        }
        // Both flags stay true until the callback finishes, which marks a load in progress.
        isLoadMore = isRefresh = true;
        startBookReadLoad();
        Constant.LordNext = false;
        ChapterManager.notfindChapter(chapter, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoader) {
                // The mode may have changed while loading, so it is checked again.
                if (initPageMode != PageMode.SCROLL) {
                    return;
                }
                int position = 0;
                bookTxtPageList.clear();
                if (isLoader) {
                    bookTxtPageList.addAll(readBookVerAdapter.loadPageList(chapter, isCache));
                } else {
                    bookTxtPageList.add(readBookVerAdapter.getNewEmptyPage(chapter.chapter_id,
                            0, 4));
                }

                readBookVerAdapter.notifyDataSetChanged();
                if (isLoader) {
                    // With isJumpMark and a stored bookmark, the position comes from the bookmark
                    // in the intent; otherwise it comes from the chapter's saved page coordinate,
                    // and 0 means the top.
                    if (isJumpMark || isJump) { //根据章节和页数跳转
                        long bookMarkId = 0;
                        if (isJumpMark) {
                            bookMarkId = getIntent().getLongExtra("mark_id", 0);
                        }
                        int coordinate;
                        if (bookMarkId > 0) {
                            BookMarkBean bookMarkBean = ObjectBoxUtils.getBookMarkBean(bookMarkId);
                            if (bookMarkBean != null) {
                                coordinate = bookMarkBean.getCoordinate();
                            } else {
                                coordinate = chapter.getPagePos();
                            }
                        } else {
                            coordinate = chapter.getPagePos();
                        }
                        if (coordinate != 0) {
                            position = ChapterManager.getInstance().getReadPosition(coordinate, bookTxtPageList);
                        }
                        // The position is clamped to the last page, then moved off a style-3 page:
                        // to the next page, or to the previous one if it is the last.
                        if (position >= bookTxtPageList.size()) {
                            position = bookTxtPageList.size() - 1;
                        }
                        // 跳过样式为3的页面
                        if (bookTxtPageList.get(position).pageStyle == 3) {
                            if (position + 1 < bookTxtPageList.size()) {
                                position++;
                            } else {
                                position--;
                            }
                        }
                    }
                }
                // The scroll listener compares visible pages against these two fields.
                readBookVerAdapter.currentBookChapter = chapter;
                readBookVerAdapter.currentTxtPage = bookTxtPageList.get(position);
                // At position 0, the top strip receives null instead of the page.
                readBookVerAdapter.initTopLayout(position == 0 ? null : readBookVerAdapter.currentTxtPage);
                readLayoutManager.scrollToPositionWithOffset(position, 0);
                isLoadMore = isRefresh = false;
                readBookVerAdapter.updateLatsChapter(true, position, false);
                readBookVerAdapter.updateNextChapter(true, position, false);

                // Only a bookmark jump, which refreshReadPage requests on the first list load,
                // checks for a full chapter list.
                if (isJumpMark) { //如果是第一次进去从头开始获取完整的章节
                    getBookCompleteChapter();
                }
                stopBookReadLoad();
            }
        });
    }

    /**
     * 加载后停止动画
     */
    public void stopBookReadLoad() { //停止动画
        // If the animation was never started, this only hides the image when it is visible.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (bookReadLoad.getVisibility() == View.VISIBLE) {
            bookReadLoad.setVisibility(View.GONE);
        }
    }

    /**
     * 点击目录跳转章节刷新内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPageFactoryChapter refresh) {
        // Opens a chapter chosen elsewhere, but only when the event's activity field is null. A
        // non-empty chapter list marks a full load. In list mode that posts BookCatalogMarkRefresh
        // and registers this activity with the application; paged mode passes the flag to
        // openCurrentChapter.
        if (refresh.activity == null) {
            boolean isLoader = refresh.bookChapterList != null && !refresh.bookChapterList.isEmpty();
            if (initPageMode == PageMode.SCROLL) {
                if (isLoader) {
                    EventBus.getDefault().post(new BookCatalogMarkRefresh(true));
                    BWNApplicationLike.applicationLike.setActivity(this);
                }
                startScrollPageMode(refresh.bookChapter, false, false, true);
            } else {
                ChapterManager.getInstance().openCurrentChapter(this, isLoader, refresh.bookChapter, mPageLoader);
            }
            StatusBarUtil.setFullScreen(activity, 1);

        }
    }

    /**
     * 刷新个人中心内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine event) {
        // Types 1 and 2 close the purchase dialog if it is showing, and type 1 also counts as
        // reading activity. Type 2 also resets the book's current chapter as unlocked, reopens it
        // and posts RefreshBookInfo. All other types are ignored.
        if (event.type == 1 || event.type == 2) {
            if (event.type == 1) {
                if (mTimeUtils != null) {
                    mTimeUtils.click();
                }
            }
            if (purchaseDialog != null) {
                if (purchaseDialog.isShowing()) {
                    purchaseDialog.dismiss();
                }
            }
            if (baseBook != null) { //跳转到当前的章节继续阅读
                if (event.type == 2) {
                    BookChapter chapter = ChapterManager.getInstance().getChapter(baseBook.current_chapter_id);
                    if (chapter != null) {
                        chapter.is_preview = 0;
                        chapter.chapter_path = null;
                        refresh(new RefreshPageFactoryChapter(chapter, null));
                    }
                    EventBus.getDefault().post(new RefreshBookInfo(baseBook, true));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReadCenterAdRefresh refresh) {
    }

    @Override
    public int initContentView() {
        return R.layout.activity_read;
    }

    @Override
    public void startHttp() {
    }
}
