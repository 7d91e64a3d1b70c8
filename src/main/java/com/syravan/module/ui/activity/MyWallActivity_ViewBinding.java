/*
 * Connects MyWallActivity's recycler field to the public_recycleview view under the given root, or
 * under the window's decor view when only the activity is passed. unbind clears it again.
 */
package com.syravan.module.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class MyWallActivity_ViewBinding implements Unbinder {
  private MyWallActivity target;

  @UiThread
  public MyWallActivity_ViewBinding(MyWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWallActivity_ViewBinding(MyWallActivity target, View source) {
    this.target = target;

    target.mSCRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mSCRecyclerView'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWallActivity target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSCRecyclerView = null;
  }
}
