/*
 * Fills ViewHolderFirstPage's fields by looking up each annotated id in the given root view, and
 * clears them on unbind. Every lookup is required, so a layout without one of the ids makes
 * construction throw. unbind must list the same fields as the constructor and may be called only
 * once.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class ViewHolderFirstPage_ViewBinding implements Unbinder {
  private ViewHolderFirstPage target;

  @UiThread
  public ViewHolderFirstPage_ViewBinding(ViewHolderFirstPage target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class, throwing
    // IllegalStateException with the quoted field text when the id is missing or the class
    // differs.
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.book_first_author_first_layout, "field 'firstLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.book_first_author_second_layout, "field 'secondLayout'", LinearLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.book_first_cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.book_first_name, "field 'title'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.book_first_content_tv, "field 'note'", TextView.class);
    // Only this divider is fetched with findRequiredView, so any View subclass is accepted.
    target.line = Utils.findRequiredView(source, R.id.book_first_author_line, "field 'line'");
    target.author = Utils.findRequiredViewAsType(source, R.id.book_first_author_tv, "field 'author'", TextView.class);
    // The name field reads book_author_tv, an id without the book_first prefix used by the others.
    target.name = Utils.findRequiredViewAsType(source, R.id.book_author_tv, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderFirstPage target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the holder does not keep a destroyed layout alive.
    target.firstLayout = null;
    target.secondLayout = null;
    target.cover = null;
    target.title = null;
    target.note = null;
    target.line = null;
    target.author = null;
    target.name = null;
  }
}
