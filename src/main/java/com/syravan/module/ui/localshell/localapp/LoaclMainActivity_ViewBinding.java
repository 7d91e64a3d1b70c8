/*
 * ButterKnife binder for LoaclMainActivity: the constructor looks up six views by id under a root
 * view and writes them into the activity's fields, and unbind clears those fields. A binder is
 * single-use, since unbind drops its target and a second call throws.
 */
package com.syravan.module.ui.localshell.localapp;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.CustomScrollViewPager;

public class LoaclMainActivity_ViewBinding implements Unbinder {
    private LoaclMainActivity target;

    @UiThread
    public LoaclMainActivity_ViewBinding(LoaclMainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before binding or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoaclMainActivity_ViewBinding(LoaclMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the string names the field in that message.
        target.activity_main_FrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_FrameLayout, "field 'activity_main_FrameLayout'", CustomScrollViewPager.class);
        target.activity_main_RadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_RadioGroup, "field 'activity_main_RadioGroup'", RadioGroup.class);
        target.activity_main_Bookshelf = Utils.findRequiredViewAsType(source, R.id.activity_main_Bookshelf, "field 'activity_main_Bookshelf'", RadioButton.class);
        target.activity_main_Bookstore = Utils.findRequiredViewAsType(source, R.id.activity_main_Bookstore, "field 'activity_main_Bookstore'", RadioButton.class);
        target.activity_main_discovery = Utils.findRequiredViewAsType(source, R.id.activity_main_discovery, "field 'activity_main_discovery'", RadioButton.class);
        target.activity_main_mine = Utils.findRequiredViewAsType(source, R.id.activity_main_mine, "field 'activity_main_mine'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoaclMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.activity_main_FrameLayout = null;
        target.activity_main_RadioGroup = null;
        target.activity_main_Bookshelf = null;
        target.activity_main_Bookstore = null;
        target.activity_main_discovery = null;
        target.activity_main_mine = null;
    }
}
