/*
 * Offers one shared instance with helpers that tell whether the soft keyboard seems open and that
 * hide it for a given view's window.
 */
package com.syravan.module.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示、隐藏
 */
public class Input {

    private static Input input;

    public static Input getInstance() {
        if (input == null) {
            input = new Input();
        }
        return input;
    }

    /**
     * 软键盘是否正在显示：窗口可见区域比根布局矮出屏幕高度的 1/4 以上即认为键盘弹出
     */
    public boolean isKeyboardVisible(Context context) {
        // The context must be an Activity; any other Context fails this cast.
        View rootView = ((Activity) context).getWindow().getDecorView();
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getHeight();
        // Example: a 2000 px decor view whose visible frame ends at 1200 leaves 800 px covered.
        // That is more than 500, so the keyboard counts as shown.
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    public void hindInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
