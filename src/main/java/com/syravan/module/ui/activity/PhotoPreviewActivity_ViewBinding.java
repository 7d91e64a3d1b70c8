/*
 * Connects a PhotoPreviewActivity to its layout. mRcv is looked up as a PreviewRecyclerView under
 * a root view, and btn_back gets a debouncing listener that forwards to onClick(View). unbind,
 * allowed once, clears mRcv and detaches that listener so it no longer holds the activity.
 */
package com.syravan.module.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.PreviewRecyclerView;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoPreviewActivity target;

    private View btnBackView;

    @UiThread
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
        // The lookup root is the window's decor view, so this must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
        this.target = target;


        View view;
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", PreviewRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoPreviewActivity target = this.target;
        // Clearing target first makes any repeat call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcv = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
