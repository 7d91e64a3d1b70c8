/*
 * Attaches click listeners to the two rows of StrikeConverActivity's layout and forwards both to
 * its onClick. No views are stored in the activity's fields, so unbind only detaches the
 * listeners.
 */
package com.syravan.module.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class StrikeConverActivity_ViewBinding implements Unbinder {
  private StrikeConverActivity target;

  private View view7f090238;

  private View view7f090239;

  @UiThread
  public StrikeConverActivity_ViewBinding(StrikeConverActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrikeConverActivity_ViewBinding(final StrikeConverActivity target, View source) {
    this.target = target;

    View view;
    // The label names only the method, since this row is bound for clicks and not to a field. A
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.activity_strike_conver_ll_sayhello, "method 'onClick'");
    view7f090238 = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_strike_conver_ll_voice_setting, "method 'onClick'");
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StrikeConverActivity target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
