/*
 * A single-method callback that a caller invokes to start the camera permission request.
 */
package com.syravan.module.ui.fragment;

/**
 * 用户同意权限说明后，去申请摄像头权限
 */
public interface PermissionRequester {
    void requestCameraPermission();
}
