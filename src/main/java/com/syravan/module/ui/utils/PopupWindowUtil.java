/*
 * Computes where to show a popup: it measures the content view at its own wanted size, aligns it
 * to the right screen edge, and places it directly below the anchor if it fits there, otherwise
 * directly above.
 */
package com.syravan.module.ui.utils;

import android.view.View;

import com.syravan.module.utils.ScreenSizeUtils;

public class PopupWindowUtil {
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        //获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenSizeUtils.getInstance(anchorView.getContext()).getScreenHeight();
        int screenWidth = ScreenSizeUtils.getInstance(anchorView.getContext()).getScreenWidth();
        // A spec of 0 is UNSPECIFIED with size 0, so the view reports its full wanted size rather
        // than a constrained one.
        contentView.measure(0, 0);
        // 计算contentView的高宽  
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示  
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] -  windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
