/*
 * Binds the two text views of a logistics-row holder by resource id and releases them on unbind.
 * The constructor must run first, and unbind works only once, because it nulls the target
 * reference that it checks.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class GoodLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodLogisticsAdapter.ViewHolder target;

  @UiThread
  public GoodLogisticsAdapter$ViewHolder_ViewBinding(GoodLogisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mtvContent = Utils.findRequiredViewAsType(source, R.id.item_good_logistics_tv_content, "field 'mtvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_good_logistics_tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLogisticsAdapter.ViewHolder target = this.target;
    // The null check makes a repeat unbind fail fast with an exception instead of silently
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvContent = null;
    target.mTvTime = null;
  }
}
