/*
 * Answers questions about the device and the app by querying the package manager and
 * ActivityManager. The app's own night setting is stored in ShareUitls under UseNightMode and
 * picks the theme in getTheme. isDarkMode reads the system's uiMode instead, and the two do not
 * depend on each other. The foreground and service checks scan the lists of processes, tasks and
 * services that ActivityManager reports.
 */
package com.syravan.module.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;

import com.syravan.module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * System and app state: dark mode, installed apps, foreground checks.
 */
public class SystemUtil {

    /**
     * App 是否为暗黑模式（设置里的夜间模式）
     */
    public static boolean isAppDarkMode(Context context) {
        // Only the in-app setting counts here; the system dark mode that isDarkMode reports is not
        // consulted.
        return ShareUitls.getBoolean(context, "UseNightMode", false);
    }

    /**
     * 系统是否为深色模式
     */
    public static boolean isDarkMode(Context context) {
        // Masking keeps only the night bits of uiMode, so other bits such as the UI type do not
        // affect the comparison.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 当前模式的主题
     */
    public static int getTheme(Context context) {
        return isAppDarkMode(context) ? R.style.AppTheme_Night : R.style.AppTheme;
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks only for basic info. A successful lookup means the package is
            // installed, and NameNotFoundException means it is not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidIntent(Context context, Intent intent) {
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        // True when at least one activity can handle the intent, so starting it will resolve to an
        // activity.
        return !activities.isEmpty();
    }

    /**
     * 有桌面图标的应用包名
     */
    public static List<String> getAllLauncherIconPackages(Context context) {
        List<String> list = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            // An app with several launcher activities is listed once, and the order follows the
            // query result.
            if (!list.contains(packageName)) {
                list.add(packageName);
            }
        }
        return list;
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not being in the
        // foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process whose name equals the package name is checked, which is the app's
            // main process; any other process of the app is ignored.
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts, so an app that is visible but not in the
                // foreground gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 某个Activity是否在栈顶
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for the top task only, and its top activity's full class name must equal className
        // exactly.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && className.equals(topActivity.getClassName());
        }
        return false;
    }

    /**
     * 服务是否在运行
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report, and the class
        // name must match in full.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
