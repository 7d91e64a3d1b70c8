/*
 * Carries one public boolean flag, false until assigned.
 */
package com.syravan.module.model;

public class ISMaxCountBeen {

    public boolean ISMaxCount;
}
