/*
 * Connects SettingDialog's view fields and its single onClick handler to the views of its layout.
 * Construction looks up each required id and stores the eighteen clickable views in private
 * fields. It gives each one a debouncing listener that forwards to target.onClick, then fills the
 * target's view lists in a fixed order. unbind reverses all of this: it nulls the target's fields,
 * detaches every listener and drops the stored views. It may run only once per binding.
 */
package com.syravan.module.ui.read.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.seekBar.DragSeekBar;

/**
 * ButterKnife binding for SettingDialog. It binds against the window decor view, so the dialog's
 * content view must be set first; unbind clears the fields and the click listeners.
 */
public class SettingDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private SettingDialog target;

  /**
   * The clickable views are kept here so unbind can clear their listeners; this binding gives the
   * target no reference to them.
   */
  private View view_dialog_read_setting_font_subtract;

  private View view_dialog_read_setting_font_def;

  private View view_dialog_read_setting_font_add;

  private View view_dialog_read_setting_margin_big;

  private View view_dialog_read_setting_margin_medium;

  private View view_dialog_read_setting_margin_small;

  private View view_dialog_read_setting_style_simulation;

  private View view_dialog_read_setting_style_slide;

  private View view_dialog_read_setting_style_cover;

  private View view_dialog_read_setting_style_shangxia;

  private View view_dialog_read_setting_style_none;

  private View view_dialog_read_setting_bg_default;

  private View view_dialog_read_setting_bg_1;

  private View view_dialog_read_setting_bg_2;

  private View view_dialog_read_setting_bg_3;

  private View view_dialog_read_setting_bg_4;

  private View view_dialog_read_setting_bg_5;

  private View view_dialog_read_setting_auto_read_layout;

  @UiThread
  public SettingDialog_ViewBinding(SettingDialog target) {
    // The whole window decor view is the search root, so any id inside the dialog's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingDialog_ViewBinding(final SettingDialog target, View source) {
    this.target = target;

    // One reused local holds each clickable view while its listener is attached and it is copied
    // into its field.
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of these ids makes construction fail instead of leaving a null field.
    target.dialog_read_setting_layout = Utils.findRequiredView(source, R.id.dialog_read_setting_layout, "field 'dialog_read_setting_layout'");
    target.line = Utils.findRequiredView(source, R.id.dialog_read_setting_auto__read_line, "field 'line'");
    // findRequiredViewAsType also casts, so this id must be a DragSeekBar in the layout.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bright_seekBar, "field 'seekBar'", DragSeekBar.class);
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_font_subtract, "method 'onClick'");
    view_dialog_read_setting_font_subtract = view;
    // Every listener forwards to the same target.onClick, which tells views apart by id. The
    // debouncing base class uses one shared flag, so after a click it drops further clicks on any
    // debounced view until the main thread runs the post that re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_font_def, "method 'onClick'");
    view_dialog_read_setting_font_def = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_font_add, "method 'onClick'");
    view_dialog_read_setting_font_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Margin entries follow the same pattern; their ids also appear in
    // dialogReadSettingMarginLayout below, so each view is both a click target and a list element.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_margin_big, "method 'onClick'");
    view_dialog_read_setting_margin_big = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_margin_medium, "method 'onClick'");
    view_dialog_read_setting_margin_medium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_margin_small, "method 'onClick'");
    view_dialog_read_setting_margin_small = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five page-turn style views are clickable here and are typed later as entries of
    // dialogReadSettingStyleText, so in the layout they must be TextViews.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_style_simulation, "method 'onClick'");
    view_dialog_read_setting_style_simulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_style_slide, "method 'onClick'");
    view_dialog_read_setting_style_slide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_style_cover, "method 'onClick'");
    view_dialog_read_setting_style_cover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_style_shangxia, "method 'onClick'");
    view_dialog_read_setting_style_shangxia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_style_none, "method 'onClick'");
    view_dialog_read_setting_style_none = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Background swatches: the six ids are clickable here and are cast to FrameLayout entries of
    // dialogReadSettingBgLayout below.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg_default, "method 'onClick'");
    view_dialog_read_setting_bg_default = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg_1, "method 'onClick'");
    view_dialog_read_setting_bg_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg_2, "method 'onClick'");
    view_dialog_read_setting_bg_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg_3, "method 'onClick'");
    view_dialog_read_setting_bg_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg_4, "method 'onClick'");
    view_dialog_read_setting_bg_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_bg_5, "method 'onClick'");
    view_dialog_read_setting_bg_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable view; like the others, everything a click does is decided in target.onClick.
    view = Utils.findRequiredView(source, R.id.dialog_read_setting_auto_read_layout, "method 'onClick'");
    view_dialog_read_setting_auto_read_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listFilteringNull builds the list in argument order and skips nulls. findRequiredViewAsType
    // never returns null, so every list here is complete. Index 0 is therefore always the first id
    // given, in this case the default background's selection mark.
    target.dialogReadSettingBgImages = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_default_select, "field 'dialogReadSettingBgImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_1_select, "field 'dialogReadSettingBgImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_2_select, "field 'dialogReadSettingBgImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_3_select, "field 'dialogReadSettingBgImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_4_select, "field 'dialogReadSettingBgImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_5_select, "field 'dialogReadSettingBgImages'", ImageView.class));
    // The same five style ids as the click views above, in the same order: simulation, slide,
    // cover, shangxia, none.
    target.dialogReadSettingStyleText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_style_simulation, "field 'dialogReadSettingStyleText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_style_slide, "field 'dialogReadSettingStyleText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_style_cover, "field 'dialogReadSettingStyleText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_style_shangxia, "field 'dialogReadSettingStyleText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_style_none, "field 'dialogReadSettingStyleText'", TextView.class));
    // Positions 0 to 2 are the auto-read label, the font size label and the default font size
    // label.
    target.dialogReadSettingText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_auto_read_text, "field 'dialogReadSettingText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_size, "field 'dialogReadSettingText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_def_size, "field 'dialogReadSettingText'", TextView.class));
    // Images in order: low brightness, high brightness, then the auto-read icon.
    target.dialogReadSettingImages = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bright_low, "field 'dialogReadSettingImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bright_high, "field 'dialogReadSettingImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_auto_read_image, "field 'dialogReadSettingImages'", ImageView.class));
    target.dialogReadSettingFontImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_subtract_image, "field 'dialogReadSettingFontImage'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_add_image, "field 'dialogReadSettingFontImage'", ImageView.class));
    // Section titles in order: brightness, font, margin, style, background.
    target.dialogReadSettingTitles = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bright_title, "field 'dialogReadSettingTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_title, "field 'dialogReadSettingTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_margin_title, "field 'dialogReadSettingTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_style_title, "field 'dialogReadSettingTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_title, "field 'dialogReadSettingTitles'", TextView.class));
    target.dialogReadSettingMarginImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_margin_big_image, "field 'dialogReadSettingMarginImage'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_margin_medium_image, "field 'dialogReadSettingMarginImage'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_margin_small_image, "field 'dialogReadSettingMarginImage'", ImageView.class));
    // The background containers reuse the click-view ids above, now cast to FrameLayout. Index i
    // here and index i of dialogReadSettingBgImages both run default, then 1 to 5, so they refer
    // to the same swatch.
    target.dialogReadSettingBgLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_default, "field 'dialogReadSettingBgLayout'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_1, "field 'dialogReadSettingBgLayout'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_2, "field 'dialogReadSettingBgLayout'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_3, "field 'dialogReadSettingBgLayout'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_4, "field 'dialogReadSettingBgLayout'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_bg_5, "field 'dialogReadSettingBgLayout'", FrameLayout.class));
    // Margin and font containers are cast to LinearLayout, so those ids must be LinearLayouts in
    // the layout.
    target.dialogReadSettingMarginLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_margin_big, "field 'dialogReadSettingMarginLayout'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_margin_medium, "field 'dialogReadSettingMarginLayout'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_margin_small, "field 'dialogReadSettingMarginLayout'", LinearLayout.class));
    target.dialogReadSettingFontLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_subtract, "field 'dialogReadSettingFontLayout'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_read_setting_font_add, "field 'dialogReadSettingFontLayout'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // target.
    SettingDialog target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's bound fields are nulled so the dialog stops referring to the bound views.
    target.dialog_read_setting_layout = null;
    target.line = null;
    target.seekBar = null;
    target.dialogReadSettingBgImages = null;
    target.dialogReadSettingStyleText = null;
    target.dialogReadSettingText = null;
    target.dialogReadSettingImages = null;
    target.dialogReadSettingFontImage = null;
    target.dialogReadSettingTitles = null;
    target.dialogReadSettingMarginImage = null;
    target.dialogReadSettingBgLayout = null;
    target.dialogReadSettingMarginLayout = null;
    target.dialogReadSettingFontLayout = null;

    // Each stored view loses its listener before being dropped. Otherwise the listener, which
    // captures the target, would keep the dialog reachable through the view.
    view_dialog_read_setting_font_subtract.setOnClickListener(null);
    view_dialog_read_setting_font_subtract = null;
    view_dialog_read_setting_font_def.setOnClickListener(null);
    view_dialog_read_setting_font_def = null;
    view_dialog_read_setting_font_add.setOnClickListener(null);
    view_dialog_read_setting_font_add = null;
    view_dialog_read_setting_margin_big.setOnClickListener(null);
    view_dialog_read_setting_margin_big = null;
    view_dialog_read_setting_margin_medium.setOnClickListener(null);
    view_dialog_read_setting_margin_medium = null;
    view_dialog_read_setting_margin_small.setOnClickListener(null);
    view_dialog_read_setting_margin_small = null;
    view_dialog_read_setting_style_simulation.setOnClickListener(null);
    view_dialog_read_setting_style_simulation = null;
    view_dialog_read_setting_style_slide.setOnClickListener(null);
    view_dialog_read_setting_style_slide = null;
    view_dialog_read_setting_style_cover.setOnClickListener(null);
    view_dialog_read_setting_style_cover = null;
    view_dialog_read_setting_style_shangxia.setOnClickListener(null);
    view_dialog_read_setting_style_shangxia = null;
    view_dialog_read_setting_style_none.setOnClickListener(null);
    view_dialog_read_setting_style_none = null;
    view_dialog_read_setting_bg_default.setOnClickListener(null);
    view_dialog_read_setting_bg_default = null;
    view_dialog_read_setting_bg_1.setOnClickListener(null);
    view_dialog_read_setting_bg_1 = null;
    view_dialog_read_setting_bg_2.setOnClickListener(null);
    view_dialog_read_setting_bg_2 = null;
    view_dialog_read_setting_bg_3.setOnClickListener(null);
    view_dialog_read_setting_bg_3 = null;
    view_dialog_read_setting_bg_4.setOnClickListener(null);
    view_dialog_read_setting_bg_4 = null;
    view_dialog_read_setting_bg_5.setOnClickListener(null);
    view_dialog_read_setting_bg_5 = null;
    // Last of the eighteen clickable views; once its field is nulled, the binding holds no view or
    // target references.
    view_dialog_read_setting_auto_read_layout.setOnClickListener(null);
    view_dialog_read_setting_auto_read_layout = null;
  }
}
