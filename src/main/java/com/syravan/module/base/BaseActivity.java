/*
 * Gives every screen one fixed setup path and shared helpers for requests and paged lists. A
 * request made with responseListener comes back into the subclass's initInfo or errorInfo. It also
 * ends a pending pull-to-refresh or load-more on the list given to initRecyclerView, whose
 * gestures change the page counters and call initData again. Status-bar and top-bar look is chosen
 * from many alias flags; any one of them turns its feature on. After a theme switch the look can
 * be redone through applyTheme or its other names.
 */
package com.syravan.module.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.syravan.module.R;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Base of the app's screens. onCreate: theme, intent and request helpers, initContentView() (where
 * the subclass sets its flags and returns its layout), status bar, setContentView, the public top
 * bar (public_sns_topbar_*: title, back), ButterKnife, EventBus (only when the class has a
 * subscriber method EventBus accepts), then initView() and initData().
 * Subclasses name the same things in different ways, so one object is kept in several fields.
 */
public abstract class BaseActivity extends FragmentActivity {
    /** 当前Activity */
    public FragmentActivity activity, owner, context, mContext;
    /**
     * The intent that started the screen, read once in onCreate; a later setIntent does not change
     * this field.
     */
    public Intent intent;
    /** gson */
    public Gson gson, mGson;
    /** http请求 */
    public HttpUtils httpUtils;
    /** 请求参数 */
    public ReaderParams readerParams, params, requestParams, mParams, reaPams;
    /**
     * Both come from this activity, so views they inflate take its theme.
     */
    public LayoutInflater layoutInflater, inflater;
    /** 第几页（从1开始） */
    public int currentPage = 1, page = 1, pageNum = 1, mPage = 1;
    /** 1 第一次加载 */
    public int loadType = 1;
    public int loadedFlag, requestFlag, submitFlag, requestType, searchState;
    public String requestUrl;
    /** 上次点击时间 */
    public long lastClickTime, mLastClickTime;
    /** 标题栏 */
    public boolean showTopBar, hasTopBar, useTopBar, showTitleBar, hasTitleBar, isShowTitleBar, mShowTitleBar,
            usePublicTitle, showActivityTitle, showTitle, usePublicBar, usePublicTopBar, useTitleBar, showToolbar,
            titleEnabled, isTitleCentered, isListPage, isloadHead, showBottomBar;
    /** 返回按钮 */
    public boolean showBackButton, hasBackButton, showBack, showBackIcon, showBackImg, mShowBackButton, hasBack,
            usePublicBack, hasRightButton;
    /** 状态栏：全屏 */
    public boolean fullScreen, isfullScreen, isFullScreen, mFullScreen;
    /** 状态栏：沉浸式（内容延伸到状态栏下） */
    public boolean useFullScreenLayout, useImmersiveStatusBar, immersiveStatusBar, immersive, isImmersive, mImmersive,
            mTranslucent, transparentStatusBar, isTransparentStatusBar, isStatusBarOverlay, transparentTopBar,
            useTransparentTopBar, showTransTitle, iswhiteFont;
    /** 状态栏：普通（默认） */
    public boolean showStatusBar, useStatusBar, needStatusBar;
    /** EventBus（是否注册由是否有订阅方法决定） */
    public boolean useEventBus, hasSubscribe;
    /** 标题文字资源 */
    public int titleResId, titleRes, titleStringId, topArrTitle, publicBarTitleId, publicTitleRes, mTitleResId;
    /** 标题栏的View */
    public TextView titleView, titleText, topBarTitle, topBarTitleText, titleTextView, mTitleTv;
    /**
     * Parent of the title view; set only when the layout has public_sns_topbar_title, otherwise
     * null.
     */
    public View topBar, topBarView, topBarLayout, titleBarLayout, headerView;
    public View backView;
    /**
     * Root of the layout from initContentView, taken as the first child of the window's content
     * frame.
     */
    public View rootView, rootLayout;
    /**
     * The list last passed to initRecyclerView, and the only one completeLoading acts on; a second
     * call replaces it.
     */
    private SCRecyclerView recyclerView;
    /** 是否正在刷新 */
    private boolean refreshing;
    /** 是否正在加载更多 */
    private boolean loadingMore;

