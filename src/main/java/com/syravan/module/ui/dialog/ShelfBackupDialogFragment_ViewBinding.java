/*
 * Binds ShelfBackupDialogFragment's views from its inflated layout. Three views (the toggle row,
 * the cancel view and the confirm view) get debouncing click listeners, and all of them call
 * onDialogBackupOnclick, which tells them apart by view id. The layout, the four text views and
 * the two image views are filled into the fragment's fields. unbind clears those fields and
 * detaches every listener.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class ShelfBackupDialogFragment_ViewBinding implements Unbinder {
    private ShelfBackupDialogFragment target;

    /**
     * These three fields hold the clickable views only so unbind can remove their listeners.
     */
    private View view2131297524;

    private View view2131297522;

    private View view2131297526;

    @UiThread
    public ShelfBackupDialogFragment_ViewBinding(final ShelfBackupDialogFragment target, View source) {
        this.target = target;

        // The local variable is reused for each clickable view in turn before being stored in its
        // own field.
        View view;
        target.layout = Utils.findRequiredViewAsType(source, R.id.dialog_shelf_backup_layout, "field 'layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_shelf_backup_check_layout, "method 'onDialogBackupOnclick'");
        view2131297524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogBackupOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_shelf_backup_cancel, "method 'onDialogBackupOnclick'");
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogBackupOnclick(p0);
            }
        });
        // The confirm view is bound twice: here as a click target and again below as textViews
        // entry 2.
        view = Utils.findRequiredView(source, R.id.dialog_shelf_backup_comfit, "method 'onDialogBackupOnclick'");
        view2131297526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogBackupOnclick(p0);
            }
        });
        // The argument order sets the list indexes that initView relies on: title, info, confirm,
        // then the toggle label. Reordering these calls changes which text each view gets.
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_shelf_backup_title, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_shelf_backup_info, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_shelf_backup_comfit, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dialog_shelf_backup_check_tv, "field 'textViews'", TextView.class));
        // Index 0 is the header image and index 1 the toggle image that onDialogBackupOnclick
        // swaps.
        target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_shelf_backup_img, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dialog_shelf_backup_check_image, "field 'imageViews'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfBackupDialogFragment target = this.target;
        // Throws if unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.textViews = null;
        target.imageViews = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call back into the fragment.
        view2131297524.setOnClickListener(null);
        view2131297524 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
        view2131297526.setOnClickListener(null);
        view2131297526 = null;
    }
}
