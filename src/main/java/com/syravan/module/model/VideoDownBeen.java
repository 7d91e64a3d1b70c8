/*
 * Holds a status code, a PurchaseOption under alter, and an array of download strings.
 */
package com.syravan.module.model;

public class VideoDownBeen  {

    public int status;
    public PurchaseOption alter;
    public String[] down_list;


}
