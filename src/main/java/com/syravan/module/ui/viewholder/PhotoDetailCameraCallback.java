/*
 * Routes the camera-permission outcome for a photo detail view holder: a grant calls the holder's
 * onCameraPermissionGranted, while a refusal hands this callback to
 * CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.ui.viewholder;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class PhotoDetailCameraCallback implements CameraPermission.CameraCommit {

    public final PhotoDetailViewHolder viewHolder;

    public PhotoDetailCameraCallback(PhotoDetailViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void success() {
        this.viewHolder.onCameraPermissionGranted();
    }

    @Override
    public void refuse() {
        CameraPermissionHelper.handleCameraCommit(this);
    }

}
