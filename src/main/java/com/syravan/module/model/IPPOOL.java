/*
 * Stores one address string as an ObjectBox entity with a long id.
 */
package com.syravan.module.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class IPPOOL {

    @Id
    public long IPPOOL_id;
    public String IPPOOL_address;

    public IPPOOL() {
    }

    public IPPOOL(long id, String address) {
        this.IPPOOL_id = id;
        this.IPPOOL_address = address;
    }

    /**
     * Leaves the id at 0, which ObjectBox treats as a new object and replaces with an assigned id
     * on put.
     */
    public IPPOOL(String address) {
        this.IPPOOL_address = address;
    }

}