    /**
     * onResponse goes to initInfo, onErrorResponse to errorInfo; both end a pending refresh or load
     * more of the list set up by initRecyclerView.
     */
    public HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            // The subclass handles the data before the list's refresh or load-more state is ended.
            initInfo(response);
            completeLoading();
        }

        @Override
        public void onErrorResponse(String error) {
            errorInfo(error);
            completeLoading();
        }
    };
    /**
     * Field initializers run in order, so each alias gets the listener object created above.
     * Assigning a new responseListener later leaves the aliases on the old one.
     */
    public HttpUtils.ResponseListener callback = responseListener, resultCallback = responseListener,
            mCallback = responseListener, responseCallback = responseListener,
            listener = responseListener, defaultListener = responseListener, mResponseListener = responseListener;

    /**
     * Load more moves every page counter on and asks initData again; refresh goes back to page 1.
     */
    protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            refreshing = true;
            // All four counters go back to 1 at once, so whichever name a subclass reads, it asks
            // for page 1.
            currentPage = page = pageNum = mPage = 1;
            initData();
        }

        @Override
        public void onLoadMore() {
            loadingMore = true;
            // Example: page 2 becomes 3 under all four names, then initData requests page 3. This
            // class does not lower the counters after a failed request.
            currentPage++;
            page++;
            pageNum++;
            mPage++;
            initData();
        }
    };

    /**
     * 加载布局，在这里设置标题栏、状态栏的标志
     */
    public abstract int initContentView();

    /**
     * 初始化 view
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 获取接口返回的数据
     */
    public abstract void initInfo(String json);

    /**
     * 切换黑白主题
     */
    public void onThemeChanged() {
    }

    /**
     * 错误回调
     */
    public void errorInfo(String error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the window and the inflated layout both
        // take this theme.
        setTheme(SystemUtil.getTheme(this));
        super.onCreate(savedInstanceState);
        activity = owner = context = mContext = this;
        intent = getIntent();
        gson = mGson = HttpUtils.getGson();
        httpUtils = HttpUtils.getInstance();
        // One ReaderParams object sits behind five names; a value put through one is seen through
        // all.
        readerParams = params = requestParams = mParams = reaPams = new ReaderParams(this);
        layoutInflater = inflater = LayoutInflater.from(this);
        // initContentView runs before the flags are read below, so flags set in it take effect.
        // Flags set later, in initView, come too late for the status bar and the title.
        setContentView(initContentView());
        applyStatusBarFlags();
        rootView = rootLayout = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Must stay before ButterKnife.bind; swapping the two would let the finish() listener
        // overwrite the subclass's own back handler.
        initTopBar();
        ButterKnife.bind(this);
        if (hasSubscriberMethod()) {
            EventBus.getDefault().register(this);
        }
        initView();
        // initData runs here once, and again on each refresh or load-more of the list.
        initData();
    }

    /**
     * The screen in front is the app's current activity (BWNApplicationLike.getActivity), as in AbsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BWNApplicationLike.applicationLike.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because registration at creation may have been skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus refuses a class without a public one-parameter @Subscribe method, so only such a
     * class is registered.
     */
    private boolean hasSubscriberMethod() {
        // Walks from the runtime class up to BaseActivity, not including it, so subscriber methods
        // in intermediate base screens count too.
        for (Class<?> clazz = getClass(); clazz != null && clazz != BaseActivity.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                // getDeclaredMethods also returns private methods, so the public test is needed.
                // Example: a public @Subscribe onEvent(SomeEvent e) in the subclass makes this
                // true.
                if (method.isAnnotationPresent(Subscribe.class) && Modifier.isPublic(method.getModifiers())
                        && method.getParameterTypes().length == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isFullScreenFlag() {
        return fullScreen || isfullScreen || isFullScreen || mFullScreen;
    }

    private boolean isImmersiveFlag() {
        // iswhiteFont is in this list, so setting it alone makes the screen immersive;
        // setStatusStoreColor then receives false.
        return useFullScreenLayout || useImmersiveStatusBar || immersiveStatusBar || immersive || isImmersive
                || mImmersive || mTranslucent || transparentStatusBar || isTransparentStatusBar || isStatusBarOverlay
                || transparentTopBar || useTransparentTopBar || showTransTitle || iswhiteFont;
    }

    private boolean isTopBarFlag() {
        // isListPage and isloadHead count as top-bar flags here; showBottomBar is not in the list.
        return showTopBar || hasTopBar || useTopBar || showTitleBar || hasTitleBar || isShowTitleBar || mShowTitleBar
                || usePublicTitle || showActivityTitle || showTitle || usePublicBar || usePublicTopBar || useTitleBar
                || showToolbar || titleEnabled || isTitleCentered || isListPage || isloadHead;
    }

    private boolean isBackFlag() {
        // hasRightButton is not part of this test.
        return showBackButton || hasBackButton || showBack || showBackIcon || showBackImg || mShowBackButton
                || hasBack || usePublicBack;
    }

    private int getTitleRes() {
        // The first non-zero value wins, in this order. Example: titleResId 0 and titleRes
        // R.string.x give x; a result of 0 means no title resource.
        int[] resIds = {titleResId, titleRes, titleStringId, topArrTitle, publicBarTitleId, publicTitleRes, mTitleResId};
        for (int resId : resIds) {
            if (resId != 0) {
                return resId;
            }
        }
        return 0;
    }

    /**
     * Full screen hides the status bar, immersive draws the content under a transparent bar, any
     * other screen gets a bar in the theme's colour above its content.
     */
    private void applyStatusBarFlags() {
        // Checked in this order: with fullScreen and an immersive flag both true, only the window
        // flag is set.
        if (isFullScreenFlag()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (isImmersiveFlag()) {
            StatusBarUtil.setStatusStoreColor(this, !iswhiteFont);
        } else {
            // Receives true in the light app theme and false in dark mode.
            StatusBarUtil.setFitsSystemWindows(this, !SystemUtil.isAppDarkMode(this));
        }
    }

    /**
     * The public top bar lives in the screen's layout (the bar is the title's parent): its title
     * gets the title resource, its back view closes the screen (a click handler bound by the
     * subclass replaces this one).
     */
    private void initTopBar() {
        // findViewById gives null when the layout has no public bar, so each later step checks for
        // null.
        titleView = titleText = topBarTitle = topBarTitleText = titleTextView = mTitleTv = findViewById(R.id.public_sns_topbar_title);
        backView = findViewById(R.id.public_sns_topbar_back);
        if (titleView != null) {
            // Only this direct parent of the title gets the bar background in updateTitleBar.
            topBar = topBarView = topBarLayout = titleBarLayout = headerView = (View) titleView.getParent();
        }
        // Without a top-bar flag or a title resource, the text set in the layout stays.
        if (titleView != null && isTopBarFlag() && getTitleRes() != 0) {
            titleView.setText(getTitleRes());
        }
        if (backView != null) {
            // With no back flag the visibility from the layout is kept; the back view is never
            // hidden here.
            if (isBackFlag()) {
                backView.setVisibility(View.VISIBLE);
            }
            // Set even when the back view stays hidden.
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Colours are applied whether or not any top-bar flag is set.
        updateTitleBar(this);
    }

    /**
     * 标题栏颜色跟随黑白主题
     */
    public void updateTitleBar(Activity activity) {
        if (topBar != null) {
            topBar.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        }
        if (titleView != null) {
            titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }

    /**
     * 切换主题后重新设置状态栏
     */
    public void applyStatusBar(Activity activity) {
        // Unlike applyStatusBarFlags, immersive is tested first, and a screen with only a
        // full-screen flag is left as it is.
        if (isImmersiveFlag()) {
            StatusBarUtil.setStatusStoreColor(activity, !iswhiteFont);
        } else if (!isFullScreenFlag()) {
            StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        }
    }

    public void applyStatusBarStyle(Activity activity) {
        applyStatusBar(activity);
    }

    /**
     * 切换主题后重新设置主题、状态栏和标题栏
     */
    public void applyTheme(Activity activity) {
        // A theme set after creation affects only views inflated later. Views that already exist
        // keep their colours, so the bar is recoloured by hand below.
        activity.setTheme(SystemUtil.getTheme(activity));
        applyStatusBar(activity);
        updateTitleBar(activity);
    }

    /**
     * Same as applyTheme under another name, as are refreshTheme, updateTheme and initTheme below.
     */
    public void applyThemeColors(Activity activity) {
        applyTheme(activity);
    }

    public void refreshTheme(Activity activity) {
        applyTheme(activity);
    }

    public void updateTheme(Activity activity) {
        applyTheme(activity);
    }

    public void initTheme(Activity activity) {
        applyTheme(activity);
    }

    /**
     * 设置 RecyclerView
     *
     * @param orientation Vertical or Horizontal
     * @param columnCount 0 uses LinearLayoutManager, otherwise a grid of that many columns
     */
    public void initRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
        this.recyclerView = recyclerView;
        LinearLayoutManager layoutManager;
        // 0 gives a single line, any other count a grid; GridLayoutManager extends
        // LinearLayoutManager, so one variable holds either. Example: 3 gives three spans.
        if (columnCount == 0) {
            layoutManager = new MyContentLinearLayoutManager(this);
        } else {
            layoutManager = new GridLayoutManager(this, columnCount);
        }
        // The orientation is the scroll direction (RecyclerView.VERTICAL or HORIZONTAL); in a grid
        // the spans lie across it.
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        // Hooks the list's pull and scroll-end gestures to loadingListener, which moves the page
        // counters and calls initData.
        recyclerView.setLoadingListener(loadingListener);
    }

    public void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
        initRecyclerView(recyclerView, orientation, columnCount);
    }

    public void setupRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
        initRecyclerView(recyclerView, orientation, columnCount);
    }

    public void setupRecycler(SCRecyclerView recyclerView, int orientation, int columnCount) {
        initRecyclerView(recyclerView, orientation, columnCount);
    }

    private void completeLoading() {
        // Any response through responseListener ends the pending state, even one for a request the
        // list did not start. Refresh is ended first: if both flags are set, load-more stays
        // pending until the next response. With no list set, the flags simply stay true.
        if (refreshing && recyclerView != null) {
            recyclerView.refreshComplete();
            refreshing = false;
        } else if (loadingMore && recyclerView != null) {
            recyclerView.loadMoreComplete();
            loadingMore = false;
        }
    }
}
