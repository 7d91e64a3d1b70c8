/*
 * Shows a book's detail page for the book id passed in the intent. initView reads that id, builds
 * a RecyclerView with the ViewHolder's info block as its header, loads or creates the Book record
 * through ObjectBoxUtils, and sets the shelf and read buttons from it; once the id is set,
 * initData requests novel/actionInfo for it. initInfo parses the reply into InfoBookItem, fills
 * the header when loadType is 1, and always refreshes the label list behind PublicMainAdapter.
 * Scrolling fades the title bar in over the first 300 pixels and swaps the icon colours. EventBus
 * subscribers keep mBook and the buttons in step with shelf, reading and comment events.
 */
package com.syravan.module.ui.localshell.localapp;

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
import com.syravan.module.model.Downoption;
import com.syravan.module.model.InfoBook;
import com.syravan.module.model.InfoBookItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BookCatalogMarkActivity;
import com.syravan.module.ui.activity.CommentActivity;
import com.syravan.module.ui.activity.MainActivity;
import com.syravan.module.ui.adapter.CommentAdapter;
import com.syravan.module.ui.adapter.PublicMainAdapter;
import com.syravan.module.ui.audio.AudioAiActivity;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.dialog.BookDownDialogFragment;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ShelfOperationUtil;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.AutoTextView;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.MyShare;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalStoreDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titlebar_text)
    TextView titlebar_text;
    @BindView(R.id.activity_Book_info_start_read)
    TextView activity_Book_info_start_read;
    @BindView(R.id.activity_Book_info_add_shelf)
    TextView activity_Book_info_add_shelf;
    @BindView(R.id.titlebar_share_img)
    ImageView titlebar_share_img;
    @BindView(R.id.titlebar_share)
    android.widget.RelativeLayout titlebar_share;
    @BindView(R.id.activity_Book_info_audio)
    TextView gotoAudioOrDown;
    @BindView(R.id.activity_book_info_button_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.activity_book_info_recyclerView)
    SCRecyclerView recyclerView;
    @BindView(R.id.Book_info_titlebar_container)
    RelativeLayout toolBarLayout;
    @BindView(R.id.activity_book_info_layout)
    RelativeLayout layout;
    @BindView(R.id.book_info_titleBar_layout)
    LinearLayout titleBarLayout;
    /**
     * mBook is the record every action works on. local_Book is non-null only when the id was
     * already stored, and initInfo uses that to decide whether to save the refreshed record.
     */
    private Book mBook, local_Book;
    private InfoBook infoBook;
    private CommentAdapter commentAdapter;
    private PublicMainAdapter bookStoareAdapter;
    /**
     * 0 means no book; both initView and initData stop early in that case.
     */
    private long mBookId;
    /**
     * Backing list for bookStoareAdapter. setComment replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    private List<BaseLabelBean> list;
    private ViewHolder viewHolder;
    /**
     * Running sum of the vertical scroll deltas, in pixels, since the listener was added. It is
     * compared with 300 to pick the toolbar style and alpha.
     */
    private int onScrolled_y;
    /**
     * True while the toolbar uses the dark icon set. setOnScrolledLayout uses it to switch styles
     * only when the scroll sum crosses 300.
     */
    private boolean is_black;
    private ImageView iv;
    /**
     * AutoTextView calls this back after laying out the description. The expand button shows only
     * when the text is collapsed (isClose) and the view also reports that a button is needed. Its
     * icon follows dark mode.
     */
    private final AutoTextView.SetAutoTextOver setAutoTextOver = new AutoTextView.SetAutoTextOver() {
        @Override
        public void setAutoTextOver(boolean isShowBtn, boolean isClose) {
            if (isClose) {
                if (isShowBtn) {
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
     * Lets onStart force white status-bar content only on the first start, so later restarts keep
     * the style the scroll position chose.
     */
    private boolean isFirstOpen = true;
    private boolean onclickTwo = false;

    @Override
    public int initContentView() {
        useTitleBar = true;
        useStatusBar = true;
        return R.layout.activity_localstore_detail;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initData() {
        // Skipped when initView found no book id in the intent.
        if (mBookId != 0) {
            readerParams = new ReaderParams(context);
            readerParams.putExtraParams("book_id", mBookId + "");
            HttpUtils.getInstance().sendRequestRequestParams(context, "novel/actionInfo", readerParams.generateParamsJson(), responseListener);

        }
    }

    @Override
    public void initInfo(String url) {
        // An empty response is ignored, which leaves the header as initView set it.
        if (url != null && !TextUtils.isEmpty(url)) {
            InfoBookItem item = gson.fromJson(url, InfoBookItem.class);
            infoBook = item.book;
            // Only loadType 1 rewrites the header. The comment refresh sets loadType 2, so its
            // re-fetch updates only the label list through setComment.
            if (loadType == 1) {
                MyGlide.GlideImageNoSize(context, infoBook.cover, iv);
                // Copies the server fields onto mBook so the catalog, reader and download actions
                // see the current name and chapter count. Both getEvent methods ignore clicks
                // until name has been set here.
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
                // The title starts invisible, and setOnScrolledLayout raises its alpha as the list
                // scrolls.
                titlebar_text.setAlpha(0);
                MyGlide.GlideImageRoundedGasoMohu(context, infoBook.cover, viewHolder.activity_Book_info_content_cover_bg);
                viewHolder.activity_Book_info_content_cover_bg.setAlpha(0.75f);


                MyGlide.GlideImageNoSize(context, infoBook.cover, viewHolder.bookInfoCover);

                int padding_h = ImageUtil.dp2px(context, 5);
                int padding_v = ImageUtil.dp2px(context, 2);
                // Tags with an empty tab are skipped. A chip's text uses the tag colour, and its
                // background prefixes alpha 1A to the same RGB. For example, #FF0000 becomes
                // #1AFF0000, a tint at 26 of 255 opacity. Color.parseColor throws if the result is
                // not a valid colour string.
                for (BaseTag baseTag : infoBook.tag) {
                    TextView textView = new TextView(context);
                    if (baseTag.getTab() == null || baseTag.getTab().isEmpty()) {
                        continue;
                    }
                    textView.setText(baseTag.getTab());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    textView.setLines(1);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(padding_h, padding_v, padding_h, padding_v);
                    textView.setTextColor(Color.parseColor(baseTag.getColor()));
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(ImageUtil.dp2px(context, 10));
                    drawable.setColor(Color.parseColor("#1A" + baseTag.getColor().substring(1)));
                    textView.setBackground(drawable);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = ImageUtil.dp2px(context, 10);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    viewHolder.activity_Book_info_tag.addView(textView, params);
                }
                // The refreshed fields are saved only when the book was already stored. A new Book
                // stays unsaved until the shelf or audio action stores it.
                if (local_Book != null) {
                    ObjectBoxUtils.addData(mBook, Book.class);
                }


                // An advert takes the place of the spacer; without one, the spacer keeps the gap.
                if (item.advert != null) {
                    viewHolder.space.setVisibility(View.GONE);
                    viewHolder.activity_Book_info_ad.setVisibility(View.VISIBLE);
                    item.advert.setAd(context, viewHolder.activity_Book_info_ad, 1);
                } else {
                    viewHolder.activity_Book_info_ad.setVisibility(View.GONE);
                    viewHolder.space.setVisibility(View.VISIBLE);
                }
            }
            setComment(item, infoBook);
        }
    }


    /**
     * Labels are replaced only when the response has some. A missing or empty list keeps the
     * previous contents, but the adapter is notified either way.
     */
    private void setComment(InfoBookItem item, InfoBook infoBook) {
        if (item.label != null && !item.label.isEmpty()) {
            list.clear();
            list.addAll(item.label);
        }
        bookStoareAdapter.notifyDataSetChanged();

    }


    @Override
    public void initView() {
        InternetUtils.internett(context);
        list = new ArrayList<>();
        initRecyclerView(recyclerView, 1, 0);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        if (!Constant.isUseShare(context)) {
            titlebar_share.setVisibility(View.GONE);
        }
        // Inflated without a parent. Its layout params are set at the end of initView, after the
        // header has been added to the list.
        View head = layoutInflater.inflate(R.layout.activity_local_store_info_content, null);
        viewHolder = new ViewHolder(head);
        recyclerView.addHeaderView(head);
        iv = head.findViewById(R.id.iv_placeholder);
        ViewGroup.LayoutParams bookInfoCoverParams = viewHolder.bookInfoCover.getLayoutParams();
        // The cover takes a third of the screen width minus 30dp, at a 3:4 ratio. For example, on
        // a 1080 px screen where 30dp is 90 px: (1080 − 90) / 3 = 330 wide and 330 × 4 / 3 = 440
        // high.
        bookInfoCoverParams.width = (ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 30)) / 3;
        bookInfoCoverParams.height = bookInfoCoverParams.width * 4 / 3;
        viewHolder.bookInfoCover.setLayoutParams(bookInfoCoverParams);
        //封面高于170dp时，头部内容区域随之加高
        if (bookInfoCoverParams.height > ImageUtil.dp2px(context, 170)) {
            ViewGroup.LayoutParams bookInfoContentParams = viewHolder.bookInfoContentLayout.getLayoutParams();
            bookInfoContentParams.height = bookInfoCoverParams.height + ImageUtil.dp2px(context, 80);
            viewHolder.bookInfoContentLayout.setLayoutParams(bookInfoContentParams);
        }
        // The id is read from the intent only if it is not already set. A missing extra leaves 0,
        // and the return below then skips the rest of setup, including the adapter and the scroll
        // listener.
        if (mBookId == 0) {
            mBookId = getIntent().getLongExtra("book_id", 0);
        }
        if (mBookId == 0) {
            return;
        }

        // A stored record is reused as mBook so its is_collect and is_read flags drive the
        // buttons. Otherwise a blank Book carries only the id.
        local_Book = ObjectBoxUtils.getBook(mBookId);
        if (local_Book == null) {
            mBook = new Book();
            mBook.book_id = mBookId;
        } else {
            mBook = local_Book;
        }


        if (mBook.is_collect == 1) {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
            activity_Book_info_add_shelf.setEnabled(false);
        } else {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujia));
            activity_Book_info_add_shelf.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            activity_Book_info_add_shelf.setEnabled(true);
        }
        //判断是否阅读过
        if (mBook.is_read == 1) {
            activity_Book_info_start_read.setText(LanguageUtil.getString(context, R.string.ReadHistoryFragment_goon_read));
        }


        // The third button means audio when Constant.USE_AUDIO_AI is on and download otherwise.
        // openBook branches on the same flag.
        if (Constant.USE_AUDIO_AI) {
            gotoAudioOrDown.setText(LanguageUtil.getString(context, R.string.noverfragment_audio));
        } else {
            gotoAudioOrDown.setText(LanguageUtil.getString(context, R.string.BookInfoActivity_down));
        }
        bookStoareAdapter = new PublicMainAdapter(list, 0, context, false, true);
        recyclerView.setAdapter(bookStoareAdapter);
        // Takes the params of the activity_bookinfo_head view, widens them to the screen width,
        // and applies them to the header root.
        ViewGroup.LayoutParams params = viewHolder.activity_bookinfo_head.getLayoutParams();
        params.width = ScreenSizeUtils.getInstance(context).getScreenWidth();
        head.setLayoutParams(params);
        initListener();
        setNoNetLayout();
    }

    //监听屏幕滚动事件
    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every callback adds dy, so the sum tracks the offset from where scrolling began.
                // Each scroll event restyles the toolbar.
                onScrolled_y += dy;
                setOnScrolledLayout(false);
            }
        });
    }


    //无网络时隐藏标题栏等布局
    private void setNoNetLayout() {
        // Without a network, the title bar, category row and bottom buttons are hidden, and the
        // list's bottom margin is dropped so it fills the freed space.
        if (!InternetUtils.internet(context)) {
            titleBarLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            recyclerView.setLayoutParams(layoutParams);
            viewHolder.intoCategoryLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    //滚动时标题栏布局改变
    private void setOnScrolledLayout(boolean isChangeMord) {
        // Up to 300 px the white icon set is used. Styles switch only when is_black flips, so
        // repeated events do nothing. Past 300 px the dark icons are applied only in light mode.
        // isChangeMord, passed as true by onThemeChanged, reapplies them after a theme change
        // without a flip.
        if (onScrolled_y <= 300) {
            if (is_black) {
                is_black = false;
                setToolBar(is_black);
            }
        } else {
            if (!is_black) {
                is_black = true;
                if (!SystemUtil.isAppDarkMode(context)) {
                    setToolBar(is_black);
                }
            } else {
                if (isChangeMord && !SystemUtil.isAppDarkMode(context)) {
                    setToolBar(is_black);
                }
            }
        }

        // The background alpha follows the clamped offset. At 150 px, temp is 0.5 and sty is 127.
        // From 300 px on it stays at 255, and a negative sum is clamped to 0.
        float min = Math.min(Math.max(onScrolled_y, 0), 300);
        float temp = min / 300;
        int sty = (int) (255 * temp);

        if (!SystemUtil.isAppDarkMode(context)) {
            toolBarLayout.setBackgroundColor(Color.argb(sty, 255, 255, 255));
        } else {
            toolBarLayout.setBackgroundColor(Color.argb(sty, 27, 27, 27));
        }
        titlebar_text.setAlpha(temp);
    }

    /**
     * Holds the header views. It is built in initView from the inflated header, and
     * ButterKnife.bind fills its fields inside the constructor.
     */
    public class ViewHolder {
        @BindView(R.id.activity_Book_info_content_cover)
        public ImageView bookInfoCover;
        @BindView(R.id.activity_bookinfo_head)
        public View activity_bookinfo_head;
        @BindView(R.id.activity_Book_info_content_cover_bg)
        public ImageView activity_Book_info_content_cover_bg;
        @BindView(R.id.activity_Book_info_content_head_layout)
        RelativeLayout bookInfoContentLayout;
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
        @BindViews({
                R.id.activity_Book_info_content_category_top_line,
                R.id.activity_Book_info_content_category_bottom_line
        })
        List<View> lineList;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({
                R.id.activity_Book_info_content_category_layout,
                R.id.activity_book_info_content_comment_des_btn,
                R.id.activity_Book_info_content_description,
        })
        public void getEvent(View view) {
            // Clicks are ignored until initInfo has filled mBook.name.
            if (mBook == null || mBook.name == null) {
                return;
            }
            if (view.getId() == R.id.activity_Book_info_content_category_layout) {
                if (!onclickTwo) {
                    onclickTwo = true;
                    Intent intent = new Intent(context, BookCatalogMarkActivity.class);
                    intent.putExtra("book", mBook);
                    startActivity(intent);
                    onclickTwo = false;
                }
            } else if (view.getId() == R.id.activity_book_info_content_comment_des_btn || view.getId() == R.id.activity_Book_info_content_description) {
                // Toggles between the collapsed and the full description. setDesc lays the text
                // out again, and the callback then updates the button.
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

    /**
     * Starts collapsed. Both initInfo's first display and each toggle in getEvent use this flag.
     */
    private boolean isCloseDesc = true;

    /**
     * Collapsed mode calls the three-argument setAutoText with 0, and full mode the two-argument
     * form. Both report back through setAutoTextOver.
     */
    private void setDesc(boolean isClose, String desc) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        if (isClose) {
            viewHolder.descTv.setAutoText(desc, 0, setAutoTextOver);
        } else {
            viewHolder.descTv.setAutoText(desc, setAutoTextOver);
        }
    }


    @OnClick({
            R.id.titlebar_back,
            R.id.activity_Book_info_start_read,
            R.id.activity_Book_info_add_shelf,
            R.id.activity_Book_info_audio,
            R.id.titlebar_share
    })
    public void getEvent(View view) {
        // Clicks within 700 ms of the last accepted one are dropped. lastClickTime moves only on
        // accepted clicks. For example, with clicks at 0, 500 and 800 ms, 500 is dropped and 800
        // is accepted because 800 − 0 > 700.
        long mLasttime = System.currentTimeMillis();
        if (mLasttime - lastClickTime > 700) {
            lastClickTime = mLasttime;
        } else {
            return;
        }
        // When check_status is 1 the page only finishes. Otherwise MainActivity is started first
        // if it is not already running. finish runs on both paths, and onKeyDown repeats this
        // logic for the back key.
        if (view.getId() == R.id.titlebar_back) {
            if (ShareUitls.getInt(context, "check_status", 0) == 1) { //审核
                finish();
            } else {
                if (!BWNApplicationLike.applicationLike.isMainActivityStartUp()) {
                    startActivity(new Intent(context, MainActivity.class));
                }
            }
            finish();
            return;
        }
        if (mBook == null || mBook.name == null) {
            return;
        }
        openBook(view);
    }

    private void openBook(@NonNull View view) {
        switch (view.getId()) {
            case R.id.activity_Book_info_add_shelf: //加入书架
                // Acts only when the book is not yet collected. It disables the button, marks and
                // stores the book, posts RefreshShelf for other screens, and hands the id to
                // ShelfOperationUtil.
                if (mBook != null && mBook.is_collect == 0) {
                    activity_Book_info_add_shelf.setEnabled(false);
                    activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
                    activity_Book_info_add_shelf.setTextColor(ContextCompat.getColor(context, R.color.main_color_alpha_30));
                    MyToash.ToashSuccess(context, LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
                    mBook.is_collect = 1;
                    ObjectBoxUtils.addData(mBook, Book.class);
                    EventBus.getDefault().post(new RefreshShelf(0, new RefreshBookSelf(mBook, 1)));
                    ShelfOperationUtil.addBeanIntoShelf(context, 0, String.valueOf(mBook.book_id), true, false, null);

                    String s = "openBook: " + ObjectBoxUtils.getBookShelfData().size();
                }
                break;
            case R.id.activity_Book_info_start_read: //开始阅读或跳转到上一级阅读显示界面。
                // When opened from ReadActivity, finishing returns to that reader instead of
                // opening a second one.
                if ((getIntent().getStringExtra("From") != null && getIntent().getStringExtra("From").equals("ReadActivity"))) { //上一次是阅读界面
                    context.finish();
                } else {
                    if (!onclickTwo) {
                        onclickTwo = true;
                        ChapterManager.getInstance().openBook(context, mBook);
                        onclickTwo = false;
                    }

                }
                break;
            case R.id.titlebar_share:
                new MyShare(context).setFlag(0).setId(mBook.getBook_id()).Share();
                break;
            case R.id.activity_Book_info_audio:
                // The book is stored and the audio service started before AudioAiActivity opens
                // with the book. Without a connection, only an error toast is shown.
                if (Constant.USE_AUDIO_AI) {
                    if (InternetUtils.internet(context)) {
                        ObjectBoxUtils.addData(mBook, Book.class);
                        AudioManager.openService(context);
                        Intent intent = new Intent();
                        intent.putExtra("book", mBook);
                        intent.setClass(this, AudioAiActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_bottom_top_open, R.anim.activity_stay);
                    } else {
                        MyToash.ToashError(context, LanguageUtil.getString(context, R.string.audio_no_support_online_player));
                        return;
                    }
                } else {
                    // Download mode first fetches the download options and shows the dialog with
                    // them from the callback.
                    BookDownDialogFragment.getDownBookChapters(context, mBook, null, new BookDownDialogFragment.OnGetDownOptions() {
                        @Override
                        public void onOptions(List<Downoption> o) {
                            BookDownDialogFragment off = new BookDownDialogFragment(context, mBook, null, o);
                            off.show(getSupportFragmentManager(), "BookDownDialogFragment");
                        }
                    });
                }
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentRefresh bookInfo) {
        // A comment refresh for this book re-fetches with loadType 2, which updates only the label
        // list.
        if (bookInfo.productType == 0 && mBookId == bookInfo.id) { //刷新图书
            loadType = 2;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelfCurrent bookInfo) {
        // Replaces mBook with the event's copy when the ids match and the details are loaded.
        if (mBook != null && mBook.name != null && bookInfo.productType == 0 && bookInfo.book != null) {
            if (mBook.book_id == bookInfo.book.book_id) {
                mBook = bookInfo.book;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelfBar(RefreshBookInfoStatusBar bookInfo) {
        // Matches the status bar to the current scroll style: white content up to 300 px, and
        // black content past it, but only in light mode.
        if (onScrolled_y <= 300) {
            StatusBarUtil.setWhiteStatus(context);
        } else if (!SystemUtil.isAppDarkMode(context)) {
            StatusBarUtil.setBlackStatus(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBookInfo bookinfo) {
        // Applies only saved updates for this book, and only after its details have loaded. The
        // read label switches once the book becomes read, and the shelf button is disabled once
        // collected. The chapter position is always copied.
        if (mBook != null && mBook.name != null && bookinfo.book.book_id == mBookId && bookinfo.isSave) {
            if (mBook.is_read != 1 && bookinfo.book.is_read == 1) {
                activity_Book_info_start_read.setText(LanguageUtil.getString(context, R.string.ReadHistoryFragment_goon_read));
            }
            mBook.is_collect = bookinfo.book.is_collect;
            if (mBook.is_collect == 1) {
                activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
                activity_Book_info_add_shelf.setTextColor(ContextCompat.getColor(context, R.color.main_color_alpha_30));
                activity_Book_info_add_shelf.setEnabled(false);
            }
            mBook.setCurrent_chapter_id(bookinfo.book.getCurrent_chapter_id());
            mBook.setChapter_text(bookinfo.book.getChapter_text());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelfBar(AddShelfSuccess bookinfo) {
        // After a shelf add for this book, the details are re-fetched and only the two counters
        // are updated. loadType and the rest of the header are left alone, and errors are ignored.
        if (bookinfo.productType == 0 && bookinfo.productType_id == mBookId) {
            readerParams = new ReaderParams(context);
            readerParams.putExtraParams("book_id", mBookId + "");

            HttpUtils.getInstance().sendRequestRequestParams(context, "novel/actionInfo", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String url) {
                    InfoBookItem infoBookItem = gson.fromJson(url, InfoBookItem.class);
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


    /**
     * true selects dark icons and dark status-bar content for a light background; false selects
     * the white set used over the cover.
     */
    private void setToolBar(boolean is_bg_black) {
        if (is_bg_black) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndRecommend(ReadContinue bean) {
        if (bean.book.book_id == mBookId) {
            activity_Book_info_start_read.setText(LanguageUtil.getString(context, R.string.ReadHistoryFragment_goon_read));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like the title-bar back button and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ShareUitls.getInt(context, "check_status", 0) == 1) { //审核
                finish();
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
    protected void onStart() {
        super.onStart();
        if (isFirstOpen) {
            StatusBarUtil.setWhiteStatus(context);
        }
        isFirstOpen = false;
    }

    @Override
    public void onThemeChanged() {
        // Applies the new theme and then restyles each themed view. In dark mode the white icons
        // are forced. setOnScrolledLayout(true) reapplies the dark icons in light mode when
        // scrolled past 300 px. lineList indexes 0 and 1 are the top and bottom dividers.
        context.setTheme(SystemUtil.getTheme(context));
        if (SystemUtil.isAppDarkMode(context)) {
            setToolBar(false);
        }
        applyThemeColors(context);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        titlebar_text.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
        setOnScrolledLayout(true);
        bottomLayout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        viewHolder.descTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
        if (SystemUtil.isAppDarkMode(context)) {
            viewHolder.descBtn.setImageResource(R.mipmap.icon_desc_open_black);
        } else {
            viewHolder.descBtn.setImageResource(R.mipmap.icon_desc_open_white);
        }
        viewHolder.lineList.get(0).setBackgroundColor(ColorsUtil.getAppLineBgColor(context));
        viewHolder.lineList.get(1).setBackgroundColor(ColorsUtil.getAppLineBgColor(context));

        ColorsUtil.setTintColor(viewHolder.categoryImg, ColorsUtil.getFontWhiteOrBlackColor(context));
        viewHolder.categoryTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
        viewHolder.space.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        bookStoareAdapter.notifyDataSetChanged();
    }

}
