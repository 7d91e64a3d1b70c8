/*
 * Attaches the single image view of a MoreAppDetialActivity by id, searching the window's decor
 * view unless another root is passed. unbind detaches it again; because it clears its own target
 * first, a repeated call throws IllegalStateException.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class MoreAppDetialActivity_ViewBinding implements Unbinder {
  private MoreAppDetialActivity target;

  @UiThread
  public MoreAppDetialActivity_ViewBinding(MoreAppDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppDetialActivity_ViewBinding(MoreAppDetialActivity target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppDetialActivity target = this.target;
    // A null target means unbind has already run; throwing keeps the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
  }
}
