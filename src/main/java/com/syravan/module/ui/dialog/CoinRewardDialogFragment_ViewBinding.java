/*
 * Binds CoinRewardDialogFragment's views from the inflated layout and routes clicks on the layout
 * and the dismiss button to signRewardClick. unbind undoes all of this exactly once.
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

public class CoinRewardDialogFragment_ViewBinding implements Unbinder {
  private CoinRewardDialogFragment target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f090ad0;

  private View view7f090acf;

  @UiThread
  public CoinRewardDialogFragment_ViewBinding(final CoinRewardDialogFragment target, View source) {
    this.target = target;

    View view;
    // This view serves as both the signLayout field and a click target; findRequiredView fails
    // with the quoted description if the id is missing.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_layout, "field 'signLayout' and method 'signRewardClick'");
    target.signLayout = Utils.castView(view, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
    view7f090ad0 = view;
    // Butter Knife's debouncing listener drops a second click that comes before the first has
    // finished, which keeps a double tap from starting two ad loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    // The label is only read by the fragment, so no listener is attached to it.
    target.signWatchTv = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv'", TextView.class);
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
    CoinRewardDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signLayout = null;
    target.signWatchTv = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f090ad0.setOnClickListener(null);
    view7f090ad0 = null;
    view7f090acf.setOnClickListener(null);
    view7f090acf = null;
  }
}
