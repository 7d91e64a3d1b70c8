/*
 * Binds TaskCenterSignDialogFragment's layout: it looks up and casts the root layout, two gold
 * text views and a GridView into the fragment's fields. It also sends clicks on the no and add
 * controls, through debounced listeners, to the single signClick method, which receives the
 * clicked view. Both clickable views are stored so unbind can detach their listeners after
 * clearing the fragment's fields. unbind clears target first, so calling it twice throws
 * IllegalStateException.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class TaskCenterSignDialogFragment_ViewBinding implements Unbinder {
  private TaskCenterSignDialogFragment target;

  private View view2131297311;

  private View view2131297281;

  @UiThread
  public TaskCenterSignDialogFragment_ViewBinding(final TaskCenterSignDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_sign_layout, "field 'dialogLayout'", LinearLayout.class);
    target.signGolds = Utils.findRequiredViewAsType(source, R.id.dialog_sign_golds, "field 'signGolds'", TextView.class);
    target.signGoldsTomorrow = Utils.findRequiredViewAsType(source, R.id.dialog_sign_golds_tomorrow, "field 'signGoldsTomorrow'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.dialog_sign_gridView, "field 'gridView'", GridView.class);
    // The no control has no field; only its listener ties it to the fragment.
    view = Utils.findRequiredView(source, R.id.dialog_sign_no, "method 'signClick'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick(p0);
      }
    });
    // Shares signClick with the no control, so the handler has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.dialog_sign_add, "method 'signClick'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterSignDialogFragment target = this.target;
    // A cleared target means unbind already ran; the exception stops listeners being detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.signGolds = null;
    target.signGoldsTomorrow = null;
    target.gridView = null;

    // Detaching the listeners ends the views' references to the fragment captured by the anonymous
    // listeners.
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
