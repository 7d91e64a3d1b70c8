/*
 * Wraps a raw, untyped Map in a Serializable holder.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.Map;

public class CategoryMap implements Serializable {
    /**
     * Serializing the holder succeeds only if the map's keys and values are themselves
     * serializable.
     */
    public Map map;
    public CategoryMap(Map map) {
        this.map = map;
    }
}
