/*
 * Values are fixed by the constructor and only read back. lat and lng are doubles, and scale is an
 * int passed through as given.
 */
package com.syravan.module.model;

/**
 * 位置消息
 */
public class ImMsgLocationBean {
    private String address;
    private int scale;
    private double lat;
    private double lng;

    public ImMsgLocationBean(String address, int scale, double lat, double lng) {
        this.address = address;
        this.scale = scale;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public int getScale() {
        return scale;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
