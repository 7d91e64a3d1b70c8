/*
 * Acts as the app's startup delegate, created and driven through Tinker's DefaultApplicationLike
 * rather than being the Application itself. onBaseContextAttached publishes static references to
 * the wrapped Application, installs Tinker, and on API 28+ gives WebView in non-main processes its
 * own data directory. onCreate clears caches when the stored version name differs from the current
 * one, then runs initApp, which builds the ObjectBox store, registers the lifecycle listener and
 * calls initSdk. Shared-preference keys such as "IsShowAccessPermission", "version" and
 * "UseNightMode" carry state between these steps and across launches. Third-party SDKs start only
 * once "IsShowAccessPermission" holds false.
 */
package com.syravan.module.base;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.lzx.starrysky.StarrySky;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.syravan.module.MyObjectBox;
import com.syravan.module.R;
import com.syravan.module.eventbus.UseNightModeEvent;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.utils.Cockroach;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SplashActivityUtils;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;
import com.syravan.module.utils.cache.ClearCacheManager;
import com.syravan.module.utils.tinker.Log.MyLogImp;
import com.syravan.module.utils.tinker.util.SampleApplicationContext;
import com.syravan.module.utils.tinker.util.TinkerManager;

import io.objectbox.BoxStore;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class BWNApplicationLike extends DefaultApplicationLike {

    private static final String TAG = "Tinker.SampleApplicationLike";
    /**
     * Set to this instance in onBaseContextAttached, so it stays null until Tinker attaches the
     * base context.
     */
    public static BWNApplicationLike applicationLike = null;
    /**
     * Assigned in onBaseContextAttached and also through setApplicationContext; initApp and
     * initStarrySky read it, so both must run after attachment.
     */
    public static Application applicationContext = null;
    /**
     * 盒子数据库
     */
    private BoxStore boxStore;
    /**
     * Created in initApp; onLowMemory and onTrimMemory dereference it without a check, so they
     * rely on initApp having already run.
     */
    private ActivityLifecycleListener activityLifecycleListener;
    /**
     * Stays null until a caller stores an activity through setActivity.
     */
    private FragmentActivity activity;
    /**
     * 是否在MainActivity启动页
     */
    private boolean IsMainActivityStartUp;
    /**
     * Filled lazily by getMyResources on its first call.
     */
    private Resources resources;

    public BWNApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Clears the ObjectBox, app, shared-preference and SD-card caches synchronously on the calling
     * thread. Glide's disk cache is cleared on a new thread because Glide rejects clearDiskCache
     * on the main thread. Only onCreate calls this, and only after a version change.
     */
    private void chearCache() {
        ClearCacheManager.clearObjectBoxAllCache(getApplication());
        ClearCacheManager.clearAllCache(getApplication());
        ClearCacheManager.clearsharedCache(getApplication());
        ClearCacheManager.clearSDCardCache();
        new Thread() {
            @Override
            public void run() {
                super.run();
                Glide.get(BWNApplicationLike.this.getApplication()).clearDiskCache();
            }
        }.start();
    }

    /**
     * 创建消息通道
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // The first channel keeps the default notification sound, unlike the two below.
            NotificationChannel channel = new NotificationChannel("com.syravan.module", "mChannel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification");
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            // The pattern waits 0 ms, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms.
            channel.setVibrationPattern(new long[]{0, 180, 80, 120});
            notificationManager.createNotificationChannel(channel);

            // The variable is reused for a second channel with the same settings, except that
            // setSound(null, null) makes it silent.
            channel = new NotificationChannel("com.syravan.module_2", "mChannel2", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification");
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 180, 80, 120});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);

            // The third channel repeats the silent settings of the second under its own id.
            channel = new NotificationChannel("com.syravan.module_3", "mChannel3", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification");
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 180, 80, 120});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 初始化StarrySky音乐库
     */
    private void initStarrySky() {
        // Audio caching is turned on and written under the SD-card root plus "/audio/"; the
        // service connection and the library's notification are both disabled here.
        StarrySky.init(applicationContext)
                .setDebug(false)
                .connService(false)
                .setNotificationSwitch(false)
                .setOpenCache(true)
                .setCacheDestFileDir(FileManager.getSDCardRoot() + "/audio/")
                .apply();
    }

    public static void setApplicationContext(Application applicationContext) {
        BWNApplicationLike.applicationContext = applicationContext;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public ActivityLifecycleListener getActivityLifecycleListener() {
        return activityLifecycleListener;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * The first call reads the resources from the Application and keeps them; later calls return
     * the same cached object.
     */
    public Resources getMyResources() {
        if (resources == null) {
            resources = getApplication().getResources();
        }
        return resources;
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public String getProcessName(Context context) {
        // Returns null for a null context, for a null process list, or when no running process
        // matches this process's pid.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() == null)
            return null;
        for (ActivityManager.RunningAppProcessInfo processInfo : manager
                .getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 初始化操作
     */
    public void initApp() {
        //安装Cockroach防止应用数据错误、重启应用
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(Thread thread, Throwable throwable) {
                throwable.toString();
            }
        });
        //只清除一次ObjectBox缓存
        if (!ShareUitls.getBoolean(getApplication(), "18.1", false)) {
            ClearCacheManager.clearObjectBoxAllCache(applicationContext);
            ShareUitls.putBoolean(getApplication(), "18.1", true);
        }
        // Building the store opens the database, so it has to follow the one-time clear above.
        boxStore = MyObjectBox.builder().androidContext(applicationContext).build();
        activityLifecycleListener = new ActivityLifecycleListener();
        // Registration goes through this class's override, which forwards the listener to the
        // wrapped Application.
        registerActivityLifecycleCallbacks(activityLifecycleListener);

        initSdk();
    }

    /**
     * 初始化三方sdk
     */
    public void initSdk() {
        // The default is true, so nothing below runs until something stores false; onCreate does
        // this when show_privacy is "0". The stored version name is the one onCreate compares
        // against on the next launch.
        if (!ShareUitls.getBoolean(getApplication(), "IsShowAccessPermission", true)) {
            //设置App版本名
            ShareUitls.putString(getApplication(), "version", UserUtils.getAppVersionName(getApplication()));
            //初始化XXPermissions
            XXPermissions.setDebugMode(false);
            //开启分区存储适配模式
            XXPermissions.setScopedStorage(true);
            /**创建消息通道*/
            createNotificationChannel();
            //初始化StarrySky音乐库
            initStarrySky();
            /*初始化广告sdk*/
            SplashActivityUtils.initAdSdk(getApplication());
        }
    }

    public boolean isMainActivityStartUp() {
        return IsMainActivityStartUp;
    }

    public boolean isUseNightMode() {
        return ShareUitls.getBoolean(getApplication(), "UseNightMode", false);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // Static references are published before Tinker is installed, so code reached during
        // installation and later initialisation can read them.
        applicationContext = getApplication();
        applicationLike = this;
        SampleApplicationContext.application = getApplication();
        SampleApplicationContext.context = getApplication();
        TinkerManager.setTinkerApplicationLike(this);

        TinkerManager.initFastCrashProtect();
        TinkerManager.setUpgradeRetryEnable(true);
        // set logIml, defaultImpl is LogFileImp
        TinkerInstaller.setLogIml(new MyLogImp());
        // installTinker after load log
        TinkerManager.installTinker(this);
        Tinker.with(getApplication());

        //非主进程的WebView使用单独的数据目录
        if (!ShareUitls.getBoolean(getApplication(), "IsShowAccessPermission", true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(getApplication()); // 获取进程名字
            String packageName = "com.syravan.module";
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //清除缓存
        String currentVersion = UserUtils.getAppVersionName(getApplication());
        // The current version is the fallback, so a first install with no stored version compares
        // equal and skips clearing. For example, stored "1.0" against current "1.1" with
        // check_cache at its default of 1 clears the caches and stores "1.1".
        String beforeVersion = ShareUitls.getString(getApplication(), "version", currentVersion);
        int check_cache = ShareUitls.getInt(getApplication(), "check_cache", 1);
        if (!currentVersion.equals(beforeVersion) && check_cache == 1) {
            chearCache();
            ShareUitls.putString(getApplication(), "version", currentVersion);
        }

        //show_privacy为0时不展示用户协议
        if ("0".equals(LanguageUtil.getString(getApplication(), R.string.show_privacy))) {
            ShareUitls.putBoolean(getApplication(), "IsShowAccessPermission", false);
        }

        initApp();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards to the lifecycle listener, which exists only after initApp.
        getActivityLifecycleListener().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getActivityLifecycleListener().onTrimMemory(level);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    public void setMainActivityStartUp(boolean mainActivityStartUp) {
        IsMainActivityStartUp = mainActivityStartUp;
    }

    /**
     * Flips the stored flag, posts the new value on the default EventBus, and returns it. For
     * example, a stored false becomes true, and true is both posted and returned.
     */
    public boolean setUseNightMode() {
        boolean useNightMode = !ShareUitls.getBoolean(getApplication(), "UseNightMode", false);
        ShareUitls.putBoolean(getApplication(), "UseNightMode", useNightMode);
        EventBus.getDefault().post(new UseNightModeEvent(useNightMode));
        return useNightMode;
    }

    public void syncDeviceID(String pushToken) {
        // A null token falls back to the stored "PUSH_TOKEN" value; an empty result skips the
        // request entirely.
        if (pushToken == null) {
            pushToken = ShareUitls.getString(getApplication(), "PUSH_TOKEN", "");
        }
        if (!TextUtils.isEmpty(pushToken)) {
            MyToash.Log("PUSH_TOKEN", pushToken);
            ReaderParams params = new ReaderParams(getApplication());
            params.putExtraParams("device_id", pushToken);
            // Sends the token as "device_id" asynchronously; neither callback acts on the outcome,
            // so a failed sync is not retried here.
            OkHttp3.getInstance(getApplication()).postAsyncHttp("user/sync-device",
                    params.generateParamsJson(), new ResultCallback() {
                        @Override
                        public void onFailure(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(final String response) {

                        }
                    });
        }
    }
}
