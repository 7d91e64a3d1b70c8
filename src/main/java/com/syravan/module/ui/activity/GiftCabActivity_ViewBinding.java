/*
 * Binds GiftCabActivity's empty-result panel and recycler view to its fields by id, and clears
 * both fields in unbind. Neither view gets a listener, so unbind only nulls fields. A second
 * unbind throws because target is already null.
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

public class GiftCabActivity_ViewBinding implements Unbinder {
  private GiftCabActivity target;

  @UiThread
  public GiftCabActivity_ViewBinding(GiftCabActivity target) {
    // With the decor view as the root, both ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCabActivity_ViewBinding(GiftCabActivity target, View source) {
    this.target = target;

    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentReadhistoryPop = null;
    target.publicRecycleview = null;
  }
}
