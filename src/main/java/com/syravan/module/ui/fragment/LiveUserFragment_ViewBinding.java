/*
 * Binds the container, the SCRecyclerView and the no-result panel of the shared layout into
 * LiveUserFragment's fields, and unbind releases them again.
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

public class LiveUserFragment_ViewBinding implements Unbinder {
  private LiveUserFragment target;

  /**
   * Each required lookup throws if the id is missing from source or its view is of another class,
   * so the layout must provide all three ids.
   */
  @UiThread
  public LiveUserFragment_ViewBinding(LiveUserFragment target, View source) {
    this.target = target;

    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'storeLayout'", RelativeLayout.class);
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUserFragment target = this.target;
    // Because target is nulled before the fields, a repeated unbind throws here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeLayout = null;
    target.storeRecyclerView = null;
    target.fragmentReadhistoryPop = null;
  }
}
