/*
 * Shows a timed, toast-like dialog through a lazily created shared instance. MakeText replaces any
 * previous ToastDialog with a new one holding the icon and message. show displays that dialog and
 * schedules message 100 after the given delay, and the handler then dismisses the dialog and drops
 * it. The optional listener runs on any dismissal. clear cancels the pending message, dismisses
 * the dialog, and drops the activity and the shared instance, so the next getInstance builds a
 * fresh one.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.syravan.module.ui.utils.MyToash;

/**
 * 自定义Toash
 */
public class ZToast {
    private Activity mActivity;
    private static ZToast mToastInstance = null;
    private ToastDialog toastDialog;
    private long times;
    private MyToash.ToastDismissListener listener;

    public static ZToast getInstance() {
        if (mToastInstance == null) mToastInstance = new ZToast();
        return mToastInstance;
    }

    /**
     * Must be called before show, because show does nothing while the activity or the dialog is
     * null.
     */
    public ZToast MakeText(Activity mActivity, String tipMsgStr, long times, int icon, MyToash.ToastDismissListener dismissListener) {
        this.mActivity = mActivity;
        this.times = times;
        this.listener = dismissListener;
        if (null != toastDialog) {
            toastDialog.dismiss(mActivity, toastDialog);
            toastDialog = null;
        }
        toastDialog = new ToastDialog(mActivity).setIcon(icon).setMsg(tipMsgStr);
        toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
            }
        });
        return mToastInstance;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is dropped even when the dialog is not showing, so a later show needs
            // a new MakeText.
            if (100 == msg.what) {
                if (null != toastDialog && toastDialog.isShowing()) {
                    toastDialog.dismiss(mActivity, toastDialog);
                }
                toastDialog = null;
            }
        }
    };

    public void clear() {
        if (null != handler) {
            handler.removeMessages(100);
            handler = null;
        }

        if (null != toastDialog) {
            toastDialog.dismiss();
            toastDialog = null;
        }

        if (null != mActivity) {
            mActivity = null;
        }

        if (null != mToastInstance) {
            mToastInstance = null;
        }
    }

    public ZToast show() {
        if (null != mActivity && null != toastDialog) {
            if (!toastDialog.isShowing()) {
                toastDialog.show(mActivity, toastDialog);
            }

            // Removing any pending message first restarts the timer. For example, with times 2000,
            // each show call moves the dismissal to 2000 ms after that call.
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, this.times);
        }

        return mToastInstance;
    }
}
