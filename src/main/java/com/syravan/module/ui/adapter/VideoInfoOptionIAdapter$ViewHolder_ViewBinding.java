/*
 * Connects the five views a VideoInfoOptionIAdapter.ViewHolder needs to an inflated item view by
 * resource id, and disconnects them again on unbind. The constructor fills every field at once,
 * and unbind nulls the same fields so the holder no longer keeps the views.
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

public class VideoInfoOptionIAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind so that a second unbind call can be
   * detected.
   */
  private VideoInfoOptionIAdapter.ViewHolder target;

  @UiThread
  public VideoInfoOptionIAdapter$ViewHolder_ViewBinding(VideoInfoOptionIAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the item layout;
    // the quoted field name appears in that error message.
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_videochapter_text, "field 'mItemStoreBannerBottomText'", TextView.class);
    target.item_videochapter_layout2 = Utils.findRequiredView(source, R.id.item_videochapter_layout2, "field 'item_videochapter_layout2'");
    target.item_videochapter_layout = Utils.findRequiredView(source, R.id.item_videochapter_layout, "field 'item_videochapter_layout'");
    target.item_publicvideolistadapter_vip = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_vip, "field 'item_publicvideolistadapter_vip'", TextView.class);
    target.downStatus = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_down_status, "field 'downStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInfoOptionIAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomText = null;
    target.item_videochapter_layout2 = null;
    target.item_videochapter_layout = null;
    target.item_publicvideolistadapter_vip = null;
    target.downStatus = null;
  }
}
