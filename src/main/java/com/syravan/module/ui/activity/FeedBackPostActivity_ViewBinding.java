/*
 * Binds the feedback post screen by finding its views in a view tree and storing them in the
 * activity's fields. It routes taps on the two text inputs, the submit control and the top-bar
 * back control to the activity's single onClick method. The four clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners as well as null the activity
 * fields. Construction must follow layout inflation, and unbind may be called only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.GridViewForScrollView;

public class FeedBackPostActivity_ViewBinding implements Unbinder {
  private FeedBackPostActivity target;

  /**
   * Held only so unbind can remove listeners; the submit and back views have no field in the
   * activity at all.
   */
  private View activityFeedbackContentView;
  private View activityEditPhotoNumberView;
  private View submitView;
  private View backView;

  @UiThread
  public FeedBackPostActivity_ViewBinding(FeedBackPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackPostActivity_ViewBinding(final FeedBackPostActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_post_feed_back_layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content_layout, "field 'contentLayout'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its exception.
    view = Utils.findRequiredView(source, R.id.activity_feedback_content, "field 'activityFeedbackContent' and method 'onClick'");
    target.activityFeedbackContent = Utils.castView(view, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
    activityFeedbackContentView = view;
    // Butter Knife's debouncing listener drops taps that come in quick succession before passing
    // the view on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners hand over the tapped view, so onClick itself must tell the controls
        // apart.
        target.onClick(p0);
      }
    });
    target.percentage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_percentage, "field 'percentage'", TextView.class);
    target.activityFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.activity_feedback_photo, "field 'activityFeedbackPhoto'", GridViewForScrollView.class);
    target.activityEditPhotoNumberLayout = Utils.findRequiredViewAsType(source, R.id.activity_edit_photoNumber_layout, "field 'activityEditPhotoNumberLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_photoNumber, "field 'activityEditPhotoNumber' and method 'onClick'");
    target.activityEditPhotoNumber = Utils.castView(view, R.id.activity_edit_photoNumber, "field 'activityEditPhotoNumber'", EditText.class);
    activityEditPhotoNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, and no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.activity_feed_back_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "method 'onClick'");
    backView = view;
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
    FeedBackPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw here, before it would reach the listener
    // views nulled below.
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.contentLayout = null;
    target.activityFeedbackContent = null;
    target.percentage = null;
    target.activityFeedbackPhoto = null;
    target.activityEditPhotoNumberLayout = null;
    target.activityEditPhotoNumber = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep it
    // reachable.
    activityFeedbackContentView.setOnClickListener(null);
    activityFeedbackContentView = null;
    activityEditPhotoNumberView.setOnClickListener(null);
    activityEditPhotoNumberView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
