/*
 * Hooks named after the activity lifecycle stages, including restart, for a listener to implement.
 */
package com.syravan.module.ui.interfaces;

public interface LifeCycleListener {
    void onCreate();

    void onReStart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
