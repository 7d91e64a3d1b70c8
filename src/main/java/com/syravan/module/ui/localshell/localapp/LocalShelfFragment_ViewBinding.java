/*
 * Binds LocalShelfFragment's fields to views found under a given root and routes clicks on the
 * cancel, select-all and delete views to the fragment's onViewClicked. The constructor looks up
 * every view with required-view helpers, which fail if an id is absent or the view has the wrong
 * type. It also keeps each clickable view so unbind can detach its listener. unbind works once: it
 * clears the target first, so a second call throws.
 */
package com.syravan.module.ui.localshell.localapp;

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

public class LocalShelfFragment_ViewBinding implements Unbinder {
  private LocalShelfFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the two fields below serve the
   * same purpose for the other clickable views.
   */
  private View view7f0904d1;

  private View view7f0904d0;

  private View view7f0909a2;

  @UiThread
  public LocalShelfFragment_ViewBinding(final LocalShelfFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_novel_cancel, "field 'fragmentNovelCancle' and method 'onViewClicked'");
    target.fragmentNovelCancle = Utils.castView(view, R.id.fragment_novel_cancel, "field 'fragmentNovelCancle'", TextView.class);
    view7f0904d1 = view;
    // The debouncing listener drops rapid repeat clicks and passes the tapped view on, so
    // onViewClicked must tell the three sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_novel_all_choose, "field 'fragment_novel_allchoose' and method 'onViewClicked'");
    target.fragment_novel_allchoose = Utils.castView(view, R.id.fragment_novel_all_choose, "field 'fragment_novel_allchoose'", TextView.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.shelf_recyclerView, "field 'publicRecycleview'", SCRecyclerView.class);
    target.shelfBookDeleteBtn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'shelfBookDeleteBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.shelf_Book_delete_del, "field 'mDeleteBtn'", TextView.class);
    view7f0909a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalShelfFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNovelCancle = null;
    target.fragment_novel_allchoose = null;
    target.publicRecycleview = null;
    target.shelfBookDeleteBtn = null;
    target.mDeleteBtn = null;

    // Removing the listeners drops their references to the fragment, which they captured as
    // target.
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f0909a2.setOnClickListener(null);
    view7f0909a2 = null;
  }
}
