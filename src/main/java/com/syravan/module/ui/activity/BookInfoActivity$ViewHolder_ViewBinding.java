/*
 * Binds a BookInfoActivity.ViewHolder to the views inside a given root view, and later releases
 * them. The constructor looks up each required view by id, checks it against the field's type and
 * stores it on the target. Three of these views also get click listeners that all forward to the
 * holder's getEvent, and this object keeps its own reference to each of them. unbind clears every
 * target field and listener, so it may be called at most once, after construction.
 */
package com.syravan.module.ui.activity;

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

public class BookInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null out the holder's fields. unbind sets it to null, which is how a
   * second call is detected.
   */
  private BookInfoActivity.ViewHolder target;

  /**
   * This field and the two below hold the three click-wired views, so unbind can remove their
   * listeners after it has already cleared the target's fields.
   */
  private View view7f0900c7;

  private View view7f090070;

  private View view7f090064;

  @UiThread
  public BookInfoActivity$ViewHolder_ViewBinding(final BookInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the found view is cast for the
    // field, remembered in its own field and then given its listener.
    View view;
    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing from source or the view has another type. A layout mismatch therefore fails here
    // rather than as a later null.
    target.activity_Book_info_content_cover_bg = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_cover_bg, "field 'activity_Book_info_content_cover_bg'", ImageView.class);
    target.activity_bookinfo_head = Utils.findRequiredView(source, R.id.activity_bookinfo_head, "field 'activity_bookinfo_head'");
    target.bookInfoContentLayout = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_head_layout, "field 'bookInfoContentLayout'", RelativeLayout.class);
    target.bookInfoCover = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_cover, "field 'bookInfoCover'", ImageView.class);
    target.activity_Book_info_content_name = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_name, "field 'activity_Book_info_content_name'", TextView.class);
    target.activity_Book_info_content_author = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_author, "field 'activity_Book_info_content_author'", TextView.class);
    target.activity_Book_info_content_display_label = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_display_label, "field 'activity_Book_info_content_display_label'", TextView.class);
    target.activity_Book_info_content_total_comment = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_total_comment, "field 'activity_Book_info_content_total_comment'", TextView.class);
    target.activity_Book_info_content_total_shoucanshu = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_total_shoucanshu, "field 'activity_Book_info_content_total_shoucanshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_book_info_content_comment_des_btn, "field 'descBtn' and method 'getEvent'");
    target.descBtn = Utils.castView(view, R.id.activity_book_info_content_comment_des_btn, "field 'descBtn'", ImageView.class);
    view7f0900c7 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled.
    // All three listeners pass on the clicked view, so getEvent tells them apart by its id.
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
    target.likeLine = Utils.findRequiredView(source, R.id.activity_book_info_like_line, "field 'likeLine'");
    // Both divider views are required, and the list keeps them in this order. Index 0 is the top
    // line and index 1 the bottom line, and onThemeChanged relies on those positions.
    target.lineList = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.activity_Book_info_content_category_top_line, "field 'lineList'"), 
        Utils.findRequiredView(source, R.id.activity_Book_info_content_category_bottom_line, "field 'lineList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoActivity.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_Book_info_content_cover_bg = null;
    target.activity_bookinfo_head = null;
    target.bookInfoContentLayout = null;
    target.bookInfoCover = null;
    target.activity_Book_info_content_name = null;
    target.activity_Book_info_content_author = null;
    target.activity_Book_info_content_display_label = null;
    target.activity_Book_info_content_total_comment = null;
    target.activity_Book_info_content_total_shoucanshu = null;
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
    target.likeLine = null;
    target.lineList = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point at the target holder.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
