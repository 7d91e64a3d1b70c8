/*
 * Connects a ViewHolder to the views of an inflated layout and detaches it again. The constructor
 * looks up four required views by ID and expected type, stores them in the holder's fields, and
 * routes clicks on the close layout to the holder's onClick. unbind reverses this and may be
 * called only once per binding.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class VideoBuyPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private VideoBuyPopWindow.ViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener it installed on this view.
   */
  private View closeLayout;

  @UiThread
  public VideoBuyPopWindow$ViewHolder_ViewBinding(final VideoBuyPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.dialogVideoinfoButtomTitle = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_title, "field 'dialogVideoinfoButtomTitle'", TextView.class);
    target.dialogVideoinfoButtomClose = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_close, "field 'dialogVideoinfoButtomClose'", ImageView.class);
    target.dialogVideoinfoBuydialogDes = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buydialog_des, "field 'dialogVideoinfoBuydialogDes'", LinearLayout.class);
    target.dialogVideoinfoBuydialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buydialog_button, "field 'dialogVideoinfoBuydialogButton'", LinearLayout.class);
    View view;
    // The close layout is looked up without a holder field because only its click is bound, not
    // the view itself.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_close_layout, "method 'onClick'");
    closeLayout = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click was
    // handled just before, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBuyPopWindow.ViewHolder target = this.target;
    // A second unbind call fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogVideoinfoButtomTitle = null;
    target.dialogVideoinfoButtomClose = null;
    target.dialogVideoinfoBuydialogDes = null;
    target.dialogVideoinfoBuydialogButton = null;

    closeLayout.setOnClickListener(null);
    closeLayout = null;
  }
}
