/*
 * Connects an AnswerRedPacketsDialogFragment to its inflated layout. The constructor looks up each
 * required view in source and writes it into the fragment's fields. It also sends taps on the
 * button to the fragment's onClick. unbind later clears those fields and detaches the listener.
 * The constructor must run on the UI thread before the fragment uses its views, and unbind works
 * only once, since a second call throws.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AnswerRedPacketsDialogFragment_ViewBinding implements Unbinder {
  private AnswerRedPacketsDialogFragment target;

  /**
   * Kept so unbind can still remove the button's click listener after the target reference has
   * been cleared.
   */
  private View view7f090443;

  @UiThread
  public AnswerRedPacketsDialogFragment_ViewBinding(final AnswerRedPacketsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_answer_red_packets_layout, "field 'dialogLayout'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_answer_red_packets_num_layout, "field 'linearLayout'", LinearLayout.class);
    // Fetched once without a type so that the same instance serves as both the typed button field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.dialog_answer_red_packets_btn, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.dialog_answer_red_packets_btn, "field 'button'", Button.class);
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows the argument order: index 0 is the title, 1 the subtitle and 2 the
    // description. All three views are required, so no entry is filtered out.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_answer_red_packets_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_answer_red_packets_subTitle, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_answer_red_packets_desc, "field 'textViews'", TextView.class));
    target.packetsTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_answer_red_packets_num, "field 'packetsTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_answer_red_packets_unit, "field 'packetsTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerRedPacketsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.linearLayout = null;
    target.button = null;
    target.textViews = null;
    target.packetsTexts = null;

    view7f090443.setOnClickListener(null);
    view7f090443 = null;
  }
}
