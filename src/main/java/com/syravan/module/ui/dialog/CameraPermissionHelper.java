/*
 * Provides a static hook that takes a camera commit and ignores it.
 */
package com.syravan.module.ui.dialog;

public final class CameraPermissionHelper {

    // Intentionally does nothing.
    public static void handleCameraCommit(CameraPermission.CameraCommit commit) {
    }
}
