/*
 * Connects a PhotoDetailActivity to its layout. mIvImg and mBtnMore are looked up under a root
 * view, and btn_more and btn_back get debouncing listeners that forward to the activity's
 * onClick(View). unbind can be called once; it clears both fields and detaches both listeners so
 * they stop holding the activity.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.ZoomView;

public class PhotoDetailActivity_ViewBinding implements Unbinder {

    private PhotoDetailActivity target;
    private View btnMoreView;
    private View btnBackView;

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        // Defaults the lookup root to the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;


        View view;
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mIvImg'", ZoomView.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onClick'");
        // One lookup serves both the mBtnMore field and its listener. castView throws if the view
        // is not an ImageView.
        target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", ImageView.class);
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        PhotoDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mBtnMore = null;

        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
