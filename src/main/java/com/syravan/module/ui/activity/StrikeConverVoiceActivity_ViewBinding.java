/*
 * Binds StrikeConverVoiceActivity's views in Butter Knife style. The constructor looks up each
 * annotated view by id in the source view and assigns it to the activity's field. It also routes
 * add-button taps to the activity's onClick through a debouncing listener. unbind reverses this,
 * and it may be called only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class StrikeConverVoiceActivity_ViewBinding implements Unbinder {
    private StrikeConverVoiceActivity target;

    private View sayHelloAddView;

    @UiThread
    public StrikeConverVoiceActivity_ViewBinding(StrikeConverVoiceActivity target) {
        // With no source given, the activity's window decor view is searched, so every bound id
        // must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StrikeConverVoiceActivity_ViewBinding(final StrikeConverVoiceActivity target, View source) {
        this.target = target;

        target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
        target.fragment_option_noresult_try = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_try, "field 'fragment_option_noresult_try'", TextView.class);
        target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
        View view;
        // Found first as a plain View so the same reference can be cast into the field and kept
        // for detaching the listener in unbind.
        view = Utils.findRequiredView(source, R.id.activity_say_hello_add, "field 'activity_say_hello_add' and method 'onClick'");
        target.activity_say_hello_add = Utils.castView(view, R.id.activity_say_hello_add, "field 'activity_say_hello_add'", TextView.class);
        sayHelloAddView = view;
        // The debouncing listener drops taps that arrive in quick succession before forwarding
        // them to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.activity_syhello_setting_tv_tip = Utils.findRequiredViewAsType(source, R.id.activity_syhello_setting_tv_tip, "field 'activity_syhello_setting_tv_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrikeConverVoiceActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_option_noresult_text = null;
        target.fragment_option_noresult_try = null;
        target.noResultLayout = null;
        target.recyclerView = null;
        target.activity_say_hello_add = null;
        target.activity_syhello_setting_tv_tip = null;

        // Removes the listener so the view no longer holds the anonymous class that references the
        // activity.
        sayHelloAddView.setOnClickListener(null);

        sayHelloAddView = null;
    }

}
