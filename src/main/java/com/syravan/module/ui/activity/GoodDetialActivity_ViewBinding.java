/*
 * Wires GoodDetialActivity's view fields to views found under a root view and routes clicks on the
 * pay button to the activity's onClick. Every lookup is required, so a missing id makes
 * construction throw. unbind() nulls every field it set and detaches the click listener, and it
 * may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class GoodDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() clears it and treats an already-null value as a repeated call,
   * which throws.
   */
  private GoodDetialActivity target;

  /**
   * The pay button has no field in the activity, so this reference is the only way unbind() can
   * reach it to remove its listener.
   */
  private View payView;

  @UiThread
  public GoodDetialActivity_ViewBinding(GoodDetialActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetialActivity_ViewBinding(final GoodDetialActivity target, View source) {
    this.target = target;

    View view;
    // Plain View lookups do no cast, while the AsType lookups below also check the view's class
    // against the field's type.
    target.activity_buyglod_ns = Utils.findRequiredView(source, R.id.activity_buyglod_ns, "field 'activity_buyglod_ns'");
    target.layout = Utils.findRequiredView(source, R.id.activity_buyglod_layout, "field 'layout'");
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", ViewGroup.class);
    target.mGoodRcy = Utils.findRequiredViewAsType(source, R.id.activity_good_detial_rcy, "field 'mGoodRcy'", SCRecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_good_detial_price, "field 'mTvPrice'", TextView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.activity_good_detial_name, "field 'mTvGoodName'", TextView.class);
    target.mGoodLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_good_detial_ll, "field 'mGoodLinearLayout'", LinearLayout.class);
    target.activity_good_detial_reduce_price = Utils.findRequiredViewAsType(source, R.id.activity_good_detial_reduce_price, "field 'activity_good_detial_reduce_price'", TextView.class);
    target.activity_good_detial_vip_price = Utils.findRequiredViewAsType(source, R.id.activity_good_detial_vip_price, "field 'activity_good_detial_vip_price'", TextView.class);
    target.activity_good_detial_reduce_ll = Utils.findRequiredView(source, R.id.activity_good_detial_reduce_ll, "field 'activity_good_detial_reduce_ll'");
    target.activity_good_real_price = Utils.findRequiredViewAsType(source, R.id.activity_good_real_price, "field 'activity_good_real_price'", TextView.class);
    // The description names only the onClick method because this view is bound for its click, not
    // stored in a field.
    view = Utils.findRequiredView(source, R.id.activity_good_detial_tv_pay, "method 'onClick'");
    payView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so fast double taps do not start two
    // orders.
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
    GoodDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_buyglod_ns = null;
    target.layout = null;
    target.backImg = null;
    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mGoodRcy = null;
    target.mTvPrice = null;
    target.mTvGoodName = null;
    target.mGoodLinearLayout = null;
    target.activity_good_detial_reduce_price = null;
    target.activity_good_detial_vip_price = null;
    target.activity_good_detial_reduce_ll = null;
    target.activity_good_real_price = null;

    // Clearing the listener here drops the button's reference back to the activity after the
    // fields are nulled.
    payView.setOnClickListener(null);
    payView = null;
  }
}
