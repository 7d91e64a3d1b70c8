/*
 * Keeps an interval value fixed at construction in a final field.
 */
package com.syravan.module.ui.localshell.filesearcher.util;

public class IntervalTimer {
    private final long interval;

    public IntervalTimer(long interval) {
        this.interval = interval;
    }


}
