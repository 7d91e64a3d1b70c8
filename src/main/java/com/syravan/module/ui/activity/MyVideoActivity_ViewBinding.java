/*
 * Connects MyVideoActivity's annotated fields to views found under a root view and routes clicks
 * on the top-bar image to the activity's onClick; unbind reverses this. The one-argument
 * constructor uses the activity window's decor view as the root. Each required lookup throws if
 * its view is absent, and the quoted text names the field in the error.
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

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  private View rightImgView;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    View view;
    target.public_sns_topbar_right_other = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'");
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    // One lookup serves both the mIvRight field and the click handler. rightImgView is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_img, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.public_sns_topbar_right_img, "field 'mIvRight'", ImageView.class);
    rightImgView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // opens one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSCRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mSCRecyclerView'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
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
