/*
 * Binds the withdraw dialog's six view fields by id and attaches debouncing click listeners to the
 * change-pay, confirm and close buttons, all of which call the dialog's single onClick. The three
 * clickable views are kept in fields so that unbind can detach their listeners. unbind also nulls
 * every bound field and throws if it is called a second time.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WithdrawDialogFragment_ViewBinding implements Unbinder {
    private WithdrawDialogFragment target;

    /**
     * There is one field per clickable view; close has no field on the dialog, so its reference
     * here is the only way to detach its listener.
     */
    private View view7f09052e;
    private View view7f09052f;
    private View view7f090532;

    @UiThread
    public WithdrawDialogFragment_ViewBinding(final WithdrawDialogFragment target, View source) {
        this.target = target;

        View view;
        // dialogLayout is declared as a plain View, so it is looked up without a type check.
        target.dialogLayout = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_layout, "field 'dialogLayout'");
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_withdrawal_pay_title, "field 'dialogTitle'", TextView.class);
        target.dialogDes = Utils.findRequiredViewAsType(source, R.id.dialog_withdrawal_pay_des, "field 'dialogDes'", TextView.class);
        target.dialogUser = Utils.findRequiredViewAsType(source, R.id.dialog_withdrawal_pay_user, "field 'dialogUser'", TextView.class);
        // For a view that is both a field and a click target, it is looked up once, cast with
        // castView for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_change_pay, "field 'dialogChangePay' and method 'onClick'");
        target.dialogChangePay = Utils.castView(view, R.id.dialog_withdrawal_pay_change_pay, "field 'dialogChangePay'", TextView.class);
        view7f09052e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_sure, "field 'dialogSure' and method 'onClick'");
        target.dialogSure = Utils.castView(view, R.id.dialog_withdrawal_pay_sure, "field 'dialogSure'", TextView.class);
        view7f090532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Close is only a click target, so the error text for a missing view names just the
        // method.
        view = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_close, "method 'onClick'");
        view7f09052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDialogFragment target = this.target;
        // target is nulled right after this check, so a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogLayout = null;
        target.dialogTitle = null;
        target.dialogDes = null;
        target.dialogUser = null;
        target.dialogChangePay = null;
        target.dialogSure = null;

        // Removing the listeners drops their references to the dialog, whose onClick they call.
        view7f09052e.setOnClickListener(null);
        view7f09052e = null;
        view7f090532.setOnClickListener(null);
        view7f090532 = null;
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
    }
}
