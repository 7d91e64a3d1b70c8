/*
 * Binds the four views of a sign-calendar item holder and later clears them. The constructor looks
 * up each required child of the given item view by id and stores it on the holder; unbind then
 * drops every one of those references and may be called only once.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SignCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private SignCalendarAdapter.ViewHolder target;

  @UiThread
  public SignCalendarAdapter$ViewHolder_ViewBinding(SignCalendarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that quotes the given field label if the id
    // is absent from the item view.
    target.itemSignCalendarTv = Utils.findRequiredViewAsType(source, R.id.item_sign_calendar_tv, "field 'itemSignCalendarTv'", TextView.class);
    target.itemSignCalendarLayout = Utils.findRequiredViewAsType(source, R.id.item_sign_calendar_layout, "field 'itemSignCalendarLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_sign_calendar_image, "field 'imageView'", ImageView.class);
    target.itemSignCalendarDay = Utils.findRequiredViewAsType(source, R.id.item_sign_calendar_day, "field 'itemSignCalendarDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCalendarAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSignCalendarTv = null;
    target.itemSignCalendarLayout = null;
    target.imageView = null;
    target.itemSignCalendarDay = null;
  }
}
