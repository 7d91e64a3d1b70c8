/*
 * Looks up the views of the audio selections dialog in an inflated layout and writes them into the
 * fragment's fields, then clears those fields again when unbind is called. The constructor must
 * run on the UI thread once the layout exists, and unbind may run only once per binding, since the
 * stored target is its only guard.
 */
package com.syravan.module.ui.audio.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AudioSelectionsDialogFragment_ViewBinding implements Unbinder {
  private AudioSelectionsDialogFragment target;

  @UiThread
  public AudioSelectionsDialogFragment_ViewBinding(AudioSelectionsDialogFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_audio_selections_layout, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.dialog_audio_selections_recyclerView_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_audio_selections_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.dialog_audio_selections_cancel, "field 'cancel'", RelativeLayout.class);
    // Both lists keep the order title first, cancel second; because every lookup here is required,
    // null filtering never drops an entry.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_audio_selections_title, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_audio_selections_cancel_tv, "field 'textViews'", TextView.class));
    target.lines = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.dialog_audio_selections_title_line, "field 'lines'"), Utils.findRequiredView(source, R.id.dialog_audio_selections_cancel_line, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSelectionsDialogFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.relativeLayout = null;
    target.recyclerView = null;
    target.cancel = null;
    target.textViews = null;
    target.lines = null;
  }
}
