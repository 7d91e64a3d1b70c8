/*
 * Binds a MakeFriendSettingActivity's SwitchButton field and wires three setting rows (say hello,
 * voice, chat) to the activity's onClick. The one-argument constructor searches the window's decor
 * view. Each row view is kept in its own field so that unbind can remove its listener. unbind then
 * nulls the switch field and the three row fields, and a second call throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;

public class MakeFriendSettingActivity_ViewBinding implements Unbinder {
  private MakeFriendSettingActivity target;

  /**
   * These three fields exist only so that unbind can reach the row views. The activity has no
   * fields for them.
   */
  private View sayHelloView;

  private View voiceSettingView;

  private View chatSettingView;

  @UiThread
  public MakeFriendSettingActivity_ViewBinding(MakeFriendSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendSettingActivity_ViewBinding(final MakeFriendSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.fragment_mine_auto, "field 'mSwitchButton'", SwitchButton.class);
    // Each row gets its own debouncing listener, and all three call the same onClick. That method
    // tells the rows apart by view id, so an id must match one of its cases to have any effect.
    view = Utils.findRequiredView(source, R.id.activity_strike_conver_ll_sayhello, "method 'onClick'");
    sayHelloView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_strike_conver_ll_voice_setting, "method 'onClick'");
    voiceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_strike_conver_ll_chat_setting, "method 'onClick'");
    chatSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeFriendSettingActivity target = this.target;
    // Nulling target before clearing the views means a repeated unbind fails fast instead of
    // reaching views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;

    // Removing the listeners drops their references to the activity.
    sayHelloView.setOnClickListener(null);
    sayHelloView = null;
    voiceSettingView.setOnClickListener(null);
    voiceSettingView = null;
    chatSettingView.setOnClickListener(null);
    chatSettingView = null;
  }
}
