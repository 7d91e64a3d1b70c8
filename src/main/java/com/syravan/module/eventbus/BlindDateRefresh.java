/*
 * Carries one int type code, set at construction and publicly mutable.
 */
package com.syravan.module.eventbus;

public class BlindDateRefresh {
    public int type;
    public BlindDateRefresh(int type){
        this.type = type;
    }
}
