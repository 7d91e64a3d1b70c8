/*
 * Fills ViewHolderPurchase's views from a root view and wires both purchase buttons to its
 * onAudioInfoClick. The button views are kept in their own fields so unbind can detach their
 * listeners as well as clearing the holder's fields. Every id is a required lookup, and unbind may
 * run only once.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.BorderTextView;

public class ViewHolderPurchase_ViewBinding implements Unbinder {
  private ViewHolderPurchase target;

  /**
   * The two button views are kept here only so unbind can remove their click listeners after the
   * holder's fields are nulled.
   */
  private View view7f0901c2;

  private View view7f0901c3;

  @UiThread
  public ViewHolderPurchase_ViewBinding(final ViewHolderPurchase target, View source) {
    this.target = target;

    target.leftLine = Utils.findRequiredView(source, R.id.activity_read_line_left, "field 'leftLine'");
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_read_support, "field 'title'", TextView.class);
    target.rightLine = Utils.findRequiredView(source, R.id.activity_read_line_right, "field 'rightLine'");
    // The view is found once and then cast separately, because the same object is both stored in
    // the field and given the listener.
    View view = Utils.findRequiredView(source, R.id.activity_read_purchase_one, "field 'singlePurchase' and method 'onAudioInfoClick'");
    target.singlePurchase = Utils.castView(view, R.id.activity_read_purchase_one, "field 'singlePurchase'", BorderTextView.class);
    view7f0901c2 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the re-enable it
    // posts to the main thread has run; the 700 ms gate in onAudioInfoClick applies on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioInfoClick(p0);
      }
    });
    // The local view variable is reused for the second button, so the first button must already be
    // stored in its field before this line.
    view = Utils.findRequiredView(source, R.id.activity_read_purchase_some, "field 'volumePurchase' and method 'onAudioInfoClick'");
    target.volumePurchase = Utils.castView(view, R.id.activity_read_purchase_some, "field 'volumePurchase'", BorderTextView.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioInfoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderPurchase target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of calling
    // setOnClickListener on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLine = null;
    target.title = null;
    target.rightLine = null;
    target.singlePurchase = null;
    target.volumePurchase = null;

    // Removing the listeners drops the anonymous classes' hold on the holder, which would
    // otherwise stay reachable through the views.
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
  }
}
