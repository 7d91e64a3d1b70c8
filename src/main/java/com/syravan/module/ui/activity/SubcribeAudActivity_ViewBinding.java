/*
 * Binds SubcribeAudActivity's mFrameLayout to the activity_fl view, looked up in the given source
 * view or in the window decor view by default. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SubcribeAudActivity_ViewBinding implements Unbinder {
    private SubcribeAudActivity target;

    @UiThread
    public SubcribeAudActivity_ViewBinding(SubcribeAudActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubcribeAudActivity_ViewBinding(SubcribeAudActivity target, View source) {
        this.target = target;

        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_fl, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubcribeAudActivity target = this.target;
        // Bindings can be cleared only once; target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;
    }
}
