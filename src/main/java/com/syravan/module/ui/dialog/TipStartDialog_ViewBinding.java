/*
 * Binds the authority layout, title and content views of a TipStartDialog from a source view, and
 * sends clicks on the OK view to the dialog's authorityClick. The OK view is kept here so unbind
 * can detach its listener. The constructor fills the target's fields and unbind clears them.
 * unbind may run only once, because a second call finds the stored target already null and throws.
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

public class TipStartDialog_ViewBinding implements Unbinder {
  private TipStartDialog target;

  /**
   * Held only so unbind can remove the click listener, since the dialog gets no field for this
   * view.
   */
  private View authorityOkView;

  @UiThread
  public TipStartDialog_ViewBinding(final TipStartDialog target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or holds a view of another class, and
    // names the field in the message.
    target.authorityLayout = Utils.findRequiredViewAsType(source, R.id.dialog_authority_layout, "field 'authorityLayout'", LinearLayout.class);
    target.authorityTitle = Utils.findRequiredViewAsType(source, R.id.dialog_authority_title, "field 'authorityTitle'", TextView.class);
    target.authorityContent = Utils.findRequiredViewAsType(source, R.id.dialog_authority_content, "field 'authorityContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_authority_ok, "method 'authorityClick'");
    authorityOkView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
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
    TipStartDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorityLayout = null;
    target.authorityTitle = null;
    target.authorityContent = null;

    // Removing the listener releases the anonymous listener's captured reference to the dialog.
    authorityOkView.setOnClickListener(null);
    authorityOkView = null;
  }
}
