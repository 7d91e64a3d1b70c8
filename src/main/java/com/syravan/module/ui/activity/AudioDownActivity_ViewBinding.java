/*
 * Binds AudioDownActivity's views by id and routes clicks on three views to onCatalogDownClick,
 * which receives the clicked view and so must tell them apart. Two of those views also serve as
 * fields: the anthology layout directly, and the text view inside the headText list. The three
 * clicked views are kept in private fields so that unbind can remove each listener after clearing
 * the target's fields. A second unbind call throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AudioDownActivity_ViewBinding implements Unbinder {
  private AudioDownActivity target;

  /**
   * Click-only references held for unbind; checkBoxLayoutView has no matching field on the target.
   */
  private View anthologyLayoutView;
  private View checkBoxLayoutView;
  /**
   * Despite its name, this holds the audio_catalog_down_text view, which is also the second entry
   * of headText.
   */
  private View textView;

  @UiThread
  public AudioDownActivity_ViewBinding(AudioDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDownActivity_ViewBinding(final AudioDownActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_audio_catalog_down_layout, "field 'layout'", RelativeLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_checkBox, "field 'checkBox'", CheckBox.class);
    // Fetched as a View and then cast, so one instance backs both the anthologyLayout field and
    // its click listener.
    View view = Utils.findRequiredView(source, R.id.audio_catalog_down_anthology, "field 'anthologyLayout' and method 'onCatalogDownClick'");
    target.anthologyLayout = Utils.castView(view, R.id.audio_catalog_down_anthology, "field 'anthologyLayout'", LinearLayout.class);
    anthologyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogDownClick(p0);
      }
    });
    target.audio_catalog_down_allChoose = Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_allChoose, "field 'audio_catalog_down_allChoose'", TextView.class);
    // These two are looked up as plain Views with no type check, so any widget class satisfies
    // them.
    target.audio_catalog_down_yetall_down = Utils.findRequiredView(source, R.id.audio_catalog_down_yetall_down, "field 'audio_catalog_down_yetall_down'");
    target.audio_catalog_down_noall_down = Utils.findRequiredView(source, R.id.audio_catalog_down_noall_down, "field 'audio_catalog_down_noall_down'");
    // The same local variable is reused for each click-only view. Each value is saved in its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.audio_catalog_down_checkBox_layout, "method 'onCatalogDownClick'");
    checkBoxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogDownClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_catalog_down_text, "method 'onCatalogDownClick'");
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogDownClick(p0);
      }
    });
    // headText is a list in fixed order: num, text, yetsize. listFilteringNull drops nulls, but
    // each required lookup throws on a missing id before that point, so the list always holds
    // three views.
    target.headText = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_num, "field 'headText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_text, "field 'headText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_yetsize, "field 'headText'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.recyclerView = null;
    target.checkBox = null;
    target.anthologyLayout = null;
    target.audio_catalog_down_allChoose = null;
    target.audio_catalog_down_yetall_down = null;
    target.audio_catalog_down_noall_down = null;
    target.headText = null;

    // The listeners are removed after the target's fields are nulled, so these views stop calling
    // onCatalogDownClick once unbinding has begun.
    anthologyLayoutView.setOnClickListener(null);
    anthologyLayoutView = null;
    checkBoxLayoutView.setOnClickListener(null);
    checkBoxLayoutView = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
