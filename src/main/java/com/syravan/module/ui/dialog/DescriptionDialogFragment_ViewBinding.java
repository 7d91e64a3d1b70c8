/*
 * Binds DescriptionDialogFragment's three view fields from the inflated layout and routes taps on
 * the OK button to movieTicketClick. unbind clears the fields and the listener, and it may run
 * only once.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class DescriptionDialogFragment_ViewBinding implements Unbinder {
  private DescriptionDialogFragment target;

  /**
   * The OK button is kept so that unbind can remove its click listener.
   */
  private View view7f090487;

  @UiThread
  public DescriptionDialogFragment_ViewBinding(final DescriptionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view is
    // not of the given class.
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_movie_ticket_layout, "field 'dialogLayout'", RelativeLayout.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_movie_ticket_title, "field 'dialogText'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_movie_ticket_content, "field 'dialogContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_movie_ticket_ok, "method 'movieTicketClick'");
    view7f090487 = view;
    // The debouncing listener ignores a repeat tap that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.movieTicketClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionDialogFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.dialogText = null;
    target.dialogContent = null;

    // Removing the listener stops a late tap from reaching a fragment whose fields are null.
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
  }
}
