/*
 * Binds SayHelloSettingActivity's recycler view and empty-state layout and routes add-button
 * clicks to its onClick. unbind nulls both fields, removes the listener and throws if called
 * twice.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class SayHelloSettingActivity_ViewBinding implements Unbinder {
  private SayHelloSettingActivity target;

  private View addClick;

  @UiThread
  public SayHelloSettingActivity_ViewBinding(SayHelloSettingActivity target) {
    // Uses the window decor view as the root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SayHelloSettingActivity_ViewBinding(final SayHelloSettingActivity target, View source) {
    this.target = target;

    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    // The add button has no field; addClick is kept only to detach its listener later.
    View view = Utils.findRequiredView(source, R.id.activity_say_hello_add, "method 'onClick'");
    addClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SayHelloSettingActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    addClick.setOnClickListener(null);
    addClick = null;
  }
}
