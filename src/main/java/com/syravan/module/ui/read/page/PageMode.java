/*
 * Page-turn animation modes for the reader, including scrolling.
 */
package com.syravan.module.ui.read.page;

/**
 * 页面翻阅模式
 */

public enum PageMode {
    SIMULATION, COVER, SLIDE, NONE,SCROLL
}
