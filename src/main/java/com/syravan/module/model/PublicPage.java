/*
 * Base for paged replies; subclasses add a list field next to these counters.
 */
package com.syravan.module.model;

/**
 * 分页信息：当前页、总页数、总条数
 */
public class PublicPage {
    public int current_page;
    public int total_page;
    public int total_count;
}
