/*
 * Fills and clears the three views of a MineListAdapter.ViewHolder: the clickable container, the
 * icon and the title. The constructor resolves each id within the row view and throws an exception
 * naming the field if a view is missing or of another type. unbind nulls the fields and refuses a
 * second call.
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

public class MineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineListAdapter.ViewHolder target;

  @UiThread
  public MineListAdapter$ViewHolder_ViewBinding(MineListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_ll, "field 'linearLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes a repeated unbind throw instead of running again.
    this.target = null;

    target.linearLayout = null;
    target.icon = null;
    target.title = null;
  }
}
