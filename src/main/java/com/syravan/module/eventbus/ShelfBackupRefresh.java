/*
 * Carries either a userChooseType code or an isOtherSynchronization flag; each constructor sets
 * one and leaves the other at 0 or false.
 */
package com.syravan.module.eventbus;

public class ShelfBackupRefresh {

    public int userChooseType;

    public boolean isOtherSynchronization;

    public ShelfBackupRefresh(int userChooseType) {
        this.userChooseType = userChooseType;
    }

    public ShelfBackupRefresh(boolean isOtherSynchronization) {
        this.isOtherSynchronization = isOtherSynchronization;
    }
}
