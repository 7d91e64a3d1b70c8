/*
 * Connects MarketShopFragment's layout, list and empty-state fields to views found by id in the
 * given root, and clears them on unbind. findRequiredViewAsType throws when a view is missing or
 * has another type. unbind drops the target and nulls the three fields; a second call throws
 * IllegalStateException because the target is already gone.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class MarketShopFragment_ViewBinding implements Unbinder {
  private MarketShopFragment target;

  @UiThread
  public MarketShopFragment_ViewBinding(MarketShopFragment target, View source) {
    this.target = target;

    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'storeLayout'", RelativeLayout.class);
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeLayout = null;
    target.storeRecyclerView = null;
    target.fragmentReadhistoryPop = null;
  }
}
