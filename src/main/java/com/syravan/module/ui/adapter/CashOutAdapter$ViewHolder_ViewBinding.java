/*
 * Fills CashOutAdapter.ViewHolder's fields from an item view, and clears them again on unbind.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class CashOutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashOutAdapter.ViewHolder target;

  @UiThread
  public CashOutAdapter$ViewHolder_ViewBinding(CashOutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.item_get_cash_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.item_get_cash_tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_get_cash_image, "field 'imageView'", ImageView.class);
    // The list order is what the adapter's get(0), get(1) and get(2) rely on: the amount, then the
    // required amount, then the tips text.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_get_cash_num, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_get_cash_need_num, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_get_cash_tips, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.tipsLayout = null;
    target.imageView = null;
    target.textViews = null;
  }
}
