package com.syravan.module.model;

/**
 * Three public strings with no accessors. Each stays null until assigned.
 */
public class TitleContent {
    public String title;
    public String content;
    public String rule;
}
