/*
 * Binds VersionModeActivity's view fields to views in its layout and routes clicks on the ordinary
 * and dark option rows to the activity's darkClick, then undoes all of this in unbind. The
 * constructor looks up every view in source, assigns it to the target's fields, and keeps private
 * references to the two clickable rows so their listeners can be removed later. unbind may run
 * only once after construction: it clears the target's fields, detaches both listeners and drops
 * its own references.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class VersionModeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private VersionModeActivity target;

  /**
   * Held here as well as on the target so unbind can still remove this row's listener after
   * clearing the target's field.
   */
  private View ordinaryLayoutView;

  private View darkLayoutView;

  @UiThread
  public VersionModeActivity_ViewBinding(VersionModeActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionModeActivity_ViewBinding(final VersionModeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing from source; the AsType form also fails if the view is not of the given class.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_dark_mode_ordinary_layout, "field 'activity_dark_mode_ordinary_layout' and method 'darkClick'");
    target.activity_dark_mode_ordinary_layout = view;
    ordinaryLayoutView = view;
    // Both rows call the same darkClick, so that method has to tell them apart by the view it is
    // given; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.darkClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dark_mode_dark_layout, "field 'activity_dark_mode_dark_layout' and method 'darkClick'");
    target.activity_dark_mode_dark_layout = view;
    darkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.darkClick(p0);
      }
    });
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_manual_layout, "field 'manualLayout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'line'");
    target.activity_dark_mode_ordinary_text = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_ordinary_text, "field 'activity_dark_mode_ordinary_text'", TextView.class);
    target.activity_dark_mode_dark_text = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_dark_text, "field 'activity_dark_mode_dark_text'", TextView.class);
    // Ordinary image first, dark image second; listFilteringNull drops null entries, and the two
    // required lookups never give null.
    target.changeModeImage = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_ordinary_image, "field 'changeModeImage'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_dark_image, "field 'changeModeImage'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionModeActivity target = this.target;
    // A second call throws here rather than reaching the listener views below, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.activity_dark_mode_ordinary_layout = null;
    target.activity_dark_mode_dark_layout = null;
    target.manualLayout = null;
    target.line = null;
    target.activity_dark_mode_ordinary_text = null;
    target.activity_dark_mode_dark_text = null;
    target.changeModeImage = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures the target activity.
    ordinaryLayoutView.setOnClickListener(null);
    ordinaryLayoutView = null;
    darkLayoutView.setOnClickListener(null);
    darkLayoutView = null;
  }
}
