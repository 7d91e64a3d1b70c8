/*
 * Adapts a Runnable to CameraPermission.CameraCommit: success() runs the wrapped task, and
 * refuse() passes this same commit object to CameraPermissionHelper.handleCameraCommit.
 */
package com.syravan.module.ui.activity;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class WithDrawCameraCommitPrimary implements CameraPermission.CameraCommit {
  public final Runnable owner;

  public WithDrawCameraCommitPrimary(Runnable owner) {
    this.owner = owner;
  }

  @Override
  public final void success() {
    owner.run();
  }

  @Override
  public void refuse() {
    CameraPermissionHelper.handleCameraCommit(this);
  }
}
