/*
 * Binds RealAnchorActivity's views by resource id and sends clicks on the submit button and the
 * cover view to its onClick, through ButterKnife's debouncing listener, which drops rapid repeat
 * taps. Each lookup is required and fails when the view is absent, so binding must happen after
 * the content view is set; unbind undoes every assignment and detaches both listeners.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.UploadImageView;
import com.syravan.module.ui.view.UploadImageView1;

public class RealAnchorActivity_ViewBinding implements Unbinder {
  private RealAnchorActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view7f0901ac;

  private View view7f090428;

  @UiThread
  public RealAnchorActivity_ViewBinding(RealAnchorActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAnchorActivity_ViewBinding(final RealAnchorActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Found once as a plain View, so the same object can be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.activity_my_real_anchor_btn, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.activity_my_real_anchor_btn, "field 'mTvSubmit'", TextView.class);
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "field 'mCover' and method 'onClick'");
    target.mCover = Utils.castView(view, R.id.cover, "field 'mCover'", UploadImageView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", UploadImageView1.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealAnchorActivity target = this.target;
    // A second unbind throws. Nulling target right after this check marks the binding as already
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSubmit = null;
    target.mCover = null;
    target.mVideo = null;
    target.mPlay = null;

    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
  }
}
