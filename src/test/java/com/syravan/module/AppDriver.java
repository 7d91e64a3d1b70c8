/*
 * Drives the whole app inside a Robolectric test the way a phone and its user would. The
 * constructor resets statics left by earlier tests, starts AppServer, sets device facts and
 * ARouter's route cache, and points the app at the server. launch and open then start activities
 * through start(). Every user step (tap, type, back, pick, grant) ends in settle(), which runs the
 * main looper and calls follow() to start what the app requested and tidy() to end what finished.
 * stop() tears down the activities, bound services, the server and the database.
 */
package com.syravan.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.Consts;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;
import com.syravan.module.net.MainHttpTask;
import com.syravan.module.net.NetfileCheck;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.ui.audio.manager.AiBeanManager;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.bwad.AdReadCachePool;
import com.syravan.module.ui.bwad.DrawAdUtils;
import com.syravan.module.ui.dialog.ZToast;
import com.syravan.module.ui.fragment.MineFragment;
import com.syravan.module.ui.push.PushBeanManager;
import com.syravan.module.ui.read.dialog.AutoProgress;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.utils.ChatLiveImUtil;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.SDKManager;
import com.syravan.module.ui.utils.SwitchInfoUtil;
import com.syravan.module.ui.utils.TimeCount;
import com.syravan.module.ui.utils.VideoStorge;
import com.syravan.module.ui.view.Input;
import com.syravan.module.utils.CommonAppConfig;
import com.syravan.module.utils.GlideEngine;
import com.syravan.module.utils.LocationUtil;
import com.syravan.module.utils.MyShareImageUtils;
import com.syravan.module.utils.ScreenDimenUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SpUtil;
import com.syravan.module.utils.UpdateApp;
import com.syravan.module.utils.cache.BitmapCache;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Predicate;

import appserver.AppServer;
import io.objectbox.BoxStore;
import okhttp3.OkHttpClient;

/**
 * Runs the app under Robolectric as a phone would: the server stand-in, then the launcher activity of
 * the manifest, following every activity the app starts. Steps act on the views of the top window by
 * their id names.
 */
public class AppDriver {
    /**
     * Started in the constructor before the app is pointed at its baseUrl; stopped in stop().
     */
    public final AppServer server;
    public final Application app;
    /**
     * Activity controllers in start order, newest last; tidy removes the finished ones, so this
     * list is the back stack.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Controllers already paused and stopped because another activity covers them; start and tidy
     * check it so that no activity is stopped twice, and tidy knows which one to restart.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /**
     * Services built by startService; they are destroyed in stop().
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /** Each activity of the app started for a result, with the one that asked for it. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /** The app's last request to another app (gallery, camera) for a result, and the activity that asked. */
    private Intent asked;
    /**
     * The activity that made the request held in asked; pick() delivers the result to it.
     */
    private Activity asker;
    /** The system's permission prompts that activities of the app wait on (one at a time each). */
    private final Map<Activity, ShadowActivity.IntentForResult> prompts = new HashMap<>();
    /**
     * Wall-clock time of the last tap, which pace() measures from.
     */
    private long lastTap;
    /** The app's classes that keep state in statics: settings, caches and singletons (the screen's size among them). */
    private static final Class<?>[] KEPT = {Constant.class, SwitchInfoUtil.class, UpdateApp.class, ChapterManager.class,
            ReadSettingManager.class, AutoProgress.class, AudioManager.class, AiBeanManager.class, LocationUtil.class,
            ImMessageUtil.class, ChatLiveImUtil.class, ScreenSizeUtils.class, ScreenDimenUtil.class, SpUtil.class,
            CommonAppConfig.class, ZToast.class, AdReadCachePool.class, DrawAdUtils.class, PushBeanManager.class,
            SDKManager.class, TimeCount.class, VideoStorge.class, Input.class, GlideEngine.class, MyShareImageUtils.class,
            BitmapCache.class, NetfileCheck.class, MineFragment.class};
    /** The statics of the app as the first run in this JVM found them. */
    private static final Map<Field, Object> FIRST = new HashMap<>();

