/*
 * Shows one book's detail screen: a header with cover, counts, description and tags sits above a
 * recycler list of labels, with buttons to read, add to the shelf and share. initView reads the
 * book id and builds the header. initData needs that id to request "novel/actionInfo", and
 * initInfo fills the header and the list from the JSON reply. Scrolling fades the title bar in
 * over the first 300 pixels and swaps the icon colours. EventBus subscribers keep the shelf and
 * read labels in step with events posted elsewhere, and every handler shares mBook, which stays
 * null when no id arrives.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.AddShelfSuccess;
import com.syravan.module.eventbus.CommentRefresh;
import com.syravan.module.eventbus.ReadContinue;
import com.syravan.module.eventbus.RefreshBookInfo;
import com.syravan.module.eventbus.RefreshBookInfoStatusBar;
import com.syravan.module.eventbus.RefreshBookSelf;
import com.syravan.module.eventbus.RefreshShelf;
import com.syravan.module.eventbus.RefreshShelfCurrent;
import com.syravan.module.model.BaseLabelBean;
import com.syravan.module.model.BaseTag;
import com.syravan.module.model.Book;
import com.syravan.module.model.InfoBook;
import com.syravan.module.model.InfoBookItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.PublicMainAdapter;
import com.syravan.module.ui.localshell.localapp.LoaclMainActivity;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ShelfOperationUtil;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.utils.SwitchInfoUtil;
import com.syravan.module.ui.view.AutoTextView;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class BookInfoActivity extends BaseActivity {

    @BindView(R.id.activity_Book_info_add_shelf)
    TextView activity_Book_info_add_shelf;

    @BindView(R.id.activity_Book_info_audio)
    TextView shareEarnMoney;

    @BindView(R.id.titlebar_share)
    RelativeLayout titlebar_share;

    @BindView(R.id.activity_Book_info_start_read)
    TextView activity_Book_info_start_read;

    @BindView(R.id.activity_book_info_recyclerView)
    SCRecyclerView recyclerView;

    @BindView(R.id.titlebar_share_img)
    ImageView titlebar_share_img;

    @BindView(R.id.titlebar_text)
    TextView titlebar_text;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.book_info_titleBar_layout)
    LinearLayout titleBarLayout;

    @BindView(R.id.activity_book_info_layout)
    RelativeLayout layout;

    @BindView(R.id.activity_book_info_button_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.Book_info_titlebar_container)
    RelativeLayout toolBarLayout;

    /**
     * Running total of every dy reported by the scroll listener, in pixels. setOnScrolledLayout
     * and refreshBookSelfBar compare it with 300.
     */
    private int onScrolled_y;

    /**
     * Holder for the header inflated in initView; it is null before that.
     */
    private ViewHolder viewHolder;

    /**
     * The book the buttons act on: the locally stored record when one exists, otherwise a new Book
     * that carries only the id. Click and event handlers skip their work while its name is still
     * null.
     */
    private Book mBook;
    /**
     * The result of ObjectBoxUtils.getBook, or null when the book is not stored. When it is
     * non-null, initInfo writes the refreshed fields back to storage.
     */
    private Book local_Book;

    /**
     * 0 means no id. initView then stops early and initData sends nothing.
     */
    private long mBookId;

    private InfoBook infoBook;

    private PublicMainAdapter bookStoareAdapter;

    /**
     * Backing list handed to bookStoareAdapter. setComment changes its contents in place, so the
     * adapter keeps the same reference.
     */
    private List<BaseLabelBean> list;

    @Override
    public int initContentView() {
        showTitleBar = true;
        showBottomBar = true;
        return R.layout.activity_book_info;
    }

    /**
     * Lets onStart set the white status bar only on the first start, so later starts keep the
     * colour that scrolling chose.
     */
    private boolean isFirstOpen = true;
    /**
     * Set around the calls that open the book or the catalogue; a click that arrives while it is
     * true returns at once.
     */
    private boolean onclickTwo = false;

    @Override
    public void initData() {
        // With no book id nothing is requested. Otherwise the reply goes to responseListener.
        if (mBookId != 0) {
            readerParams = new ReaderParams(context);
            readerParams.putExtraParams("book_id", mBookId + "");
            HttpUtils.getInstance().sendRequestRequestParams(context, "novel/actionInfo",
                    readerParams.generateParamsJson(), responseListener);
        }
    }

    /**
     * true means the description is drawn collapsed. Tapping the description or its button flips
     * it.
     */
    private boolean isCloseDesc = true;

    @Override
    public void initInfo(String resultInfo) {
        if (resultInfo != null) {
            if (!TextUtils.isEmpty(resultInfo)) {
                // infoBook is replaced on every reply; the header fields below read from it.
                InfoBookItem infoBookItem = gson.fromJson(resultInfo, InfoBookItem.class);
                infoBook = infoBookItem.book;
                // The header is filled only when loadType is 1. refresh(CommentRefresh) sets
                // loadType to 2 before it calls initData, so that reload updates only the label
                // list through setComment.
                if (loadType == 1) {
                    mBook.setName(infoBook.name);
                    mBook.setCover(infoBook.cover);
                    mBook.setAuthor(infoBook.author);
                    mBook.setDescription(infoBook.description);
                    mBook.setTotal_chapter(infoBook.total_chapters);
                    viewHolder.activity_Book_info_content_name.setText(infoBook.name);
                    viewHolder.activity_Book_info_content_author.setText(infoBook.author);
                    viewHolder.activity_Book_info_content_display_label.setText(infoBook.display_label);
                    viewHolder.activity_Book_info_content_total_comment.setText(infoBook.hot_num);
                    viewHolder.activity_Book_info_content_total_shoucanshu.setText(infoBook.total_favors);
                    if (!TextUtils.isEmpty(infoBook.description)) {
                        viewHolder.descTv.setVisibility(View.VISIBLE);
                        setDesc(isCloseDesc, infoBook.description);
                    } else {
                        viewHolder.descTv.setVisibility(View.GONE);
                    }
                    viewHolder.activity_Book_info_content_last_chapter_time.setText(infoBook.last_chapter_time);
                    viewHolder.activity_Book_info_content_last_chapter.setText(infoBook.last_chapter);
                    titlebar_text.setText(infoBook.name);
                    // The title starts invisible; setOnScrolledLayout raises its alpha as the list
                    // scrolls down.
                    titlebar_text.setAlpha(0F);
                    MyGlide.GlideImageRoundedGasoMohu(context, infoBook.cover, viewHolder.activity_Book_info_content_cover_bg);
                    // The blurred cover background is drawn at 75% opacity behind the sharp cover.
                    viewHolder.activity_Book_info_content_cover_bg.setAlpha(0.75F);
                    MyGlide.GlideImageNoSize(context, infoBook.cover, viewHolder.bookInfoCover);
                    // Tag padding is 5dp left and right and 2dp top and bottom, converted to
                    // pixels once for the whole loop.
                    int v = ImageUtil.dp2px(context, 5f);
                    int v1 = ImageUtil.dp2px(context, 2f);
                    // Each tag with non-empty text becomes a rounded, one-line TextView appended
                    // to the tag row. Tags whose text is null or empty are skipped.
                    for (BaseTag baseTag : infoBook.tag){
                        TextView textView = new TextView(context);
                        if (baseTag.getTab() != null && !baseTag.getTab().isEmpty()){
                            textView.setText(baseTag.getTab());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                            textView.setLines(1);
                            textView.setGravity(Gravity.CENTER);
                            textView.setPadding(v, v1, v, v1);
                            textView.setTextColor(Color.parseColor(baseTag.getColor()));
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(ImageUtil.dp2px(context, 10));
                            // The background keeps the tag colour's RGB digits and puts alpha 1A
                            // in front. For "#FF6600", substring(1) gives "FF6600", and the parsed
                            // string is "#1AFF6600", which is alpha 26 of 255.
                            gradientDrawable.setColor(Color.parseColor("#1A" + baseTag.getColor().substring(1)));
                            textView.setBackground(gradientDrawable);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.rightMargin = ImageUtil.dp2px(context, 10);
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            viewHolder.activity_Book_info_tag.addView(textView, layoutParams);
                        }
                    }
                    // Only a book that is already stored is written back, now with the new name,
                    // cover, author, description and chapter count.
                    if (local_Book != null) {
                        ObjectBoxUtils.addData(mBook, Book.class);
                    }
                    // The ad container is shown and filled only when the reply carries an advert;
                    // otherwise it is hidden.
                    if (infoBookItem.advert != null){
                        viewHolder.activity_Book_info_ad.setVisibility(View.VISIBLE);
                        infoBookItem.advert.setAd(context,viewHolder.activity_Book_info_ad,1);
                    }else {
                        viewHolder.activity_Book_info_ad.setVisibility(View.GONE);
                    }

                }
                // Runs for every non-empty reply whatever loadType is, so label-only reloads reach
                // it too.
                setComment(infoBookItem,infoBook);
            }
        }
    }


    private void setComment(InfoBookItem infoBookItem, InfoBook infoBook1) {
        // A missing or empty label list keeps the previous contents, so a reload that returns no
        // labels leaves the old rows on screen.
        if (infoBookItem.label != null && !infoBookItem.label.isEmpty()) {
            list.clear();
            list.addAll(infoBookItem.label);
        }
        // The divider follows whatever the list holds after the update: it is hidden when the list
        // is empty.
        viewHolder.likeLine.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        bookStoareAdapter.notifyDataSetChanged();
    }

    /**
     * AutoTextView reports back through this callback. descBtn shows, with the icon for the
     * current mode, only when both expand_status and is_show are true, and is hidden in every
     * other case.
     */
    private final AutoTextView.SetAutoTextOver setAutoTextOver = new AutoTextView.SetAutoTextOver() {
        @Override
        public void setAutoTextOver(boolean is_show, boolean expand_status) {
            if (expand_status) {
                if (is_show) {
                    viewHolder.descBtn.setVisibility(View.VISIBLE);
                    if (SystemUtil.isAppDarkMode(context)) {
                        viewHolder.descBtn.setImageResource(R.mipmap.icon_desc_open_black);
                    } else {
                        viewHolder.descBtn.setImageResource(R.mipmap.icon_desc_open_white);
                    }
                } else {
                    viewHolder.descBtn.setVisibility(View.GONE);
                }
            } else {
                viewHolder.descBtn.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The collapsed form calls the three-argument setAutoText with 0, and the expanded form the
     * two-argument one. Both report back through setAutoTextOver, which decides whether descBtn
     * shows.
     */
    private void setDesc(boolean isCloseDesc, String desc) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        if (isCloseDesc) {
            viewHolder.descTv.setAutoText(desc, 0, setAutoTextOver);
        } else {
            viewHolder.descTv.setAutoText(desc, setAutoTextOver);
        }
    }

    @Override
    public void initView() {
        InternetUtils.internett(context);
        list = new ArrayList<>();
        // Pull-to-refresh and load-more are both turned off, so the list shows only what
        // setComment puts into it.
        initRecyclerView(recyclerView, 1, 0);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        if (!Constant.isUseShare(context)) {
            titlebar_share.setVisibility(View.GONE);
        }
        // The header is inflated without a parent and added as the recycler's header view, so it
        // scrolls with the list and drives onScrolled_y.
        View headView = inflater.inflate(R.layout.activity_book_info_content, null);
        viewHolder = new ViewHolder(headView);
        recyclerView.addHeaderView(headView);
        ViewGroup.LayoutParams layoutParams1 = viewHolder.bookInfoCover.getLayoutParams();
        // The cover is a third of the screen width less 30dp, and its height is 4/3 of its width.
        // On a 1080px screen at density 3, 30dp is 90px, giving a width of 330 and a height of
        // 440.
        layoutParams1.width = (ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 30)) / 3;
        layoutParams1.height = layoutParams1.width * 4 / 3;
        viewHolder.bookInfoCover.setLayoutParams(layoutParams1);
        // The header grows only when the cover is taller than 170dp; it then gets the cover height
        // plus 80dp. In the example above, 170dp is 510px, so a 440px cover leaves the header
        // unchanged.
        if (layoutParams1.height > ImageUtil.dp2px(context, 170)) {
            ViewGroup.LayoutParams layoutParams = viewHolder.bookInfoContentLayout.getLayoutParams();
            layoutParams.height = layoutParams1.height + ImageUtil.dp2px(context, 80);
            viewHolder.bookInfoContentLayout.setLayoutParams(layoutParams);
        }
        // An id that is already set is kept; only 0 falls back to the intent's "book_id" extra. If
        // the id is still 0, the rest of setup is skipped, and the adapter, the scroll listener
        // and mBook are never created.
        if (mBookId == 0) {
            mBookId = getIntent().getLongExtra("book_id", 0);
        }
        if (mBookId == 0) {
            return;
        }
        local_Book = ObjectBoxUtils.getBook(mBookId);
        if (local_Book == null) {
            mBook = new Book();
            mBook.book_id = mBookId;
        } else {
            mBook = local_Book;
        }
        // is_collect 1 means the book is already on the shelf. The add button then shows its other
        // label and is disabled.
        if (mBook.is_collect == 1) {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
            activity_Book_info_add_shelf.setEnabled(false);
        } else {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujia));
            activity_Book_info_add_shelf.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            activity_Book_info_add_shelf.setEnabled(true);
        }
        // A book with is_read 1 gets the continue-reading label on the start button.
        if (mBook.is_read == 1) {
            activity_Book_info_start_read.setText(LanguageUtil.getString(context, R.string.ReadHistoryFragment_goon_read));
        }
        if (!Constant.isUseShare(context)) {
            titlebar_share.setVisibility(View.GONE);
            shareEarnMoney.setVisibility(View.INVISIBLE);
        }
        shareEarnMoney.setText(LanguageUtil.getString(context, R.string.share_earn_money));
        bookStoareAdapter = new PublicMainAdapter(list, 0, context, false, true);
        recyclerView.setAdapter(bookStoareAdapter);

        // The layout params object of activity_bookinfo_head is widened to the screen width and
        // set on headView itself.
        ViewGroup.LayoutParams layoutParams = viewHolder.activity_bookinfo_head.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(context).getScreenWidth();
        headView.setLayoutParams(layoutParams);
        initListener();
        setNoNetLayout();
    }

    /**
     * Offline, the title bar, category row, bottom buttons and like line are hidden, and the list
     * loses its bottom margin so it fills that space.
     */
    private void setNoNetLayout() {
        if (InternetUtils.internet(context)) {
            return;
        }
        titleBarLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        params.bottomMargin = 0;
        recyclerView.setLayoutParams(params);
        viewHolder.intoCategoryLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        viewHolder.likeLine.setVisibility(View.GONE);
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summing dy tracks the absolute scroll position from the top, because the
                // listener reports only the change.
                onScrolled_y += dy;
                setOnScrolledLayout(false);
            }
        });
    }

    private boolean is_black;

    /**
     * is_black remembers the dark-icon state, so setToolBar runs only when the 300px threshold is
     * crossed. isChangeApp forces the dark icons to be applied again after a theme change. In dark
     * mode the dark icons are never set.
     */
    private void setOnScrolledLayout(boolean isChangeApp) {
        if (onScrolled_y <= 300) {
            if (is_black) {
                is_black = false;
                setToolBar(false);
            }
        } else {
            if (!is_black) {
                is_black = true;
                if (!SystemUtil.isAppDarkMode(context)) {
                    setToolBar(true);
                }
            } else {
                if (isChangeApp) {
                    if (!SystemUtil.isAppDarkMode(context)) {
                        setToolBar(true);
                    }
                }
            }
        }
        // The offset is clamped to the range 0 to 300 and scaled to 0 to 1. For example, 150 gives
        // alpha 0.5 and background alpha 127, and 450 gives 1.0 and 255.
        float alpha = Math.min(Math.max(onScrolled_y, 0), 300) / 300f;
        int bg = (int) (alpha * 255);
        if (!SystemUtil.isAppDarkMode(context)) {
            // Light mode fades toward white, and dark mode toward RGB 27,27,27.
            toolBarLayout.setBackgroundColor(Color.argb(bg, 255, 255, 255));
        } else {
            toolBarLayout.setBackgroundColor(Color.argb(bg, 27, 27, 27));
        }
        titlebar_text.setAlpha(alpha);
    }

    @OnClick({R.id.activity_Book_info_start_read, R.id.activity_Book_info_add_shelf,
            R.id.activity_Book_info_audio, R.id.titlebar_back, R.id.titlebar_share})
    public void getEvent(View view) {
        // A click within 700 ms of the last accepted one is dropped. lastClickTime is updated only
        // when a click passes.
        long currTime = System.currentTimeMillis();
        if (currTime - lastClickTime > 700) {
            lastClickTime = currTime;
        } else {
            return;
        }
        // Back from the title bar starts MainActivity first when isMainActivityStartUp reports
        // false, then finishes this screen.
        if (view.getId() == R.id.titlebar_back) {
            if (!BWNApplicationLike.applicationLike.isMainActivityStartUp()) {
                startActivity(new Intent(context, MainActivity.class));
            }
            finish();
        } else {
            // The other buttons wait until mBook has a name.
            if (mBook == null || mBook.name == null) {
                return;
            }
            openBook(view);
        }
    }

    private void openBook(View view) {
        switch (view.getId()) {
            case R.id.activity_Book_info_start_read:  //开始阅读
                // When this screen was opened with the "From" extra set to "ReadActivity", start
                // read just finishes this screen and does not open the book again.
                if (intent.getStringExtra("From") != null) {
                    if (intent.getStringExtra("From").equals("ReadActivity")) {
                        context.finish();
                        return;
                    }
                }
                if (onclickTwo) {
                    return;
                }
                onclickTwo = true;
                ChapterManager.getInstance().openBook(context, mBook);
                onclickTwo = false;
                break;
            case R.id.activity_Book_info_add_shelf:      //加入书架
                if (mBook != null) {
                    // A book that is already collected does nothing. Otherwise the button is
                    // disabled and relabelled at once, mBook is stored with is_collect 1,
                    // RefreshShelf is posted, and the server is sent the book id through
                    // addBeanIntoShelf.
                    if (mBook.is_collect == 0) {
                        activity_Book_info_add_shelf.setEnabled(false);
                        activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
                        activity_Book_info_add_shelf.setTextColor(ContextCompat.getColor(context, R.color.main_color_alpha_30));
                        MyToash.ToashSuccess(context, LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
                        mBook.is_collect = 1;
                        ObjectBoxUtils.addData(mBook, Book.class);
                        EventBus.getDefault().post(new RefreshShelf(0, new RefreshBookSelf(mBook, 1)));
                        //傳輸給伺服器
                        ShelfOperationUtil.addBeanIntoShelf(context, 0, mBook.book_id + "", true, false, null);
                    }
                }
                break;
            // Both share entries open ShareActivity only when LoginUtils.goToLogin returns true.
            case R.id.activity_Book_info_audio:
            case R.id.titlebar_share:
                if (LoginUtils.goToLogin(context)){
                    ShareActivity.startShareActivity(context,SwitchInfoUtil.getInstance().getType_id("novel"),1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentRefresh refreshBookInfo) {
        // Reacts only to productType 0 and this book's id. The reload sets loadType to 2, so
        // initInfo updates only the labels.
        if (refreshBookInfo.productType == 0) {
            if (mBookId == refreshBookInfo.id) {
                loadType = 2;
                initData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelfCurrent s) {
        // Once details are loaded, mBook is replaced by the event's book object when the ids
        // match, so later clicks use the shelf's copy.
        if (mBook != null && mBook.name != null) {
            if (s.productType == 0) {
                if (s.book != null) {
                    if (mBook.book_id == s.book.book_id) {
                        mBook = s.book;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelfBar(RefreshBookInfoStatusBar s) {
        // Re-applies the status bar that matches the scroll state. Past 300px in dark mode, it
        // leaves the status bar as it is.
        if (onScrolled_y <= 300) {
            StatusBarUtil.setWhiteStatus(context);
        } else {
            if (!SystemUtil.isAppDarkMode(context)) {
                StatusBarUtil.setBlackStatus(context);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBookInfo refreshBookInfo) {
        // Only isSave events for this book apply. The start label changes when the book becomes
        // read, and is_collect is copied, which disables the add button when it is 1. The current
        // chapter id and text are copied too.
        if (mBook != null && mBook.name != null) {
            if (refreshBookInfo.book.book_id == mBookId) {
                if (refreshBookInfo.isSave) {
                    if (mBook.is_read != 1 && refreshBookInfo.book.is_read == 1) {
                        activity_Book_info_start_read.setText(LanguageUtil.getString(context, R.string.ReadHistoryFragment_goon_read));
                    }
                    mBook.is_collect = refreshBookInfo.book.is_collect;
                    if (mBook.is_collect == 1) {
                        activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
                        activity_Book_info_add_shelf.setTextColor(ContextCompat.getColor(context, R.color.main_color_alpha_30));
                        activity_Book_info_add_shelf.setEnabled(false);
                    }
                    mBook.setCurrent_chapter_id(refreshBookInfo.book.getCurrent_chapter_id());
                    mBook.setChapter_text(refreshBookInfo.book.getChapter_text());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndRecommend(ReadContinue readContinue) {
        // Relabels the start button as continue-reading when the event's book is this one; the
        // stored book is not changed.
        if (readContinue.book.book_id == mBookId) {
            activity_Book_info_start_read.setText(LanguageUtil.getString(context, R.string.ReadHistoryFragment_goon_read));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelfBar(AddShelfSuccess s) {
        // When this book is added successfully, the details are requested again through a separate
        // listener that bypasses initInfo. Only the two count fields are updated, and errors are
        // ignored.
        if (s.productType == 0) {
            if (s.productType_id == mBookId) {
                readerParams = new ReaderParams(context);
                readerParams.putExtraParams("book_id", mBookId + "");
                HttpUtils.getInstance().sendRequestRequestParams(context, "novel/actionInfo",
                        readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String resultInfo) {
                                InfoBookItem infoBookItem = gson.fromJson(resultInfo, InfoBookItem.class);
                                infoBook = infoBookItem.book;
                                viewHolder.activity_Book_info_content_total_comment.setText(infoBook.hot_num);
                                viewHolder.activity_Book_info_content_total_shoucanshu.setText(infoBook.total_favors);
                            }

                            @Override
                            public void onErrorResponse(String ex) {
                            }
                        });
            }
        }
    }


    /**
     * Inner class, so its click handler reads and writes the activity's mBook, onclickTwo and
     * isCloseDesc. All its fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder {


        @BindView(R.id.activity_Book_info_content_cover_bg)
        public ImageView activity_Book_info_content_cover_bg;


        @BindView(R.id.activity_bookinfo_head)
        public View activity_bookinfo_head;

        @BindView(R.id.activity_Book_info_content_head_layout)
        RelativeLayout bookInfoContentLayout;

        @BindView(R.id.activity_Book_info_content_cover)
        public ImageView bookInfoCover;

        @BindView(R.id.activity_Book_info_content_name)
        public TextView activity_Book_info_content_name;

        @BindView(R.id.activity_Book_info_content_author)
        public TextView activity_Book_info_content_author;

        @BindView(R.id.activity_Book_info_content_display_label)
        public TextView activity_Book_info_content_display_label;

        @BindView(R.id.activity_Book_info_content_total_comment)
        public TextView activity_Book_info_content_total_comment;

        @BindView(R.id.activity_Book_info_content_total_shoucanshu)
        public TextView activity_Book_info_content_total_shoucanshu;

        @BindView(R.id.activity_book_info_content_comment_des_btn)
        ImageView descBtn;

        @BindView(R.id.activity_Book_info_content_description)
        AutoTextView descTv;

        @BindView(R.id.activity_Book_info_content_category_img)
        ImageView categoryImg;

        @BindView(R.id.activity_Book_info_content_category_tv)
        TextView categoryTv;

        @BindView(R.id.activity_Book_info_content_last_chapter_time)
        TextView activity_Book_info_content_last_chapter_time;
        @BindView(R.id.activity_Book_info_content_last_chapter)
        TextView activity_Book_info_content_last_chapter;

        @BindView(R.id.activity_Book_info_tag)
        LinearLayout activity_Book_info_tag;
        @BindView(R.id.activity_book_info_comment_space)
        View space;

        @BindView(R.id.activity_Book_info_content_category_layout)
        RelativeLayout intoCategoryLayout;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout activity_Book_info_ad;

        @BindView(R.id.activity_book_info_like_line)
        View likeLine;
        /**
         * Kept in this order, top line then bottom line, because onThemeChanged indexes 0 and 1.
         */
        @BindViews({R.id.activity_Book_info_content_category_top_line,
                R.id.activity_Book_info_content_category_bottom_line})
        List<View> lineList;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.activity_Book_info_content_description, R.id.activity_book_info_content_comment_des_btn
                , R.id.activity_Book_info_content_category_layout})
        public void getEvent(View view) {
            // Nothing happens until mBook has a name.
            if (mBook == null || mBook.name == null) {
                return;
            }
            // The category row opens BookCatalogMarkActivity with mBook passed as the "book"
            // extra.
            if (view.getId() == R.id.activity_Book_info_content_category_layout) {
                if (onclickTwo) {
                    return;
                }
                onclickTwo = true;
                Intent intent = new Intent(context, BookCatalogMarkActivity.class);
                intent.putExtra("book", mBook);
                startActivity(intent);
                onclickTwo = false;
                return;
            }
            if (view.getId() == R.id.activity_book_info_content_comment_des_btn
                    || view.getId() == R.id.activity_Book_info_content_description) {
                // An empty description makes the tap do nothing. Otherwise isCloseDesc is flipped
                // and the text is redrawn in the new state.
                if (!TextUtils.isEmpty(mBook.description)) {
                    isCloseDesc = !isCloseDesc;
                    setDesc(isCloseDesc, mBook.description);
                }
            } else {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("current_id", mBookId);
                intent.putExtra("productType", 0);
                startActivity(intent);
            }

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Only the first start sets the white status bar; later starts keep the colour that
        // scrolling chose.
        if (isFirstOpen) {
            StatusBarUtil.setWhiteStatus(context);
        }
        isFirstOpen = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed. When the stored "check_status" is 1, LoaclMainActivity
        // is started unless its static activity is set. Otherwise MainActivity is started under
        // the same rule as the title-bar back button.
        if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
            if (ShareUitls.getInt(context, "check_status", 0) == 1) {
                if (LoaclMainActivity.activity == null) {
                    startActivity(new Intent(context, LoaclMainActivity.class));
                }
            } else {
                if (!BWNApplicationLike.applicationLike.isMainActivityStartUp()) {
                    startActivity(new Intent(context, MainActivity.class));
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onThemeChanged() {
        // Dark mode first forces the white icons. setOnScrolledLayout(true) then repaints the bar
        // and, in light mode past 300px, restores the dark icons.
        context.setTheme(SystemUtil.getTheme(context));
        if (SystemUtil.isAppDarkMode(context)) {
            setToolBar(false);
        }
        initTheme(context);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));

        titlebar_text.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(
                context));
        setOnScrolledLayout(true);
        bottomLayout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        viewHolder.descTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(
                context));
        if (SystemUtil.isAppDarkMode(context)) {
            viewHolder.descBtn.setImageResource(R.mipmap.icon_desc_open_black);
        } else {
            viewHolder.descBtn.setImageResource(R.mipmap.icon_desc_open_white);
        }

        // Index 0 is the top divider and index 1 the bottom, as bound in ViewHolder.
        viewHolder.lineList.get(0).setBackgroundColor(ColorsUtil
                .getAppLineBgColor(context));
        viewHolder.lineList.get(1).setBackgroundColor(ColorsUtil
                .getAppLineBgColor(context));

        ColorsUtil.setTintColor(viewHolder.categoryImg,
                ColorsUtil.getFontWhiteOrBlackColor(context));

        viewHolder.categoryTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
        viewHolder.likeLine.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        viewHolder.space.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        // Redraws the label rows so the adapter can recolour them for the new theme.
        bookStoareAdapter.notifyDataSetChanged();
    }

    /**
     * true selects the black status style and black back and share icons, and false the white
     * ones. Callers track the current choice in is_black.
     */
    private void setToolBar(boolean isBlack) {
        if (isBlack) {
            StatusBarUtil.setBlackStatus(context);
            back.setImageResource(R.mipmap.back_black);
            titlebar_share_img.setImageResource(R.mipmap.share_black);
        } else {
            StatusBarUtil.setWhiteStatus(context);
            back.setImageResource(R.mipmap.back_white);
            titlebar_share_img.setImageResource(R.mipmap.share_white);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
