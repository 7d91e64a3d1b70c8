/*
 * A process-wide flag that starts out false; setBackground stores whether the app is in the
 * background and isBackground reads it.
 */
package com.syravan.module.utils.tinker.util;

/**
 * Whether the app is in the background (the tinker test screen sets it on pause/resume).
 */
public class Utils {
    private static boolean background = false;

    public static boolean isBackground() {
        return background;
    }

    public static void setBackground(boolean back) {
        background = back;
    }
}
