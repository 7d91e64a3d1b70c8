/*
 * Shipment tracking data: a list of trace entries, each holding a station text and its time.
 */
package com.syravan.module.model;

import java.util.List;

public class LogisticsBean {
    public List<TracesClass> Traces;

    public static class TracesClass {
        public String AcceptStation;
        public String AcceptTime;
    }
}
