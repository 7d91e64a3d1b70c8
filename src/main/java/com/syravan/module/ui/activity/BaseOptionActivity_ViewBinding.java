/*
 * Binds the views of BaseOptionActivity's layout to its fields and sends taps on five of them to
 * its getEvent method, in the form Butterknife generates. The constructor looks up each view by id
 * under a source view and assigns or casts it into the activity field. It also keeps the clickable
 * views in this class's own fields. unbind later uses those to remove the click listeners and
 * nulls every activity field, so the activity no longer references its views. Construction and
 * unbind are marked for the UI thread, and unbind may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;

public class BaseOptionActivity_ViewBinding implements Unbinder {
  private BaseOptionActivity target;

  /**
   * The five clickable views are kept here only so unbind can detach their listeners; the back
   * button has no activity field at all.
   */
  private View viewRightOther;

  private View viewSelectionBack;

  private View viewAllChoose;

  private View viewDeleteDel;

  private View viewBack;

  @UiThread
  public BaseOptionActivity_ViewBinding(BaseOptionActivity target) {
    // With no explicit source, the lookup searches the whole window decor view, so the layout must
    // already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOptionActivity_ViewBinding(final BaseOptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the quoted
    // field when the id is absent. A layout missing any of these ids therefore fails at bind time
    // rather than leaving a null field.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'getEvent'");
    target.public_sns_topbar_right_other = view;
    viewRightOther = view;
    // Every click listener here forwards to the same getEvent, which must tell the views apart
    // itself, for example by id. The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.public_sns_topbar_right_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    target.public_sns_topbar_right_img = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'public_sns_topbar_right_img'", ImageView.class);
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    target.selectionLayout = Utils.findRequiredViewAsType(source, R.id.base_option_selection_layout, "field 'selectionLayout'", RelativeLayout.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_baseoption_viewpage, "field 'viewPager'", ViewPager.class);
    target.baseOptionFriends = Utils.findRequiredViewAsType(source, R.id.activity_base_option_friends, "field 'baseOptionFriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_selection_back, "field 'selectionBack' and method 'getEvent'");
    // castView checks the found view against the field's type and throws with the quoted
    // description if it does not match.
    target.selectionBack = Utils.castView(view, R.id.public_sns_topbar_selection_back, "field 'selectionBack'", RelativeLayout.class);
    viewSelectionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.selectionBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_selection_back_img, "field 'selectionBackImg'", ImageView.class);
    target.shelf_Book_delete_btn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'shelf_Book_delete_btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_novel_allchoose, "field 'fragment_novel_allchoose' and method 'getEvent'");
    target.fragment_novel_allchoose = Utils.castView(view, R.id.fragment_novel_allchoose, "field 'fragment_novel_allchoose'", TextView.class);
    viewAllChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "field 'shelf_Book_delete_del' and method 'getEvent'");
    target.shelf_Book_delete_del = Utils.castView(view, R.id.shelf_Book_delete_del, "field 'shelf_Book_delete_del'", TextView.class);
    viewDeleteDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_novel_cancle = Utils.findRequiredViewAsType(source, R.id.fragment_novel_cancle, "field 'fragment_novel_cancle'", TextView.class);
    // The back view is bound only for its click, which is why its description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "method 'getEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object
    // stays reachable.
    target.backImg = null;
    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_tv = null;
    target.public_sns_topbar_right_img = null;
    target.public_sns_topbar_title = null;
    target.selectionLayout = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.baseOptionFriends = null;
    target.selectionBack = null;
    target.selectionBackImg = null;
    target.shelf_Book_delete_btn = null;
    target.fragment_novel_allchoose = null;
    target.shelf_Book_delete_del = null;
    target.fragment_novel_cancle = null;

    // Removes the click listeners, each of which captures the activity, before dropping this
    // object's references to the views.
    viewRightOther.setOnClickListener(null);
    viewRightOther = null;
    viewSelectionBack.setOnClickListener(null);
    viewSelectionBack = null;
    viewAllChoose.setOnClickListener(null);
    viewAllChoose = null;
    viewDeleteDel.setOnClickListener(null);
    viewDeleteDel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
