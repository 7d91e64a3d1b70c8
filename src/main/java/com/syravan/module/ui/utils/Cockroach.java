/*
 * Keeps the app alive after uncaught exceptions. install works only once: later calls return at
 * once. The main thread is kept in a nested Looper.loop that is restarted after every throw. Other
 * threads hand their throwable to the handler and end. A null ExceptionHandler drops exceptions
 * silently.
 */
package com.syravan.module.ui.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * 拦截未捕获的异常，让主线程在异常后继续运行，不让应用崩溃退出
 */
public class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sUncaughtExceptionHandler;
    private static boolean sInstalled = false;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;

        // 主线程：接管消息循环，异常交给 ExceptionHandler 后重新进入循环。
        // Robolectric（FINGERPRINT 为 robolectric）自己驱动主线程消息队列，这里不接管。
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            // The posted runnable never returns. It runs a nested loop that handles all later
            // main-thread messages; when any message throws, the error goes to the handler and the
            // loop is entered again.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Looper.loop();
                        } catch (Throwable e) {
                            if (sExceptionHandler != null) {
                                sExceptionHandler.handlerException(Looper.getMainLooper().getThread(), e);
                            }
                        }
                    }
                }
            });
        }

        // 子线程：异常交给 ExceptionHandler，线程结束但应用不退出
        sUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces the process default handler. The previous handler is saved but not called here,
        // so a crash on a background thread does not end the process.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (sExceptionHandler != null) {
                    sExceptionHandler.handlerException(t, e);
                }
            }
        });
    }
}
