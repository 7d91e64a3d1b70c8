/*
 * Finds each view that GoldRecordAdapter.ViewHolder uses in a row's root view by resource id and
 * assigns it to the holder. unbind clears the same fields afterward. All lookups happen in the
 * constructor, so a missing id or mismatched view class fails when binding rather than later. A
 * second unbind throws because target is already null.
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

public class GoldRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled by unbind and acts as the marker that bindings were already
   * cleared.
   */
  private GoldRecordAdapter.ViewHolder target;

  /**
   * Each required lookup throws if source lacks the id or the view is not of the requested class,
   * and names the quoted field in the error.
   */
  @UiThread
  public GoldRecordAdapter$ViewHolder_ViewBinding(GoldRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.mItemPayGoldDetailArticle = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_article, "field 'mItemPayGoldDetailArticle'", TextView.class);
    target.mItemPayGoldDetailDate = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_date, "field 'mItemPayGoldDetailDate'", TextView.class);
    target.mItemPayGoldDetailDetail = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_detail, "field 'mItemPayGoldDetailDetail'", TextView.class);
    target.item_pay_gold_detail_des = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_des, "field 'item_pay_gold_detail_des'", TextView.class);
    // The divider and the month header are read as plain Views without a type check, since the
    // holder only toggles their visibility.
    target.public_list_line_id = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'public_list_line_id'");
    target.item_pay_gold_detail_head_info = Utils.findRequiredView(source, R.id.item_pay_gold_detail_head_info, "field 'item_pay_gold_detail_head_info'");
    target.item_pay_gold_detail_month_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_month_tv, "field 'item_pay_gold_detail_month_tv'", TextView.class);
    target.item_pay_gold_detail_income_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_income_tv, "field 'item_pay_gold_detail_income_tv'", TextView.class);
    target.item_pay_gold_detail_expenditure_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_expenditure_tv, "field 'item_pay_gold_detail_expenditure_tv'", TextView.class);
  }

  /**
   * Copies target to a local before clearing it so the fields below can still be nulled; CallSuper
   * requires overriding subclasses to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoldRecordAdapter.ViewHolder target = this.target;
    // A null target means this ran before, so it throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
