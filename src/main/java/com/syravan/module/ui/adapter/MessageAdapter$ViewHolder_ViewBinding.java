/*
 * Binds the six views of a message row into a MessageAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id inside the row's root view and assigns it to the
 * holder's matching field. unbind nulls those same fields once, and a second call fails.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view has another class, so the row layout must contain every one of these ids.
    target.itemMessageNoticeTitle = Utils.findRequiredViewAsType(source, R.id.item_message_notice_title, "field 'itemMessageNoticeTitle'", TextView.class);
    target.itemMessageNoticeTime = Utils.findRequiredViewAsType(source, R.id.item_message_notice_time, "field 'itemMessageNoticeTime'", TextView.class);
    target.itemMessageNoticeContent = Utils.findRequiredViewAsType(source, R.id.item_message_notice_content, "field 'itemMessageNoticeContent'", TextView.class);
    target.item_message_layout = Utils.findRequiredViewAsType(source, R.id.item_message_layout, "field 'item_message_layout'", LinearLayout.class);
    target.item_message_container_layout = Utils.findRequiredViewAsType(source, R.id.item_message_container_layout, "field 'item_message_container_layout'", RelativeLayout.class);
    // The read marker is fetched as a plain View, so any widget type in the layout fits this
    // field.
    target.item_message_notice_iv_isread = Utils.findRequiredView(source, R.id.item_message_notice_iv_isread, "field 'item_message_notice_iv_isread'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later unbind call hit the
    // exception above.
    this.target = null;

    target.itemMessageNoticeTitle = null;
    target.itemMessageNoticeTime = null;
    target.itemMessageNoticeContent = null;
    target.item_message_layout = null;
    target.item_message_container_layout = null;
    target.item_message_notice_iv_isread = null;
  }
}
