/*
 * Carries one int product value, supplied by the constructor.
 */
package com.syravan.module.eventbus;

public class DownOver {
    public int product;
    public DownOver(int product){
        this.product=product;
    }
}
