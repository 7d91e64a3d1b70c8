/*
 * Binds ShelfFragment to its layout. The shelf list and the delete bar go into fields, and three
 * action views get debouncing listeners that all call onViewClicked. The same three views are also
 * gathered into the textViews list. unbind nulls the fields, removes the three listeners and
 * throws if it is run a second time.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class ShelfFragment_ViewBinding implements Unbinder {
  private ShelfFragment target;

  private View view7f090622;

  private View view7f090abb;

  private View view7f090624;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    View view;
    target.shelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_recyclerView, "field 'shelfRecyclerView'", SCRecyclerView.class);
    target.shelfBookDeleteBtn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'shelfBookDeleteBtn'", LinearLayout.class);
    // Bound only for its click, so the view is kept in a field of this class for unbind to detach.
    view = Utils.findRequiredView(source, R.id.fragment_novel_all_choose, "method 'onViewClicked'");
    view7f090622 = view;
    // Every listener passes the tapped view through, so onViewClicked has to tell the three
    // actions apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "method 'onViewClicked'");
    view7f090abb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_novel_cancel, "method 'onViewClicked'");
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listFilteringNull drops null entries, but each lookup here throws on a missing view. The
    // list therefore holds three TextViews in the order all-choose, delete, cancel.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_novel_all_choose, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_del, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_novel_cancel, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfRecyclerView = null;
    target.shelfBookDeleteBtn = null;
    target.textViews = null;

    // Removing the listeners stops the views from calling into a fragment whose bindings have been
    // cleared.
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f090abb.setOnClickListener(null);
    view7f090abb = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
  }
}
