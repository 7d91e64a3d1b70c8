/*
 * Fills the title and content TextViews of an AfterSalesAdapter.ViewHolder from its row view, and
 * clears them again in unbind. unbind may be called only once per binding.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AfterSalesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSalesAdapter.ViewHolder target;

  @UiThread
  public AfterSalesAdapter$ViewHolder_ViewBinding(AfterSalesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups search under source and cast the found view to TextView.
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_content1, "field 'mTvContent1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mTvContent1 = null;
  }
}
