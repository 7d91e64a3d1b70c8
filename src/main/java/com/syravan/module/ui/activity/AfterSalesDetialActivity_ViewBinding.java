/*
 * Binds the detail activity's view fields to views found under a root view, and routes clicks on
 * the cancel, re-apply and logistics views to the activity's onClick. Three of those views are
 * also kept in fields of their own. unbind nulls every bound field, detaches those three click
 * listeners and clears the target, and a second unbind throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AfterSalesDetialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect being called twice.
   */
  private AfterSalesDetialActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views after it has
   * nulled the target's references.
   */
  private View cancelClickView;
  private View restartClickView;
  private View pathClickView;

  @UiThread
  public AfterSalesDetialActivity_ViewBinding(AfterSalesDetialActivity target) {
    // Uses the window's decor view as the root, so every id must be found within the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesDetialActivity_ViewBinding(final AfterSalesDetialActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is not found under source; the quoted field name is
    // what identifies the failing binding.
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsname, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsprice, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_reason, "field 'mTvReason'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_content, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_price, "field 'mTvPrice'", TextView.class);
    target.mTvGlod = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_glod, "field 'mTvGlod'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_num, "field 'mTvNum'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_detial_tv_address, "field 'mTvAddress'", TextView.class);
    View view;
    // The same view object is stored on the activity, kept for unbinding and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.item_pay_gold_goods_cancel, "field 'item_pay_gold_goods_cancel' and method 'onClick'");
    target.item_pay_gold_goods_cancel = view;
    cancelClickView = view;
    // The debouncing listener drops clicks that follow another click too closely, so a double tap
    // does not send two cancel requests or start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_pay_gold_goods_restart, "field 'item_pay_gold_goods_restart' and method 'onClick'");
    target.item_pay_gold_goods_restart = view;
    restartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_pay_gold_goods_path, "field 'item_pay_gold_goods_path' and method 'onClick'");
    target.item_pay_gold_goods_path = view;
    pathClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesDetialActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the activity
    // once unbind returns.
    this.target = null;

    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvTime2 = null;
    target.mTvReason = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvGlod = null;
    target.mTvNum = null;
    target.mTvOrderNum = null;
    target.mTvAddress = null;
    target.item_pay_gold_goods_cancel = null;
    target.item_pay_gold_goods_restart = null;
    target.item_pay_gold_goods_path = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable through these views.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    restartClickView.setOnClickListener(null);
    restartClickView = null;
    pathClickView.setOnClickListener(null);
    pathClickView = null;
  }
}
