/*
 * Pairs an open_type string with one history or video per kind.
 */
package com.syravan.module.model;

public class FirstOpenBean {
    public String open_type;
    public BaseReadHistory book;
    public BaseReadHistory audio;
    public BaseReadHistory comic;
    public BaseVideo video;
}
