/*
 * Binds the three TextViews of an income-level row to the holder's fields by view id, and clears
 * them again in unbind.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class MyIncomeLevelInfoAdapter$ViewHolder_ViewBinding implements Unbinder {

  private MyIncomeLevelInfoAdapter.ViewHolder target;

  @UiThread
  public MyIncomeLevelInfoAdapter$ViewHolder_ViewBinding(final MyIncomeLevelInfoAdapter.ViewHolder
                                                             target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or is not a TextView; the
    // quoted field name only labels that error.
    target.item_pay_gold_detail_month_tv = Utils
        .findRequiredViewAsType(source, R.id.item_pay_gold_detail_month_tv,
            "field 'item_pay_gold_detail_month_tv'", TextView.class);
    target.item_pay_gold_detail_income_title_tv = Utils
        .findRequiredViewAsType(source, R.id.item_pay_gold_detail_income_title_tv,
            "field 'item_pay_gold_detail_income_title_tv'", TextView.class);
    target.item_pay_gold_detail_income_tv = Utils
        .findRequiredViewAsType(source, R.id.item_pay_gold_detail_income_tv,
            "field 'item_pay_gold_detail_income_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeLevelInfoAdapter.ViewHolder
        target = this.target;
    // Unbinding works once per binding; a second call throws because target was already set to
    // null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_pay_gold_detail_month_tv = null;
    target.item_pay_gold_detail_income_title_tv = null;
    target.item_pay_gold_detail_income_tv = null;
  }
}
