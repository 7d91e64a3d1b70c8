/*
 * Connects LocalStoreDetailActivity's fields to its views and sends clicks on the start-read,
 * add-to-shelf, share, audio and back views to the activity's getEvent. The one-argument
 * constructor searches the activity window's decor view, so the layout must already be inflated
 * there; the two-argument form accepts any root. Each required lookup fails on an absent id or a
 * wrong view type. unbind reverses the binding once and throws if called again.
 */
package com.syravan.module.ui.localshell.localapp;

import android.view.View;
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
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class LocalStoreDetailActivity_ViewBinding implements Unbinder {
  private LocalStoreDetailActivity target;

  /**
   * view1 to view5 hold the clickable views only so unbind can remove their listeners; they follow
   * the order of the setOnClickListener calls below.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public LocalStoreDetailActivity_ViewBinding(LocalStoreDetailActivity target) {
    // The decor view is the root of the whole window, so lookups search every view the activity
    // has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalStoreDetailActivity_ViewBinding(final LocalStoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read' and method 'getEvent'");
    target.activity_Book_info_start_read = Utils.castView(view, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read'", TextView.class);
    view1 = view;
    // getEvent receives the tapped view, which is the only way it can tell these five click
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_add_shelf, "field 'activity_Book_info_add_shelf' and method 'getEvent'");
    target.activity_Book_info_add_shelf = Utils.castView(view, R.id.activity_Book_info_add_shelf, "field 'activity_Book_info_add_shelf'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.titlebar_share_img = Utils.findRequiredViewAsType(source, R.id.titlebar_share_img, "field 'titlebar_share_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_share, "field 'titlebar_share' and method 'getEvent'");
    target.titlebar_share = Utils.castView(view, R.id.titlebar_share, "field 'titlebar_share'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_audio, "field 'gotoAudioOrDown' and method 'getEvent'");
    target.gotoAudioOrDown = Utils.castView(view, R.id.activity_Book_info_audio, "field 'gotoAudioOrDown'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_book_info_button_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_book_info_recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.Book_info_titlebar_container, "field 'toolBarLayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_book_info_layout, "field 'layout'", RelativeLayout.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.book_info_titleBar_layout, "field 'titleBarLayout'", LinearLayout.class);
    // The back view gets a click handler but no field, so the activity sees it only as getEvent's
    // argument.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'getEvent'");
    view5 = view;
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
    LocalStoreDetailActivity target = this.target;
    // The target is copied to a local and the field is cleared before any other work, so a second
    // unbind throws instead of running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from using views of a layout it no longer shows.
    target.back = null;
    target.titlebar_text = null;
    target.activity_Book_info_start_read = null;
    target.activity_Book_info_add_shelf = null;
    target.titlebar_share_img = null;
    target.titlebar_share = null;
    target.gotoAudioOrDown = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.toolBarLayout = null;
    target.layout = null;
    target.titleBarLayout = null;

    // Detaching each listener ends that listener's reference to the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
