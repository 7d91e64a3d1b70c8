/*
 * Binds AnnouncementDialogFragment's panel and label fields and sends taps on the panel and the
 * dismiss button to signRewardClick. The method picks the action by view id. The clicked views are
 * kept so unbind can detach their listeners after nulling the fragment's fields. Any missing id or
 * wrong view type throws during binding.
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

public class AnnouncementDialogFragment_ViewBinding implements Unbinder {
  private AnnouncementDialogFragment target;

  private View signLayoutView;

  private View dismissView;

  @UiThread
  public AnnouncementDialogFragment_ViewBinding(final AnnouncementDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The panel is both a bound field and a click source, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_layout, "field 'signLayout' and method 'signRewardClick'");
    target.signLayout = Utils.castView(view, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
    signLayoutView = view;
    // Butterknife's debouncing listener filters rapid repeated taps before signRewardClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    target.signWatchTv = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv'", TextView.class);
    // The dismiss view has no field in the fragment; it is held only so unbind can remove its
    // listener.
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
    AnnouncementDialogFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signLayout = null;
    target.signWatchTv = null;

    // Listeners are removed so later taps cannot reach the unbound fragment.
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
