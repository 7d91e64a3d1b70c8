/*
 * Forwards a grant result from the permission library to WebViewActivity.onPermissionResult,
 * passing both the permission list and the all flag unchanged. A denial falls through to the
 * interface's default onDenied.
 */
package com.syravan.module.ui.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class WebViewPermissionCallback implements OnPermissionCallback {
  public final WebViewActivity owner;

  public WebViewPermissionCallback(WebViewActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onGranted(List permissions, boolean all) {
    owner.onPermissionResult(permissions, all);
  }

  @Override
  public void onDenied(List permissions, boolean never) {
    // Hands denial to the permission library's default handling
    OnPermissionCallback.super.onDenied(permissions, never);
  }
}
