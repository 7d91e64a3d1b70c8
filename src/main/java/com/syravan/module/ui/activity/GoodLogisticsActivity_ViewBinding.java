/*
 * Looks up the recycler view and the no-result layout in a source view and stores them in
 * GoodLogisticsActivity's fields. unbind nulls those fields, releases the activity and may be
 * called only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class GoodLogisticsActivity_ViewBinding implements Unbinder {
  private GoodLogisticsActivity target;

  @UiThread
  public GoodLogisticsActivity_ViewBinding(GoodLogisticsActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodLogisticsActivity_ViewBinding(GoodLogisticsActivity target, View source) {
    this.target = target;

    target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLogisticsActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_recycleview = null;
    target.fragmentReadhistoryPop = null;
  }
}