    /**
     * The order matters: statics are reset before anything uses them, the server runs before its
     * address and certificate are used, and the preferences and package manager are prepared
     * before launch reads them.
     */
    public AppDriver() {
        // Runs first so that the previous test's HTTP task, IM session and static values are gone
        // before this run's app touches them.
        freshProcess();
        server = AppServer.start(0);
        // As a phone trusts its server's certificate, this JVM trusts the stand-in's customer-service listener.
        ServerTrust.install(server.kefu.certificate());
        // The Application that Robolectric created for this test; all preference writes below go
        // to it.
        app = RuntimeEnvironment.getApplication();
        // A phone has an Android ID; the app sends it as its device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21e07b4d68");
        // As the phone's system does, a service the app binds is created at the bind and ends at the last unbind.
        System.setProperty("robolectric.bindRealServices", "true");
        // Prepares the photo and video that pick() answers with, Gallery.PHOTO and Gallery.VIDEO.
        Gallery.install();
        apps();
        // The app's own setting for its last good server address points it at the stand-in.
        ShareUitls.putString(app, "ippoolList", server.baseUrl());
        routes();
    }

    /**
     * The phone's camera app and gallery app, as its package manager lists them for the requests that the
     * person's pick answers, so that a request for one is found (resolveActivity) before it is made.
     */
    private void apps() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addAction(MediaStore.ACTION_VIDEO_CAPTURE);
        // CATEGORY_DEFAULT is needed because implicit startActivity and resolveActivity match only
        // filters that carry it.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(camera);
        packages.addIntentFilterForActivity(camera, capture);
        ComponentName gallery = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.GalleryActivity");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addAction(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        // VideoFileUtils.chooseVideoFile adds CATEGORY_OPENABLE, and an intent matches only a
        // filter that has every category the intent carries.
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            pick.addDataType("image/*");
            pick.addDataType("video/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // Cannot happen for these literal types; it is rethrown unchecked so the constructor
            // needs no throws clause.
            throw new IllegalStateException(e);
        }
        packages.addActivityIfNotPresent(gallery);
        packages.addIntentFilterForActivity(gallery, pick);
    }

    /**
     * On a phone ARouter's start scans the app's dex for the route classes generated at build time and
     * keeps their names, with the app's version, in its preferences, which later starts of that version
     * read. Under Robolectric there is no dex: the classes of that package on the class path are kept
     * there as the scan would have kept them.
     */
    private void routes() {
        Set<String> names = new HashSet<>();
        try {
            // Any class-path root can contain the route package, so every copy is collected.
            Enumeration<URL> dirs = AppDriver.class.getClassLoader().getResources(Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                // Only directory URLs are listed; a jar URL yields no names here.
                String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        // file.length() - 6 strips ".class", so X.class becomes X with the package
                        // prefixed; inner classes listed as their own files are kept the same way.
                        names.add(Consts.ROUTE_ROOT_PAKCAGE + "." + file.substring(0, file.length() - 6));
                    }
                }
            }
            // The app's own versionName and versionCode are stored so ARouter treats the cached
            // names as current for this version.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .apply();
        } catch (IOException | URISyntaxException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A phone starts each run of the app in a new process; the tests share one JVM, so what the app
     * keeps in statics from an earlier test (its server address, singletons holding the Application
     * of that run, the IM login) is dropped first.
     */
    private static void freshProcess() {
        // Runs before the statics loop because getInstance still returns the previous run's
        // objects here, so their HTTP and IM sessions are ended before the references are dropped.
        MainHttpTask.getInstance().clean();
        ImMessageUtil.getInstance().removeAllConversation();
        ImMessageUtil.getInstance().logoutImClient();
        // withRouter adds ARouter's classes to the list and, as a side effect, clears its
        // Warehouse.
        for (Class<?> type : withRouter(KEPT)) {
            for (Field f : type.getDeclaredFields()) {
                // Static finals are skipped because reflection cannot set them; only mutable
                // statics carry state between runs.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        // A singleton is made anew; any other value is as the first run in this JVM found it.
                        if (f.getType() == type) {
                            f.set(null, null);
                        } else if (!FIRST.containsKey(f)) {
                            FIRST.put(f, copy(f.get(null)));
                        } else {
                            f.set(null, copy(FIRST.get(f)));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Set after the loop so that it is null on the first run too, when the loop only records
        // values.
        Constant.BASE_URL_ING = null;
        // A phone's storage is there: the app keeps chapters, comics and audio in its external files,
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // and its media player plays what it is given: here every sound lasts three minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
    }

    /**
     * The classes given and ARouter's, which keep its start (its context, its services) in statics; the
     * routes it loaded (its Warehouse) are dropped.
     */
    private static List<Class<?>> withRouter(Class<?>[] kept) {
        List<Class<?>> all = new ArrayList<>(Arrays.asList(kept));
        try {
            // Looked up by name; a class that cannot be found fails setup with
            // IllegalStateException.
            for (String name : new String[]{"launcher.ARouter", "launcher._ARouter", "core.LogisticsCenter"}) {
                all.add(Class.forName("com.alibaba.android.arouter." + name));
            }
            // clear is called by reflection to empty the route tables the previous run loaded;
            // setAccessible allows the call whatever the method's declared access.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        // Lists are copied so that the app's later adds and removes on the live static do not
        // change the recorded value, and each restore gives the run its own list; any other value,
        // maps and arrays included, is shared as it is.
        return value instanceof List ? new ArrayList<>((List<Object>) value) : value;
    }

    /** Starts the activity that the manifest declares as launcher, and waits for the app to settle. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher is resolved from the manifest, so changing the launcher activity needs no
        // change here; found.get(0) throws if the manifest declares none.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        ActivityInfo info = found.get(0).activityInfo;
        // For an activity-alias, targetActivity names the real class, and Class.forName in start
        // needs a real class.
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        start(main.setClassName(app, target));
        // Settles for longer than the later steps do, to cover the work the app does at start-up.
        return settle(3000);
    }

    /** Starts an activity over the one in front, which pauses and, once covered, stops. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ActivityController<? extends Activity> previous = started.isEmpty() ? null : started.get(started.size() - 1);
        // Follows Android's order: the covered activity pauses, the new one runs through to
        // resume, and only then does the covered one stop.
        if (previous != null && !stopped.contains(previous)) {
            previous.pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible on the new activity.
            started.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // An activity that is already stopped is not stopped a second time.
        if (previous != null && !stopped.contains(previous)) {
            previous.stop();
            stopped.add(previous);
        }
    }

    /** Opens an activity of the app as the screen that leads to it would, and lets it settle. */
    public Activity open(Intent intent) {
        // The intent must name a class of the app, because start loads it with Class.forName.
        start(intent);
        return settle(1500);
    }

    /** A first start as a person makes it: launcher, privacy accepted, reading preference skipped. */
    public Activity startToMain() {
        launch();
        // Accepts the privacy dialog and then skips the reading-preference screen; each tap
        // already settles for 500 ms.
        tap("dialog_authority_ok");
        tap("activity_home_viewpager_next");
        return settle(1500);
    }

    /** Ends the activities that finished; the one that comes to the front again restarts and resumes. */
    private void tidy() {
        // Walks from the newest entry down, so a removal does not shift the indexes still to be
        // visited.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            // Finishing but not yet destroyed means finish() was called and the lifecycle has not
            // been ended yet.
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                if (!stopped.contains(c)) {
                    // A front activity that is still resumed has to pause and stop before destroy;
                    // a covered one is already stopped.
                    c.pause().stop();
                }
                c.destroy();
                started.remove(i);
                stopped.remove(c);
                // front is true only when the removed activity was the newest (i now equals the
                // size) and the one beneath it was stopped. For example, with the stack [A
                // stopped, B], when B finishes, i=1 and the size becomes 1, so A leaves stopped,
                // restarts, receives B's result and then resumes.
                boolean front = i == started.size() && i > 0 && stopped.remove(started.get(i - 1));
                if (front) {
                    started.get(i - 1).restart();
                }
                // Its result goes back to the activity that asked, before that one resumes.
                Activity caller = callers.remove(c.get());
                if (caller != null && !caller.isDestroyed()) {
                    // Delivers the finished activity's result code and data with its original
                    // intent; this happens between restart and resume, just as Android calls
                    // onActivityResult before onResume.
                    shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                if (front) {
                    started.get(i - 1).resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // create, then one onStartCommand with flags 0 and startId 1; the service stays up
            // until stop().
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the services and activities the app asked for, and ends those that finished. A request
     * for a result that another app answers (gallery, camera) waits for the person's pick.
     */
    private void follow() {
        Intent next;
        // Drains every service intent the app has issued since the previous call.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // Robolectric lists a bind among the started services; a bound service is made at the bind.
            if (!Binds.REQUESTS.remove(next)) {
                startService(next);
            }
        }
        ShadowActivity.IntentForResult wanted;
        // The two queues are read in step: each start the app made is taken from both, with the
        // request code coming from the first queue and the intent from the second.
        while (!started.isEmpty() && (wanted = shadowOf(started.get(0).get()).getNextStartedActivityForResult()) != null) {
            next = shadowOf(app).getNextStartedActivity();
            // The activity in front is taken to be the one that made the request.
            Activity caller = top();
            // Only an explicit component in the app's own package is started; other apps'
            // activities are never run.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
                // requestCode >= 0 marks startActivityForResult; a plain startActivity has -1 and
                // is owed no result.
                if (wanted.requestCode >= 0) {
                    callers.put(started.get(started.size() - 1).get(), caller);
                }
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // Held until grant() answers; a second prompt from the same activity replaces the
                // first one in the map.
                prompts.put(caller, wanted);
            } else if (wanted.requestCode >= 0) {
                // An outside request for a result is kept for pick(), and a newer one replaces it;
                // plain starts of other apps, such as a share intent, are dropped.
                asked = next;
                asker = caller;
            }
        }
        // Ends finished activities once every new start has been pushed onto the stack.
        tidy();
    }

    /**
     * The system's side of the app's binds (Robolectric's), keeping the request of each bind, which
     * Robolectric lists among the started services as well. Named in robolectric.properties.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Binds extends ShadowContextImpl {
        /** The requests of the binds that follow() has not yet met (the Intent objects themselves). */
        private static final Set<Intent> REQUESTS = Collections.newSetFromMap(new IdentityHashMap<>());

        @Implementation
        @Override
        protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
            // The Intent object itself is kept, and REQUESTS compares by identity, so an equal
            // intent from a plain startService is never taken for a bind.
            REQUESTS.add(service);
            return super.bindService(service, connection, flags);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent service, int flags, Executor executor, ServiceConnection connection) {
            REQUESTS.add(service);
            return super.bindService(service, flags, executor, connection);
        }
    }

    /**
     * Lets the app run for ms milliseconds of its clock, in real time while a call is in flight,
     * starting what it starts.
     */
    public Activity settle(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long left = ms;
        // quiet counts consecutive idle checks; three in a row let the clock jump ahead.
        int quiet = 0;
        while (left > 0) {
            // Runs every main-looper task due at the current clock, and follow() then starts
            // whatever those tasks requested.
            main.idle();
            follow();
            // Nothing due on the main thread and no call in flight for a while: the app only waits
            // for its timers, so the clock moves on to the next one without waiting for real.
            quiet = main.isIdle() && server.quietFor(40) && !calling() ? quiet + 1 : 0;
            // Otherwise the clock moves 20 ms per loop after a real 20 ms sleep, so the HTTP
            // client's background threads keep pace with the app's clock.
            long step = 20;
            if (quiet >= 3) {
                // The time until the next scheduled task: with uptime at 10000 and the next task
                // at 12500 this is 2500, which is then clamped to between 20 and what is left.
                long next = main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                // A zero next-task time means nothing is scheduled, so the whole remainder is used
                // in one step.
                step = main.getNextScheduledTaskTime().isZero() ? left : Math.max(20, Math.min(left, next));
                quiet = 0;
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Moves the clock by the step, never past what is left, and runs the tasks that come
            // due on the way.
            main.idleFor(Duration.ofMillis(Math.min(step, left)));
            // left can fall below zero when the minimum step of 20 was more than what remained,
            // which also ends the loop.
            left -= step;
        }
        // One last follow picks up starts made by the final idle.
        follow();
        return top();
    }

    /** Whether a call of the app's HTTP client is on its way or its answer not yet handed over. */
    private static boolean calling() {
        try {
            // Reads OkHttp3's private singleton and its client by reflection; if there is no
            // instance yet, no call can be in flight.
            Field instance = OkHttp3.class.getDeclaredField("okHttp3");
            Field client = OkHttp3.class.getDeclaredField("okHttpClient");
            instance.setAccessible(true);
            client.setAccessible(true);
            Object http = instance.get(null);
            // The dispatcher counts a call as running until its callback has returned, so an
            // answer still being handed over also counts.
            return http != null && ((OkHttpClient) client.get(http)).dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity in front: the newest one that is not finishing. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            // Skips an activity that has finish() called but that tidy has not torn down yet.
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The windows in front, the newest first: dialogs and pop-ups above the front activity. */
    public List<View> roots() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        // View roots are listed oldest first, so reading from the end gives the newest window
        // first.
        String[] names = wm.getViewRootNames();
        Set<View> behind = new HashSet<>();
        for (ActivityController<? extends Activity> c : started) {
            // Decor views of every activity except the front one are excluded, since their windows
            // stay attached while those activities are stopped.
            if (c.get() != top()) {
                behind.add(c.get().getWindow().getDecorView());
            }
        }
        List<View> roots = new ArrayList<>();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = wm.getRootView(names[i]);
            // isShown drops windows that are attached but hidden.
            if (v != null && v.isShown() && !behind.contains(v)) {
                roots.add(v);
            }
        }
        return roots;
    }

    public int id(String name) {
        // getIdentifier returns 0 for an unknown name, which is turned into an error that names
        // it.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id named " + name);
        }
        return id;
    }

    /** The shown view with that id in the top-most window that has one, or null. */
    public View find(String idName) {
        int id = id(idName);
        for (View root : roots()) {
            // Searches with onScreen, so views on pager pages out of sight are skipped, and goes
            // through the windows from the top down.
            View v = search(root, AppDriver::onScreen, found -> found.getId() == id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown view whose text is exactly text, in the top-most window that has one. */
    public View findText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown view in root whose text is exactly text. */
    public static View findText(View root, String text) {
        return search(root, View::isShown, hasText(text));
    }

    /** A view that shows exactly text. */
    public static Predicate<View> hasText(String text) {
        // contentEquals compares with the CharSequence itself, so styled text matches by its
        // characters.
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /** Shown and at least partly on the screen (not a page of a pager out of sight). */
    public static boolean onScreen(View v) {
        // getGlobalVisibleRect is false when no part of the view lies within the visible area of
        // its window.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The first view under v, depth first, that matches, where every view on the way is visible by the given rule. */
    public static View search(View v, Predicate<View> visible, Predicate<View> match) {
        // A view that fails the visibility rule hides its whole subtree, so nothing under a hidden
        // parent is ever found.
        if (!visible.test(v)) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = search(g.getChildAt(i), visible, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View tap(String idName) {
        View v = find(idName);
        if (v == null) {
            throw new IllegalStateException("no shown view " + idName);
        }
        click(v);
        return v;
    }

    /**
     * Clicks a view at a person's pace: the app ignores a second tap within 700 ms of its clock
     * (System.currentTimeMillis, which settle() does not move on), so taps are 750 ms apart.
     */
    public void click(View v) {
        pace();
        // performClick calls the click listener directly, without any touch events.
        v.performClick();
        // Gives the app 500 ms of its clock for whatever the click started.
        settle(500);
    }

    /** Waits, before a tap, until a person's pace since the last one (the app ignores quicker taps). */
    public void pace() {
        // For example, if the last tap was at 1000 and it is now 1300, this waits 450 ms of real
        // time; once 750 ms or more have passed, pause does nothing.
        pause(lastTap + 750 - System.currentTimeMillis());
        lastTap = System.currentTimeMillis();
    }

    /** Lets real time pass as well, for what the app measures with System.currentTimeMillis. */
    public void pause(long ms) {
        if (ms > 0) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The same span of the app's clock follows the real wait, so both clocks have moved on
            // by ms.
            settle(ms);
        }
    }

    /**
     * setText sets the text without key events, though text watchers on the field still run; the
     * named view must be a shown EditText.
     */
    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(200);
    }

    /**
     * The person answers the system's permission prompts: the named permissions are allowed, and each
     * activity that waits on a prompt hears the answer for each permission it asked for.
     */
    public void grant(String... permissions) {
        // Grants the permissions app-wide first, so checkSelfPermission below reports them; every
        // other permission keeps its current state.
        shadowOf(app).grantPermissions(permissions);
        for (Map.Entry<Activity, ShadowActivity.IntentForResult> prompt : prompts.entrySet()) {
            String[] asked = prompt.getValue().intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] answers = new int[asked.length];
            for (int i = 0; i < answers.length; i++) {
                // Each asked permission is answered with its current state, so one not named here
                // comes back denied unless it was granted earlier.
                answers[i] = app.checkSelfPermission(asked[i]);
            }
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers);
            if (!prompt.getKey().isDestroyed()) {
                // Dispatches under the who prefix that Activity uses for permission requests,
                // which routes the answer to onRequestPermissionsResult rather than
                // onActivityResult.
                shadowOf(prompt.getKey()).internalCallDispatchActivityResult("@android:requestPermissions:", prompt.getValue().requestCode, Activity.RESULT_OK, answer);
            }
        }
        // Every waiting prompt has been answered at once, so the map is emptied.
        prompts.clear();
        settle(500);
    }

    /** The app's request to another app (gallery, camera) that waits for the person's pick, or null. */
    public Intent asked() {
        return asked;
    }

    /**
     * The person picks in the app that the app asked for (a chooser's too): the gallery answers with its
     * photo, or its video for video/*; the camera writes the photo or video to EXTRA_OUTPUT. RESULT_OK.
     */
    public void pick() {
        // A chooser wraps the real request in EXTRA_INTENT, while the result still goes back with
        // the outer intent as the app sent it.
        Intent request = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
        // String.valueOf turns a null type into the text "null", so an untyped gallery request
        // counts as a photo.
        boolean video = MediaStore.ACTION_VIDEO_CAPTURE.equals(request.getAction()) || String.valueOf(request.getType()).startsWith("video/");
        Uri picked = video ? Gallery.VIDEO : Gallery.PHOTO;
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A camera request names where to write; a gallery request has no output and gets the
        // gallery's own URI as its answer.
        if (output != null) {
            try (InputStream in = app.getContentResolver().openInputStream(picked);
                 ParcelFileDescriptor fd = app.getContentResolver().openFileDescriptor(output, "w")) {
                // The file the app's provider opened for the camera (Robolectric keeps it with the descriptor it wraps).
                File file = ReflectionHelpers.getField(Shadow.extract(ReflectionHelpers.getField(fd, "mWrapped")), "origFile");
                // Overwrites whatever the app's provider had already created at that path.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (video) {
                    Gallery.lasts(file);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The camera answers with the output URI it wrote to.
            picked = output;
        }
        shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
        asked = null;
        settle(500);
    }

    /** The back key, sent to the top-most window. */
    public void back() {
        // roots().get(0) is the newest shown window, so an open dialog gets the key before the
        // activity does.
        View root = roots().get(0);
        // Sends a down event followed by an up event, as a real key press does, since many
        // handlers act on the up event.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(500);
    }

    /** Every text shown in the top-most windows, for checks. */
    public String shownText() {
        StringBuilder b = new StringBuilder();
        for (View root : roots()) {
            // Starts at depth 0 with all false: only views that show text are listed, one per
            // line, with no type or id.
            dump(root, b, 0, false);
        }
        return b.toString();
    }

    /** The shown views of a window as an indented tree: type, id name, text. */
    public String tree(View root) {
        StringBuilder b = new StringBuilder();
        dump(root, b, 1, true);
        return b.toString();
    }

    private void dump(View v, StringBuilder b, int depth, boolean all) {
        // Views that are off screen are left out, together with all of their children.
        if (!onScreen(v)) {
            return;
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
        if (all || !text.isEmpty()) {
            // Indents by two spaces per level of depth.
            b.append("  ".repeat(depth)).append(all ? v.getClass().getName() : "");
            // Only positive ids are looked up, since View.NO_ID is -1.
            if (all && v.getId() > 0) {
                try {
                    b.append(" id/").append(app.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException e) {
                    b.append(" id=").append(v.getId());
                }
            }
            b.append(text.isEmpty() ? "" : (all ? " \"" + text + "\"" : text)).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), b, depth + 1, all);
            }
        }
    }

    /** Draws a window into target/screenshots/NAME.png. */
    public File screenshot(View root, String name) {
        // Uses at least 1 by 1 because createBitmap throws on a zero size, as with a window that
        // has not been laid out yet.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Closes every screen of the app, as leaving it does. */
    public void leave() {
        // Finishes the front activity and settles, repeating until none is left; each settle lets
        // tidy end one activity and bring up the next.
        for (Activity a = top(); a != null; a = top()) {
            a.finish();
            settle(40);
        }
    }

    /**
     * Leaves the app: its screens and services end, the server stops and, as at the end of its
     * process, its database closes.
     */
    public void stop() {
        // Activities end first, so whatever they still hold is released before the services and
        // the server go.
        leave();
        // The system unbinds what the ended screens bound, so the services made at the bind end too. A bind
        // to no service of the app (Tinker's patch service) is left: Robolectric would call its listener's
        // onServiceDisconnected, which unbinds again, without end.
        // Robolectric's records of the services really bound, by connection.
        Map<?, ?> bound = ReflectionHelpers.getField(ReflectionHelpers.getField(Shadow.extract(InstrumentationRegistry.getInstrumentation()), "realBoundServices"), "recordsByConnection");
        // The keys are copied first because unbinding removes entries from the map being walked.
        for (Object connection : new ArrayList<>(bound.keySet())) {
            app.unbindService((ServiceConnection) connection);
        }
        // Lets the unbind callbacks and any service teardown run.
        settle(40);
        for (ServiceController<? extends Service> service : services) {
            // Services from startService stay up until this point, so they are destroyed
            // explicitly.
            service.destroy();
        }
        // The server stops only after the app can no longer make calls.
        server.stop();
        // applicationLike can be null when this run never created it, and then there is no store
        // to close.
        BoxStore store = BWNApplicationLike.applicationLike == null ? null : BWNApplicationLike.applicationLike.getBoxStore();
        if (store != null) {
            store.close();
        }
    }
}
