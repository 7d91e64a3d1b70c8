/*
 * Looks up each of the ten views that CameraPermission annotates and assigns them to its fields.
 * Every lookup throws if its id is missing, and the typed lookups also check the view's class. No
 * click listeners are attached here, because CameraPermission sets its own in initData. unbind
 * nulls every field and throws if called a second time.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class CameraPermission_ViewBinding implements Unbinder {
  private CameraPermission target;

  @UiThread
  public CameraPermission_ViewBinding(CameraPermission target, View source) {
    this.target = target;

    // Uses the untyped lookup because this field is declared as a plain View, so no cast is
    // needed.
    target.camera_permission_layout_ll2 = Utils.findRequiredView(source, R.id.camera_permission_layout_ll2, "field 'camera_permission_layout_ll2'");
    target.mAccessPermissionRefuse = Utils.findRequiredViewAsType(source, R.id.access_permission_refuse, "field 'mAccessPermissionRefuse'", TextView.class);
    target.mAccessPermissionGoOn = Utils.findRequiredViewAsType(source, R.id.access_permission_go_on, "field 'mAccessPermissionGoOn'", TextView.class);
    target.access_permission_layout = Utils.findRequiredViewAsType(source, R.id.access_permission_layout, "field 'access_permission_layout'", LinearLayout.class);
    target.avover = Utils.findRequiredViewAsType(source, R.id.avover, "field 'avover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.avover2 = Utils.findRequiredViewAsType(source, R.id.avover2, "field 'avover2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPermission target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of running
    // again.
    this.target = null;

    // Nulling every field releases the old views once the dialog is done with them.
    target.camera_permission_layout_ll2 = null;
    target.mAccessPermissionRefuse = null;
    target.mAccessPermissionGoOn = null;
    target.access_permission_layout = null;
    target.avover = null;
    target.title = null;
    target.content = null;
    target.avover2 = null;
    target.title2 = null;
    target.content2 = null;
  }
}
