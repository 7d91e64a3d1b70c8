/*
 * Carries one StartAutoBuy flag, which the no-argument constructor leaves false.
 */
package com.syravan.module.eventbus;

public class AdStatusRefresh {
    public boolean StartAutoBuy;

    public AdStatusRefresh(boolean StartAutoBuy){
        this.StartAutoBuy = StartAutoBuy;
    }
    public AdStatusRefresh(){}
}
