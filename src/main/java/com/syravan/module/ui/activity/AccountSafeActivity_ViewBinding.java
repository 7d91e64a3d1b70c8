/*
 * Binds three views of AccountSafeActivity into its fields with Butter Knife, looking each one up
 * by id and required type, and clears them again in unbind. unbind may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // With no view given, the lookup runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_account_safe_layout, "field 'layout'", LinearLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
        target.backImg = null;
        target.publicRecycleview = null;
    }
}
