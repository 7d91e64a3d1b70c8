/*
 * Wires the views of a NoShowCityActivity layout into its fields and sends taps on the top bar's
 * right text to the activity's onClick. unbind reverses both, so the activity no longer holds
 * these views afterwards.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class NoShowCityActivity_ViewBinding implements Unbinder {
  private NoShowCityActivity target;

  /**
   * This is a separate reference to the tapped view, so unbind can still detach its listener after
   * the activity's own field has been nulled.
   */
  private View viewTopbarRightTv;

  @UiThread
  public NoShowCityActivity_ViewBinding(NoShowCityActivity target) {
    // The window's decor view is the search root, so every bound id must be present in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoShowCityActivity_ViewBinding(final NoShowCityActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_noshow_city_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.public_sns_topbar_right_other = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'");
    // If the id is absent from the layout, this required lookup throws an exception naming the
    // field and method instead of leaving a null.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv' and method 'onClick'");
    target.public_sns_topbar_right_tv = Utils.castView(view, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    viewTopbarRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_after_sales_select_tv_submit = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_tv_submit, "field 'activity_after_sales_select_tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoShowCityActivity target = this.target;
    // A second unbind is rejected, because the fields and listener were already released by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_tv = null;
    target.activity_after_sales_select_tv_submit = null;

    viewTopbarRightTv.setOnClickListener(null);
    viewTopbarRightTv = null;
  }
}
