/*
 * Binds AdDialogFragment's panel and image fields and sends taps on both the panel and the close
 * button to signRewardClick. The method tells the two apart by view id. The clicked views are kept
 * here so unbind can remove their listeners as well as null the fragment's fields.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AdDialogFragment_ViewBinding implements Unbinder {
  private AdDialogFragment target;

  private View signLayoutView;

  private View closeView;

  @UiThread
  public AdDialogFragment_ViewBinding(final AdDialogFragment target, View source) {
    this.target = target;

    View view;
    // This one view fills the signLayout field and is also a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_layout, "field 'signLayout' and method 'signRewardClick'");
    target.signLayout = Utils.castView(view, R.id.sign_reward_dialog_layout, "field 'signLayout'", FrameLayout.class);
    signLayoutView = view;
    // Butterknife's debouncing listener runs in addition to the fragment's own 700ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    target.dialog_ad_fragment_iv = Utils.findRequiredViewAsType(source, R.id.dialog_ad_fragment_iv, "field 'dialog_ad_fragment_iv'", ImageView.class);
    // The close view has no field in the fragment; it is held here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_ad_fragment_clcose, "method 'signRewardClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDialogFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signLayout = null;
    target.dialog_ad_fragment_iv = null;

    // Removing the listeners stops later taps from calling into a fragment whose fields are now
    // null.
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
