/*
 * Looks up SplashActivity's image, layout and skip text in a view tree, stores them in its fields,
 * and routes clicks on the image and the skip text to its onClick. unbind reverses all of this and
 * can run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f090234;

  private View view7f09016e;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or has another type, and the quoted
    // text names the field in that error.
    target.adSplashLayout = Utils.findRequiredViewAsType(source, R.id.activity_splash_layout, "field 'adSplashLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_splash_im, "field 'activity_splash_im' and method 'onClick'");
    target.activity_splash_im = Utils.castView(view, R.id.activity_splash_im, "field 'activity_splash_im'", ImageView.class);
    view7f090234 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, which
    // limits double taps on the ad image and the skip button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next' and method 'onClick'");
    target.activity_home_viewpager_sex_next = Utils.castView(view, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next'", TextView.class);
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adSplashLayout = null;
    target.activity_splash_im = null;
    target.activity_home_viewpager_sex_next = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
  }
}
