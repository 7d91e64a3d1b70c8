/*
 * Binds the speed dialog's panel, title and list views into the fragment and wires the close view
 * to speedClick, then undoes both on unbind. The close view is kept in a field because unbind
 * needs it to remove the listener.
 */
package com.syravan.module.ui.audio.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AudioSpeedDialogFragment_ViewBinding implements Unbinder {
  private AudioSpeedDialogFragment target;

  private View speedCloseView;

  @UiThread
  public AudioSpeedDialogFragment_ViewBinding(final AudioSpeedDialogFragment target,
      View source) {
    this.target = target;

    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.dialog_audio_speed_layout, "field 'speedLayout'", LinearLayout.class);
    target.speedTitle = Utils.findRequiredViewAsType(source, R.id.dialog_audio_speed_title, "field 'speedTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_audio_speed_rcy, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_audio_speed_close, "method 'speedClick'");
    speedCloseView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // cannot run speedClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSpeedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedLayout = null;
    target.speedTitle = null;
    target.recyclerView = null;

    // Removing the listener releases the anonymous class, which holds the fragment, from the close
    // view.
    speedCloseView.setOnClickListener(null);
    speedCloseView = null;
  }
}
