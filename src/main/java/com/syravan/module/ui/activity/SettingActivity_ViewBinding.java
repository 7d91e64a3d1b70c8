/*
 * Binds the settings screen's views to the fields of a SettingActivity and sends clicks on twelve
 * of them to the activity's getEvent method; unbind later undoes all of it. The constructor looks
 * up each id under a root view, casts it to the field's type and stores it. For a clickable view
 * it also keeps the view in one of this class's own fields and attaches a listener. unbind must be
 * called at most once after binding: it clears the activity's view fields, then removes each
 * stored listener. While bound, the activity's view fields and the twelve listener fields point at
 * the same view objects.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value here is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * This field and the eleven below hold the views that received click listeners, so unbind can
   * remove those listeners. They are typed as plain View even where the activity's field is
   * narrower.
   */
  private View darkModeLayoutView;

  private View notifyLayoutView;

  private View accountSafeLayoutView;

  private View backupsLayoutView;

  private View clearCacheLayoutView;

  private View supportLayoutView;

  private View languageLayoutView;

  private View logoutView;

  private View accountBindLayoutView;

  private View accountVersionLayoutView;

  private View serviceLayoutView;

  private View privacyLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found. This must run after the activity's content view is set, or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Holder reused for each clickable view: it is looked up once as a View, then both cast into
    // the activity's field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is of
    // another type. The quoted description is used only in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_settings_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto_male_layout, "field 'autoLayout'", LinearLayout.class);
    target.autoTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto_male_title, "field 'autoTv'", TextView.class);
    target.autoSwitchBtn = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto, "field 'autoSwitchBtn'", SwitchButton.class);
    // Clickable views are fetched first as plain View so the same object can both be cast into the
    // field and receive the listener. The description names both the field and the method for the
    // error text.
    view = Utils.findRequiredView(source, R.id.activity_settings_dark_mode_layout, "field 'darkModeLayout' and method 'getEvent'");
    target.darkModeLayout = Utils.castView(view, R.id.activity_settings_dark_mode_layout, "field 'darkModeLayout'", RelativeLayout.class);
    darkModeLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier one, so
    // double taps do not call getEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same getEvent, so the activity must
        // tell rows apart by the clicked view passed as p0.
        target.getEvent(p0);
      }
    });
    target.darkModeTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_dark_mode_title, "field 'darkModeTv'", TextView.class);
    target.darkModeText = Utils.findRequiredViewAsType(source, R.id.activity_settings_dark_mode_text, "field 'darkModeText'", TextView.class);
    target.darkModeImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_dark_mode_img, "field 'darkModeImg'", ImageView.class);
    // The night mode row is bound only as a field; unlike the dark mode row, it gets no click
    // listener.
    target.nightModeLayout = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode_layout, "field 'nightModeLayout'", RelativeLayout.class);
    target.nightModeTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode_title, "field 'nightModeTv'", TextView.class);
    target.nightSwitchBtn = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode_SwitchButton, "field 'nightSwitchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_switch_notify_layout, "field 'notifyLayout' and method 'getEvent'");
    target.notifyLayout = Utils.castView(view, R.id.activity_settings_switch_notify_layout, "field 'notifyLayout'", LinearLayout.class);
    notifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_switch_notify_title, "field 'notifyTv'", TextView.class);
    target.notifyImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_switch_notify_img, "field 'notifyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_account_safe_layout, "field 'accountSafeLayout' and method 'getEvent'");
    target.accountSafeLayout = Utils.castView(view, R.id.activity_settings_account_safe_layout, "field 'accountSafeLayout'", RelativeLayout.class);
    accountSafeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.accountSafeTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_account_safe_title, "field 'accountSafeTv'", TextView.class);
    target.accountSafeImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_account_safe_img, "field 'accountSafeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_backups_layout, "field 'backupsLayout' and method 'getEvent'");
    target.backupsLayout = Utils.castView(view, R.id.activity_settings_backups_layout, "field 'backupsLayout'", RelativeLayout.class);
    backupsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.backupsTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_backups_title, "field 'backupsTv'", TextView.class);
    target.backupsImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_backups_img, "field 'backupsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_clear_cache_layout, "field 'clearCacheLayout' and method 'getEvent'");
    target.clearCacheLayout = Utils.castView(view, R.id.activity_settings_clear_cache_layout, "field 'clearCacheLayout'", RelativeLayout.class);
    clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_clear_cache_title, "field 'clearCacheTv'", TextView.class);
    target.clearCacheImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_clear_cache_img, "field 'clearCacheImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_support_layout, "field 'supportLayout' and method 'getEvent'");
    target.supportLayout = Utils.castView(view, R.id.activity_settings_support_layout, "field 'supportLayout'", RelativeLayout.class);
    supportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.supportTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_support_title, "field 'supportTv'", TextView.class);
    target.supportImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_support_img, "field 'supportImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_language_layout, "field 'languageLayout' and method 'getEvent'");
    target.languageLayout = Utils.castView(view, R.id.activity_settings_language_layout, "field 'languageLayout'", RelativeLayout.class);
    languageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_language_title, "field 'languageTv'", TextView.class);
    target.languageImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_language_img, "field 'languageImg'", ImageView.class);
    // The logout entry is cast to TextView, but its listener is attached the same way as the
    // layout rows.
    view = Utils.findRequiredView(source, R.id.activity_settings_logout, "field 'mActivitySettingsLogout' and method 'getEvent'");
    target.mActivitySettingsLogout = Utils.castView(view, R.id.activity_settings_logout, "field 'mActivitySettingsLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_account_bind_layout, "field 'activity_settings_account_bind_layout' and method 'getEvent'");
    target.activity_settings_account_bind_layout = Utils.castView(view, R.id.activity_settings_account_bind_layout, "field 'activity_settings_account_bind_layout'", RelativeLayout.class);
    accountBindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_account_version_layout, "field 'activity_settings_account_version_layout' and method 'getEvent'");
    target.activity_settings_account_version_layout = Utils.castView(view, R.id.activity_settings_account_version_layout, "field 'activity_settings_account_version_layout'", RelativeLayout.class);
    accountVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.activity_settings_account_version_line = Utils.findRequiredView(source, R.id.activity_settings_account_version_line, "field 'activity_settings_account_version_line'");
    target.activity_settings_account_version_title = Utils.findRequiredViewAsType(source, R.id.activity_settings_account_version_title, "field 'activity_settings_account_version_title'", TextView.class);
    target.activity_settings_account_bind_title = Utils.findRequiredViewAsType(source, R.id.activity_settings_account_bind_title, "field 'activity_settings_account_bind_title'", TextView.class);
    target.activity_settings_account_bind_img = Utils.findRequiredViewAsType(source, R.id.activity_settings_account_bind_img, "field 'activity_settings_account_bind_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_service_layout, "field 'activity_settings_service_layout' and method 'getEvent'");
    // Stored without castView because the activity's field is a plain View; the same holds for the
    // privice layout below.
    target.activity_settings_service_layout = view;
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_privice_layout, "field 'activity_settings_privice_layout' and method 'getEvent'");
    target.activity_settings_privice_layout = view;
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The four separator views are collected into one list in this order: notify, clear cache,
    // support, account bind. listFilteringNull drops null entries, but each required lookup throws
    // instead of returning null, so all four end up in the list.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.activity_settings_switch_notify_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.activity_settings_clear_cache_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.activity_settings_support_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.activity_settings_account_bind_line, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The activity reference is cleared right after this check, so a second call fails here
    // instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding
    // ends.
    target.layout = null;
    target.backImg = null;
    target.autoLayout = null;
    target.autoTv = null;
    target.autoSwitchBtn = null;
    target.darkModeLayout = null;
    target.darkModeTv = null;
    target.darkModeText = null;
    target.darkModeImg = null;
    target.nightModeLayout = null;
    target.nightModeTv = null;
    target.nightSwitchBtn = null;
    target.notifyLayout = null;
    target.notifyTv = null;
    target.notifyImg = null;
    target.accountSafeLayout = null;
    target.accountSafeTv = null;
    target.accountSafeImg = null;
    target.backupsLayout = null;
    target.backupsTv = null;
    target.backupsImg = null;
    target.clearCacheLayout = null;
    target.clearCacheTv = null;
    target.clearCacheImg = null;
    target.supportLayout = null;
    target.supportTv = null;
    target.supportImg = null;
    target.languageLayout = null;
    target.languageTv = null;
    target.languageImg = null;
    target.mActivitySettingsLogout = null;
    target.activity_settings_account_bind_layout = null;
    target.activity_settings_account_version_layout = null;
    target.activity_settings_account_version_line = null;
    target.activity_settings_account_version_title = null;
    target.activity_settings_account_bind_title = null;
    target.activity_settings_account_bind_img = null;
    target.activity_settings_service_layout = null;
    target.activity_settings_privice_layout = null;
    target.lines = null;

    // Each anonymous listener holds the final target parameter, so removing the listeners stops
    // the views from keeping the activity reachable. Each listener field is then nulled as well.
    darkModeLayoutView.setOnClickListener(null);
    darkModeLayoutView = null;
    notifyLayoutView.setOnClickListener(null);
    notifyLayoutView = null;
    accountSafeLayoutView.setOnClickListener(null);
    accountSafeLayoutView = null;
    backupsLayoutView.setOnClickListener(null);
    backupsLayoutView = null;
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    supportLayoutView.setOnClickListener(null);
    supportLayoutView = null;
    languageLayoutView.setOnClickListener(null);
    languageLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    accountBindLayoutView.setOnClickListener(null);
    accountBindLayoutView = null;
    accountVersionLayoutView.setOnClickListener(null);
    accountVersionLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
  }
}
