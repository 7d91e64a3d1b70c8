/*
 * Fills WelfareCenterFragment's eight @BindView fields from the inflated layout on construction
 * and nulls them in unbind. Each lookup is required, so a missing id or a view of another type
 * throws in the constructor, and the quoted strings name the field in that message.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WelfareCenterFragment_ViewBinding implements Unbinder {
  private WelfareCenterFragment target;

  @UiThread
  public WelfareCenterFragment_ViewBinding(final WelfareCenterFragment target, View source) {
    // Kept so unbind can clear the same fragment and detect a second call.
    this.target = target;

    target.headLayout = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_head_layout, "field 'headLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_title, "field 'titleView'", TextView.class);
    target.goldView = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_gold, "field 'goldView'", TextView.class);
    target.goldTitleView = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_gold_title, "field 'goldTitleView'", TextView.class);
    // signContainer is bound even though the child transaction finds the container by its id.
    target.signContainer = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_sign_container, "field 'signContainer'", FrameLayout.class);
    // The view must be a RecyclerView or a subclass of it, or the type check in
    // findRequiredViewAsType fails.
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_task_recyclerView, "field 'taskRecyclerView'", RecyclerView.class);
    target.appTitleView = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_app_title, "field 'appTitleView'", TextView.class);
    target.appGridView = Utils.findRequiredViewAsType(source, R.id.fragment_welfare_app_grid, "field 'appGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterFragment target = this.target;
    // target is null only after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the fragment keeps no views from the destroyed layout.
    target.headLayout = null;
    target.titleView = null;
    target.goldView = null;
    target.goldTitleView = null;
    target.signContainer = null;
    target.taskRecyclerView = null;
    target.appTitleView = null;
    target.appGridView = null;
  }
}
