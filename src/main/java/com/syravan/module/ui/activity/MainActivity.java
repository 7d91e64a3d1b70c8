/*
 * Hosts the app's main tabbed screen. It builds one fragment for each server-provided switch entry
 * whose type it recognises, and hands those fragments, the pager and the radio-button bar to
 * MainFragmentTabUtils. initView builds the tabs, the invite poster and the announcement chain.
 * initData handles a pending push jump, then either the cached update dialog or a patch check
 * followed by a sign-in popup. onResume and tab changes call refreshTab, which sends at most one
 * settings request every 3 seconds and rebuilds the tabs only when the stored switch info or the
 * product type lists change. EventBus subscribers drive the unread badge, hide or show the tab
 * bar, and bind or unbind WsService as login state changes.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.reflect.TypeToken;
import com.lzx.starrysky.utils.MD5;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.LoginRefreshShelf;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.SystemUnReadCountEvent;
import com.syravan.module.eventbus.ToStore;
import com.syravan.module.eventbus.WelfareCodeRefresh;
import com.syravan.module.model.AnnouncementBean;
import com.syravan.module.model.AppUpdate;
import com.syravan.module.model.Audio;
import com.syravan.module.model.BaseReadHistory;
import com.syravan.module.model.Book;
import com.syravan.module.model.Comic;
import com.syravan.module.model.FirstOpenBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.MainHttpTask;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.audio.AudioSoundActivity;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.bwad.AdReadCachePool;
import com.syravan.module.ui.dialog.AdDialogFragment;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.TaskCenterSignDialogFragment;
import com.syravan.module.ui.dialog.UpAppDialogFragment;
import com.syravan.module.ui.dialog.ZToast;
import com.syravan.module.ui.fragment.MessageTabFragment;
import com.syravan.module.ui.fragment.MineFragment;
import com.syravan.module.ui.fragment.Public_live_fragment;
import com.syravan.module.ui.fragment.Public_main_fragment;
import com.syravan.module.ui.fragment.Public_market_fragment;
import com.syravan.module.ui.fragment.Public_video_fragment;
import com.syravan.module.ui.fragment.WelfareCenterFragment;
import com.syravan.module.ui.push.PushBeanManager;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.service.WsService;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MainFragmentTabUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SelectorUtil;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.utils.SwitchInfoUtil;
import com.syravan.module.ui.view.CustomScrollViewPager;
import com.syravan.module.ui.view.PointRadioButton;
import com.syravan.module.utils.AppIconUtils;
import com.syravan.module.utils.CommonAppConfig;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.MyShareImageUtils;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.OpeninstallCallback;
import com.syravan.module.utils.RegularUtlis;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;
import com.syravan.module.utils.cache.BitmapCache;
import com.syravan.module.utils.tinker.util.DownloadTinkerPatch;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below are shared by initView, refreshTab and refreshTabUI, which must all work on the
 * same fragment list and the same radio buttons.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    /**
     * Null until initTabUI runs. refreshTabUI uses that null to choose between a first build and a
     * rebuild, and onRestart checks it before forwarding.
     */
    private MainFragmentTabUtils mainFragmentTabUtils;
    /**
     * The six buttons are bound in layout order. initRadioButton shows the first
     * switch_infos.size() of them and hides the rest. With four entries, buttons 0 to 3 are
     * visible and 4 and 5 are gone; entries past the sixth get no button.
     */
    @BindViews({R.id.activity_main_rb1, R.id.activity_main_rb2, R.id.activity_main_rb3, R.id.activity_main_rb4, R.id.activity_main_rb5, R.id.activity_main_rb6})
    List<PointRadioButton> mRadioButtons;
    /**
     * Hidden or shown through ToStore events. initData also posts runnables to it so that they run
     * after the view is attached.
     */
    @BindView(R.id.activity_main_RadioGroup)
    RadioGroup activity_main_RadioGroup;
    //主页面显示FragmentViewPager
    @BindView(R.id.activity_main_FrameLayout)
    CustomScrollViewPager activity_main_FrameLayout;

    /**
     * initRadioButton sets this to the button tagged "message". If there is no message tab it
     * stays null, and unread-count events then change nothing.
     */
    private PointRadioButton messageRadioButton;

    private List<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * Kept so that onThemeChanged can restyle the sign-in dialog while it is showing.
     */
    private TaskCenterSignDialogFragment taskCenterSignDialogFragment;
    /**
     * Set in initView and cleared in finish, so it is non-null only while this activity is live.
     */
    public static FragmentActivity staticActivity;
    @BindView(R.id.activity_main_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.wrlfare_invite_bg_img_layout)
    View wrlfare_invite_bg_img_layout;
    public Public_main_fragment shelfMainFragment;

    @Override
    public void finish() {
        super.finish();
        MainHttpTask.getInstance().clean();
        AudioManager.getInstance(activity).onCancel(true);
        BitmapCache.getInstance().clearCache();
        BWNApplicationLike.applicationLike.setMainActivityStartUp(false);
        AdReadCachePool.getInstance().onCancel();
        ZToast.getInstance().clear();
        // Nulling the field after cancelling keeps a second finish() call from cancelling it
        // again.
        if (httpUtils != null) {
            httpUtils.onCancel();
            httpUtils = null;
        }
        staticActivity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore toStore) {
        // PRODUCT -1 toggles the tab bar: it is hidden while SHELF_DELETE_OPEN is true and shown
        // otherwise. PRODUCT 3 calls Constant.USE_QIMAO(). Any other value is ignored.
        if (toStore.PRODUCT == -1) {
            if (toStore.SHELF_DELETE_OPEN) {
                activity_main_RadioGroup.setVisibility(View.GONE);
            } else {
                activity_main_RadioGroup.setVisibility(View.VISIBLE);
            }
        } else if (toStore.PRODUCT == 3) {
            Constant.USE_QIMAO();
        }
    }

    @Override
    public int initContentView() {
        // Both flags are set before the layout id is returned, so the base class sees them when it
        // applies the layout.
        useFullScreenLayout = true;
        useImmersiveStatusBar = true;
        return R.layout.activity_main;
    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void initData() {
        // Posting defers the push check until the view is attached. A waiting push target opens
        // its screen; otherwise any leftover push data is cleared.
        activity_main_RadioGroup.post(() -> {
            if (PushBeanManager.getInstance().getPushManager() != null) {
                PushBeanManager.getInstance().jumpActivity(activity);
            } else {
                PushBeanManager.getInstance().clear();
            }

        });
        // Reads the update info cached as JSON under "Update". An empty string means nothing is
        // cached, and the whole update, patch and sign-in branch is skipped.
        String json = ShareUitls.getString(activity, "Update", "");
        if (!TextUtils.isEmpty(json)) {
            AppUpdate appUpdate = gson.fromJson(json, AppUpdate.class);
            //缓存APP
            if (appUpdate.version_update != null)
                ShareUitls.putInt(activity, "check_cache", appUpdate.version_update.check_cache);
            // A non-zero status shows the update dialog and skips both the patch check and the
            // sign-in popup. A status of 0, or no version_update at all, takes the else branch.
            if (appUpdate.version_update != null && appUpdate.version_update.getStatus() != 0) {
                activity_main_RadioGroup.post(() -> {
                    // Showing a DialogFragment after the activity's state has been saved throws
                    // IllegalStateException; the catch keeps that from crashing startup.
                    try {
                        UpAppDialogFragment fragment = new UpAppDialogFragment(activity, appUpdate.version_update);
                        fragment.show(getSupportFragmentManager(), "UpAppDialogFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                //tinker
                String patch_file_md5 = ShareUitls.getString(BWNApplicationLike.applicationContext, "patch_file", "");
                // A patch is fetched only when all three hold: version_update exists, the patch
                // path is non-empty, and check_hot is 1.
                if (appUpdate.version_update != null) {
                    if (!TextUtils.isEmpty(appUpdate.version_update.getPatch_path())) {
                        if (appUpdate.version_update.check_hot == 1) {
                            // Builds a key from the MD5 hex of the whole path string followed by
                            // the path's extension, taken from the last '.' inclusive. For a path
                            // ending in "p.zip" the key is MD5(path) + ".zip".
                            String md5 = appUpdate.version_update.getPatch_path().substring(appUpdate.version_update.getPatch_path().lastIndexOf("."));
                            md5 = MD5.hexdigest(appUpdate.version_update.getPatch_path()) + md5;
                            // Downloads when no key has been stored under "patch_file" yet, or
                            // when the stored key belongs to a different path. The same path is
                            // never fetched twice.
                            if (TextUtils.isEmpty(patch_file_md5) || !md5.equals(patch_file_md5)) {
                                new DownloadTinkerPatch(appUpdate.version_update, activity).downloadPatch();
                            }
                        }
                    }
                }
                // A non-empty "sign_pop" string shows the sign-in dialog. This happens only on the
                // no-update branch, so it never appears on top of the update dialog.
                String sign_pop = ShareUitls.getString(activity, "sign_pop", "");
                if (!TextUtils.isEmpty(sign_pop)) {
                    activity_main_RadioGroup.post(() -> {
                        taskCenterSignDialogFragment = new TaskCenterSignDialogFragment(activity, false, sign_pop);
                        taskCenterSignDialogFragment.show(getSupportFragmentManager(), "TaskCenterSignDialogFragment");
                    });
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return the new intent. The inherited intent
        // field is updated as well, so code reading either one sees the same value.
        setIntent(intent);
        this.intent = intent;
    }

    @Override
    public void initView() {
        OpeninstallCallback.activity(MainActivity.this);
        checkNextDay();
        staticActivity = this;
        activity = this;
        // Marks the main screen as started for the rest of the app; finish() resets the flag to
        // false.
        BWNApplicationLike.applicationLike.setMainActivityStartUp(true);
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        // Tabs are built from the switch info SwitchInfoUtil has cached. refreshTab may replace it
        // later with the server's copy.
        List<AppUpdate.Switch_info> switch_infos = SwitchInfoUtil.getInstance().getSwitch_infos();
        // With no cached switch info, the tabs, invite poster and announcements are all skipped,
        // and fragmentArrayList stays empty.
        if (switch_infos == null)
            return;
        initTabUI(switch_infos);
        //邀请好友海报
        if (Constant.USE_WithDraw()) {
            MyShareImageUtils.getInstance().initSaveImgView(activity, wrlfare_invite_bg_img_layout);
        }
        initAnnouncement();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Public_live_fragment instances receive activity results; every other tab ignores
        // them.
        for (Fragment fragment : fragmentArrayList) {
            if (fragment instanceof Public_live_fragment) {
                ((Public_live_fragment) fragment).onResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the launch flag and the launch time, in whole seconds, are
        // in place before base-class setup runs.
        CommonAppConfig.getInstance().setLaunched(true);
        CommonAppConfig.getInstance().setLaunchTime(System.currentTimeMillis() / 1000);
        super.onCreate(savedInstanceState);
        // A "ChangeApp" value of 1 with the icon not yet changed switches the icon and stores 2,
        // so the change runs once. Later starts see 2 and skip it.
        if (ShareUitls.getInt(this,"ChangeApp",0)==1 && !AppIconUtils.isChane(this)){
            ShareUitls.putInt(this,"ChangeApp",2);
            AppIconUtils.change(this);
        }
        // WsService is bound here only for a logged-in user. Otherwise it is bound later, when a
        // LoginRefreshShelf event arrives with isFinish set.
        if (UserUtils.isLogin(this))
            bindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, as the counterpart of setLaunched(true) in onCreate.
        CommonAppConfig.getInstance().setLaunched(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so the tabs and their
        // fragments stay alive. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 初始化标签和菜单
     * 解析刷新tab
     */
    private void initTabUI(List<AppUpdate.Switch_info> switch_infos) {
        // Buttons are tagged and made visible before the fragments are built, so
        // MainFragmentTabUtils receives buttons already matched to the entries.
        initRadioButton(switch_infos, ImageUtil.dp2px(activity, 26F));
        fragmentArrayList = new ArrayList<>();

        for (int i = 0; i < switch_infos.size(); i++) {
            // Maps each entry's type to a fragment in list order; an unknown type adds nothing.
            // For example, ["novel", "welfare", "myset"] gives Public_main_fragment(2),
            // WelfareCenterFragment, MineFragment.
            switch (switch_infos.get(i).type) {
                case "novel": {
                    Public_main_fragment public_main_fragment = new Public_main_fragment(2);
                    fragmentArrayList.add(public_main_fragment);
                    break;
                }
                case "video": {
                    Public_video_fragment public_video_fragment = new Public_video_fragment(1);
                    fragmentArrayList.add(public_video_fragment);
                    break;
                }
                case "friend": {
                    Public_live_fragment public_live_fragment = new Public_live_fragment(2);
                    fragmentArrayList.add(public_live_fragment);
                    break;
                }
                case "market": {
                    Public_market_fragment fragment = new Public_market_fragment(2);
                    fragmentArrayList.add(fragment);
                    break;
                }
                case "welfare": {
                    fragmentArrayList.add(new WelfareCenterFragment());
                    break;
                }
                case "message": {
                    MessageTabFragment messageTabFragment = new MessageTabFragment();
                    fragmentArrayList.add(messageTabFragment);
                    break;
                }
                case "myset": {
                    MineFragment mineFragment = new MineFragment();
                    fragmentArrayList.add(mineFragment);
                    break;
                }
            }
        }

        // One helper ties together the fragment list, the pager, the radio group and the buttons.
        // Later rebuilds go through its notifyData.
        mainFragmentTabUtils = new MainFragmentTabUtils(this, fragmentArrayList,
                activity_main_FrameLayout,
                activity_main_RadioGroup,
                mRadioButtons
        );
        // Every tab switch asks for fresh settings, but refreshTab's 3-second throttle drops
        // switches made in quick succession.
        mainFragmentTabUtils.setTabChangeListener(index -> refreshTab());
        // "isfirst" defaults to true and is set to false before the request is sent, so
        // chapterJump runs once per install even if the request fails.
        if (ShareUitls.getBoolean(activity, "isfirst", true)) {
            //第一次才执行页面跳转
            ShareUitls.putBoolean(activity, "isfirst", false);
            chapterJump();
        }
    }

    private void chapterJump() {
        // Sends the channel code from resources plus three device identifiers. The response says
        // which item to open on first launch.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("channel_code", LanguageUtil.getString(activity, R.string.channel_code));
        params.putExtraParams("imei", DeviceIdentifier.getIMEI(activity));
        params.putExtraParams("oaid", DeviceIdentifier.getOAID(activity));
        params.putExtraParams("android_id", DeviceIdentifier.getAndroidID(activity));
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Service/Getlogad", params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // An empty response opens nothing, and so does a failed request.
                        if (TextUtils.isEmpty(response))
                            return;
                        FirstOpenBean firstOpenBean = gson.fromJson(response, FirstOpenBean.class);
                        // open_type picks the target: "book" maps to product 0, "comic" to 1 and
                        // "audio" to 2, while "video" starts VideoInfoLookActivity directly. Any
                        // other value does nothing.
                        switch (firstOpenBean.open_type) {
                            case "book":
                                open(firstOpenBean.book, 0);
                                break;
                            case "comic":
                                open(firstOpenBean.comic, 1);
                                break;
                            case "audio":
                                open(firstOpenBean.audio, 2);
                                break;
                            case "video":
                                Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                                intent.putExtra("baseVideo", firstOpenBean.video);
                                activity.startActivity(intent);
                                break;
                        }
                    }
                });
    }

    private void open(BaseReadHistory baseReadHistory, int PRODUCT_TYPE) {
        // PRODUCT_TYPE 0, 1 and 2 open a book, comic or audio item; other values do nothing. A
        // locally stored record is reused with its position updated; otherwise a record is built
        // from the history entry and saved before opening.
        if (PRODUCT_TYPE == 0) {
            Book book = ObjectBoxUtils.getBook(baseReadHistory.getbook_id());
            // For a stored book, only the current chapter id is set before opening.
            if (book != null) {
                book.setCurrent_chapter_id(baseReadHistory.chapter_id);
            } else {
                book = new Book();
                book.setbook_id(baseReadHistory.getbook_id());
                book.setName(baseReadHistory.getName());
                book.setCover(baseReadHistory.getCover());
                book.setCurrent_chapter_id(baseReadHistory.chapter_id);
                book.setDescription(baseReadHistory.getDescription());
                // total_chapters is parsed only when it is non-empty and RegularUtlis.isNumber
                // accepts it; otherwise the field keeps its default. For example, "120" becomes
                // 120.
                if (!TextUtils.isEmpty(baseReadHistory.total_chapters) && RegularUtlis.isNumber(baseReadHistory.total_chapters)) {
                    book.total_chapter = Integer.parseInt(baseReadHistory.total_chapters);
                }
                ObjectBoxUtils.addData(book, Book.class);
            }
            // ChapterManager opens the book, unlike comics and audio, which are started here
            // through intents.
            ChapterManager.getInstance().openBook(activity, book);
        } else if (PRODUCT_TYPE == 1) {
            Comic comic = ObjectBoxUtils.getComic(baseReadHistory.getComic_id());
            if (comic == null) {
                comic = new Comic();
                comic.setComic_id(baseReadHistory.comic_id);
                comic.setCurrent_chapter_id(baseReadHistory.chapter_id);
                // Comics and audio also carry chapter_index as the display order, which the book
                // path does not set.
                comic.setCurrent_display_order(baseReadHistory.chapter_index);
                if (!TextUtils.isEmpty(baseReadHistory.total_chapters) && RegularUtlis.isNumber(baseReadHistory.total_chapters)) {
                    comic.setTotal_chapters(Integer.parseInt(baseReadHistory.total_chapters));
                }
                comic.setName(baseReadHistory.name);
                comic.setDescription(baseReadHistory.description);
                ObjectBoxUtils.addData(comic, Comic.class);
            } else {
                comic.setCurrent_chapter_id(baseReadHistory.chapter_id);
                comic.setCurrent_display_order(baseReadHistory.chapter_index);
            }
            Intent intent = new Intent(activity, ComicLookActivity.class);
            // The reader receives the comic object under the "baseComic" extra.
            intent.putExtra("baseComic", comic);
            startActivity(intent);
        } else if (PRODUCT_TYPE == 2) {
            Audio audio = ObjectBoxUtils.getAudio(baseReadHistory.audio_id);
            if (audio == null) {
                audio = new Audio();
                audio.setAudio_id(baseReadHistory.audio_id);
                audio.current_chapter_id = baseReadHistory.chapter_id;
                audio.current_chapter_displayOrder = baseReadHistory.chapter_index;
                if (!TextUtils.isEmpty(baseReadHistory.total_chapters) && RegularUtlis.isNumber(baseReadHistory.total_chapters)) {
                    audio.total_chapter = Integer.parseInt(baseReadHistory.total_chapters);
                }
                audio.name = baseReadHistory.name;
                audio.cover = baseReadHistory.cover;
                audio.description = baseReadHistory.description;
                ObjectBoxUtils.addData(audio, Audio.class);
            } else {
                audio.current_chapter_id = baseReadHistory.chapter_id;
                audio.current_chapter_displayOrder = baseReadHistory.chapter_index;
            }
            Intent intent = new Intent(activity, AudioSoundActivity.class);
            intent.putExtra("audio", audio);
            startActivity(intent);
            // Called right after startActivity so the audio screen slides up from the bottom while
            // this screen stays in place.
            activity.overridePendingTransition(R.anim.activity_bottom_top_open, R.anim.activity_stay);
        }
    }

    private void initRadioButton(List<AppUpdate.Switch_info> switch_infos, int width) {
        // width is in pixels; callers pass 26dp converted by ImageUtil.dp2px.
        if (switch_infos == null)
            return;
        for (int i = 0; i < mRadioButtons.size(); i++) {
            if (i < switch_infos.size()) {
                PointRadioButton radioButton = mRadioButtons.get(i);
                radioButton.setVisibility(View.VISIBLE);
                AppUpdate.Switch_info info = switch_infos.get(i);
                // The button's tag holds the entry's type string, which is how the "message"
                // button is recognised just below.
                radioButton.setTag(info.type);
                SelectorUtil.setRadioButton(activity, width, info.name, info.cover_on, info.cover_no, radioButton);
                if ("message".equals(info.type)) {
                    messageRadioButton = radioButton;
                }
            } else {
                mRadioButtons.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemUnReadCountEvent(final SystemUnReadCountEvent e) {
        String imUnreadCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        // The total adds system, service and IM unread counts, the last parsed from a string. For
        // example, 2 + 1 + "3" gives 6, so the dot shows 6; a total of 0 hides the dot.
        int unReadCount = e.mUnReadCount + e.mUnReadKfCount;
        if (!TextUtils.isEmpty(imUnreadCount)) {
            unReadCount += Integer.parseInt(imUnreadCount);
        }
        if (messageRadioButton != null) {
            if (unReadCount > 0) {
                messageRadioButton.setShowDot(true);
                messageRadioButton.setUnreadCount(unReadCount);
            } else {
                messageRadioButton.setShowDot(false);
            }
        }
    }

    @Override
    public void onThemeChanged() {
        // The new theme is applied to the activity before any fragment restyles itself.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        for (Fragment fragment : fragmentArrayList) {
            // The welfare tab sets a white status bar in dark mode; otherwise the bar colour
            // follows that fragment's isDark. Other tabs use the theme's status style, and only
            // Mine and the main shelf fragments are told to restyle.
            if (fragment instanceof WelfareCenterFragment) {
                if (SystemUtil.isAppDarkMode(activity)) {
                    StatusBarUtil.setWhiteStatus(activity);
                } else {
                    StatusBarUtil.setStatusStoreColor(activity, ((WelfareCenterFragment) fragment).isDark);
                }
                ((WelfareCenterFragment) fragment).onThemeChanged();
            } else {
                StatusBarUtil.setStatusWithTheme(activity);
                if (fragment instanceof MineFragment) {
                    ((MineFragment) fragment).onThemeChanged();
                } else if (fragment instanceof Public_main_fragment) {
                    ((Public_main_fragment) fragment).onThemeChanged();
                }
            }
        }
        // After the fragments, the base theme is refreshed and the tab bar gets the app background
        // colour.
        updateTheme(activity);
        activity_main_RadioGroup.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        //签到弹窗
        if (taskCenterSignDialogFragment != null) {
            // A dialog that is being removed is skipped, since it will not be shown again.
            if (!taskCenterSignDialogFragment.isRemoving()) {
                taskCenterSignDialogFragment.onThemeChanged();
            }
        }
    }

    private void checkNextDay() {
        // The day-two retention report is sent only when UserUtils says it is enabled for this
        // launch.
        if (UserUtils.getEnableUpdateNextDay(activity)) {
            OpeninstallCallback.retentionDay2(this);
        }
    }

    private WsService wsService;
    /**
     * Set on connect and cleared on disconnect or unbind. The type-5 handler checks it before
     * unbinding, because unbindService on an unbound connection throws IllegalArgumentException.
     */
    private boolean isBound = false;
    /**
     * The same connection instance must be passed to bindService and unbindService, so it is held
     * in a field for the activity's lifetime.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WsService.LocalBinder binder = (WsService.LocalBinder) service;
            wsService = binder.getService();
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
        }
    };

    private void bindService() {
        Intent intent = new Intent(this, WsService.class);
        // BIND_AUTO_CREATE starts WsService if it is not already running.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redEnvelope(RefreshMine refreshMine) {
        int type = refreshMine.type;
    }

    /**
     * 福利中心code刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(WelfareCodeRefresh welfareCodeRefresh) {
        // Shows the event's tips text as a success toast.
        MyToash.ToashSuccess(activity, welfareCodeRefresh.tips);
    }

    /**
     * type为5时解绑WsService
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Only type 5 is handled: the service is unbound and isBound is cleared first. Every other
        // type is ignored here.
        switch (refreshMine.type) {
            case 5: {
                if (serviceConnection != null) {
                    if (isBound) {
                        isBound = false;
                        unbindService(serviceConnection);
                    }
                }
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelf(LoginRefreshShelf loginRefreshShelf) {
        // Binds WsService once the login event reports isFinish.
        if (loginRefreshShelf.isFinish)
            bindService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground asks for fresh settings, subject to the 3-second throttle
        // in refreshTab.
        refreshTab();
    }

    /**
     * The first onRestart after creation only clears this flag; every later restart forwards to
     * mainFragmentTabUtils.onRestart.
     */
    private boolean isFirstOpen = true;

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isFirstOpen) {
            if (mainFragmentTabUtils != null) {
                mainFragmentTabUtils.onRestart();
            }
        }
        isFirstOpen = false;
    }

    /**
     * Time in milliseconds of the last request that was sent. It starts at 0, so the first call
     * always goes through.
     */
    private long selectTime;

    public void refreshTab() {
        long timeMillis = System.currentTimeMillis();
        // Calls from onResume and from tab changes share this window. A call at t sends, one at t
        // + 2000 returns early, and one at t + 3500 sends.
        if (timeMillis - selectTime < 3000) {
            return;
        }
        selectTime = timeMillis;
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "service/CheckSetting", params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // Any parse failure, or any missing nested setting reached below, is
                        // caught and printed, and the stored settings stay as they were.
                        try {
                            AppUpdate appUpdate = HttpUtils.getGson().fromJson(response, AppUpdate.class);
                            // Stores whether the chapter-bottom ad is on, meaning
                            // chapter_read_bottom == 1.
                            ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", appUpdate.getAd_status_setting().getChapter_read_bottom() == 1);
                            if (appUpdate.switch_info != null) {
                                //缓存APP
                                if (appUpdate.version_update != null)
                                    ShareUitls.putInt(activity, "check_cache", appUpdate.version_update.check_cache);
                                // Acts only when the cutopen value changes. A value of 1 sets
                                // FLAG_SECURE, which blocks screenshots and screen recording of
                                // this window; any other value clears it.
                                if (UserUtils.getCutopen(MainActivity.this) != appUpdate.system_setting.getCutopen()) {
                                    UserUtils.putCutopen(activity, appUpdate.system_setting.getCutopen());
                                    if (appUpdate.system_setting.getCutopen() == 1) {
                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                    } else {
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                                    }
                                }
                                // typeEquals becomes true when any of the three product type lists
                                // differs from its stored copy. notifyAdapter becomes true when
                                // the switch info differs.
                                boolean notifyAdapter = false;
                                boolean typeEquals = false;
                                if (appUpdate.system_setting != null) {
                                    List<String> typeList = Constant.getProductTypeList(activity);
                                    List<String> newTypeList = appUpdate.system_setting.getSite_type();
                                    // An empty list from the server leaves the stored list
                                    // unchanged rather than clearing it.
                                    if (!newTypeList.isEmpty()) {
                                        if (!isEquals(typeList, newTypeList)) {
                                            Constant.setProductTypeList(activity, appUpdate.system_setting.getSite_type());
                                            typeEquals = true;
                                        }
                                    }
                                }
                                // The live and market type lists follow the same rule: store the
                                // new list only when it is non-empty and different.
                                List<String> liveTypeList = Constant.getProductLiveTypeList(activity);
                                List<String> newLiveTypeList = appUpdate.getJy_site_type();
                                if (!newLiveTypeList.isEmpty()) {
                                    if (!isEquals(liveTypeList, newLiveTypeList)) {
                                        Constant.setProductLiveTypeList(activity, appUpdate.getJy_site_type());
                                        typeEquals = true;
                                    }
                                }
                                List<String> marketTypeList = Constant.getProductMarketTypeList(activity);
                                List<String> newMarketTypeList = appUpdate.getMk_site_type();
                                if (!newMarketTypeList.isEmpty()) {
                                    if (!isEquals(marketTypeList, newMarketTypeList)) {
                                        Constant.setProductMarketTypeList(activity, appUpdate.getMk_site_type());
                                        typeEquals = true;
                                    }
                                }

                                // SwitchInfoUtil compares the new entries with its stored copy and
                                // saves them only when they differ.
                                if (!SwitchInfoUtil.getInstance().isEquals(appUpdate.switch_info)) {
                                    SwitchInfoUtil.getInstance().saveSwitchInfo(appUpdate.switch_info);
                                    notifyAdapter = true;
                                }
                                // The tabs are rebuilt only when something actually changed, so an
                                // unchanged response leaves the current tabs and their state
                                // alone.
                                if (typeEquals || notifyAdapter) {
                                    refreshTabUI(appUpdate.switch_info);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private boolean isEquals(List<String> typeList, List<String> newTypeList) {
        // The comparison is order-sensitive, element by element. ["a", "b"] against ["b", "a"] is
        // unequal, and so are lists of different lengths.
        if (typeList.size() != newTypeList.size()) {
            return false;
        } else {
            for (int i = 0; i < typeList.size(); i++) {
                if (!typeList.get(i).equals(newTypeList.get(i)))
                    return false;
            }
            ;
        }
        return true;
    }

    private void refreshTabUI(List<AppUpdate.Switch_info> switch_infos) {
        // If the tabs were never built, for example because no switch info was cached at start, a
        // full first build runs instead.
        if (mainFragmentTabUtils == null) {
            initTabUI(switch_infos);
            return;
        }
        initRadioButton(switch_infos, ImageUtil.dp2px(activity, 26F));
        // Selection is reset to the first button, since the fragment at any old index may be gone.
        mRadioButtons.get(0).setChecked(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = supportFragmentManager.beginTransaction(); //开启事务
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            mFragmentTransaction.remove(fragmentArrayList.get(i));
        }
        // All old fragments are removed in one transaction. executePendingTransactions applies it
        // at once, so the old fragments are gone before the new ones are handed over.
        mFragmentTransaction.commit();
        supportFragmentManager.executePendingTransactions();
        // The list object passed to MainFragmentTabUtils in initTabUI is kept and refilled here,
        // not replaced.
        fragmentArrayList.clear();
        // Uses the same type-to-fragment mapping as initTabUI; the different case order does not
        // change the result.
        for (int i = 0; i < switch_infos.size(); i++) {
            switch (switch_infos.get(i).type) {
                case "novel": {
                    Public_main_fragment public_main_fragment = new Public_main_fragment(2);
                    fragmentArrayList.add(public_main_fragment);
                    break;
                }
                case "video": {
                    Public_video_fragment public_video_fragment = new Public_video_fragment(1);
                    fragmentArrayList.add(public_video_fragment);
                    break;
                }
                case "friend": {
                    Public_live_fragment public_live_fragment = new Public_live_fragment(2);
                    fragmentArrayList.add(public_live_fragment);
                    break;
                }
                case "market": {
                    Public_market_fragment fragment = new Public_market_fragment(2);
                    fragmentArrayList.add(fragment);
                    break;
                }
                case "welfare": {
                    fragmentArrayList.add(new WelfareCenterFragment());
                    break;
                }
                case "myset": {
                    MineFragment mineFragment = new MineFragment();
                    fragmentArrayList.add(mineFragment);
                    break;
                }
                case "message": {
                    MessageTabFragment messageTabFragment = new MessageTabFragment();
                    fragmentArrayList.add(messageTabFragment);
                    break;
                }
            }
        }
        // Tells the helper to pick up the refilled list.
        mainFragmentTabUtils.notifyData();
    }

    private void initAnnouncement() {
        // Fetches the announcement list. A non-empty list starts the dialog chain; an empty list,
        // an empty response or a request error shows the bind-phone dialog instead.
        ReaderParams readerParams = new ReaderParams(this);
        HttpUtils.getInstance().sendRequestRequestParams(this, "Service/gonggaoList", readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        UserUtils.showBindPhoneDialog(activity);
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            Type type = new TypeToken<List<AnnouncementBean>>() {
                            }.getType();
                            List<AnnouncementBean> announcementBeans = gson.fromJson(response, type);
                            if (announcementBeans.size() > 0) {
                                // A 500 ms delay comes before the first announcement dialog.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAnnouncementDialog(announcementBeans);
                                    }
                                }, 500L);
                            } else {
                                UserUtils.showBindPhoneDialog(activity);
                            }
                        } else {
                            UserUtils.showBindPhoneDialog(activity);
                        }
                    }
                });
    }

    private void showAnnouncementDialog(List<AnnouncementBean> list) {
        try {
            // Shows the head of the list and, when it is dismissed or confirmed, removes it and
            // calls itself again, so the announcements appear one at a time. For two items you get
            // two dialogs, then the bind-phone dialog.
            if (list.size() > 0) {
                // Type 1 shows an ad dialog; any other type shows a text dialog with the title,
                // the content and a single acknowledge button.
                if (list.get(0).type == 1) {
                    AdDialogFragment adDialogFragment = new AdDialogFragment(activity, list.get(0), new AdDialogFragment.BackOnClickListener() {
                        @Override
                        public void dismiss() {
                            list.remove(0);
                            showAnnouncementDialog(list);
                        }
                    });
                    adDialogFragment.show(activity.getSupportFragmentManager(), "AdDialogFragment");
                } else {
                    PublicDialog.publicDialogVoid(activity, list.get(0).title, list.get(0).content, "", LanguageUtil.getString(activity, R.string.local_dialog_know), false, new PublicDialog.OnPublicListener() {
                        @Override
                        public void onClickConfirm(boolean isXK) {
                            list.remove(0);
                            showAnnouncementDialog(list);
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                }
            } else {
                UserUtils.showBindPhoneDialog(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
