/*
 * Pairs a product type with a long id, both set in the constructor.
 */
package com.syravan.module.eventbus;

public class DownScrollCancleEdit {
    public int productType;
    public long id;
    public DownScrollCancleEdit(int productType, long id){
        this.productType=productType;
        this.id=id;
    }
}
