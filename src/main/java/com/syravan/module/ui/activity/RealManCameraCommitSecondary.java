/*
 * Camera-permission commit for RealManActivity. success() proceeds to requestTakePhotoPermission,
 * and refuse() passes this commit on to CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.ui.activity;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class RealManCameraCommitSecondary implements CameraPermission.CameraCommit {
  public final RealManActivity owner;

  public RealManCameraCommitSecondary(RealManActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void success() {
    owner.requestTakePhotoPermission();
  }

  @Override
  public void refuse() {
    CameraPermissionHelper.handleCameraCommit(this);
  }
}
