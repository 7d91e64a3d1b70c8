/*
 * Binds the settled-in dialog's layout, watch text and content text to its fields, and sets
 * debouncing listeners on the layout and the dismiss view. Both listeners forward to
 * target.signRewardClick, which tells them apart by view id. unbind may run only once: it clears
 * the fields and detaches both listeners.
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

public class SettledInDialogFragment_ViewBinding implements Unbinder {
  private SettledInDialogFragment target;

  private View layoutView;

  private View dismissView;

  @UiThread
  public SettledInDialogFragment_ViewBinding(final SettledInDialogFragment target, View source) {
    this.target = target;

    View view;
    // The layout is both a field and a click target, so it is looked up once, cast, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_layout, "field 'signLayout' and method 'signRewardClick'");
    target.signLayout = Utils.castView(view, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    // These two are fields only and get no listener.
    target.signWatchTv = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_settled_in_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_dismiss, "method 'signRewardClick'");
    dismissView = view;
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
    SettledInDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signLayout = null;
    target.signWatchTv = null;
    target.mTvContent = null;

    // Detaching the listeners releases the anonymous classes that reference the fragment.
    layoutView.setOnClickListener(null);
    layoutView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
