/*
 * Binds a MyWallChooseVideoActivity's view fields to views under a root view and forwards
 * debounced taps on the top-bar right view to its onClick. Because every lookup is required, the
 * layout must contain all four ids before this runs. unbind nulls those fields and the click
 * listener once; calling it again throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class MyWallChooseVideoActivity_ViewBinding implements Unbinder {
  private MyWallChooseVideoActivity target;

  /**
   * Kept apart from the target so the listener can be removed after the target reference is
   * dropped.
   */
  private View topbarRightOtherView;

  @UiThread
  public MyWallChooseVideoActivity_ViewBinding(MyWallChooseVideoActivity target) {
    // Uses the decor view as the root, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWallChooseVideoActivity_ViewBinding(final MyWallChooseVideoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'onClick'");
    target.public_sns_topbar_right_other = view;
    topbarRightOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'mTvRight'", TextView.class);
    target.mSCRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mSCRecyclerView'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWallChooseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a second unbind throw instead of running twice.
    this.target = null;

    target.public_sns_topbar_right_other = null;
    target.fragmentReadhistoryPop = null;
    target.mTvRight = null;
    target.mSCRecyclerView = null;

    // Removing the listener keeps a pending tap from reaching an activity whose views are gone.
    topbarRightOtherView.setOnClickListener(null);
    topbarRightOtherView = null;
  }
}
