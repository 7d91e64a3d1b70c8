/*
 * Attaches four views of the shared recycler-view layout to an InviUserFragment and detaches them
 * again: the constructor fills the fragment's fields from the inflated view, and unbind clears
 * them.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class InviUserFragment_ViewBinding implements Unbinder {
  private InviUserFragment target;

  /**
   * Each lookup throws if the id is absent from source or its view is not of the given class, so
   * the inflated layout must contain all four ids with matching view types.
   */
  @UiThread
  public InviUserFragment_ViewBinding(InviUserFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviUserFragment target = this.target;
    // Because target is cleared before the fields, a second unbind fails at this check instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.noResult = null;
  }
}
