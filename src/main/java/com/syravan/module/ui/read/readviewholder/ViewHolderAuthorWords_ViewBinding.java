/*
 * Fills ViewHolderAuthorWords's annotated fields from a root view and clears them again on unbind.
 * Each id is a required lookup, so a layout missing one of them fails at bind time instead of
 * leaving a null field. unbind nulls the same six fields and may run only once.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.RoundImageView;

public class ViewHolderAuthorWords_ViewBinding implements Unbinder {
  private ViewHolderAuthorWords target;

  @UiThread
  public ViewHolderAuthorWords_ViewBinding(ViewHolderAuthorWords target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, throwing IllegalStateException with
    // the quoted field name if the id is missing or the view has the wrong class.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.book_author_layout, "field 'linearLayout'", LinearLayout.class);
    // The line is kept as a plain View, so no cast check is made.
    target.line = Utils.findRequiredView(source, R.id.book_author_line, "field 'line'");
    target.title = Utils.findRequiredViewAsType(source, R.id.book_author_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.book_author_name, "field 'name'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.book_author_image, "field 'imageView'", RoundImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.book_author_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderAuthorWords target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.line = null;
    target.title = null;
    target.name = null;
    target.imageView = null;
    target.content = null;
  }
}
