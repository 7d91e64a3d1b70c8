/*
 * Connects the thirteen view fields of GoodsOrderDetialActivity to the views with matching ids
 * under a root view, which defaults to the activity window's decor view. unbind clears the stored
 * target and then nulls every one of those fields, so the activity no longer holds the views. Each
 * lookup is a required one, so a missing id fails as soon as the binding is constructed.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class GoodsOrderDetialActivity_ViewBinding implements Unbinder {
  private GoodsOrderDetialActivity target;

  @UiThread
  public GoodsOrderDetialActivity_ViewBinding(GoodsOrderDetialActivity target) {
    // The decor view is available only after the activity has set its content view, so binding has
    // to happen after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetialActivity_ViewBinding(GoodsOrderDetialActivity target, View source) {
    this.target = target;

    // The container is bound as a plain View, so no type check is made; the other fields use
    // findRequiredViewAsType, which also casts to the given class. The quoted field description
    // names the field in the error raised when an id is missing or has the wrong type.
    target.activity_goods_order_detial_ns = Utils.findRequiredView(source, R.id.activity_goods_order_detial_ns, "field 'activity_goods_order_detial_ns'");
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_iv, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_pay_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvUsedGlod = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_used_glod, "field 'mTvUsedGlod'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.activity_goods_order_detial_tv_buy_num, "field 'mTvBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderDetialActivity target = this.target;
    // The stored target is cleared before the fields are nulled, so any second call to unbind
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any later use of them
    // gets null.
    target.activity_goods_order_detial_ns = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvAddress = null;
    target.mTvOrderStatus = null;
    target.mTvLogistics = null;
    target.mTvPayType = null;
    target.mTvCreateTime = null;
    target.mTvPayTime = null;
    target.mTvOrderNum = null;
    target.mTvUsedGlod = null;
    target.mTvBuyNum = null;
  }
}
