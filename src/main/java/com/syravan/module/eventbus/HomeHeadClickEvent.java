/*
 * Carries no fields, so a receiver can act only on its type.
 */
package com.syravan.module.eventbus;

public class HomeHeadClickEvent {
    public HomeHeadClickEvent(){

    }
}
