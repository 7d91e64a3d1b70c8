/*
 * Carries one int type code, given at construction.
 */
package com.syravan.module.eventbus;

public class VersionModeRefresh {
    public int type;
    public VersionModeRefresh(int type){
        this.type = type;
    }
}
