/*
 * Looks up the toast's layout, icon and text views and stores them in the dialog's fields, then
 * clears them in unbind. Each lookup fails if the id is absent or the view has another class.
 * unbind may run only once, since the first call nulls the stored target.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class ToastDialog_ViewBinding implements Unbinder {
  private ToastDialog target;

  @UiThread
  public ToastDialog_ViewBinding(ToastDialog target) {
    // Searches the dialog window's whole decor view, so the window must exist and its content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToastDialog_ViewBinding(ToastDialog target, View source) {
    this.target = target;

    target.toast_layout = Utils.findRequiredViewAsType(source, R.id.dialog_toast_layout, "field 'toast_layout'", RelativeLayout.class);
    target.toast_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'toast_icon'", ImageView.class);
    target.toast_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'toast_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastDialog target = this.target;
    // A second call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toast_layout = null;
    target.toast_icon = null;
    target.toast_content = null;
  }
}
