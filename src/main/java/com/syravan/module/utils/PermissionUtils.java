/*
 * Gates work behind runtime permissions using the XXPermissions library. checkPermissions reports
 * true at once when every requested permission is already held; otherwise it shows the
 * CameraPermission dialog, which gets the caller's callback wrapped with the activity and
 * permission list. requestPermissions asks the system directly, reports only a full grant, and
 * opens the settings page after a permanent denial.
 */
package com.syravan.module.utils;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.interfaces.CommonCallback;

import java.util.List;

public class PermissionUtils {

    /**
     * 检测相关权限是否获取，没有的页面弹框獲取
     */
    public static void checkPermissions(FragmentActivity activity, String[] permissions, CommonCallback<Boolean> commonCallback) {
        // Delegates with pageFrom 0 as the dialog marker.
        checkPermissions(activity, permissions, 0, commonCallback);
    }

    /**
     * 检测相关权限是否获取，没有的页面弹框獲取
     *
     * @param pageFrom 传给权限弹窗的标记
     */
    public static void checkPermissions(FragmentActivity activity, String[] permissions, int pageFrom, CommonCallback<Boolean> commonCallback) {
        if (XXPermissions.isGranted(activity, permissions)) {
            // Runs synchronously, before the method returns, so callers must be ready for an
            // immediate result.
            commonCallback.callback(true);
        } else {
            // No callback fires here; the result reaches commonCallback only through the wrapper
            // handed to the dialog.
            CameraPermission permission = new CameraPermission(activity, new CheckPermissionsCallback(activity, permissions, commonCallback), pageFrom);
            permission.show(activity.getSupportFragmentManager(), "FragmentActivity");
        }
    }

    /**
     * 申请权限，全部授予后回调；被永久拒绝时跳转到系统设置页面
     */
    static void requestPermissions(FragmentActivity activity, String[] permissions, CommonCallback callback) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant leaves the callback uncalled, and no path in this method
                        // reports false.
                        if (all) {
                            callback.callback(true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity);
                        }
                    }
                });
    }
}
