/*
 * Binds the text and delete views of a NoShowCityAdapter row into its ViewHolder and clears them
 * in unbind, which throws if it is called a second time.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class NoShowCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoShowCityAdapter.ViewHolder target;

  @UiThread
  public NoShowCityAdapter$ViewHolder_ViewBinding(NoShowCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This field is filled from the item_sayhello_tv_content id.
    target.item_userview_tv_content = Utils.findRequiredViewAsType(source, R.id.item_sayhello_tv_content, "field 'item_userview_tv_content'", TextView.class);
    // findRequiredView checks only that the view is present, with no type check, since the field
    // is a plain View.
    target.item_noshowcity_del = Utils.findRequiredView(source, R.id.item_noshowcity_del, "field 'item_noshowcity_del'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoShowCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_userview_tv_content = null;
    target.item_noshowcity_del = null;
  }
}
