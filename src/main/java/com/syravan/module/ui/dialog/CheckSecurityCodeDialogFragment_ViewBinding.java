/*
 * Connects CheckSecurityCodeDialogFragment to its inflated layout. The constructor finds the
 * panel, the input view and the forget link by id and stores them in the fragment's fields. It
 * also sends clicks on the forget link and the close button to securityClick through debouncing
 * listeners. unbind undoes all of this and can run only once per binding.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.PayPsdInputView;

public class CheckSecurityCodeDialogFragment_ViewBinding implements Unbinder {
  private CheckSecurityCodeDialogFragment target;

  private View view7f0904e5;

  private View view7f0904e4;

  @UiThread
  public CheckSecurityCodeDialogFragment_ViewBinding(
      final CheckSecurityCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or has the wrong type,
    // so the layout must contain all three views.
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_security_code_layout, "field 'dialogLayout'", LinearLayout.class);
    target.payPsdInputView = Utils.findRequiredViewAsType(source, R.id.dialog_security_code_input, "field 'payPsdInputView'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.dialog_security_code_forget_psd, "field 'dialog_security_code_forget_psd' and method 'securityClick'");
    target.dialog_security_code_forget_psd = view;
    // The clickable views are kept here so that unbind can detach their listeners.
    view7f0904e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityClick(p0);
      }
    });
    // The close button gets a listener but is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.dialog_security_code_close, "method 'securityClick'");
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSecurityCodeDialogFragment target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.payPsdInputView = null;
    target.dialog_security_code_forget_psd = null;

    // The listeners are removed so the views no longer hold the fragment.
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
  }
}
