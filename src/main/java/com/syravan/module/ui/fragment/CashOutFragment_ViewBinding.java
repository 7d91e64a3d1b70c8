/*
 * Connects CashOutFragment's annotated fields to views found under the root by ID and sends taps
 * on the record layout to its onClick through a debouncing listener. unbind clears those fields
 * and that listener and may run only once.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class CashOutFragment_ViewBinding implements Unbinder {
    private CashOutFragment target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View recordLayoutView;

    @UiThread
    public CashOutFragment_ViewBinding(final CashOutFragment target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_cash_out_layout, "field 'layout'", LinearLayout.class);
        target.get_cash_balance_line = Utils.findRequiredView(source, R.id.get_cash_balance_line, "field 'get_cash_balance_line'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.get_cash_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.get_cash_reminder, "field 'linearLayout'", LinearLayout.class);
        target.get_cash_reminder_view = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'get_cash_reminder_view'");
        // The record layout is looked up once and serves as both the field and the click source,
        // so the error description names both uses.
        View view = Utils.findRequiredView(source, R.id.get_cash_record_layout, "field 'get_cash_record_layout' and method 'onClick'");
        target.get_cash_record_layout = Utils.castView(view, R.id.get_cash_record_layout, "field 'get_cash_record_layout'", LinearLayout.class);
        recordLayoutView = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lists follow the ID order given here, which is the index order the fragment relies
        // on; for example, cashTexts index 2 is the record button label.
        target.nameTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.get_cash_balance_name, "field 'nameTexts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.get_cash_recyclerView_name, "field 'nameTexts'", TextView.class));
        target.cashTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.get_cash_balance, "field 'cashTexts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.get_cash_balance_num, "field 'cashTexts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.get_cash_record, "field 'cashTexts'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        CashOutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.get_cash_balance_line = null;
        target.recyclerView = null;
        target.linearLayout = null;
        target.get_cash_reminder_view = null;
        target.get_cash_record_layout = null;
        target.nameTexts = null;
        target.cashTexts = null;

        // Removing the listener stops later taps from reaching the released fragment.
        recordLayoutView.setOnClickListener(null);
        recordLayoutView = null;
    }
}
