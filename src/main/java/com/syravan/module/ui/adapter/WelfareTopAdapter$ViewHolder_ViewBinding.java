/*
 * Finds the views of one task-group row by id and assigns them to the fields of a
 * WelfareTopAdapter.ViewHolder, and unbind sets them back to null. A missing id or a view of the
 * wrong type makes the lookup throw, so the layout must contain all five views.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WelfareTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareTopAdapter.ViewHolder target;

  @UiThread
  public WelfareTopAdapter$ViewHolder_ViewBinding(WelfareTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemWelfareLayout = Utils.findRequiredViewAsType(source, R.id.item_top_welfare_layout, "field 'itemWelfareLayout'", LinearLayout.class);
    target.itemTopWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_top_welfare_title, "field 'itemTopWelfareTitle'", TextView.class);
    target.itemTopWelfareRightTitle = Utils.findRequiredViewAsType(source, R.id.item_top_welfare_right_title, "field 'itemTopWelfareRightTitle'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'line'");
    target.item_top_recycle = Utils.findRequiredViewAsType(source, R.id.item_top_recycle, "field 'item_top_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareTopAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWelfareLayout = null;
    target.itemTopWelfareTitle = null;
    target.itemTopWelfareRightTitle = null;
    target.line = null;
    target.item_top_recycle = null;
  }
}
