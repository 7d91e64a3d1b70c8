/*
 * Binds ChatRoomActivity's chat_room_root and container views into its public fields and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

/**
 * ButterKnife binding that fills the two view fields of ChatRoomActivity.
 */
public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not of the expected view type.
    target.mChatRoomRoot = Utils.findRequiredViewAsType(source, R.id.chat_room_root, "field 'mChatRoomRoot'", FrameLayout.class);
    target.mContianer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContianer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects every later call.
    this.target = null;

    // Only the fields are nulled; the views themselves are left untouched.
    target.mChatRoomRoot = null;
    target.mContianer = null;
  }
}
