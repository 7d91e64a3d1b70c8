/*
 * Binds the tips and btn views of a ViewHolderTryAgainLord and forwards debounced clicks on btn to
 * its onAudioInfoClick. unbind clears both fields and the listener and may run only once; a second
 * call throws.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class ViewHolderTryAgainLord_ViewBinding implements Unbinder {
    private ViewHolderTryAgainLord target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View btnView;

    @UiThread
    public ViewHolderTryAgainLord_ViewBinding(final ViewHolderTryAgainLord target, View source) {
        this.target = target;

        target.tips = Utils.findRequiredViewAsType(source, R.id.book_read_try_tips, "field 'tips'", TextView.class);
        View view;
        // btn is fetched as a plain view first so the same object can take both the cast field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.book_read_again_try, "field 'btn' and method 'onAudioInfoClick'");
        target.btn = Utils.castView(view, R.id.book_read_again_try, "field 'btn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolderTryAgainLord target = this.target;
        // Guards against a second unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tips = null;
        target.btn = null;

        // Removes the listener that holds the holder reference.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
