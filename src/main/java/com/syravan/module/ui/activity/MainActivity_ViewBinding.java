/*
 * Fills a MainActivity's fields from a view tree: its root RelativeLayout, a
 * CustomScrollViewPager, a RadioGroup, an untyped view and a list of six PointRadioButtons. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set. No listeners are attached, so unbind only nulls these fields, and it throws if it has
 * already run.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.CustomScrollViewPager;
import com.syravan.module.ui.view.PointRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.activity_main_FrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_FrameLayout, "field 'activity_main_FrameLayout'", CustomScrollViewPager.class);
    target.activity_main_RadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_RadioGroup, "field 'activity_main_RadioGroup'", RadioGroup.class);
    // Fetched as a plain View with no type check, unlike the other fields.
    target.wrlfare_invite_bg_img_layout = Utils.findRequiredView(source, R.id.wrlfare_invite_bg_img_layout, "field 'wrlfare_invite_bg_img_layout'");
    // The list keeps the order rb1 to rb6, so index 0 is rb1 and index 5 is rb6. Each lookup is
    // required, so a missing button throws here instead of giving a shorter list.
    target.mRadioButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.activity_main_rb1, "field 'mRadioButtons'", PointRadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_rb2, "field 'mRadioButtons'", PointRadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_rb3, "field 'mRadioButtons'", PointRadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_rb4, "field 'mRadioButtons'", PointRadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_rb5, "field 'mRadioButtons'", PointRadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_rb6, "field 'mRadioButtons'", PointRadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any later unbind call throw rather than touch a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.activity_main_FrameLayout = null;
    target.activity_main_RadioGroup = null;
    target.wrlfare_invite_bg_img_layout = null;
    target.mRadioButtons = null;
  }
}
