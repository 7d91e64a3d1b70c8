/*
 * Binds the loading indicator and three TextViews of a download-dialog row into a
 * BookDownDialogAdapter.ViewHolder, and clears them again on unbind. The three text views are
 * gathered into one list in the order label, tag, downed marker, which is the order the adapter
 * indexes them by. unbind may run only once per binding.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.syravan.module.R;

public class BookDownDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDownDialogAdapter.ViewHolder target;

  @UiThread
  public BookDownDialogAdapter$ViewHolder_ViewBinding(BookDownDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or has another view type.
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_RotationLoadingView, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    // listFilteringNull builds the list while dropping any null entries, so positions 0 to 2 hold
    // the label, the tag and the downed marker.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_label, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_tag, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_downed, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDownDialogAdapter.ViewHolder target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicatorView = null;
    target.textViews = null;
  }
}
