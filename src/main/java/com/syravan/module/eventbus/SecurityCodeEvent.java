/*
 * Holds no fields, so its class is the only information it carries.
 */
package com.syravan.module.eventbus;

public class SecurityCodeEvent {
    public SecurityCodeEvent(){

    }
}
