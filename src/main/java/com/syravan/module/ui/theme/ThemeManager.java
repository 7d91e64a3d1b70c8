/*
 * Static registry of theme-change listeners. A listener is notified on every notifyThemeChanged
 * and stays referenced until it unregisters.
 */
package com.syravan.module.ui.theme;

import java.util.ArrayList;
import java.util.List;

/**
 * 日间/夜间主题切换的通知：页面注册后，主题切换时收到 onThemeChanged
 */
public class ThemeManager {

    public interface OnThemeChangeListener {
        void onThemeChanged();
    }

    private static final List<OnThemeChangeListener> listeners = new ArrayList<>();

    public static void registerThemeChangeListener(OnThemeChangeListener listener) {
        // A listener already present, as judged by equals, is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterThemeChangeListener(OnThemeChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * 主题已切换：通知所有注册的页面
     */
    public static void notifyThemeChanged() {
        // Iterates a copy, so a listener may unregister itself during the callback without
        // breaking the loop.
        for (OnThemeChangeListener listener : new ArrayList<>(listeners)) {
            listener.onThemeChanged();
        }
    }
}
