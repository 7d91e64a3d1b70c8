/*
 * Carries no data, so only its type tells a receiver anything.
 */
package com.syravan.module.eventbus;

public class RefreshBookInfoStatusBar {
    public RefreshBookInfoStatusBar(){}
}
