/*
 * Carries one isNight flag, set by the constructor.
 */
package com.syravan.module.eventbus;

public class UseNightModeEvent {
    public boolean isNight;

    public UseNightModeEvent(boolean isNight) {
        this.isNight = isNight;
    }
}
