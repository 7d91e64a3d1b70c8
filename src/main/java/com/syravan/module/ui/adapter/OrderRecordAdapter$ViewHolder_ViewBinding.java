/*
 * Attaches every view field of OrderRecordAdapter.ViewHolder to the matching view inside a row's
 * root view, looked up by resource id, and later detaches them. The constructor must run first,
 * with the root view the holder wraps; it fills all twenty-two fields or fails at the first id
 * that cannot be found. unbind() then nulls the stored holder and each of those fields, and a
 * second call throws because the stored holder is already null.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class OrderRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose fields get filled; it stays set until unbind(), and its being null is the only
    * sign that the bindings were already cleared.
    */
   private OrderRecordAdapter.ViewHolder target;

   /**
    * Looks up each id under source and writes the view straight into the holder's package-private
    * fields, so the ids here and the fields declared in ViewHolder must stay in step. The quoted
    * text names the field in the error raised when a required view is missing.
    */
   @UiThread
   public OrderRecordAdapter$ViewHolder_ViewBinding(OrderRecordAdapter.ViewHolder target, View source) {
      this.target = target;
      // The AsType lookups also check the view's class, so changing a view's type in the layout
      // without changing the field type fails here at bind time.
      target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_layout, "field 'mItemLayout'", RelativeLayout.class);
      target.mItemPayGoldDetailArticle = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_article, "field 'mItemPayGoldDetailArticle'", TextView.class);
      target.mItemPayGoldDetailDate = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_date, "field 'mItemPayGoldDetailDate'", TextView.class);
      target.mItemPayGoldDetailDetail = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_detail, "field 'mItemPayGoldDetailDetail'", TextView.class);
      target.item_pay_gold_detail_des = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_des, "field 'item_pay_gold_detail_des'", TextView.class);
      // Fields typed as plain View need no cast, so these use the untyped lookup.
      target.public_list_line_id = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'public_list_line_id'");
      target.item_pay_gold_detail_head_info = Utils.findRequiredView(source, R.id.item_pay_gold_detail_head_info, "field 'item_pay_gold_detail_head_info'");
      target.item_pay_gold_detail_month_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_month_tv, "field 'item_pay_gold_detail_month_tv'", TextView.class);
      target.item_pay_gold_detail_income_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_income_tv, "field 'item_pay_gold_detail_income_tv'", TextView.class);
      target.item_pay_gold_detail_expenditure_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_expenditure_tv, "field 'item_pay_gold_detail_expenditure_tv'", TextView.class);
      target.item_pay_gold_detail_income_title_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_income_title_tv, "field 'item_pay_gold_detail_income_title_tv'", TextView.class);
      // The goods layout is one of two alternative row bodies; the adapter shows either it or
      // mItemLayout, depending on the record type.
      target.mItemGoodsLayout = Utils.findRequiredView(source, R.id.item_pay_gold_goods_layout, "field 'mItemGoodsLayout'");
      target.item_pay_gold_goods_iv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_iv, "field 'item_pay_gold_goods_iv'", ImageView.class);
      target.item_pay_gold_goods_date = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_date, "field 'item_pay_gold_goods_date'", TextView.class);
      target.item_pay_gold_goods_name = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_name, "field 'item_pay_gold_goods_name'", TextView.class);
      target.item_pay_gold_goods_price = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_price, "field 'item_pay_gold_goods_price'", TextView.class);
      target.item_pay_gold_goods_cancel = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_cancel, "field 'item_pay_gold_goods_cancel'", TextView.class);
      target.item_pay_gold_goods_pay = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_pay, "field 'item_pay_gold_goods_pay'", TextView.class);
      target.item_pay_gold_goods_status = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_status, "field 'item_pay_gold_goods_status'", TextView.class);
      target.item_pay_gold_goods_after_sales = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_after_sales, "field 'item_pay_gold_goods_after_sales'", TextView.class);
      target.item_pay_gold_goods_receive = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_receive, "field 'item_pay_gold_goods_receive'", TextView.class);
      target.item_pay_gold_goods_path = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_goods_path, "field 'item_pay_gold_goods_path'", TextView.class);
   }

   /**
    * Releases the holder and its views; it may be called only once per binding object.
    */
   @Override
   @CallSuper
   public void unbind() {
      // Read into a local first, because the field is nulled before the view fields are cleared.
      OrderRecordAdapter.ViewHolder target = this.target;
      if (target == null) {
         // A repeated unbind() lands here, since the first call set the field to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping the holder reference first marks the binding as cleared, while the remaining
         // assignments still go through the local copy.
         this.target = null;
         // Each bound field is set back to null so the holder no longer references views of a
         // discarded layout; this list must match the one in the constructor.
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
         target.mItemGoodsLayout = null;
         target.item_pay_gold_goods_iv = null;
         target.item_pay_gold_goods_date = null;
         target.item_pay_gold_goods_name = null;
         target.item_pay_gold_goods_price = null;
         target.item_pay_gold_goods_cancel = null;
         target.item_pay_gold_goods_pay = null;
         target.item_pay_gold_goods_status = null;
         target.item_pay_gold_goods_after_sales = null;
         target.item_pay_gold_goods_receive = null;
         target.item_pay_gold_goods_path = null;
      }
   }
}
