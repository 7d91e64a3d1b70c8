/*
 * Fills ViewHolderReadBattery's battery view and its list of three text views, then clears both on
 * unbind. The lookups are required, so a missing id or wrong class throws while the binding is
 * being built.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.BatteryView;

public class ViewHolderReadBattery_ViewBinding implements Unbinder {
  private ViewHolderReadBattery target;

  @UiThread
  public ViewHolderReadBattery_ViewBinding(ViewHolderReadBattery target, View source) {
    this.target = target;

    target.batteryView = Utils.findRequiredViewAsType(source, R.id.book_battery, "field 'batteryView'", BatteryView.class);
    // listFilteringNull builds the list in argument order and skips nulls; since each lookup is
    // required and throws instead of returning null, the list always has three entries.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book_battery_time, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.book_battery_name, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.book_battery_schedule, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderReadBattery target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryView = null;
    // Only the list reference is dropped; the text views in it are not cleared one by one.
    target.textViews = null;
  }
}
