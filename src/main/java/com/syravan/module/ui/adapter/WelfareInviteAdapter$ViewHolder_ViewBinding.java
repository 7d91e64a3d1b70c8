/*
 * Looks up the views of one invite row by id and stores them in the fields of a
 * WelfareInviteAdapter.ViewHolder, then sets them back to null on unbind. The constructor fills
 * every field at once, and unbind can run only once because it drops the target reference.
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

public class WelfareInviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareInviteAdapter.ViewHolder target;

  @UiThread
  public WelfareInviteAdapter$ViewHolder_ViewBinding(WelfareInviteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.line = Utils.findRequiredViewAsType(source, R.id.item_welfare_invite_line, "field 'line'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_welfare_invite_image, "field 'imageView'", ImageView.class);
    // The three text views go into one list in the order num, time, tv, and the adapter reads them
    // by index 0, 1 and 2, so this order must match it.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_welfare_invite_num, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_welfare_invite_time, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_welfare_invite_tv, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInviteAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.imageView = null;
    target.textViews = null;
  }
}
