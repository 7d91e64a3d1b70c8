/*
 * Looks up the five views of a product-share row and assigns them to the holder: the image, name,
 * price, the text shown with the glod label, and the share container. unbind releases them again.
 * Each required lookup throws an exception naming the field if its id is absent from the inflated
 * layout.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syravan.module.R;

public class GoodShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodShareAdapter.ViewHolder target;

  @UiThread
  public GoodShareAdapter$ViewHolder_ViewBinding(GoodShareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundedImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mTvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'mTvGoodPrice'", TextView.class);
    target.mTvGlod = Utils.findRequiredViewAsType(source, R.id.tv_good_glod, "field 'mTvGlod'", TextView.class);
    // mLlShare is bound as a plain View with no type check, since the adapter only attaches a
    // click listener to it.
    target.mLlShare = Utils.findRequiredView(source, R.id.item_good_share_ll_share, "field 'mLlShare'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTvGoodName = null;
    target.mTvGoodPrice = null;
    target.mTvGlod = null;
    target.mLlShare = null;
  }
}
