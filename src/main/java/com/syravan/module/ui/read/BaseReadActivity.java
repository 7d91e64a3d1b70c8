/*
 * Shared base for the book reader screen. onCreate resolves the book, first from ChapterManager
 * and then from intent extras, marks it read, loads settings, and calls the subclass hooks
 * initContentView, initView and initData in that order. Two receivers keep the screen current: a
 * connectivity receiver, registered from onCreate to onDestroy, reloads missing pages when the
 * network returns; a battery and time receiver, registered only between onResume and onPause,
 * updates the battery display. adHandler runs two timers, a five-minute ad reload and a
 * five-second check of the closed-ad period. The activity field is read from onCreate onward but
 * never assigned in this class, so the subclass must set it before calling super.onCreate.
 */
package com.syravan.module.ui.read;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseInterface;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.BookEndRecommendRefresh;
import com.syravan.module.eventbus.FinaShActivity;
import com.syravan.module.eventbus.ReadContinue;
import com.syravan.module.eventbus.RefreshShelfCurrent;
import com.syravan.module.eventbus.RewardRefresh;
import com.syravan.module.eventbus.UseNightModeEvent;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.activity.SplashActivity;
import com.syravan.module.ui.bwad.AdReadCachePool;
import com.syravan.module.ui.bwad.BaseAd;
import com.syravan.module.ui.read.adapter.ReadBookVerAdapter;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.page.PageLoader;
import com.syravan.module.ui.read.page.PageMode;
import com.syravan.module.ui.read.page.PageView;
import com.syravan.module.ui.read.util.BrightnessUtil;
import com.syravan.module.ui.theme.ThemeManager;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCContentLinearLayoutManager;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;
import com.syravan.module.utils.cache.BitmapCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseReadActivity extends FragmentActivity implements BaseInterface, ThemeManager.OnThemeChangeListener {
    public int AD_WIDTH;
    public int AD_H;
    public ReadActivity activity;
    public Book baseBook;
    /**
     * Cleared again by onEndRecommend when the end-of-book screen is dismissed without finishing.
     */
    public boolean isShowBookEnd = false;
    public boolean isRefresh = false;
    public boolean isLoadMore = false;
    public boolean isReading = true;
    public ReadBookVerAdapter readBookVerAdapter;
    /**
     * Set by CloseAdEnd; true while the closed-ad period has not yet run out.
     */
    public boolean isCloseAd = false;
    public PageLoader mPageLoader;

    public boolean adShow = true;
    public ReadSettingManager config;
    protected long bookId;
    protected long savedTime;
    protected int screenWidth;
    protected boolean isResumed;
    public SCContentLinearLayoutManager readLayoutManager;
    public BitmapCache bitmapCache;
    public PageMode initPageMode;
    protected int pageCount;
    public PageView mPageView;
    public int mScreenHeight;
    public int mHeight;
    public int isNotchEnable;
    /**
     * onPause writes the reading position only while this is true and then resets it.
     */
    protected boolean needSaveRecord = false;
    protected boolean isInitialized = true;
    /**
     * Both registration flags guard unregisterReceiver, which throws for a receiver that is not
     * registered.
     */
    protected boolean isWifiReceiverRegistered = false;
    protected boolean isReceiverRegistered = false;
    /**
     * Starts false so the broadcast delivered right after registration (connectivity broadcasts
     * are sticky) only arms this flag and does not trigger a reload.
     */
    private boolean internetState;

    // 当前电量
    private int level;

    /**
     * When the network comes back, posts RewardRefresh and reloads content: paged modes refill
     * neighbouring page lists, scroll mode restarts the adapter's page loading.
     */
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (internetState) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (InternetUtils.internet(activity)) {
                        EventBus.getDefault().post(new RewardRefresh());
                        if (initPageMode != PageMode.SCROLL) {
                            // Each argument is true only when that side's list is null or empty,
                            // so only missing neighbours are fetched.
                            mPageLoader.loadLastAndNextData((mPageLoader.mNextPageList == null || mPageLoader.mNextPageList.isEmpty()),
                                    (mPageLoader.mPrePageList == null || mPageLoader.mPrePageList.isEmpty()));
                        } else {
                            readBookVerAdapter.startTxtPageBean();
                        }
                    }

                }
            }
            internetState = true;
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored before the page loader exists or while the screen is paused.
            if (mPageLoader != null && isResumed) {
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    // Only the first reading is shown at once; for example a first broadcast of 80
                    // updates the display, while a later 79 is just stored and shown at the next
                    // minute tick.
                    boolean hasLevel = level == 0;
                    level = intent.getIntExtra("level", 0);
                    if (hasLevel) {
                        if (mPageView.addPageViewUtils != null) {
                            //首次拿到电量时刷新电池电量的显示
                            mPageView.addPageViewUtils.updateBattery(level);
                        }
                    }
                } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                    if (mPageView.addPageViewUtils != null) {
                        //每过一分钟刷新一次电池电量的显示
                        mPageView.addPageViewUtils.updateBattery(level);
                    }
                }
            }
        }
    };


    /**
     * 关闭阅读广告的时长未到时保持关闭,每5秒重新检查一次
     */
    public void CloseAdEnd() {
        if (mPageLoader == null || activity == null || activity.isFinishing()) {
            return;
        }
        long readCloseAdTime = ShareUitls.getLong(activity, "CLOSE_READ_AD_TIME", 0);
        // Whole minutes since the close time stored in preferences; abs keeps a clock set
        // backwards from giving a negative count. With both preferences at their default 0, i is
        // always at least 0, so ads stay open.
        int i = (int) (Math.abs(System.currentTimeMillis() - readCloseAdTime) / 1000 / 60);
        int useAdVideoTime = ShareUitls.getInt(activity, "USE_AD_VIDEO_TIME", 0);
        // Example: closed 12 minutes ago with USE_AD_VIDEO_TIME 30 gives 12 < 30, so ads stay
        // closed and another check is queued.
        if (i >= useAdVideoTime) {
            // Stops the five-second recheck loop once the period has run out.
            adHandler.removeMessages(2);
            isCloseAd = false;
        } else {//广告关闭
            isCloseAd = true;
            adHandler.sendEmptyMessageDelayed(2, 5000);
        }

    }

    /**
     * Type 0 only refreshes the reading page. Any other type fetches an ad from AdReadCachePool
     * into activity.adLayout and queues message 0, which calls this again with type 3, so the ad
     * reloads every 300000 ms until the handler is cleared.
     */
    public void getBaseAdCenter(int adType, boolean isFirstOpenBook) {
        if (adType == 0) {
            if (mPageLoader != null) {
                refreshReadPage();
            }
        } else {
            AdReadCachePool.getInstance().getReadButtonAd(activity, new AdReadCachePool.OnAdLoadListener() {
                @Override
                public void onAdLoadResult(BaseAd baseAdd) {
                    baseAdd.setAd(activity, activity.adLayout, adType);

                }
            });
            adHandler.sendEmptyMessageDelayed(0, 5 * 60 * 1000);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When UserUtils.getCutopen returns 1, FLAG_SECURE keeps the window out of screenshots and
        // screen recordings.
        if (UserUtils.getCutopen(this) == 1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The theme must be applied before setContentView so the inflated views pick it up.
        int theme = SystemUtil.getTheme(this);
        setTheme(theme);
        initTheme();
        ThemeManager.registerThemeChangeListener(this);
        // Back_Home is present only when this instance is rebuilt from saved state. Instead of
        // rebuilding the reader, it posts FinaShActivity so older registered screens finish, then
        // restarts from SplashActivity. This instance has not registered with EventBus yet, so it
        // finishes itself explicitly.
        if (null != savedInstanceState && savedInstanceState.getBoolean("Back_Home")) {
            EventBus.getDefault().post(new FinaShActivity());
            Intent intent = new Intent();
            intent.setClass(activity, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        bitmapCache = BitmapCache.getInstance();
        mHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight();//屏幕原始高度
        screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();//屏幕原始宽度

        StatusBarUtil.setFullScreen(activity, 1);
        baseBook = ChapterManager.getInstance().baseBook;
        if (baseBook == null) {
            baseBook = (Book) getIntent().getSerializableExtra("baseBook");
            BookChapter baseChapter = (BookChapter) getIntent().getSerializableExtra("mCurrentChapter");
            if (baseBook != null) {
                // Passing the extras' book to ChapterManager lets later code read it from there
                // too.
                ChapterManager.getInstance().updataBook(baseBook, baseChapter);
            }
        }
        // No book from either source: the screen closes before EventBus and receiver registration.
        if (baseBook == null) {
            //提示错误重进
            ToastUtil.show(R.string.book_error);
            finish();
            return;
        }
        // Only the first open marks the book read, stores it through ObjectBox and asks the shelf
        // to refresh.
        if (baseBook.is_read == 0) {
            //如果是未读 改成已读
            baseBook.is_read = 1;
            baseBook.isRecommend = false;
            ObjectBoxUtils.addData(baseBook, Book.class);
            //更新书架
            EventBus.getDefault().post(new RefreshShelfCurrent(0, baseBook));
        }
        config = ReadSettingManager.getInstance();
        initPageMode = config.getPageMode();
        bookId = baseBook.book_id;
        EventBus.getDefault().register(this);
        mScreenHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight();//屏幕高度
        isNotchEnable = Constant.GETNotchHeight(activity);

        // ButterKnife.bind needs the content view already set, and initView runs before initData
        // so the data can fill the bound views.
        setContentView(initContentView());
        ButterKnife.bind(activity);
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().post(new ReadContinue(baseBook));
        initData();
        IntentFilter wifiFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiReceiver, wifiFilter);
        isWifiReceiverRegistered = true;
        // Applies the saved brightness setting on every open.
        BrightnessUtil.setBrightness(activity, config.getBrightness());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销主题改变监听
        ThemeManager.unregisterThemeChangeListener(this);
        EventBus.getDefault().unregister(this);
        if (isWifiReceiverRegistered) {
            unregisterReceiver(wifiReceiver);
            isWifiReceiverRegistered = false;
        }
        // Teardown errors are swallowed so the remaining cleanup steps still get their chance.
        try {
            if (bitmapCache != null) {
                bitmapCache.removeBitmapFromCache("select_text" + bookId);
            }
            if (mPageLoader != null) {
                mPageLoader.closeBook();
                mPageLoader = null;
            }
            if (readBookVerAdapter != null) {
                // Drops the adapter's queued message 0 so it cannot fire after the screen is gone.
                readBookVerAdapter.autoHandler.removeMessages(0);
                readBookVerAdapter.autoHandler = null;
                readBookVerAdapter = null;
            }
            // Removing messages 0 and 2 ends both the ad reload cycle and the close-ad recheck
            // loop.
            if (adHandler != null) {
                adHandler.removeMessages(0);
                adHandler.removeMessages(2);
                adHandler = null;
            }
        } catch (Throwable throwable) {

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndRecommend(BookEndRecommendRefresh isFinish) {
        // A finish request closes the book and the screen; otherwise the flags reset so the end
        // screen can show again and loading can resume.
        if (isFinish.isFinish) {
            if (mPageLoader != null) {
                mPageLoader.closeBook();
                mPageLoader = null;
            }
            finish();
        } else {
            isShowBookEnd = false;
            isLoadMore = false;
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        BWNApplicationLike.applicationLike.getActivityLifecycleListener().onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        // The battery and time receiver is active only while the screen is in the foreground.
        if (isReceiverRegistered) {
            unregisterReceiver(receiver);
            isReceiverRegistered = false;
        }
        // Scroll mode saves through the adapter's current page; other modes let PageLoader save
        // its own position.
        if (needSaveRecord) {
            if (initPageMode == PageMode.SCROLL) {
                if (readBookVerAdapter != null)
                    readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);

            } else if (mPageLoader != null) {
                mPageLoader.saveRecord();
            }
            needSaveRecord = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (!isReceiverRegistered) {
            //注册电池广播,时间变动广播
            setReceiver();
        }
        if (mPageLoader != null) {
            // The value read here goes straight to updateBattery so the display is current on
            // resume without waiting for a broadcast or minute tick.
            int intProperty = ((BatteryManager) getSystemService("batterymanager")).getIntProperty(4);
            if (mPageView.addPageViewUtils != null) {
                //刷新电池电量的显示
                mPageView.addPageViewUtils.updateBattery(intProperty);
            }
        }
    }

    /**
     * ACTION_TIME_TICK reaches only receivers registered in code, and ACTION_BATTERY_CHANGED is
     * sticky, so registering delivers the current level at once and feeds the first-reading path
     * in receiver.
     */
    private void setReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(receiver, intentFilter);
        isReceiverRegistered = true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Read in onCreate to tell a rebuilt instance from a fresh open.
        super.onSaveInstanceState(outState);
        //记录当前是从后台关闭
        outState.putBoolean("Back_Home", true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks this reader as the application's current activity each time it becomes visible.
        BWNApplicationLike.applicationLike.setActivity(activity);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        BWNApplicationLike.applicationLike.getActivityLifecycleListener().onTrimMemory(level);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UseNightModeEvent switchEvent) {
        // Night mode caps brightness with min, so a current value below DefNightBrightness is kept
        // as is.
        if (switchEvent.isNight) {
            int brightness = BrightnessUtil.getScreenBrightness();
            BrightnessUtil.setBrightness(activity, Math.min(brightness, BrightnessUtil.DefNightBrightness));
        } else {
            //如果不是就取消屏幕亮度改变
            BrightnessUtil.setBrightness(activity, -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(FinaShActivity refreshMine) {
        finish();
    }

    @Override
    public void initInfo(String isData) {

    }

    @Override
    public void errorInfo(String info) {

    }

    /**
     * Called by getBaseAdCenter when adType is 0.
     */
    protected abstract void refreshReadPage();

    /**
     * Called in onCreate right after setTheme, before the content view exists.
     */
    protected abstract void initTheme();

    @SuppressLint("HandlerLeak")
    Handler adHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getBaseAdCenter(3, false);
                    break;
                case 2:
                    CloseAdEnd();
                    break;
            }
        }
    };
}
