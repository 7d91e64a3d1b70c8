/*
 * Shows short messages, writes info logs and runs delayed work on the main thread. Every toast
 * method goes through show. It drops empty messages and re-posts itself to the main thread when
 * called from another thread. It then uses ZToast for an Activity that is not finishing, and
 * ToastUtil for anything else. The one main-looper Handler carries both delayed tasks and these
 * re-posts, so every callback runs on the UI thread. The finish helpers build on this: one
 * finishes after half the display time, the other once the message is dismissed.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syravan.module.ui.dialog.ZToast;
import com.syravan.module.utils.LanguageUtil;

/**
 * 提示、日志与延时操作
 */
public class MyToash {

    private static final String TAG = "BW_LOG";
    /**
     * 提示停留时间
     */
    private static final long SHOW_TIME = 2000;

    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface DelayedHandle {
        void handle();
    }

    public interface ToastDismissListener {
        void onDismiss();
    }

    public static void Log(String tag, String msg) {
        // An empty or null tag falls back to TAG, and a null msg is logged as the text "null".
        android.util.Log.i(TextUtils.isEmpty(tag) ? TAG : tag, msg == null ? "null" : msg);
    }

    public static void ToashError(Context context, String msg) {
        show(context, msg, null);
    }

    public static void ToashError(Context context, int msgId) {
        show(context, LanguageUtil.getString(context, msgId), null);
    }

    public static void ToashSuccess(Context context, String msg) {
        show(context, msg, null);
    }

    public static void ToashSuccess(Context context, int msgId) {
        show(context, LanguageUtil.getString(context, msgId), null);
    }

    /**
     * 在主线程延时执行
     *
     * @param delayMillis 延时毫秒
     */
    public static void setDelayedHandle(long delayMillis, DelayedHandle delayedHandle) {
        // A null delayedHandle is still posted; it simply does nothing when it fires.
        handler.postDelayed(() -> {
            if (delayedHandle != null) {
                delayedHandle.handle();
            }
        }, delayMillis);
    }

    /**
     * 稍后关闭页面
     */
    public static void setDelayedFinash(Activity activity) {
        // SHOW_TIME / 2 is 1000 ms; the finishing check guards against an Activity already closed
        // in the meantime.
        setDelayedHandle(SHOW_TIME / 2, () -> {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        });
    }

    /**
     * 显示提示，提示消失后关闭页面
     */
    public static void setDelayedFinash(Activity activity, int msgId) {
        show(activity, LanguageUtil.getString(activity, msgId), () -> {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        });
    }

    /**
     * 页面可用时用自定义提示框，否则用系统 Toast；非主线程调用时转到主线程
     */
    private static void show(Context context, String msg, ToastDismissListener dismissListener) {
        // With nothing to show, the listener fires at once, so the finish-after-toast flow still
        // finishes the page.
        if (TextUtils.isEmpty(msg)) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }
        // Re-posts with the same arguments; the second call passes this check because it runs on
        // the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> show(context, msg, dismissListener));
            return;
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ZToast.getInstance().MakeText((Activity) context, msg, SHOW_TIME, 0, dismissListener).show();
        } else {
            // This path has no dismiss callback, so dismissal is approximated by firing the
            // listener SHOW_TIME (2000 ms) later.
            ToastUtil.show(msg);
            if (dismissListener != null) {
                setDelayedHandle(SHOW_TIME, dismissListener::onDismiss);
            }
        }
    }
}
