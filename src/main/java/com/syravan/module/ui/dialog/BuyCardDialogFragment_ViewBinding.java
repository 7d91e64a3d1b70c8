/*
 * Connects the four annotated fields of BuyCardDialogFragment to views in the inflated layout, and
 * routes clicks on the buy and dismiss views to signRewardClick. Each lookup throws if the id is
 * missing or the view has the wrong type. unbind clears the fields and listeners, and it may run
 * only once per binding.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class BuyCardDialogFragment_ViewBinding implements Unbinder {
  private BuyCardDialogFragment target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090ad6;

  private View view7f090acf;

  @UiThread
  public BuyCardDialogFragment_ViewBinding(final BuyCardDialogFragment target, View source) {
    this.target = target;

    View view;
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
    // The buy view is looked up once, then used both as the signWatchTv field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv' and method 'signRewardClick'");
    target.signWatchTv = Utils.castView(view, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv'", TextView.class);
    view7f090ad6 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which limits
    // duplicate purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_settled_in_content, "field 'mTvContent'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_buy_card_iv_title, "field 'mIvTitle'", ImageView.class);
    // The dismiss view has no field in the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_dismiss, "method 'signRewardClick'");
    view7f090acf = view;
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
    BuyCardDialogFragment target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.signLayout = null;
    target.signWatchTv = null;
    target.mTvContent = null;
    target.mIvTitle = null;

    view7f090ad6.setOnClickListener(null);
    view7f090ad6 = null;
    view7f090acf.setOnClickListener(null);
    view7f090acf = null;
  }
}
