/*
 * Copies the fragment's list and no-result views out of the inflated layout into its fields when
 * constructed, and nulls them again in unbind. Construction must happen on the UI thread once the
 * layout exists, and unbind ends the binding for good.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

/**
 * Binds only the list and the no-result view. This fragment has no layout field to fill.
 */
public class UserHomeVideoFragment_ViewBinding implements Unbinder {
  private UserHomeVideoFragment target;

  @UiThread
  public UserHomeVideoFragment_ViewBinding(UserHomeVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if public_recycleview is missing or is not an SCRecyclerView;
    // the quoted text names the field in that error.
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
    // The no-result view must exist with this id and type, or binding fails.
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeVideoFragment target = this.target;
    // Unbinding is allowed only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields leaves the fragment holding none of the views from the old layout.
    target.storeRecyclerView = null;
    target.fragmentReadhistoryPop = null;
  }
}
