/*
 * Carries one int code, ruzhuka_type, set by the constructor.
 */
package com.syravan.module.eventbus;

public class CardRefresh {
    public int ruzhuka_type;

    public CardRefresh(int ruzhuka_type) {
        this.ruzhuka_type = ruzhuka_type;
    }
}
