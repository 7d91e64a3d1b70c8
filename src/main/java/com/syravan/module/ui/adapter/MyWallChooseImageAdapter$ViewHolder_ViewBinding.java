/*
 * Finds the thumbnail, view count, check mark and private marker of one photo-picker cell and
 * stores them in a MyWallChooseImageAdapter.ViewHolder. unbind nulls them again. unbind may run
 * only once, because it also clears the held target.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class MyWallChooseImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWallChooseImageAdapter.ViewHolder target;

  @UiThread
  public MyWallChooseImageAdapter$ViewHolder_ViewBinding(MyWallChooseImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the given class, and throws
    // naming the field if either fails.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mWatchNum = Utils.findRequiredViewAsType(source, R.id.watch_num, "field 'mWatchNum'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", ImageView.class);
    target.mPrivate = Utils.findRequiredViewAsType(source, R.id.img_private, "field 'mPrivate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWallChooseImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mWatchNum = null;
    target.mCheck = null;
    target.mPrivate = null;
  }
}
