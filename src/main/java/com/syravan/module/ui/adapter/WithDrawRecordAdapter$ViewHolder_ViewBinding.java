/*
 * Binds the eleven views of one withdrawal record row to the fields of a
 * WithDrawRecordAdapter.ViewHolder and releases them in unbind. The constructor runs each lookup
 * in turn, and a missing id or a wrong view type throws at that point, so the row layout must
 * supply all of them. After unbind the holder's fields are null and the binding cannot be cleared
 * again.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WithDrawRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithDrawRecordAdapter.ViewHolder target;

  @UiThread
  public WithDrawRecordAdapter$ViewHolder_ViewBinding(WithDrawRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.mItemPayGoldDetailArticle = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_article, "field 'mItemPayGoldDetailArticle'", TextView.class);
    target.mItemPayGoldDetailDate = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_date, "field 'mItemPayGoldDetailDate'", TextView.class);
    target.mItemPayGoldDetailDetail = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_detail, "field 'mItemPayGoldDetailDetail'", TextView.class);
    target.item_pay_gold_detail_des = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_des, "field 'item_pay_gold_detail_des'", TextView.class);
    // The divider and the header block are typed as plain View, so these two lookups skip the type
    // cast.
    target.public_list_line_id = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'public_list_line_id'");
    target.item_pay_gold_detail_head_info = Utils.findRequiredView(source, R.id.item_pay_gold_detail_head_info, "field 'item_pay_gold_detail_head_info'");
    target.item_pay_gold_detail_month_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_month_tv, "field 'item_pay_gold_detail_month_tv'", TextView.class);
    target.item_pay_gold_detail_income_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_income_tv, "field 'item_pay_gold_detail_income_tv'", TextView.class);
    target.item_pay_gold_detail_expenditure_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_expenditure_tv, "field 'item_pay_gold_detail_expenditure_tv'", TextView.class);
    target.item_pay_gold_detail_income_title_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_income_title_tv, "field 'item_pay_gold_detail_income_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the holder drop its references to the row's views.
    target.mItemLayout = null;
    target.mItemPayGoldDetailArticle = null;
    target.mItemPayGoldDetailDate = null;
    target.mItemPayGoldDetailDetail = null;
    target.item_pay_gold_detail_des = null;
    target.public_list_line_id = null;
    target.item_pay_gold_detail_head_info = null;
    target.item_pay_gold_detail_month_tv = null;
    target.item_pay_gold_detail_income_tv = null;
    target.item_pay_gold_detail_expenditure_tv = null;
    target.item_pay_gold_detail_income_title_tv = null;
  }
}
