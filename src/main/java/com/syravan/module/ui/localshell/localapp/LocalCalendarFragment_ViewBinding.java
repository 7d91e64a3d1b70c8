/*
 * ButterKnife binder for LocalCalendarFragment: it fills the fragment's view fields, wires two
 * debounced click handlers and groups four toolbar TextViews into one list. The two clickable
 * views are kept in fields because unbind needs them again to remove their listeners after the
 * fragment's own fields are nulled.
 */
package com.syravan.module.ui.localshell.localapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class LocalCalendarFragment_ViewBinding implements Unbinder {
  private LocalCalendarFragment target;

  private View linearLayoutView;

  private View toolCurrentView;

  @UiThread
  public LocalCalendarFragment_ViewBinding(final LocalCalendarFragment target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.fragment_local_calendar_calendarView, "field 'calendarView'", CalendarView.class);
    View view;
    // The linear layout is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.local_calendar_linearLayout, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = Utils.castView(view, R.id.local_calendar_linearLayout, "field 'linearLayout'", LinearLayout.class);
    linearLayoutView = view;
    // DebouncingOnClickListener drops a quick repeat click before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_calendar_rcy = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_rcy, "field 'fragment_calendar_rcy'", SCRecyclerView.class);
    target.fragment_calendar_title = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_title, "field 'fragment_calendar_title'", TextView.class);
    // This view has no field; only its listener is bound, so the View is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_local_calendar_tool_current, "method 'onLocalCalendarClick'");
    toolCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalCalendarClick(p0);
      }
    });
    // findRequiredViewAsType never returns null here, so the list always holds four views in this
    // order: month-day, year, lunar, current day.
    target.toolbarText = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_local_calendar_tool_month_day, "field 'toolbarText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_local_calendar_tool_year, "field 'toolbarText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_local_calendar_tool_lunar, "field 'toolbarText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_local_calendar_tool_current_day, "field 'toolbarText'", TextView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.linearLayout = null;
    target.fragment_calendar_rcy = null;
    target.fragment_calendar_title = null;
    target.toolbarText = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
    toolCurrentView.setOnClickListener(null);
    toolCurrentView = null;
  }
}
