/*
 * Binds each view field of a welfare list row holder to the matching view in an item layout, found
 * by resource id, and clears those fields again on unbind. The constructor fills all six fields in
 * one pass. unbind() nulls them and can run only once per binding object.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WelfareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the binding as already cleared.
   */
  private WelfareAdapter.ViewHolder target;

  @UiThread
  public WelfareAdapter$ViewHolder_ViewBinding(WelfareAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an error naming the field if the id is absent from
    // source or the view has another type.
    target.itemWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_welfare_title, "field 'itemWelfareTitle'", TextView.class);
    target.itemWelfareTitleRightImg = Utils.findRequiredViewAsType(source, R.id.item_welfare_title_right_img, "field 'itemWelfareTitleRightImg'", ImageView.class);
    target.itemWelfareGold = Utils.findRequiredViewAsType(source, R.id.item_welfare_gold, "field 'itemWelfareGold'", TextView.class);
    target.itemWelfareContent = Utils.findRequiredViewAsType(source, R.id.item_welfare_content, "field 'itemWelfareContent'", TextView.class);
    target.itemWelfareBtn = Utils.findRequiredViewAsType(source, R.id.item_welfare_btn, "field 'itemWelfareBtn'", TextView.class);
    // The divider is looked up as a plain View with no type check, since only visibility and
    // background are set on it.
    target.line = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.ViewHolder target = this.target;
    // A second unbind call throws here rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the guard above already trips for
    // any later call.
    this.target = null;

    target.itemWelfareTitle = null;
    target.itemWelfareTitleRightImg = null;
    target.itemWelfareGold = null;
    target.itemWelfareContent = null;
    target.itemWelfareBtn = null;
    target.line = null;
  }
}
