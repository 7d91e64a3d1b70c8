/*
 * Connects VoteTipsDialogFragment to its inflated view with ButterKnife. The constructor looks up
 * four required views by id and assigns them to the fragment's fields. It hooks the close button
 * to onClick through a DebouncingOnClickListener, which ignores clicks that follow too closely.
 * unbind reverses this and may run only once.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class VoteTipsDialogFragment_ViewBinding implements Unbinder {
  private VoteTipsDialogFragment target;

  private View view7f090526;

  @UiThread
  public VoteTipsDialogFragment_ViewBinding(final VoteTipsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or of another type, using the quoted field
    // name in the message.
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_layout, "field 'dialogLayout'", FrameLayout.class);
    target.dialogTips = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_tips, "field 'dialogTips'", TextView.class);
    target.dialogDes = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_des, "field 'dialogDes'", LinearLayout.class);
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_buy, "field 'dialogButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_vote_tips_close, "method 'onClick'");
    // Keeps the close view so unbind can remove its listener.
    view7f090526 = view;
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
    VoteTipsDialogFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.dialogTips = null;
    target.dialogDes = null;
    target.dialogButton = null;

    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
