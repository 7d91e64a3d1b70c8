/*
 * Carries no data, so an instance conveys nothing beyond its class.
 */
package com.syravan.module.eventbus;

public class AfterSalesRefresh {
    public AfterSalesRefresh(){

    }
}
