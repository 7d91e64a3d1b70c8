/*
 * Adapts a PermissionRequester to the CameraCommit callback. success asks the owner to request
 * camera permission, and refuse hands this object to CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.ui.fragment;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class MakeFrientsCameraCommit implements CameraPermission.CameraCommit {
    public final PermissionRequester owner;

    public MakeFrientsCameraCommit(PermissionRequester owner) {
        this.owner = owner;
    }

    @Override
    public final void success() {
        this.owner.requestCameraPermission();
    }

    @Override
    public void refuse() {
        CameraPermissionHelper.handleCameraCommit(this);
    }
}
