/*
 * Binds a LookBigImageActivity's ViewPager2 and two title TextViews from a view tree into the
 * activity's fields, and sends taps on the back view to the activity's getEvent. The one-argument
 * constructor searches the window's decor view. unbind clears those fields and the click listener,
 * and it can run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class LookBigImageActivity_ViewBinding implements Unbinder {
  private LookBigImageActivity target;

  /**
   * Kept so that unbind can remove the listener set on it. The activity holds no field for this
   * view.
   */
  private View backView;

  @UiThread
  public LookBigImageActivity_ViewBinding(LookBigImageActivity target) {
    // The decor view must already contain the layout, so this constructor has to run after
    // setContentView; any missing id makes the required-view lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigImageActivity_ViewBinding(final LookBigImageActivity target, View source) {
    this.target = target;

    View view;
    target.activity_lookbigimage_ViewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_ViewPager2, "field 'activity_lookbigimage_ViewPager2'", ViewPager2.class);
    target.activityLookbigimageTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title1, "field 'activityLookbigimageTitle1'", TextView.class);
    target.activityLookbigimageTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title2, "field 'activityLookbigimageTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_lookbigimage_back, "method 'getEvent'");
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so getEvent runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBigImageActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_lookbigimage_ViewPager2 = null;
    target.activityLookbigimageTitle1 = null;
    target.activityLookbigimageTitle2 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
