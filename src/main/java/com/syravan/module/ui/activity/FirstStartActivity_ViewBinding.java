/*
 * Binds the views of FirstStartActivity's layout to its fields and sends four clickable views to
 * its getEvent method. The constructor looks each view up by id under the given root and fails
 * when a required view is missing. It keeps each clickable view in a field of its own. unbind
 * reverses this by nulling the target's fields and detaching every listener it attached. unbind
 * can run only once per binding, because a second call finds target already null and throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class FirstStartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FirstStartActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three fields below serve the
   * same purpose.
   */
  private View view7f09016c;

  private View view7f09016d;

  private View view7f090137;

  private View view7f09016b;

  @UiThread
  public FirstStartActivity_ViewBinding(FirstStartActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_first_start_layout, "field 'layout'", FrameLayout.class);
    // The description string is used only in the exception Butter Knife throws when no view has
    // this id.
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_boy, "field 'chooseBoyImage' and method 'getEvent'");
    target.chooseBoyImage = Utils.castView(view, R.id.activity_home_viewpager_sex_boy, "field 'chooseBoyImage'", ImageView.class);
    view7f09016c = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls getEvent once. Each listener passes the clicked view, which lets getEvent
    // tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_gril, "field 'chooseGirlImage' and method 'getEvent'");
    target.chooseGirlImage = Utils.castView(view, R.id.activity_home_viewpager_sex_gril, "field 'chooseGirlImage'", ImageView.class);
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.bookGridView = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_Book_GridView, "field 'bookGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.activity_first_viewpager_ok, "field 'commit' and method 'getEvent'");
    target.commit = Utils.castView(view, R.id.activity_first_viewpager_ok, "field 'commit'", TextView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // This view has a listener but no field in the activity, so the saved reference in
    // view7f09016b is its only binding.
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_next, "method 'getEvent'");
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Both lookups are required and throw rather than return null, so the list holds two views in
    // the order listed: the sex title first, then the book title.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_first_sex_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_first_book_title, "field 'textViews'", TextView.class));
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_home_sex_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_home_Book_layout, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.chooseBoyImage = null;
    target.chooseGirlImage = null;
    target.bookGridView = null;
    target.commit = null;
    target.textViews = null;
    target.linearLayouts = null;

    // The saved views are still non-null here because unbind can get past its null check only
    // once.
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
