/*
 * Binds the views of an extra-award item holder, including a two-element list of connector views,
 * and later clears them. The constructor resolves each required child by id and stores it on the
 * holder. unbind nulls every field and throws if it is called a second time.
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

public class SignExtraAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private SignExtraAwardAdapter.ViewHolder target;

  @UiThread
  public SignExtraAwardAdapter$ViewHolder_ViewBinding(SignExtraAwardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the item view or has the
    // wrong type.
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.item_consecutive_sign_tips_layout, "field 'tipsLayout'", RelativeLayout.class);
    target.signStatusImage = Utils.findRequiredViewAsType(source, R.id.item_sign_award_image, "field 'signStatusImage'", ImageView.class);
    target.itemConsecutiveSignDay = Utils.findRequiredViewAsType(source, R.id.item_consecutive_sign_day, "field 'itemConsecutiveSignDay'", TextView.class);
    target.itemSignAwardTv = Utils.findRequiredViewAsType(source, R.id.item_sign_award_tv, "field 'itemSignAwardTv'", TextView.class);
    target.item_sign_extar_award_day = Utils.findRequiredViewAsType(source, R.id.item_sign_extar_award_day, "field 'item_sign_extar_award_day'", TextView.class);
    // Neither findRequiredView call yields null, so the list holds both views in a fixed order:
    // index 0 is the first connector and index 1 the second. The adapter relies on this order when
    // it hides the line before the first row and after the last row.
    target.line = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.item_sign_award_first_view, "field 'line'"), 
        Utils.findRequiredView(source, R.id.item_sign_award_second_view, "field 'line'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignExtraAwardAdapter.ViewHolder target = this.target;
    // Clearing twice is an error, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsLayout = null;
    target.signStatusImage = null;
    target.itemConsecutiveSignDay = null;
    target.itemSignAwardTv = null;
    target.item_sign_extar_award_day = null;
    target.line = null;
  }
}
