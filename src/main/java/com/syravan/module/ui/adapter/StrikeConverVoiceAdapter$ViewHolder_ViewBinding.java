/*
 * Binds a view holder's fields to views found by resource id in an item layout, and clears them
 * again on unbind. The constructor fills each field once from the source view. unbind nulls the
 * same fields and drops the holder reference, so a binding can be released only once.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class StrikeConverVoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StrikeConverVoiceAdapter.ViewHolder target;

  @UiThread
  public StrikeConverVoiceAdapter$ViewHolder_ViewBinding(StrikeConverVoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's Utils throws if the id is absent from the source
    // view. The AsType variants also check the view's class, and the quoted string names the field
    // in that error.
    target.item_userview_tv_content = Utils.findRequiredViewAsType(source, R.id.item_sayhello_tv_content, "field 'item_userview_tv_content'", EditText.class);
    target.item_strike_conver_voice_iv_bg = Utils.findRequiredView(source, R.id.item_strike_conver_voice_iv_bg, "field 'item_strike_conver_voice_iv_bg'");
    target.item_strike_conver_voice_iv_tv_save = Utils.findRequiredView(source, R.id.item_strike_conver_voice_iv_tv_save, "field 'item_strike_conver_voice_iv_tv_save'");
    target.item_strike_conver_voice_iv_edit = Utils.findRequiredView(source, R.id.item_strike_conver_voice_iv_edit, "field 'item_strike_conver_voice_iv_edit'");
    target.item_sayhello_tv_send = Utils.findRequiredViewAsType(source, R.id.item_sayhello_tv_send, "field 'item_sayhello_tv_send'", TextView.class);
    target.item_voice_record_tv_time = Utils.findRequiredViewAsType(source, R.id.item_voice_record_tv_time, "field 'item_voice_record_tv_time'", TextView.class);
    target.dialog_voice_record_iv_play = Utils.findRequiredViewAsType(source, R.id.dialog_voice_record_iv_play, "field 'dialog_voice_record_iv_play'", ImageView.class);
    target.item_strike_conver_voice_ll = Utils.findRequiredViewAsType(source, R.id.item_strike_conver_voice_ll, "field 'item_strike_conver_voice_ll'", LinearLayout.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StrikeConverVoiceAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the holder.
    this.target = null;

    // Nulling each field lets the views be collected with the item layout even if the holder
    // object lives on.
    target.item_userview_tv_content = null;
    target.item_strike_conver_voice_iv_bg = null;
    target.item_strike_conver_voice_iv_tv_save = null;
    target.item_strike_conver_voice_iv_edit = null;
    target.item_sayhello_tv_send = null;
    target.item_voice_record_tv_time = null;
    target.dialog_voice_record_iv_play = null;
    target.item_strike_conver_voice_ll = null;
    target.loading = null;
  }
}
