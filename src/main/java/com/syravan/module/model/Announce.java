/*
 * Serializable shelf notice with a public title and content. Both are null until assigned.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * 书架公告
 */
public class Announce implements Serializable {
    public String title;
    public String content;
}
