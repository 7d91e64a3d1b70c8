/*
 * Builds a plain Dialog from the layout id, theme and cancel flag that a subclass supplies, then
 * passes its window to the subclass for sizing. onCreateDialog inflates the layout into
 * contentView, and findView later searches that view. Because of this, findView returns null for
 * any id until the dialog has been created.
 */
package com.syravan.module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.syravan.module.ui.utils.ClickUtil;

import java.lang.ref.WeakReference;

public abstract class AbsDialogFragment extends DialogFragment {


    protected abstract int getLayoutId();

    protected abstract boolean isDismissible();

    protected abstract void setupWindow(Window window);

    protected abstract int getDialogTheme();

    protected Context context;
    protected View contentView;

    protected boolean checkCanClick() {
        boolean canClick = ClickUtil.canClick();
        return canClick;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity is read from the WeakReference straight away, so context ends up as an
        // ordinary field reference to it.
        WeakReference<Activity> activity = new WeakReference<>(getActivity());
        context = activity.get();
        contentView = LayoutInflater.from(context).inflate(getLayoutId(),null);

        Dialog dialog = new Dialog(context,getDialogTheme());
        dialog.setContentView(contentView);
        dialog.setCancelable(isDismissible());
        // The one isDismissible value controls both back-key cancel and cancel on an outside
        // touch; the two cannot differ.
        dialog.setCanceledOnTouchOutside(isDismissible());

        Window window = dialog.getWindow();
        // The window is handed over before the dialog is shown, so the size and gravity that
        // setupWindow sets apply from the first display.
        setupWindow(window);

        return dialog;
    }

    protected <T extends View> T findView(int id) {
        if (contentView != null) {
            return  contentView.findViewById(id);
        }

        return null;
    }

}
