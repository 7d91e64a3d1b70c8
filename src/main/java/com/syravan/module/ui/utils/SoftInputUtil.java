/*
 * Makes the view focusable in touch mode, requests focus, then posts the keyboard request on the
 * view's own queue with a 200 ms delay. No keyboard is requested if the input method service is
 * unavailable.
 */
package com.syravan.module.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftInputUtil {

    /**
     * 让 View 获得焦点并弹出软键盘
     */
    public static void showSoftInputFrom(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
