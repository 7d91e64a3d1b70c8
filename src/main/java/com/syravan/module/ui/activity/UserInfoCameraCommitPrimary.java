/*
 * Camera-permission commit for UserInfoActivity. A success() call moves on to
 * requestChooseImagePermission, and refuse() delegates to
 * CameraPermissionHelper.handleCameraCommit, passing this object.
 */
package com.syravan.module.ui.activity;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;

public final class UserInfoCameraCommitPrimary implements CameraPermission.CameraCommit {
  public final UserInfoActivity owner;

  public UserInfoCameraCommitPrimary(UserInfoActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void success() {
    owner.requestChooseImagePermission();
  }

  @Override
  public void refuse() {
    CameraPermissionHelper.handleCameraCommit(this);
  }
}
