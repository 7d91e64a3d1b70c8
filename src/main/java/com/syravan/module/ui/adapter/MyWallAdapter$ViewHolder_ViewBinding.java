/*
 * Finds the content container, add container, thumbnail and play icon of one wall grid cell and
 * stores them in a MyWallAdapter.ViewHolder. unbind clears those fields again. Because unbind
 * nulls the held target, a second call throws IllegalStateException.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class MyWallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWallAdapter.ViewHolder target;

  @UiThread
  public MyWallAdapter$ViewHolder_ViewBinding(MyWallAdapter.ViewHolder target, View source) {
    this.target = target;

    // The two containers only need to exist. The image and play icon must also be ImageView
    // instances, or the lookup throws.
    target.mMyFrameLayout2_content = Utils.findRequiredView(source, R.id.MyFrameLayout2_content, "field 'mMyFrameLayout2_content'");
    target.mMyFrameLayout2_add = Utils.findRequiredView(source, R.id.MyFrameLayout2_add, "field 'mMyFrameLayout2_add'");
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'mPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWallAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyFrameLayout2_content = null;
    target.mMyFrameLayout2_add = null;
    target.mImg = null;
    target.mPlay = null;
  }
}
