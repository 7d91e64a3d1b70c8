/*
 * Carries no data, so the instance itself is the whole signal.
 */
package com.syravan.module.eventbus;

public class DiscoverExpierTimeEnd {
    public DiscoverExpierTimeEnd(){

    }
}
