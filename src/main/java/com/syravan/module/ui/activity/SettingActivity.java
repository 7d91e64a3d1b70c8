/*
 * Builds the settings screen: a theme switch, an auto-buy switch, cache size and clearing, shelf
 * sync, and links to the notification, account, version and legal pages. initView loads current
 * values into the switches and calls setLoginLayout, which hides rows that need a signed-in user
 * or are not shown when isShell is set. getEvent routes every row click: navigation rows start an
 * activity, while theme, cache, backup and logout are handled in place. exitUser is static and is
 * reused by UserOutActivity after an account is cancelled; it clears stored session data and posts
 * refresh events.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.LoginRefreshShelf;
import com.syravan.module.eventbus.RefreshBookInfoStatusBar;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.ShelfBackupRefresh;
import com.syravan.module.model.Book;
import com.syravan.module.model.ShelfCollectBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.ShelfBackupDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;
import com.syravan.module.utils.cache.ClearCacheManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 设置
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {

    public LinearLayout layout;
    public ImageView backImg;
    public LinearLayout autoLayout;
    public TextView autoTv;
    public SwitchButton autoSwitchBtn;
    public RelativeLayout darkModeLayout;
    public TextView darkModeTv;
    public TextView darkModeText;
    public ImageView darkModeImg;
    public RelativeLayout nightModeLayout;
    public TextView nightModeTv;
    public SwitchButton nightSwitchBtn;
    public LinearLayout notifyLayout;
    public TextView notifyTv;
    public ImageView notifyImg;
    public RelativeLayout accountSafeLayout;
    public TextView accountSafeTv;
    public ImageView accountSafeImg;
    public RelativeLayout backupsLayout;
    public TextView backupsTv;
    public ImageView backupsImg;
    public RelativeLayout clearCacheLayout;
    public TextView clearCacheTv;
    public ImageView clearCacheImg;
    public RelativeLayout supportLayout;
    public TextView supportTv;
    public ImageView supportImg;
    public RelativeLayout languageLayout;
    public TextView languageTv;
    public ImageView languageImg;
    public TextView mActivitySettingsLogout;
    public RelativeLayout activity_settings_account_bind_layout;
    public RelativeLayout activity_settings_account_version_layout;
    public View activity_settings_account_version_line;
    public TextView activity_settings_account_version_title;
    public TextView activity_settings_account_bind_title;
    public ImageView activity_settings_account_bind_img;
    public View activity_settings_service_layout;
    public View activity_settings_privice_layout;
    public List<View> lines;

    /**
     * 从本地模式（壳）打开时不显示账号相关的设置
     */
    private boolean isShell;

    /**
     * 退出登录：清除本地的登录信息并通知各页面刷新
     */
    public static void exitUser(Activity activity) {
        // Token, uid, IM signature and user bean are overwritten with empty strings, and the VIP
        // flag is reset, before any event is posted, so listeners already see the signed-out
        // state.
        UserUtils.putToken(activity, "");
        UserUtils.putUID(activity, "");
        UserUtils.putImUserSig(activity, "");
        UserUtils.putUserBean(activity, "");
        Constant.USER_IS_VIP = false;
        // The mine page, the book info status bar and the shelf are each sent an event so they
        // refresh without the signed-in user.
        EventBus.getDefault().post(new RefreshMine(1));
        EventBus.getDefault().post(new RefreshBookInfoStatusBar());
        EventBus.getDefault().post(new LoginRefreshShelf(true));
    }

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        titleView.setText("设置");
        // Must be read before setLoginLayout runs at the end of this method, which depends on it.
        isShell = intent.getBooleanExtra("isShell", false);
        // 深色模式和夜间模式是同一个设置，只用开关
        darkModeLayout.setVisibility(View.GONE);
        languageLayout.setVisibility(View.GONE);
        nightSwitchBtn.setChecked(SystemUtil.isAppDarkMode(activity));
        nightSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Acts only when the switch disagrees with the current mode, so a change event
                // that already matches it does nothing.
                if (isChecked != SystemUtil.isAppDarkMode(activity)) {
                    BWNApplicationLike.applicationLike.setUseNightMode();
                    // Repaints this screen right away in the new theme.
                    onThemeChanged();
                }
            }
        });
        // Shows the saved AUTOBUY flag; setAutoBuy rewrites it only after the server accepts a
        // change.
        autoSwitchBtn.setChecked(ShareUitls.getBoolean(activity, Constant.AUTOBUY, false));
        autoSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setAutoBuy(isChecked);
            }
        });
        activity_settings_account_version_title.setText(UserUtils.getAppVersionName(activity));
        setCacheSize();
        setLoginLayout();
    }

    /**
     * 登录后才显示的设置
     */
    private void setLoginLayout() {
        boolean isLogin = UserUtils.isLogin(activity);
        // Account safety, account binding and the view at lines index 3 need both a login and a
        // non-shell launch. Backups and logout need only a login, and auto-buy also needs
        // Constant.USE_Recharge().
        int accountVisibility = isLogin && !isShell ? View.VISIBLE : View.GONE;
        autoLayout.setVisibility(isLogin && Constant.USE_Recharge() ? View.VISIBLE : View.GONE);
        accountSafeLayout.setVisibility(accountVisibility);
        activity_settings_account_bind_layout.setVisibility(accountVisibility);
        lines.get(3).setVisibility(accountVisibility);
        backupsLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mActivitySettingsLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    private void setCacheSize() {
        // Sums the app cache directory and the tree under FileManager.getSDCardRoot(); the total
        // is recomputed after clearing.
        long size = getDirSize(getCacheDir()) + getDirSize(new File(FileManager.getSDCardRoot()));
        clearCacheTv.setText("清除缓存（" + FileManager.displayFileSize(size) + "）");
    }

    private long getDirSize(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing. For
        // example, a directory with files of 100 and 250 bytes and a subfolder holding 50 bytes
        // gives 400.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 自动购买下一章
     */
    private void setAutoBuy(boolean isChecked) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("auto_sub", isChecked ? "1" : "0");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.auto_sub, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Only a successful response saves the new value locally.
                ShareUitls.putSetBoolean(activity, Constant.AUTOBUY, isChecked);
            }

            @Override
            public void onErrorResponse(String ex) {
                // On failure the switch is put back to its previous position.
                autoSwitchBtn.setChecked(!isChecked);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    public void getEvent(View view) {
        long now = System.currentTimeMillis();
        // Clicks within 700 ms of the last accepted click are dropped. lastClickTime moves only on
        // accepted clicks, so clicks at 1000, 1500 and 1750 ms accept the first and the third.
        if (now - lastClickTime < 700) {
            return;
        }
        lastClickTime = now;
        Intent intent = new Intent();
        // Cases that finish their own work return early; cases that break fall through to
        // startActivity with the prepared intent.
        switch (view.getId()) {
            case R.id.activity_settings_dark_mode_layout:
                BWNApplicationLike.applicationLike.setUseNightMode();
                onThemeChanged();
                return;
            case R.id.activity_settings_switch_notify_layout:
                intent.setClass(activity, NotifyManagerActivity.class);
                break;
            case R.id.activity_settings_account_safe_layout:
                // When goToLogin returns false, nothing else happens here.
                if (!LoginUtils.goToLogin(activity)) {
                    return;
                }
                intent.setClass(activity, AccountSafeActivity.class);
                intent.putExtra("isShell", isShell);
                break;
            case R.id.activity_settings_account_bind_layout:
                if (!LoginUtils.goToLogin(activity)) {
                    return;
                }
                intent.setClass(activity, AccountBindActivity.class);
                break;
            case R.id.activity_settings_backups_layout:
                if (!LoginUtils.goToLogin(activity)) {
                    return;
                }
                // When the dialog is confirmed, its isSave value goes to synchronizationShelf and
                // decides whether local shelf entries survive the sync.
                new ShelfBackupDialogFragment(activity, 2, new ShelfBackupDialogFragment.OnShelfBackupDialogListener() {
                    @Override
                    public void onComfit(boolean isComfit, boolean isSave) {
                        if (isComfit) {
                            synchronizationShelf(isSave);
                        }
                    }
                }).show(getSupportFragmentManager(), "ShelfBackupDialogFragment");
                return;
            case R.id.activity_settings_clear_cache_layout:
                // Both caches are cleared before setCacheSize recomputes, so the label shows what
                // remains.
                ClearCacheManager.clearAllCache(activity);
                ClearCacheManager.clearSDCardCache();
                setCacheSize();
                MyToash.ToashSuccess(activity, "清除成功");
                return;
            case R.id.activity_settings_support_layout:
                intent.setAction(Intent.ACTION_VIEW);
                // Opens this package's store page. If no installed app can handle the intent, an
                // error toast is shown instead.
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                if (!SystemUtil.isValidIntent(activity, intent)) {
                    MyToash.ToashError(activity, "没有找到应用市场");
                    return;
                }
                break;
            case R.id.activity_settings_language_layout:
                return;
            case R.id.activity_settings_logout:
                // Logout reuses exitUser and then closes the settings screen.
                exitUser(activity);
                MyToash.ToashSuccess(activity, "已退出登录");
                finish();
                return;
            case R.id.activity_settings_account_version_layout:
                intent.setClass(activity, VersionModeActivity.class);
                break;
            case R.id.activity_settings_service_layout:
                intent.setClass(activity, WebViewActivity.class);
                // The agreement and privacy URLs come from the stored strings app_user and
                // app_privacy; an unset key gives an empty url.
                intent.putExtra("url", ShareUitls.getString(activity, "app_user", ""));
                intent.putExtra("title", "用户协议");
                break;
            case R.id.activity_settings_privice_layout:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", ShareUitls.getString(activity, "app_privacy", ""));
                intent.putExtra("title", "隐私政策");
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * 把服务器上的书架同步到本地，isSave 为 false 时先清空本地书架
     */
    private void synchronizationShelf(boolean isSave) {
        // Fetches the whole server collection; nothing local changes until it responds, and on
        // error the shelf stays as it is.
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.USER_ALL_COLLECT, new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // With isSave false, every local shelf book is first marked uncollected, so after
                // the loop the shelf equals the server list. With isSave true, local books stay
                // and the server's are added. For example, local A,B and server B,C gives B,C with
                // A dropped, or A,B,C when saving.
                if (!isSave) {
                    List<Book> shelf = ObjectBoxUtils.getBookShelfData();
                    for (Book book : shelf) {
                        book.is_collect = 0;
                    }
                    ObjectBoxUtils.addData(shelf, Book.class);
                }
                if (!TextUtils.isEmpty(response)) {
                    ShelfCollectBean shelfCollectBean = gson.fromJson(response, ShelfCollectBean.class);
                    if (shelfCollectBean.getBook() != null) {
                        for (Book book : shelfCollectBean.getBook()) {
                            // A book already stored keeps its local record and only gains
                            // is_collect 1; an unknown one is stored from the server copy.
                            Book local = ObjectBoxUtils.getBook(book.book_id);
                            if (local != null) {
                                local.is_collect = 1;
                                ObjectBoxUtils.addData(local, Book.class);
                            } else {
                                book.is_collect = 1;
                                ObjectBoxUtils.addData(book, Book.class);
                            }
                        }
                    }
                }
                // Reported as success even for an empty response; the shelf screens are then told
                // to refresh.
                MyToash.ToashSuccess(activity, "同步成功");
                EventBus.getDefault().post(new ShelfBackupRefresh(true));
                EventBus.getDefault().post(new LoginRefreshShelf(true));
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        // The layout fits system windows only outside dark mode.
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        updateTitleBar(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        // The back arrow is tinted with the new theme's font colour.
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
