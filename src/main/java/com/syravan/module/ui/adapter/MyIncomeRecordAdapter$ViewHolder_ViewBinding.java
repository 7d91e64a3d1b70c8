/*
 * Takes the root view of one income-record row, finds each of its views by id and stores them in
 * the matching fields of a MyIncomeRecordAdapter.ViewHolder. The constructor does every lookup at
 * once, so a missing view shows up when the row is created. unbind reverses this by clearing the
 * fields, and it may run only once per binding.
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

public class MyIncomeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private MyIncomeRecordAdapter.ViewHolder target;

  @UiThread
  public MyIncomeRecordAdapter$ViewHolder_ViewBinding(MyIncomeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the row
    // layout or the view is not of the given class. A layout edit that drops or retypes one of
    // these views therefore fails here rather than later in onHolder.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.mItemPayGoldDetailArticle = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_article, "field 'mItemPayGoldDetailArticle'", TextView.class);
    target.mItemPayGoldDetailDate = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_date, "field 'mItemPayGoldDetailDate'", TextView.class);
    target.mItemPayGoldDetailDetail = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_detail, "field 'mItemPayGoldDetailDetail'", TextView.class);
    target.item_pay_gold_detail_des = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_des, "field 'item_pay_gold_detail_des'", TextView.class);
    // These two are looked up as plain View, so only their presence is checked, not a widget type.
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
    MyIncomeRecordAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing, because the target was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
