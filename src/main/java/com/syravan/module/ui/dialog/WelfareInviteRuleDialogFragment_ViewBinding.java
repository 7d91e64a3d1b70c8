/*
 * Binds the rule dialog's three views by id into its fields and wires the close button to
 * onWelfareDialogClick through a debouncing listener. unbind reverses this by nulling the fields
 * and detaching the listener, and it may succeed only once.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WelfareInviteRuleDialogFragment_ViewBinding implements Unbinder {
    private WelfareInviteRuleDialogFragment target;

    /**
     * Kept so that unbind can remove the close button's listener, because the dialog has no field
     * for that view.
     */
    private View view7f09052b;

    @UiThread
    public WelfareInviteRuleDialogFragment_ViewBinding(final WelfareInviteRuleDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout and these fields must stay in step.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.dialog_welfare_invite_rule_layout, "field 'frameLayout'", FrameLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.dialog_welfare_invite_rule_title, "field 'title'", TextView.class);
        target.ruleDescLayout = Utils.findRequiredViewAsType(source, R.id.dialog_welfare_invite_rule_desc_layout, "field 'ruleDescLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_welfare_invite_rule_dismiss, "method 'onWelfareDialogClick'");
        view7f09052b = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so rapid taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWelfareDialogClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareInviteRuleDialogFragment target = this.target;
        // Because target is cleared just below, a second call fails here instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.title = null;
        target.ruleDescLayout = null;

        view7f09052b.setOnClickListener(null);
        view7f09052b = null;
    }
}
