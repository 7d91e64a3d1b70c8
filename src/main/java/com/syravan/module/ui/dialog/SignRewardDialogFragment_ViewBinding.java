/*
 * Binds SignRewardDialogFragment's layout: it finds each required view under the given root, casts
 * it, assigns it to the fragment's fields, and sends clicks on the watch text and the dismiss
 * control to signRewardClick. The two clickable views are kept so that unbind can detach their
 * listeners. unbind then nulls the fragment's view fields and drops its own reference, so a second
 * unbind throws IllegalStateException.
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

public class SignRewardDialogFragment_ViewBinding implements Unbinder {
  private SignRewardDialogFragment target;

  /**
   * Holds the watch text view so unbind can remove its click listener.
   */
  private View view2131299030;

  private View view2131299023;

  @UiThread
  public SignRewardDialogFragment_ViewBinding(final SignRewardDialogFragment target, View source) {
    this.target = target;

    View view;
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_layout_title, "field 'signTitle'", TextView.class);
    target.signGold = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_layout_gold, "field 'signGold'", TextView.class);
    // One lookup serves both the signWatchTv field and the click wiring, and the description
    // string names both targets.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv' and method 'signRewardClick'");
    target.signWatchTv = Utils.castView(view, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv'", TextView.class);
    view2131299030 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on so signRewardClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    target.signBtnLayout = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_btn_layout, "field 'signBtnLayout'", LinearLayout.class);
    // The dismiss control gets a listener only; no fragment field refers to it.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_dismiss, "method 'signRewardClick'");
    view2131299023 = view;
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
    SignRewardDialogFragment target = this.target;
    // Clearing target first marks this binder as used, so only the first call detaches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signLayout = null;
    target.signTitle = null;
    target.signGold = null;
    target.signWatchTv = null;
    target.signBtnLayout = null;

    // Removing the listeners drops the views' references to the fragment, whose anonymous
    // listeners captured it.
    view2131299030.setOnClickListener(null);
    view2131299030 = null;
    view2131299023.setOnClickListener(null);
    view2131299023 = null;
  }
}
