/*
 * Binds the views of a video-info bottom dialog to the dialog's fields and sends clicks on three
 * of them to its onViewClicked method. The constructor looks up each view under a root view, which
 * defaults to the dialog window's decor view. It keeps the three clickable views so their
 * listeners can be removed later. unbind clears every field the constructor set and detaches those
 * listeners, and it can run only once per binding.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.SizeAnmotionTextview;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

/**
 * The owning dialog calls unbind through the Unbinder interface to release its view references.
 */
public class VideoInfoButtomDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private VideoInfoButtomDialog target;

  /**
   * These three fields hold the only views that get click listeners, so unbind can detach them;
   * the view behind downLookView has no matching dialog field at all.
   */
  private View shunxuView;

  private View downAllView;

  private View downLookView;

  @UiThread
  public VideoInfoButtomDialog_ViewBinding(VideoInfoButtomDialog target) {
    // Searches the window's decor view, so the dialog's layout must already be inflated there, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInfoButtomDialog_ViewBinding(final VideoInfoButtomDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class.
    target.dialogVideoinfoButtomClose = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_close, "field 'dialogVideoinfoButtomClose'", ImageView.class);
    target.dialogVideoinfoButtomDes1 = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_des1, "field 'dialogVideoinfoButtomDes1'", TextView.class);
    target.dialogVideoinfoButtomDes = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_des, "field 'dialogVideoinfoButtomDes'", TextView.class);
    target.dialogVideoinfoButtomRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_RecyclerView, "field 'dialogVideoinfoButtomRecyclerView'", SCRecyclerView.class);
    target.dialog_videoinfo_buttom_RecyclerView_actors = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_RecyclerView_actors, "field 'dialog_videoinfo_buttom_RecyclerView_actors'", RecyclerView.class);
    target.dialogVideoinfoButtom = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_layout, "field 'dialogVideoinfoButtom'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.bottomDownLayout = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_layout, "field 'bottomDownLayout'", LinearLayout.class);
    target.dialog_videoinfo_buttom_des_tag = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_des_tag, "field 'dialog_videoinfo_buttom_des_tag'", SizeAnmotionTextview.class);
    target.dialog_videoinfo_buttom_title = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_title, "field 'dialog_videoinfo_buttom_title'", TextView.class);
    target.dialogVideoinfoShunxuTitle = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_shunxu_title, "field 'dialogVideoinfoShunxuTitle'", TextView.class);
    target.dialogVideoinfoShunxuImg = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_shunxu_img, "field 'dialogVideoinfoShunxuImg'", ImageView.class);
    // Fetched as a plain View first so the same reference can be cast into the dialog field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_shunxu, "field 'dialogVideoinfoButtomShunxu' and method 'onViewClicked'");
    target.dialogVideoinfoButtomShunxu = Utils.castView(view, R.id.dialog_videoinfo_buttom_shunxu, "field 'dialogVideoinfoButtomShunxu'", RelativeLayout.class);
    shunxuView = view;
    // The debouncing listener drops repeat clicks that come before the first one is handled, then
    // passes the clicked view to the dialog's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View, with no cast.
    target.dialog_videoinfo_buttom_layout = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_layout, "field 'dialog_videoinfo_buttom_layout'");
    target.dialog_videoinfo_buttom_down_buy = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_down_buy, "field 'dialog_videoinfo_buttom_down_buy'");
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all' and method 'onViewClicked'");
    target.dialog_videoinfo_bottom_down_all = Utils.castView(view, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all'", TextView.class);
    downAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so downLookView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_look_down_layout, "method 'onViewClicked'");
    downLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Puts two required text views into one list, look-down first; because both lookups throw
    // instead of returning null, the null filter keeps both.
    target.bottomDownTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_look_down_tv, "field 'bottomDownTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_ram_tv, "field 'bottomDownTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInfoButtomDialog target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogVideoinfoButtomClose = null;
    target.dialogVideoinfoButtomDes1 = null;
    target.dialogVideoinfoButtomDes = null;
    target.dialogVideoinfoButtomRecyclerView = null;
    target.dialog_videoinfo_buttom_RecyclerView_actors = null;
    target.dialogVideoinfoButtom = null;
    target.nestedScrollView = null;
    target.bottomDownLayout = null;
    target.dialog_videoinfo_buttom_des_tag = null;
    target.dialog_videoinfo_buttom_title = null;
    target.dialogVideoinfoShunxuTitle = null;
    target.dialogVideoinfoShunxuImg = null;
    target.dialogVideoinfoButtomShunxu = null;
    target.dialog_videoinfo_buttom_layout = null;
    target.dialog_videoinfo_buttom_down_buy = null;
    target.dialog_videoinfo_bottom_down_all = null;
    target.bottomDownTexts = null;

    // The listeners capture the dialog, so if they stayed attached, clicks would still reach a
    // dialog whose view fields are now null.
    shunxuView.setOnClickListener(null);
    shunxuView = null;
    downAllView.setOnClickListener(null);
    downAllView = null;
    downLookView.setOnClickListener(null);
    downLookView = null;
  }
}
