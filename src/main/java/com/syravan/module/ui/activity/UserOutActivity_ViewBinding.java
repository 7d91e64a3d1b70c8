/*
 * Binding helper that wires the views of UserOutActivity's layout into the activity's fields and
 * routes four of them to the activity's onViewClicked handler. The constructor looks up each view
 * by id under a root view, stores it on the target and keeps a private reference to every view it
 * gives a click listener. unbind reverses this by nulling the target's fields and detaching those
 * listeners, and it must run at most once per binding.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class UserOutActivity_ViewBinding implements Unbinder {
  private UserOutActivity target;

  /**
   * Each of these four fields holds a view that received a click listener, so unbind can later
   * remove that listener.
   */
  private View xieyiClickView;

  private View applyClickView;

  private View imgLayoutClickView;

  private View textClickView;

  @UiThread
  public UserOutActivity_ViewBinding(UserOutActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOutActivity_ViewBinding(final UserOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not the given
    // class; the quoted text names the field in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_user_out_layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.activityUseroutLayout = Utils.findRequiredViewAsType(source, R.id.activity_userout_layout, "field 'activityUseroutLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_user_out_title, "field 'title'", TextView.class);
    target.activityUseroutImg = Utils.findRequiredViewAsType(source, R.id.activity_userout_img, "field 'activityUseroutImg'", ImageView.class);
    // Found once and used twice: the view is cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi' and method 'onViewClicked'");
    target.activityUseroutXieyi = Utils.castView(view, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi'", TextView.class);
    xieyiClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked has to tell the four sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userout_apply, "field 'activityUseroutApply' and method 'onViewClicked'");
    target.activityUseroutApply = Utils.castView(view, R.id.activity_userout_apply, "field 'activityUseroutApply'", TextView.class);
    applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.activity_userout_img_layout, "method 'onViewClicked'");
    imgLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view is also the fourth entry of textViews below, so it is both clickable and part
    // of that list.
    view = Utils.findRequiredView(source, R.id.activity_userout_text, "method 'onViewClicked'");
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listFilteringNull builds the list in argument order, so index 0 is the safe image, 1 the
    // status image and 2 the list image.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_user_out_safe_img, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_user_out_status_img, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_user_out_list_img, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_user_out_safe_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_user_out_status_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_user_out_list_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_userout_text, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOutActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.activityUseroutLayout = null;
    target.title = null;
    target.activityUseroutImg = null;
    target.activityUseroutXieyi = null;
    target.activityUseroutApply = null;
    target.imageViews = null;
    target.textViews = null;

    // Detaching the listeners drops their link to the activity, since each anonymous listener
    // captured target.
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
    imgLayoutClickView.setOnClickListener(null);
    imgLayoutClickView = null;
    textClickView.setOnClickListener(null);
    textClickView = null;
  }
}
