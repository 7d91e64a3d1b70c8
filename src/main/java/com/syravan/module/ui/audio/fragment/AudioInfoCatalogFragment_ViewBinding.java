/*
 * Looks up the catalog fragment's views under a root view, stores them in the fragment's fields,
 * and routes clicks on four of them to its onCatalogClick method. Every lookup is required, so a
 * layout missing one of these ids fails binding instead of leaving a null field. The four clicked
 * views are also kept in this object's own fields, so unbind can strip their listeners after
 * clearing the fragment's fields. unbind may run only once per binding.
 */
package com.syravan.module.ui.audio.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

public class AudioInfoCatalogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as released.
   */
  private AudioInfoCatalogFragment target;

  /**
   * These clickable views are held only so unbind can remove their listeners; the fragment keeps
   * no field for three of them.
   */
  private View view7f0905a1;

  private View view7f0905a7;

  private View view7f09059a;

  private View view7f0905a0;

  @UiThread
  public AudioInfoCatalogFragment_ViewBinding(final AudioInfoCatalogFragment target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_catalog_top_layout, "field 'topLayout'", RelativeLayout.class);
    target.gotoPlayerBgLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_goto_player_bg_layout, "field 'gotoPlayerBgLayout'", FrameLayout.class);
    // This view is both a field and a click source, so it is fetched as a plain View and then
    // cast, keeping the same reference for the listener field.
    view = Utils.findRequiredView(source, R.id.fragment_audio_info_goto_player_layout, "field 'gotoPlayerLayout' and method 'onCatalogClick'");
    target.gotoPlayerLayout = Utils.castView(view, R.id.fragment_audio_info_goto_player_layout, "field 'gotoPlayerLayout'", LinearLayout.class);
    view7f0905a1 = view;
    // All four listeners forward to the same handler with the clicked view, so onCatalogClick must
    // tell the sources apart by the view it receives; the debouncing base drops a click that
    // arrives before the previous click's reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogClick(p0);
      }
    });
    target.gotoPlayerLayoutImage = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_goto_player_layout_image, "field 'gotoPlayerLayoutImage'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.fragment_audio_info_goto_player_line, "field 'line'");
    target.chapterText = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_goto_player_text, "field 'chapterText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_noResult, "field 'noResultLayout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fragment_audio_info_sort, "method 'onCatalogClick'");
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_audio_info_anthology, "method 'onCatalogClick'");
    view7f09059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_audio_info_goto_player_image, "method 'onCatalogClick'");
    view7f0905a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogClick(p0);
      }
    });
    // Required lookups never yield null, so this list always holds three TextViews in the order
    // chapter_num, sort_tv, anthology_tv, and imageViews below holds sort_image then
    // anthology_img.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_chapter_num, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_sort_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_anthology_tv, "field 'textViews'", TextView.class));
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_sort_image, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_anthology_img, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioInfoCatalogFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.gotoPlayerBgLayout = null;
    target.gotoPlayerLayout = null;
    target.gotoPlayerLayoutImage = null;
    target.line = null;
    target.chapterText = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.textViews = null;
    target.imageViews = null;

    // Each anonymous listener holds the fragment, so removing them keeps a view that outlives the
    // binding from keeping the fragment reachable.
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f09059a.setOnClickListener(null);
    view7f09059a = null;
    view7f0905a0.setOnClickListener(null);
    view7f0905a0 = null;
  }
}
