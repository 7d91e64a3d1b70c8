/*
 * Has no state, so creating and passing an instance is the whole message.
 */
package com.syravan.module.eventbus;

public class MatchSuccessEvent {
    public MatchSuccessEvent() {

    }

}
