/*
 * Connects an AuthorityDialogFragment to its layout. The constructor looks up the three bound
 * views and attaches debouncing listeners to the cancel and OK views. Both listeners pass taps to
 * authorityClick, which tells the buttons apart by id. unbind clears the fields and both
 * listeners, and throws if it is called again.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AuthorityDialogFragment_ViewBinding implements Unbinder {
  private AuthorityDialogFragment target;

  /**
   * Both listener views are held here so that unbind can detach them; the fragment has no fields
   * for them.
   */
  private View view7f090462;

  private View view7f090465;

  @UiThread
  public AuthorityDialogFragment_ViewBinding(final AuthorityDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.authorityLayout = Utils.findRequiredViewAsType(source, R.id.dialog_authority_layout, "field 'authorityLayout'", LinearLayout.class);
    target.authorityTitle = Utils.findRequiredViewAsType(source, R.id.dialog_authority_title, "field 'authorityTitle'", TextView.class);
    target.authorityContent = Utils.findRequiredViewAsType(source, R.id.dialog_authority_content, "field 'authorityContent'", TextView.class);
    // Found without a type check because only the click is needed; a missing view throws.
    view = Utils.findRequiredView(source, R.id.dialog_authority_cancel, "method 'authorityClick'");
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authorityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_authority_ok, "method 'authorityClick'");
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authorityClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorityDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorityLayout = null;
    target.authorityTitle = null;
    target.authorityContent = null;

    // Removing the listeners stops these views from calling into the released fragment.
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
  }
}
