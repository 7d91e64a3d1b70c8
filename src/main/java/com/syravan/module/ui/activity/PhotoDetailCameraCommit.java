/*
 * Camera-permission commit for PhotoDetailActivity. success() continues to the activity's
 * requestStoragePermission, and refuse() passes this commit to
 * CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.ui.activity;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class PhotoDetailCameraCommit implements CameraPermission.CameraCommit {
  public final PhotoDetailActivity owner;

  public PhotoDetailCameraCommit(PhotoDetailActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void success() {
    owner.requestStoragePermission();
  }

  @Override
  public void refuse() {
    CameraPermissionHelper.handleCameraCommit(this);
  }
}
