/*
 * Wires a SayHelloAdapter row holder to its layout. The constructor finds the content and send
 * text views in the row view by id, casts each to TextView, and stores them in the holder's
 * fields; unbind drops the holder and nulls both fields.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SayHelloAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SayHelloAdapter.ViewHolder target;

  @UiThread
  public SayHelloAdapter$ViewHolder_ViewBinding(SayHelloAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_userview_tv_content = Utils.findRequiredViewAsType(source, R.id.item_sayhello_tv_content, "field 'item_userview_tv_content'", TextView.class);
    target.item_sayhello_tv_send = Utils.findRequiredViewAsType(source, R.id.item_sayhello_tv_send, "field 'item_sayhello_tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SayHelloAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_userview_tv_content = null;
    target.item_sayhello_tv_send = null;
  }
}
