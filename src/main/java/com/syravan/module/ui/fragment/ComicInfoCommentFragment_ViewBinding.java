/*
 * Looks up the fragment's views in a given root view, stores them in the fragment's fields and
 * routes clicks on two of them to the fragment's onCommentClick. The constructor does all the
 * binding at once, and unbind undoes it by clearing those fields and listeners. Each lookup is
 * required, so a missing id fails during binding rather than later. The two clickable views are
 * also kept here so their listeners can still be removed once the fragment's fields are cleared.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.AutoTextView;

public class ComicInfoCommentFragment_ViewBinding implements Unbinder {
  private ComicInfoCommentFragment target;

  /**
   * Kept alongside target.desLayout so unbind can detach the listener after the fragment's own
   * field is nulled.
   */
  private View desLayoutView;

  private View descBtnView;

  @UiThread
  public ComicInfoCommentFragment_ViewBinding(final ComicInfoCommentFragment target, View source) {
    this.target = target;

    View view;
    target.fragment_comment_rcy = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_comment_container, "field 'fragment_comment_rcy'", RecyclerView.class);
    target.descBtnTitle = Utils.findRequiredViewAsType(source, R.id.fragment_comic_info_title, "field 'descBtnTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_comic_info_des_layout, "field 'desLayout' and method 'onCommentClick'");
    target.desLayout = view;
    desLayoutView = view;
    // The debouncing listener drops rapid repeat taps; the clicked view is passed on so the
    // fragment can tell both sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.fragment_comic_info_des_tv, "field 'descTv'", AutoTextView.class);
    // Found as a plain View first because the listener needs it and descBtnView keeps it, then
    // checked and cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.fragment_comic_info_des_img, "field 'descBtn' and method 'onCommentClick'");
    target.descBtn = Utils.castView(view, R.id.fragment_comic_info_des_img, "field 'descBtn'", ImageView.class);
    descBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    target.space = Utils.findRequiredView(source, R.id.fragment_comic_comment_space, "field 'space'");
    target.fragment_like_rcy = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_label_container, "field 'fragment_like_rcy'", RecyclerView.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicInfoCommentFragment target = this.target;
    // Clearing target right away makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_comment_rcy = null;
    target.descBtnTitle = null;
    target.desLayout = null;
    target.descTv = null;
    target.descBtn = null;
    target.space = null;
    target.fragment_like_rcy = null;
    target.list_ad_view_layout = null;

    // Listeners are removed through the saved views because the fragment's fields are already
    // null.
    desLayoutView.setOnClickListener(null);
    desLayoutView = null;
    descBtnView.setOnClickListener(null);
    descBtnView = null;
  }
}
