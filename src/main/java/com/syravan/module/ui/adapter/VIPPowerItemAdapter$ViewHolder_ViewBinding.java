/*
 * Binds the three views of a VIP power list row to the holder's fields when built from the row's
 * root view, and clears those fields again in unbind. Each lookup is required: if the id is
 * missing or the view has another type, ButterKnife throws an exception naming the field.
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

public class VIPPowerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; its null value is how a repeated unbind is
   * detected.
   */
  private VIPPowerItemAdapter.ViewHolder target;

  @UiThread
  public VIPPowerItemAdapter$ViewHolder_ViewBinding(VIPPowerItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.item_store_banner_circle_img = Utils.findRequiredViewAsType(source, R.id.item_store_banner_circle_img, "field 'item_store_banner_circle_img'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPPowerItemAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.item_store_banner_circle_img = null;
    target.mItemStoreBannerBottomText = null;
  }
}
