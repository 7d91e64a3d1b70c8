/*
 * Camera-permission commit for ShareActivity. success() continues to requestStoragePermission, and
 * refuse() hands this object to CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.ui.activity;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class ShareCameraCommit implements CameraPermission.CameraCommit {
  public final ShareActivity owner;

  public ShareCameraCommit(ShareActivity owner) {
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
