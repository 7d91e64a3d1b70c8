/*
 * Switches the launcher entry between two activity aliases through PackageManager and reports
 * which one is active. change enables the .NewActivity alias and disables .DefaultAlias without
 * killing the app. isChane reads both states back and returns true only for that exact pair.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * 应用图标动态更换
 */
public class AppIconUtils {


    /**
     * Enabling the new alias before disabling the default means both launcher entries are never
     * off at the same time between the two calls.
     */
    public static void change(Activity act) {
        try {
                PackageManager pm = act.getPackageManager();
                //启用设定的別名
                pm.setComponentEnabledSetting(
                        new ComponentName(act, act.getPackageName() + ".NewActivity"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                //停用默认的主入口别名
                pm.setComponentEnabledSetting(
                        new ComponentName(act, act.getPackageName() + ".DefaultAlias"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            // Failures are only printed, so any state change applied before the exception stays in
            // place.
            e.printStackTrace();
        }
    }

    /**
     * Any other combination gives false, including the default state reported for an alias never
     * toggled; a PackageManager exception also gives false.
     */
    public static boolean  isChane(Activity act) {
        try {
            PackageManager pm = act.getPackageManager();
            int PackageDefault = pm.getComponentEnabledSetting(
                    new ComponentName(act, act.getPackageName() + ".DefaultAlias"));
            int PackageDemo = pm.getComponentEnabledSetting(
                    new ComponentName(act, act.getPackageName() + ".NewActivity"));
            if (PackageDefault == PackageManager.COMPONENT_ENABLED_STATE_DISABLED && PackageDemo == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                //true表示应该被改变成新的启动器图标
                return true ;
            } else {
                //false表示不应该被改变新的启动器图标
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false ;
    }

}
