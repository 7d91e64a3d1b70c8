/*
 * The constructor looks up each required view in the source tree, stores it into
 * BookInfoActivity's fields and wires the clickable ones to the activity's getEvent. It keeps its
 * own references to the clickable views so unbind can later detach their listeners. unbind nulls
 * the target first, which makes a second call fail, then clears every field it set. The
 * constructor must run on the UI thread and before the activity uses these fields.
 */
package com.syravan.module.ui.activity;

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

/**
 * ButterKnife binding for BookInfoActivity: fills its view fields and sends the start-read, add-shelf,
 * share and back clicks to getEvent; unbind reverses both.
 */
public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind also treats null as already cleared.
   */
  private BookInfoActivity target;

  /**
   * These five view references exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View view_activity_Book_info_start_read;

  private View view_activity_Book_info_add_shelf;

  private View view_activity_Book_info_audio;

  private View view_titlebar_back;

  private View view_titlebar_share;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    // Binds against the whole window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_add_shelf, "field 'activity_Book_info_add_shelf' and method 'getEvent'");
    target.activity_Book_info_add_shelf = Utils.castView(view, R.id.activity_Book_info_add_shelf, "field 'activity_Book_info_add_shelf'", TextView.class);
    view_activity_Book_info_add_shelf = view;
    // The debouncing listener lets rapid double taps reach getEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The view with id activity_Book_info_audio is stored in the field shareEarnMoney.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_audio, "field 'shareEarnMoney' and method 'getEvent'");
    target.shareEarnMoney = Utils.castView(view, R.id.activity_Book_info_audio, "field 'shareEarnMoney'", TextView.class);
    view_activity_Book_info_audio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_share, "field 'titlebar_share' and method 'getEvent'");
    target.titlebar_share = Utils.castView(view, R.id.titlebar_share, "field 'titlebar_share'", RelativeLayout.class);
    view_titlebar_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read' and method 'getEvent'");
    target.activity_Book_info_start_read = Utils.castView(view, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read'", TextView.class);
    view_activity_Book_info_start_read = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The views from here on get no click handler; each is only looked up and cast to its declared
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_book_info_recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    target.titlebar_share_img = Utils.findRequiredViewAsType(source, R.id.titlebar_share_img, "field 'titlebar_share_img'", ImageView.class);
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.book_info_titleBar_layout, "field 'titleBarLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_book_info_layout, "field 'layout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_book_info_button_layout, "field 'bottomLayout'", LinearLayout.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.Book_info_titlebar_container, "field 'toolBarLayout'", RelativeLayout.class);
    // titlebar_back gets a click handler but no field on the target.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'getEvent'");
    view_titlebar_back = view;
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
    BookInfoActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbind.
    target.activity_Book_info_add_shelf = null;
    target.shareEarnMoney = null;
    target.titlebar_share = null;
    target.activity_Book_info_start_read = null;
    target.recyclerView = null;
    target.titlebar_share_img = null;
    target.titlebar_text = null;
    target.back = null;
    target.titleBarLayout = null;
    target.layout = null;
    target.bottomLayout = null;
    target.toolBarLayout = null;

    // Listeners are detached in the reverse direction from how they were set, so the views no
    // longer call into the target.
    view_activity_Book_info_start_read.setOnClickListener(null);
    view_activity_Book_info_start_read = null;
    view_activity_Book_info_add_shelf.setOnClickListener(null);
    view_activity_Book_info_add_shelf = null;
    view_activity_Book_info_audio.setOnClickListener(null);
    view_activity_Book_info_audio = null;
    view_titlebar_back.setOnClickListener(null);
    view_titlebar_back = null;
    view_titlebar_share.setOnClickListener(null);
    view_titlebar_share = null;
  }
}
