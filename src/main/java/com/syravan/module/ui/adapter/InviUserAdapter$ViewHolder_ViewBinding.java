/*
 * Looks up and releases the avatar, name, reward icon and reward text views of an invited-user row
 * for ButterKnife. The constructor stores each found view in the holder. unbind clears them again
 * and drops the holder reference, so it may be called only once per binding.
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
import com.syravan.module.ui.view.RoundImageView;

public class InviUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviUserAdapter.ViewHolder target;

  @UiThread
  public InviUserAdapter$ViewHolder_ViewBinding(InviUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivHead is read from the mine_avatar id. A missing id or a view that is not a RoundImageView
    // throws, naming the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'ivHead'", RoundImageView.class);
    target.item_inv_name = Utils.findRequiredViewAsType(source, R.id.item_inv_name, "field 'item_inv_name'", TextView.class);
    target.item_invi_iv_coin = Utils.findRequiredViewAsType(source, R.id.item_invi_iv_coin, "field 'item_invi_iv_coin'", ImageView.class);
    target.item_invi_tv_coin = Utils.findRequiredViewAsType(source, R.id.item_invi_tv_coin, "field 'item_invi_tv_coin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviUserAdapter.ViewHolder target = this.target;
    // Calling unbind again throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.item_inv_name = null;
    target.item_invi_iv_coin = null;
    target.item_invi_tv_coin = null;
  }
}
