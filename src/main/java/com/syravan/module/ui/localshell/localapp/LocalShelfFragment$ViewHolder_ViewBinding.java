/*
 * Connects a LocalShelfFragment.ViewHolder to the banner header layout. The constructor finds the
 * banner, the add-book text and its surrounding layout by id, and routes taps on the add-book text
 * through a debouncing listener to the holder's onClick. unbind may run only once after the
 * constructor; it nulls the holder's fields and detaches the listener.
 */
package com.syravan.module.ui.localshell.localapp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.youth.banner.Banner;

public class LocalShelfFragment$ViewHolder_ViewBinding implements Unbinder {
  private LocalShelfFragment.ViewHolder target;

  /**
   * Kept apart from target so that unbind can still remove the click listener after target has
   * been cleared.
   */
  private View fragmentHeadAddbookView;

  @UiThread
  public LocalShelfFragment$ViewHolder_ViewBinding(final LocalShelfFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.local_shelf_banner, "field 'banner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_head_addbook, "field 'fragment_head_addbook' and method 'onClick'");
    target.fragment_head_addbook = Utils.castView(view, R.id.fragment_head_addbook, "field 'fragment_head_addbook'", TextView.class);
    fragmentHeadAddbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_head_addbook_layout = Utils.findRequiredView(source, R.id.fragment_head_addbook_layout, "field 'fragment_head_addbook_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalShelfFragment.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.fragment_head_addbook = null;
    target.fragment_head_addbook_layout = null;

    fragmentHeadAddbookView.setOnClickListener(null);
    fragmentHeadAddbookView = null;
  }
}
