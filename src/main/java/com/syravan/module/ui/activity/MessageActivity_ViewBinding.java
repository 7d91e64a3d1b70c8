/*
 * Binds MessageActivity's top-bar views and recycler view from a root view into the activity's
 * fields, and routes clicks on the right-hand text view to the activity's onClick through a
 * debouncing listener. unbind clears those fields and that listener and may be called only once
 * per binding.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f090a37;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.public_sns_topbar_right_other = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'");
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'mIvRight'", ImageView.class);
    // One lookup serves both the field and the click listener, so the error text names both uses
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_tv, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.public_sns_topbar_right_tv, "field 'mTvRight'", TextView.class);
    // Kept here so unbind can still reach the view after the activity's fields have been nulled.
    view7f090a37 = view;
    // The debouncing base class filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_right_other = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f090a37.setOnClickListener(null);
    view7f090a37 = null;
  }
}
