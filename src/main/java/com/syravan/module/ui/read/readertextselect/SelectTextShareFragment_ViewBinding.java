/*
 * Binds each named view of the select-text share layout into the matching field of a
 * SelectTextShareFragment, and clears those fields again on unbind. The constructor looks up every
 * id in the given root view and assigns the typed result directly to the fragment's fields. unbind
 * releases the fragment and nulls the same fields, so the two methods must list the same fields. A
 * binding can be unbound only once.
 */
package com.syravan.module.ui.read.readertextselect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SelectTextShareFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set to null by unbind, which is how a second unbind
   * is detected.
   */
  private SelectTextShareFragment target;

  /**
   * Must run on the UI thread. Source must be the inflated root that contains every id below,
   * because each lookup is required: ButterKnife's findRequiredViewAsType throws
   * IllegalStateException when an id is missing or the view has another class, and uses the quoted
   * field text in that message.
   */
  @UiThread
  public SelectTextShareFragment_ViewBinding(SelectTextShareFragment target, View source) {
    this.target = target;

    // Each lookup writes straight into a field of the fragment, so the fields must stay
    // non-private for this class to compile.
    target.fragment_select_text_share_NestedScrollView_0 = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_NestedScrollView_0, "field 'fragment_select_text_share_NestedScrollView_0'", NestedScrollView.class);
    target.fragment_select_text_share_LinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_LinearLayout, "field 'fragment_select_text_share_LinearLayout'", LinearLayout.class);
    target.fragment_select_text_share_top_FrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_FrameLayout, "field 'fragment_select_text_share_top_FrameLayout'", FrameLayout.class);
    target.fragment_select_text_share_top_ImageView = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_ImageView, "field 'fragment_select_text_share_top_ImageView'", ImageView.class);
    target.fragment_select_text_share_top_book_name = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_book_name, "field 'fragment_select_text_share_top_book_name'", TextView.class);
    target.fragment_select_text_share_top_book_author = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_book_author, "field 'fragment_select_text_share_top_book_author'", TextView.class);
    target.fragment_select_text_share_book_text_bg = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_book_text_bg, "field 'fragment_select_text_share_book_text_bg'", LinearLayout.class);
    target.fragment_select_text_share_book_text = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_book_text, "field 'fragment_select_text_share_book_text'", TextView.class);
    target.fragment_select_text_share_chapter_title = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_chapter_title, "field 'fragment_select_text_share_chapter_title'", TextView.class);
    // The line field is looked up with findRequiredView, so no cast is done and any View class is
    // accepted.
    target.fragment_select_text_share_line = Utils.findRequiredView(source, R.id.fragment_select_text_share_line, "field 'fragment_select_text_share_line'");
    target.fragment_select_text_share_bottom_bg = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_bottom_bg, "field 'fragment_select_text_share_bottom_bg'", RelativeLayout.class);
    target.fragment_select_text_share_app_name = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_app_name, "field 'fragment_select_text_share_app_name'", TextView.class);
    target.fragment_select_text_share_app_des = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_app_des, "field 'fragment_select_text_share_app_des'", TextView.class);
    // This is the last required lookup; if any earlier one throws, the fields bound before it stay
    // set and the binding object is never returned.
    target.fragment_select_text_share_app_erweima = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_app_erweima, "field 'fragment_select_text_share_app_erweima'", ImageView.class);
  }

  /**
   * Releases the fragment's views; a subclass that overrides this must call super, as CallSuper
   * marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectTextShareFragment target = this.target;
    // A second call fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so this binding no longer holds the fragment even if
    // a later line fails.
    this.target = null;

    // Nulls every field set in the constructor so the fragment stops holding views from the
    // torn-down layout.
    target.fragment_select_text_share_NestedScrollView_0 = null;
    target.fragment_select_text_share_LinearLayout = null;
    target.fragment_select_text_share_top_FrameLayout = null;
    target.fragment_select_text_share_top_ImageView = null;
    target.fragment_select_text_share_top_book_name = null;
    target.fragment_select_text_share_top_book_author = null;
    target.fragment_select_text_share_book_text_bg = null;
    target.fragment_select_text_share_book_text = null;
    target.fragment_select_text_share_chapter_title = null;
    target.fragment_select_text_share_line = null;
    target.fragment_select_text_share_bottom_bg = null;
    target.fragment_select_text_share_app_name = null;
    target.fragment_select_text_share_app_des = null;
    target.fragment_select_text_share_app_erweima = null;
  }
}
