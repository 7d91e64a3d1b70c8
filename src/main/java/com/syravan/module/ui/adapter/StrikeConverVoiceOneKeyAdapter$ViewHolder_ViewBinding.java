/*
 * Connects StrikeConverVoiceOneKeyAdapter.ViewHolder to its row layout through ButterKnife. The
 * constructor fills the holder's five view fields from the row view, and unbind clears them, so
 * each binding lasts from construction until one unbind call.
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

public class StrikeConverVoiceOneKeyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StrikeConverVoiceOneKeyAdapter.ViewHolder target;

  @UiThread
  public StrikeConverVoiceOneKeyAdapter$ViewHolder_ViewBinding(
      StrikeConverVoiceOneKeyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is not of the given class. The layout must therefore contain all five ids with these
    // types.
    target.item_sayhello_tv_send = Utils.findRequiredViewAsType(source, R.id.item_sayhello_tv_send, "field 'item_sayhello_tv_send'", TextView.class);
    target.item_voice_record_tv_time = Utils.findRequiredViewAsType(source, R.id.item_voice_record_tv_time, "field 'item_voice_record_tv_time'", TextView.class);
    target.dialog_voice_record_iv_play = Utils.findRequiredViewAsType(source, R.id.dialog_voice_record_iv_play, "field 'dialog_voice_record_iv_play'", ImageView.class);
    target.item_strike_conver_voice_ll = Utils.findRequiredViewAsType(source, R.id.item_strike_conver_voice_ll, "field 'item_strike_conver_voice_ll'", LinearLayout.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StrikeConverVoiceOneKeyAdapter.ViewHolder target = this.target;
    // A second unbind reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_sayhello_tv_send = null;
    target.item_voice_record_tv_time = null;
    target.dialog_voice_record_iv_play = null;
    target.item_strike_conver_voice_ll = null;
    target.loading = null;
  }
}
