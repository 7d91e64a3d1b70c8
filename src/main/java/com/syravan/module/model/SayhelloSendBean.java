/*
 * Pairs one SayHelloBean as the content with the list of target uid wrappers.
 */
package com.syravan.module.model;

import java.util.List;

public class SayhelloSendBean {
    public List<Touids> touids;
    public SayHelloBean content;

    public static class Touids {
        public String uid;
    }
}
