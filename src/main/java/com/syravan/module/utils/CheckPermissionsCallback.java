/*
 * Keeps the activity, the permission list and the result callback, so the answer to the
 * explanation dialog can be acted on later. success passes all three unchanged to
 * PermissionUtils.requestPermissions. refuse hands this object itself, with its three public final
 * fields, to CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.utils;

import androidx.fragment.app.FragmentActivity;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;
import com.syravan.module.ui.interfaces.CommonCallback;

/**
 * The permission explanation's answer for PermissionUtils.checkPermissions: continue requests the
 * permissions; refuse goes to CameraPermissionHelper.
 */
public final class CheckPermissionsCallback implements CameraPermission.CameraCommit {
    public final FragmentActivity activity;
    public final String[] permissions;
    public final CommonCallback<Boolean> commonCallback;

    public CheckPermissionsCallback(FragmentActivity activity, String[] permissions, CommonCallback<Boolean> commonCallback) {
        this.activity = activity;
        this.permissions = permissions;
        this.commonCallback = commonCallback;
    }

    @Override
    public final void success() {
        PermissionUtils.requestPermissions(activity, permissions, commonCallback);
    }

    @Override
    public void refuse() {
        CameraPermissionHelper.handleCameraCommit(this);
    }
}
