/*
 * Carries one int type value, set by the constructor.
 */
package com.syravan.module.eventbus;

public class LockEvent {
    public int type;

    public LockEvent(int type) {
        this.type = type;
    }
}
