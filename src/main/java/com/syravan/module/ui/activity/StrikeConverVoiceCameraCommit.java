/*
 * Links a camera-permission result to StrikeConverVoiceActivity. success() passes the stored
 * CommonCallback into requestVoicePermission, and refuse() delegates to
 * CameraPermissionHelper.handleCameraCommit with this commit.
 */
package com.syravan.module.ui.activity;

import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CameraPermissionHelper;
import com.syravan.module.ui.interfaces.CommonCallback;

public final class StrikeConverVoiceCameraCommit implements CameraPermission.CameraCommit {
  public final StrikeConverVoiceActivity owner;

  /**
   * Handed through untouched to requestVoicePermission; this class never invokes it itself.
   */
  public final CommonCallback callback;

  public StrikeConverVoiceCameraCommit(StrikeConverVoiceActivity owner, CommonCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void success() {
    owner.requestVoicePermission(callback);
  }

  @Override
  public void refuse() {
    CameraPermissionHelper.handleCameraCommit(this);
  }
}
