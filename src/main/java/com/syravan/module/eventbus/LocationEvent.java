/*
 * Carries a located position. The constructor takes longitude first and latitude second, so
 * swapping the arguments silently swaps the coordinates.
 */
package com.syravan.module.eventbus;

/**
 * 定位成功
 */
public class LocationEvent {
    public double lng;
    public double lat;

    public LocationEvent(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }
}
