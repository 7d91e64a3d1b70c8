/*
 * Removes a view from its parent ViewGroup. A null view or a parent that is not a ViewGroup is
 * left alone, so this can be called without checks before adding the view elsewhere.
 */
package com.syravan.module.ui.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View 工具
 */
public class UIUtils {

    /**
     * 把 View 从它的父布局中移除（再添加到别的布局前调用）
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }
}
