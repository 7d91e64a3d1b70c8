/*
 * Binding helper that sets UserViewlogActivity's recycler view and empty-result layout from the
 * layout, and clears both again in unbind.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class UserViewlogActivity_ViewBinding implements Unbinder {
  private UserViewlogActivity target;

  @UiThread
  public UserViewlogActivity_ViewBinding(UserViewlogActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserViewlogActivity_ViewBinding(UserViewlogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so a layout
    // without these ids fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserViewlogActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultLayout = null;
  }
}
