/*
 * Binds the views of the BookCatalogMarkActivity layout to the activity's fields and sends clicks
 * on the order and back views to its getEvent method, following Butterknife's Unbinder contract.
 * The constructor looks up each required view under a source view. unbind later clears those
 * fields and both click listeners, and it may run only once after construction.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;

public class BookCatalogMarkActivity_ViewBinding implements Unbinder {
  private BookCatalogMarkActivity target;

  private View orderView;

  private View backView;

  @UiThread
  public BookCatalogMarkActivity_ViewBinding(BookCatalogMarkActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCatalogMarkActivity_ViewBinding(final BookCatalogMarkActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_book_catalog_mark_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.activity_book_catalog_mark_back_img, "field 'backImg'", ImageView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.book_catalog_mark_smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    // This view fills a field and also gets a listener, so it is kept in orderView for unbind.
    view = Utils.findRequiredView(source, R.id.book_catalog_mark_order, "field 'orderLayout' and method 'getEvent'");
    target.orderLayout = Utils.castView(view, R.id.book_catalog_mark_order, "field 'orderLayout'", RelativeLayout.class);
    orderView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a handled one, then calls
    // getEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.book_catalog_mark_order_img, "field 'orderImage'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'line'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.book_catalog_mark_viewPager, "field 'viewPager'", ViewPager.class);
    // The back view is not stored on the activity, so it is kept only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.book_catalog_mark_back, "method 'getEvent'");
    backView = view;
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
    BookCatalogMarkActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.smartTabLayout = null;
    target.orderLayout = null;
    target.orderImage = null;
    target.line = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    orderView.setOnClickListener(null);
    orderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
