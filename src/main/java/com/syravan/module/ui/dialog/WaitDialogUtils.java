/*
 * Keeps one shared wait dialog in a static field, replacing it or clearing it on request.
 */
package com.syravan.module.ui.dialog;

import android.app.Activity;

public class WaitDialogUtils {

    public static WaitDialog waitDialog;

    public static void dismissDialog() {
        if (null != waitDialog) {
            waitDialog.dismissDialog();
            waitDialog = null;
        }
    }

    public static WaitDialog showDialog(Activity activity, int marginTop) {
        // Dismissing first keeps an earlier dialog from staying on screen after its reference is
        // overwritten.
        dismissDialog();
        waitDialog = new WaitDialog(activity, marginTop).showDialog();
        return waitDialog;
    }
}
