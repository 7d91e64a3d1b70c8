/*
 * Connects an ActorRecyclerAdapter.ViewHolder to the six views of an actor tile. The constructor
 * finds each view by id under the source view and assigns it to the holder. unbind nulls those
 * assignments and the holder reference, and it may run only once.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class ActorRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays non-null until unbind, which uses null to detect a repeated
   * call.
   */
  private ActorRecyclerAdapter.ViewHolder target;

  @UiThread
  public ActorRecyclerAdapter$ViewHolder_ViewBinding(ActorRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Five of the lookups cast the found view to the field's declared widget class.
    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
    target.item_store_banner_bottom_daoyan = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_daoyan, "field 'item_store_banner_bottom_daoyan'", TextView.class);
    target.item_store_banner_bottom = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom, "field 'item_store_banner_bottom'", LinearLayout.class);
    // The frame field is declared as a plain View, so this lookup does not cast.
    target.item_store_banner_bottom_FrameLayout = Utils.findRequiredView(source, R.id.item_store_banner_bottom_FrameLayout, "field 'item_store_banner_bottom_FrameLayout'");
    target.item_store_banner_layout = Utils.findRequiredViewAsType(source, R.id.item_store_banner_layout, "field 'item_store_banner_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorRecyclerAdapter.ViewHolder target = this.target;
    // Once the first unbind has cleared target, any later call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.mItemStoreBannerBottomText = null;
    target.item_store_banner_bottom_daoyan = null;
    target.item_store_banner_bottom = null;
    target.item_store_banner_bottom_FrameLayout = null;
    target.item_store_banner_layout = null;
  }
}
