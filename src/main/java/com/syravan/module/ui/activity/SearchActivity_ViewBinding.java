/*
 * Connects a SearchActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches click handlers that send taps
 * on the delete and cancel views to onSearchClick. unbind later clears those fields and listeners.
 * It can run only once per binder.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.AdaptionGridViewNoMargin;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held so unbind can remove the click listener; the same view is also given to the activity as a
   * field.
   */
  private View activitySearchDeleteView;

  /**
   * The cancel view has no activity field, so this reference is the only handle for clearing its
   * listener.
   */
  private View activitySearchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_search_layout, "field 'layout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_head_layout, "field 'searchLayout'", LinearLayout.class);
    target.activity_search_keywords = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'activity_search_keywords'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete' and method 'onSearchClick'");
    target.activity_search_delete = Utils.castView(view, R.id.activity_search_delete, "field 'activity_search_delete'", ImageView.class);
    activitySearchDeleteView = view;
    // DebouncingOnClickListener ignores a click that follows another before it has been re-enabled
    // on the main thread, so a quick double tap reaches onSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.activity_search_hot_title, "field 'hotTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_search_hotwords_grid, "field 'gridView'", AdaptionGridViewNoMargin.class);
    target.activity_search_book_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_book_grid, "field 'activity_search_book_grid'", RecyclerView.class);
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview_noresult, "field 'noLayout'", LinearLayout.class);
    target.hotBookTv = Utils.findRequiredViewAsType(source, R.id.activity_search_hot_book_title, "field 'hotBookTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // Found for its click only; both handlers call the same onSearchClick, which receives the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.activity_search_cancel, "method 'onSearchClick'");
    activitySearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws here instead of failing on already-cleared fields, because target is
    // nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.searchLayout = null;
    target.activity_search_keywords = null;
    target.activity_search_delete = null;
    target.hotTitle = null;
    target.recyclerView = null;
    target.gridView = null;
    target.activity_search_book_grid = null;
    target.noLayout = null;
    target.hotBookTv = null;
    target.nestedScrollView = null;

    // Removing the listeners releases the anonymous handlers that capture the activity, so the
    // views stop referencing it through them.
    activitySearchDeleteView.setOnClickListener(null);
    activitySearchDeleteView = null;
    activitySearchCancelView.setOnClickListener(null);
    activitySearchCancelView = null;
  }
}
