/*
 * Binds the code-entry dialog's layout, title, input and confirm button to its fields, and sets
 * debouncing click listeners on the confirm, finish and cancel views. All three listeners forward
 * to target.onClick. The constructor does the lookups and fails on any missing id. unbind may run
 * only once: it nulls the fields, then detaches the three listeners.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SetCodeDialog_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private SetCodeDialog target;

  private View cancelView;

  private View sureView;

  private View finishView;

  @UiThread
  public SetCodeDialog_ViewBinding(final SetCodeDialog target, View source) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_set_code_layout, "field 'dialogLayout'", FrameLayout.class);
    target.mDialogSetTitle = Utils.findRequiredViewAsType(source, R.id.dialog_set_title, "field 'mDialogSetTitle'", TextView.class);
    target.mSetEditCode = Utils.findRequiredViewAsType(source, R.id.set_edit_code, "field 'mSetEditCode'", EditText.class);
    // Confirm is both a field and a click target, so it is found once, cast, and then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_set_code_sure, "field 'mDialogSetCodeSure' and method 'onClick'");
    target.mDialogSetCodeSure = Utils.castView(view, R.id.dialog_set_code_sure, "field 'mDialogSetCodeSure'", TextView.class);
    sureView = view;
    // All three listeners call the same onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finish and cancel have no field; they are kept only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.dialog_set_code_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_set_code_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCodeDialog target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.mDialogSetTitle = null;
    target.mSetEditCode = null;
    target.mDialogSetCodeSure = null;

    // Removing the listeners drops the views' references to the dialog through the anonymous
    // classes.
    sureView.setOnClickListener(null);
    sureView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
