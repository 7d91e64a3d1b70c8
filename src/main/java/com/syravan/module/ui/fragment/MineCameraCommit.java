/*
 * Adapts a MineFragment.ViewHolder to the CameraCommit callback. success asks the holder to
 * request camera permission, and refuse hands this object to
 * CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.ui.fragment;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class MineCameraCommit implements CameraPermission.CameraCommit {
    public final MineFragment.ViewHolder viewHolder;

    public MineCameraCommit(MineFragment.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void success() {
        this.viewHolder.requestCameraPermission();
    }

    @Override
    public void refuse() {
        CameraPermissionHelper.handleCameraCommit(this);
    }
}
