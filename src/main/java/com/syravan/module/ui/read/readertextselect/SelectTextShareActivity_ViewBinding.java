/*
 * Binds SelectTextShareActivity's annotated fields and its close-button handler to views found
 * under a root view, and reverses this on unbind. findRequiredViewAsType and findRequiredView fail
 * when an id is missing or has the wrong view type, so the layout must contain all four ids.
 */
package com.syravan.module.ui.read.readertextselect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SelectTextShareActivity_ViewBinding implements Unbinder {
    private SelectTextShareActivity target;

    private View dialogShareCloseView;

    @UiThread
    public SelectTextShareActivity_ViewBinding(SelectTextShareActivity target) {
        // Uses the window's decor view as the root, so this form only works after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTextShareActivity_ViewBinding(final SelectTextShareActivity target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_share_layout, "field 'linearLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_share_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_selsecttext_share_read_viewpage, "field 'viewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.dialog_share_close, "method 'onClickOption'");
        dialogShareCloseView = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself on a later
        // main-thread pass, so a burst of taps calls onClickOption once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOption(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectTextShareActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than touch the views again.
        // Removing the click listener stops the close view from keeping a reference to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.linearLayout = null;
        target.recyclerView = null;
        target.viewPager = null;
        dialogShareCloseView.setOnClickListener(null);
        dialogShareCloseView = null;
    }
}
