/*
 * Connects SecurityCodeActivity's annotated fields to their views under a given root and routes
 * clicks on the two buttons to its onClick, in the form ButterKnife generates. The constructor
 * looks up each view by id, casts it to the field's type and stores it in the target, wrapping
 * button clicks in a DebouncingOnClickListener. unbind reverses this by nulling every bound field
 * and detaching both listeners, and it can succeed only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.PayPsdInputView;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the binding as already cleared.
     */
    private SecurityCodeActivity target;

    /**
     * Both button views are kept so unbind can remove the listeners set on them.
     */
    private View bindPhoneBtnView;
    private View getMessageBtnView;

    @UiThread
    public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityCodeActivity_ViewBinding(final SecurityCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has the wrong type, rather than leaving the field null.
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_security_code_layout, "field 'layout'", LinearLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        target.activitySecurityTips = Utils.findRequiredViewAsType(source, R.id.activity_security_tips, "field 'activitySecurityTips'", TextView.class);
        target.activitySecurityPayInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_pay_input_layout, "field 'activitySecurityPayInputLayout'", LinearLayout.class);
        target.activitySecurityPayInput = Utils.findRequiredViewAsType(source, R.id.activity_security_pay_input, "field 'activitySecurityPayInput'", PayPsdInputView.class);
        // Looked up and cast in two steps because the same view also receives the click listener.
        view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn' and method 'onClick'");
        target.activity_bind_phone_btn = Utils.castView(view, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn'", TextView.class);
        bindPhoneBtnView = view;
        // The debouncing listener drops taps that follow too closely after one it has just passed
        // on. It then forwards the clicked view to onClick, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.activity_forget_security_code_layout = Utils.findRequiredViewAsType(source, R.id.activity_forget_security_code_layout, "field 'activity_forget_security_code_layout'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.activity_forget_security_code_line, "field 'line'");
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.activity_security_message_title, "field 'messageTitle'", TextView.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.activity_security_message_edit, "field 'messageEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_security_get_message_btn, "field 'messageBtn' and method 'onClick'");
        target.messageBtn = Utils.castView(view, R.id.activity_security_get_message_btn, "field 'messageBtn'", TextView.class);
        getMessageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SecurityCodeActivity target = this.target;
        // A second call throws here, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.backImg = null;
        target.activitySecurityTips = null;
        target.activitySecurityPayInputLayout = null;
        target.activitySecurityPayInput = null;
        target.activity_bind_phone_btn = null;
        target.activity_forget_security_code_layout = null;
        target.line = null;
        target.messageTitle = null;
        target.messageEdit = null;
        target.messageBtn = null;

        // Removing the listeners drops their references to the activity captured through target.
        bindPhoneBtnView.setOnClickListener(null);
        bindPhoneBtnView = null;
        getMessageBtnView.setOnClickListener(null);
        getMessageBtnView = null;
    }
}
