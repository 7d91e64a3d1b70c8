/*
 * Holds a product type and a long id, both set by the single constructor.
 */
package com.syravan.module.eventbus;

public class AddShelfSuccess {
    public int productType;
    public long productType_id;


    public AddShelfSuccess(int productType, long productType_id) {
        this.productType = productType;
        this.productType_id = productType_id;
    }
}
