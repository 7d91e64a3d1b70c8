/*
 * Wires the header views of LocalStoreDetailActivity.ViewHolder to an inflated layout and later
 * undoes that wiring. The constructor looks up each field's view by id inside source and casts it
 * to the field's type. For the three clickable views it also installs a debouncing click listener
 * that forwards to the holder's getEvent. Those three views are kept in their own fields so unbind
 * can detach the listeners. unbind may run only once per instance; it clears every holder field
 * and listener reference.
 */
package com.syravan.module.ui.localshell.localapp;

import android.view.View;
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
import com.syravan.module.ui.view.AutoTextView;

public class LocalStoreDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private LocalStoreDetailActivity.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the two fields below
   * serve the same purpose for the other clickable views.
   */
  private View view7f0900c7;

  private View view7f090070;

  private View view7f090064;

  @UiThread
  public LocalStoreDetailActivity$ViewHolder_ViewBinding(final LocalStoreDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // requested class. A layout without one of these ids therefore fails here rather than later
    // through a null field. The quoted text only names the field in that error.
    target.activity_Book_info_content_cover_bg = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_cover_bg, "field 'activity_Book_info_content_cover_bg'", ImageView.class);
    target.activity_bookinfo_head = Utils.findRequiredView(source, R.id.activity_bookinfo_head, "field 'activity_bookinfo_head'");
    target.bookInfoCover = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_cover, "field 'bookInfoCover'", ImageView.class);
    target.activity_Book_info_content_name = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_name, "field 'activity_Book_info_content_name'", TextView.class);
    target.activity_Book_info_content_author = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_author, "field 'activity_Book_info_content_author'", TextView.class);
    target.activity_Book_info_content_display_label = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_display_label, "field 'activity_Book_info_content_display_label'", TextView.class);
    target.activity_Book_info_content_total_comment = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_total_comment, "field 'activity_Book_info_content_total_comment'", TextView.class);
    target.activity_Book_info_content_total_shoucanshu = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_total_shoucanshu, "field 'activity_Book_info_content_total_shoucanshu'", TextView.class);
    target.bookInfoContentLayout = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_head_layout, "field 'bookInfoContentLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    // castView then checks that the view is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.activity_book_info_content_comment_des_btn, "field 'descBtn' and method 'getEvent'");
    target.descBtn = Utils.castView(view, R.id.activity_book_info_content_comment_des_btn, "field 'descBtn'", ImageView.class);
    // Stored before the listener is set so unbind can clear exactly this view's listener.
    view7f0900c7 = view;
    // The debouncing listener drops rapid repeat clicks. All three clickable views end in the same
    // target.getEvent, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_content_description, "field 'descTv' and method 'getEvent'");
    target.descTv = Utils.castView(view, R.id.activity_Book_info_content_description, "field 'descTv'", AutoTextView.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.categoryImg = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_category_img, "field 'categoryImg'", ImageView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_category_tv, "field 'categoryTv'", TextView.class);
    target.activity_Book_info_content_last_chapter_time = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_last_chapter_time, "field 'activity_Book_info_content_last_chapter_time'", TextView.class);
    target.activity_Book_info_content_last_chapter = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_last_chapter, "field 'activity_Book_info_content_last_chapter'", TextView.class);
    target.activity_Book_info_tag = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_tag, "field 'activity_Book_info_tag'", LinearLayout.class);
    target.space = Utils.findRequiredView(source, R.id.activity_book_info_comment_space, "field 'space'");
    view = Utils.findRequiredView(source, R.id.activity_Book_info_content_category_layout, "field 'intoCategoryLayout' and method 'getEvent'");
    target.intoCategoryLayout = Utils.castView(view, R.id.activity_Book_info_content_category_layout, "field 'intoCategoryLayout'", RelativeLayout.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_Book_info_ad = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'activity_Book_info_ad'", FrameLayout.class);
    // Both divider lines are required lookups, so the list holds two entries, top then bottom.
    // onThemeChanged reads them by indexes 0 and 1.
    target.lineList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.activity_Book_info_content_category_top_line, "field 'lineList'"), 
        Utils.findRequiredView(source, R.id.activity_Book_info_content_category_bottom_line, "field 'lineList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalStoreDetailActivity.ViewHolder target = this.target;
    // Reading and then clearing target first makes a repeated unbind throw, instead of calling
    // setOnClickListener on listener fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_Book_info_content_cover_bg = null;
    target.activity_bookinfo_head = null;
    target.bookInfoCover = null;
    target.activity_Book_info_content_name = null;
    target.activity_Book_info_content_author = null;
    target.activity_Book_info_content_display_label = null;
    target.activity_Book_info_content_total_comment = null;
    target.activity_Book_info_content_total_shoucanshu = null;
    target.bookInfoContentLayout = null;
    target.descBtn = null;
    target.descTv = null;
    target.categoryImg = null;
    target.categoryTv = null;
    target.activity_Book_info_content_last_chapter_time = null;
    target.activity_Book_info_content_last_chapter = null;
    target.activity_Book_info_tag = null;
    target.space = null;
    target.intoCategoryLayout = null;
    target.activity_Book_info_ad = null;
    target.lineList = null;

    // Detaching the listeners stops a later click on a still-attached view from calling getEvent
    // on the released holder.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
