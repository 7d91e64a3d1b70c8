/*
 * Finds the three views of an AccessPermission dialog in its inflated root and stores them in the
 * fragment's fields. unbind clears those fields again. findRequiredViewAsType throws when an id is
 * missing or has the wrong view type, so the layout must contain all three.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AccessPermission_ViewBinding implements Unbinder {
  private AccessPermission target;

  @UiThread
  public AccessPermission_ViewBinding(AccessPermission target, View source) {
    this.target = target;

    target.mAccessPermissionRefuse = Utils.findRequiredViewAsType(source, R.id.access_permission_refuse, "field 'mAccessPermissionRefuse'", TextView.class);
    target.mAccessPermissionGoOn = Utils.findRequiredViewAsType(source, R.id.access_permission_go_on, "field 'mAccessPermissionGoOn'", TextView.class);
    target.access_permission_layout = Utils.findRequiredViewAsType(source, R.id.access_permission_layout, "field 'access_permission_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessPermission target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccessPermissionRefuse = null;
    target.mAccessPermissionGoOn = null;
    target.access_permission_layout = null;
  }
}
