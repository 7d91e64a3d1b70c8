/*
 * Looks up the three views SubcribeAncFragment uses by resource id, stores them into its fields,
 * and nulls them again on unbind.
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

public class SubcribeAncFragment_ViewBinding implements Unbinder {
  private SubcribeAncFragment target;

  /**
   * Each required lookup throws if source lacks the id or holds a view of another type, so the
   * layout must provide the container, the recycler and the no-result panel.
   */
  @UiThread
  public SubcribeAncFragment_ViewBinding(SubcribeAncFragment target, View source) {
    this.target = target;

    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'storeLayout'", RelativeLayout.class);
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcribeAncFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeLayout = null;
    target.storeRecyclerView = null;
    target.fragmentReadhistoryPop = null;
  }
}
