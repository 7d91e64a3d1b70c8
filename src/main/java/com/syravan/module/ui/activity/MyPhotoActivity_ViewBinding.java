/*
 * Wires MyPhotoActivity's annotated fields and its click handler to views in a layout, in the
 * ButterKnife binding style. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each required id in the given source and fails if one is missing.
 * unbind detaches the click listener, nulls every bound field and may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class MyPhotoActivity_ViewBinding implements Unbinder {
  private MyPhotoActivity target;
  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View rightImgView;

  @UiThread
  public MyPhotoActivity_ViewBinding(MyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotoActivity_ViewBinding(final MyPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.public_sns_topbar_right_other = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'");
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_img, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.public_sns_topbar_right_img, "field 'mIvRight'", ImageView.class);
    rightImgView = view;
    // The debouncing listener drops rapid repeat taps, so one quick burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSCRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mSCRecyclerView'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotoActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_right_other = null;
    target.fragmentReadhistoryPop = null;
    target.mIvRight = null;
    target.mSCRecyclerView = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
