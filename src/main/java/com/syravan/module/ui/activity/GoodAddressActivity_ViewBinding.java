/*
 * Wires GoodAddressActivity's view fields to views found under a root view and sends clicks on the
 * top bar's right-hand view to the activity's onClick. The constructor does the lookups and
 * attaches the listener, and unbind() reverses both, which can happen only once.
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

public class GoodAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses it as its guard and clears it, so a second unbind()
   * throws.
   */
  private GoodAddressActivity target;

  /**
   * Kept here as well as in the activity field, so unbind() can still detach the listener after it
   * has nulled that field.
   */
  private View topbarRightOtherView;

  @UiThread
  public GoodAddressActivity_ViewBinding(GoodAddressActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAddressActivity_ViewBinding(final GoodAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing under source, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'onClick'");
    target.public_sns_topbar_right_other = view;
    topbarRightOtherView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRigth = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'mTvRigth'", TextView.class);
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    target.mSCRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mSCRecyclerView'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_right_other = null;
    target.mTvRigth = null;
    target.fragmentReadhistoryPop = null;
    target.mSCRecyclerView = null;

    // Detaching the listener drops the view's reference back to the activity.
    topbarRightOtherView.setOnClickListener(null);
    topbarRightOtherView = null;
  }
}
